/*
 * Starts SettingActivity directly and checks its version label, the image-cache size and its
 * clearing, the update download, the three web-page rows and logging out. Each test builds its own
 * screen with start() from AppTestBase. The cache test resets Glide first so that the cache file
 * it writes and the size the screen reads share one directory.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrirex.ttnew.biz.UserBiz;
import com.ralrirex.ttnew.ui.activity.NormalWebActivity;
import com.ralrirex.ttnew.ui.activity.SettingActivity;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.LoadingDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

// Settings is started directly: MainActivity's own start-up update check would race the update test.
public class SettingTest extends AppTestBase {

    /**
     * The id must belong to a TextView; otherwise the cast fails.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheVersionAndClearingTheCacheRedrawsItsSize() throws Exception {
        Glide.tearDown(); // Glide is a JVM-wide singleton here: let it bind to this test's cache dir
        File imageCache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        // 2048 zero bytes are written so the screen's size label has a known value: 2048 / 1024
        // gives the expected 2KB.
        Files.write(new File(imageCache, "picture.0").toPath(), new byte[2048]);
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("v1.0.4", text(settings, R.id.id_tv_version));
        TextView cache = settings.findViewById(R.id.id_tv_cache);
        assertEquals("2KB", cache.getText().toString());

        click(settings.findViewById(R.id.id_rl_clear_cache));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // commondialog_openvip is the confirm button of the clear-cache dialog; tapping it must
        // close that dialog and show a LoadingDialog in its place.
        click(confirm.findViewById(R.id.commondialog_openvip));
        assertFalse(confirm.isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        // Each poll idles 100 ms before reading, giving the clearing and redraw time to run. By
        // the time the label shows 0B, the loading dialog must be gone.
        waitFor("the cache size redrawn", () -> {
            idleFor(100);
            return "0B".equals(cache.getText().toString());
        });
        assertFalse(loading.isShowing());
    }

    @Test
    public void checkingForAnUpdateDownloadsTheServersNewerVersion() {
        Application app = RuntimeEnvironment.getApplication();
        // The apk is expected in the external cache dir, or in the internal cache dir when the
        // external one is null.
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        File apk = new File(dir, "com.ralrirex.ttnew.apk");
        SettingActivity settings = start(SettingActivity.class);
        // The file must be absent beforehand, so a nonzero length proves this click downloaded it.
        assertFalse(apk.exists());
        click(settings.findViewById(R.id.id_now_version));
        // length() returns 0 for a missing file, so the wait covers both creating the file and
        // writing to it.
        waitFor("the update download", () -> apk.length() > 0);
        assertTrue(ShadowToast.showedToast("正在后台下载中..."));
    }

    @Test
    public void aboutAgreementAndPolicyRowsOpenTheirPages() {
        SettingActivity settings = start(SettingActivity.class);
        // Each row holds a view id, the page title and the URL the WebView must have loaded last.
        Object[][] rows = {
                {R.id.id_rl_about_us, "关于我们", "http://m.dailynews.example/aboutus"},
                {R.id.id_rl_user_notes, "用户协议", "http://m.dailynews.example/agreement"},
                {R.id.id_rl_private_notes, "隐私协议", "http://m.dailynews.example/policy"}};
        for (Object[] row : rows) {
            click(settings.findViewById((Integer) row[0]));
            // Every row's click must start a NormalWebActivity carrying that row's title and URL.
            NormalWebActivity page = startNext(settings, NormalWebActivity.class);
            assertEquals(row[1], text(page, R.id.id_tv_title));
            assertEquals(row[2], shadowOf((WebView) page.findViewById(R.id.id_wb_web)).getLastLoadedUrl());
        }
    }

    @Test
    public void loggingOutEndsTheSessionAndClosesSettings() {
        // signIn caches a user named 晨读小王 with ID 1, as the next two checks show.
        signIn();
        SettingActivity settings = start(SettingActivity.class);
        assertEquals("晨读小王", text(settings, R.id.id_tv_name));
        assertEquals("ID：1", text(settings, R.id.id_tv_id));
        click(settings.findViewById(R.id.id_tv_exit));
        waitFor("the log-out", settings::isFinishing);
        // The "unset" default tells a missing key apart from the empty string that logging out
        // must store.
        assertEquals("", SPUtils.getInstance().getString("SPF_USER_IFNO", "unset"));
        assertTrue(SPUtils.getInstance().getBoolean("SPF_USER_EXIT", false));
        assertNull(UserBiz.getInstance().getUserInfo());
    }
}
