package com.raltetix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.raltetix.android.main.MainActivity;
import com.raltetix.android.main.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.WalletBackendServer;
import unnamed.ApiClient;

/**
 * The app's start on its host here (not a test; surefire runs it only when named):
 * {@code mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 * It starts the stand-in backend, then MainActivity under Robolectric as on a fresh install, follows the
 * screens the app opens (going through the onboarding slides with their "next" button) and prints each
 * screen with its visible texts: [hint or input], &lt;button&gt;.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        WalletBackendServer server = new WalletBackendServer().start(0);
        System.setProperty(ApiClient.BACKEND_URL_PROPERTY, server.baseUrl());
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            print(activity);
            for (int step = 0; step < 20; step++) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                    print(activity);
                } else if (activity instanceof SplashScreenActivity) {
                    ((SplashScreenActivity) activity).nextButton.performClick();
                } else {
                    break;
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("   " + (view instanceof EditText ? "[" + shown + "]"
                        : view instanceof Button ? "<" + shown + ">" : shown));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
