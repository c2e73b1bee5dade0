package com.ralrirex.ttnew;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrirex.ttnew.ui.activity.MainActivity;
import com.ralrirex.ttnew.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start on its host, Robolectric (README: "Start"): the stand-in API server, then the
 * launcher activity; after its 3 s it follows the app to MainActivity and prints that screen's
 * visible texts by view id ("-" for a view without one), and the log. Not a test: run it by name.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() {
        System.out.println("API stand-in server on 127.0.0.1:" + server.port());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the home tabs", () -> main.findViewById(R.id.id_stl_news) != null
                && ((ViewGroup) ((ViewGroup) main.findViewById(R.id.id_stl_news)).getChildAt(0)).getChildCount() > 0);
        idleFor(1000);
        System.out.println("== " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
