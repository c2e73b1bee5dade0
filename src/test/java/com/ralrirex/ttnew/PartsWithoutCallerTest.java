/*
 * Runs app classes and widgets that no test screen flow reaches, each alone or in a bare host
 * activity. It covers permission callbacks, the forward-news fragments' row counts, the old-user
 * reward dialogs, a border layout's drawing, a web view's measuring, an empty reward-video
 * activity and the hot-news detail call. A Canvas subclass records each path's paint instead of
 * drawing it, and reflection reads a gradient's end point. Each test stands alone and shares only
 * host() and rowsOf.
 */
package com.ralrirex.ttnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrirex.ttnew.bean.NewDetailBean;
import com.ralrirex.ttnew.biz.NewsBiz;
import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.ShowRewardVideoActivity;
import com.ralrirex.ttnew.ui.fragment.ForwardNew2Fragment;
import com.ralrirex.ttnew.ui.fragment.ForwardNewFragment;
import com.ralrirex.ttnew.ui.fragment.HomeFragment;
import com.ralrirex.ttnew.ui.fragment.RedpacketFragment;
import com.ralrirex.ttnew.utils.CommonCallback;
import com.ralrirex.ttnew.utils.PermissionUtils;
import com.ralrirex.ttnew.utils.SPUtils;
import com.ralrirex.ttnew.weight.CustomNestedScrollWebView;
import com.ralrirex.ttnew.weight.MyLinearLayout;
import com.ralrirex.ttnew.weight.OldUserRewardDialog;
import com.ralrirex.ttnew.weight.OldUserRewardSuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PartsWithoutCallerTest extends AppTestBase {

    /**
     * A plain FragmentActivity set up with no content of its own, for hosting one fragment or view
     * at a time.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static int rowsOf(Fragment fragment) {
        FragmentActivity host = host();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // the view is destroyed and made again while the fragment instance stays
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_news);
        // Exact width with an unspecified height lets the RecyclerView lay out every row and not
        // just those a screen's height would hold, so the child count equals the item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount();
    }

    @Test
    public void permissionUtilsAnswersGrantedAtOnceAndTheRestAfterTheRequest() {
        Activity host = host();
        // CAMERA is granted before the request and RECORD_AUDIO is not, so the two follow
        // different paths.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<String> answers = new ArrayList<>();
        PermissionUtils.requestPermission(host, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                new PermissionUtils.Callback() {
                    @Override
                    public void onGranted(String permission) {
                        answers.add("granted " + permission);
                    }

                    @Override
                    public void onDenied(String permission) {
                        answers.add("denied " + permission);
                    }
                });
        // The granted permission is answered at once, before any request result comes in.
        assertEquals(List.of("granted " + Manifest.permission.CAMERA), answers);
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        // Only the permission still pending is passed back, denied, and it becomes the second
        // answer.
        PermissionUtils.onRequestPermissionsResult(request.requestCode, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied " + Manifest.permission.RECORD_AUDIO, answers.get(1));
    }

    @Test
    public void forwardFragmentsShowFiveRowsEach() {
        assertEquals(5, rowsOf(new ForwardNewFragment()));
        assertEquals(5, rowsOf(new ForwardNew2Fragment()));
    }

    @Test
    public void oldUserRewardDialogsOpenAndLeadToTheTaskPage() {
        SPUtils.getInstance().put("spf_privacy", true);
        signIn();
        MainActivity main = start(MainActivity.class);
        OldUserRewardDialog open = new OldUserRewardDialog(main);
        open.show();
        List<String> taps = new ArrayList<>();
        // The listener is set after show(), and the tap on the open image still reaches it.
        open.setOnClickBtnListener(() -> taps.add("open"));
        click(open.findViewById(R.id.id_iv_open));
        assertEquals(List.of("open"), taps);
        OldUserRewardSuccessDialog success = new OldUserRewardSuccessDialog(main);
        success.show();
        success.setAddCoin(50);
        assertEquals("+50现金币", ((TextView) success.findViewById(R.id.id_tv_add_coin)).getText().toString());
        // The balance line shows the signed-in profile's 120000 coins and not the 50 just set.
        assertEquals("现金币余额：120000", ((TextView) success.findViewById(R.id.id_tv_all_coin)).getText().toString());
        click(success.findViewById(R.id.id_tv_go_make));
        assertFalse(success.isShowing());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // RedpacketFragment must be shown and HomeFragment hidden, and any other fragment
            // passes either way.
            assertTrue(f instanceof RedpacketFragment ? !f.isHidden() : !(f instanceof HomeFragment) || f.isHidden());
        }
    }

    @Test
    public void widgetsDrawAndMeasureInAHost() throws Exception {
        FragmentActivity host = host();
        List<Float> strokes = new ArrayList<>();
        List<Shader> shaders = new ArrayList<>();
        // Only drawPath is overridden, to record each path's stroke width and shader, so paths
        // draw nothing into the bitmap.
        Canvas canvas = new Canvas(Bitmap.createBitmap(900, 700, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                strokes.add(paint.getStrokeWidth());
                shaders.add(paint.getShader());
            }
        };
        MyLinearLayout border = new MyLinearLayout(host);
        host.setContentView(border, new ViewGroup.LayoutParams(900, 700));
        // The time between draws lets the layout's animation run, and the two draws together
        // record four paths, each of width 10.
        idleFor(500);
        border.draw(canvas);
        idleFor(700);
        border.draw(canvas);
        assertEquals(List.of(10f, 10f, 10f, 10f), strokes);
        // the border's gradient runs across the whole box, not over the width unknown at construction
        Field end = LinearGradient.class.getDeclaredField("mX1");
        end.setAccessible(true);
        // Compares with zero tolerance against 283 dp converted by the layout's own dip2px.
        assertEquals(MyLinearLayout.dip2px(host, 283), end.getFloat(shaders.get(0)), 0f);

        CustomNestedScrollWebView web = new CustomNestedScrollWebView(host);
        // A 5000 px child inside a web view that is given an exact 300 px height.
        web.addView(new View(host), new AbsoluteLayout.LayoutParams(100, 5000, 0, 0));
        web.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // The web view measures to its content's 5000 px and not to the exact 300 it was given.
        assertEquals(5000, web.getMeasuredHeight());
    }

    @Test
    public void showRewardVideoActivityStartsWithoutContent() {
        ShowRewardVideoActivity activity = start(ShowRewardVideoActivity.class);
        assertFalse(activity.isFinishing());
        // The content view has no children, and the activity does not finish by itself.
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void hotNewDetailAnswersTheItemOrRefusesAnUnknownId() {
        List<NewDetailBean> answers = new ArrayList<>();
        // The ids run in turn, and the wait expects one answer after "1001" and two after "9999".
        for (String id : new String[]{"1001", "9999"}) {
            NewsBiz.getInstance().getHotNewDetail(id, new CommonCallback<NewDetailBean>() {
                @Override
                public void onSuccess(NewDetailBean bean) {
                    answers.add(bean);
                }

                @Override
                public void onError(Exception e) {
                    // Any error fails the test, so an unknown id must come back through onSuccess.
                    throw new AssertionError(e);
                }
            });
            waitFor("the news item " + id, () -> answers.size() == (id.equals("1001") ? 1 : 2));
        }
        assertTrue(answers.get(0).isCode());
        assertEquals("1001", answers.get(0).getData().getNewsId());
        // The unknown id's refusal is a bean whose code is false, not a call to onError.
        assertFalse(answers.get(1).isCode());
    }
}
