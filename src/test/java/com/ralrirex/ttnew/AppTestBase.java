package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.PwdLoginActivity;
import com.ralrirex.ttnew.ui.activity.SplashActivity;
import com.ralrirex.ttnew.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Starts the stand-in API server in-process for each test and points the JVM's HTTP proxy at it,
 * so the app's own requests reach it whatever host they name.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        // runs what is still queued, e.g. ButterKnife's re-enabling of clicks, which is static
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper until the condition holds; the server answers on other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper for {@code millis} of real time, so answers on their way arrive. */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor("the time to pass", () -> System.currentTimeMillis() > end);
    }

    /** Lets the app's clock run forward, e.g. past a delayed message. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Waits until Home's shown page has more than {@code rows} news rows and returns its list. */
    public static RecyclerView homeFeed(Activity main, int rows) {
        waitFor("the home feed", () -> main.findViewById(R.id.id_rv_news) != null
                && ((RecyclerView) main.findViewById(R.id.id_rv_news)).getChildCount() > rows);
        return main.findViewById(R.id.id_rv_news);
    }

    public static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Starts the activity that {@code from} asked for, checking that it is {@code expected}. */
    public static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(View editText, String text) {
        ((EditText) editText).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Signs the seeded member in through the password screen. */
    public static void signIn() {
        PwdLoginActivity login = start(PwdLoginActivity.class);
        type(login.findViewById(R.id.id_et_mobile), "13800138000");
        type(login.findViewById(R.id.id_et_pwd), "123456");
        click(login.findViewById(R.id.id_ct_login));
        waitFor("the password login", login::isFinishing);
    }

    /** Starts the app from its launcher with the privacy terms agreed and follows it to MainActivity. */
    public static MainActivity launchHome() {
        SPUtils.getInstance().put("spf_privacy", true);
        SplashActivity splash = start(SplashActivity.class);
        idleFor(3000);
        return startNext(splash, MainActivity.class);
    }
}
