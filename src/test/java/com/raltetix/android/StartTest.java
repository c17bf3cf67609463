package com.raltetix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.raltetix.android.main.LoginHPForm;
import com.raltetix.android.main.MainActivity;
import com.raltetix.android.main.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A fresh install starts on the onboarding, which goes on to the phone login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallShowsTheOnboardingThenThePhoneLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());

        SplashScreenActivity slides = Robolectric.buildActivity(SplashScreenActivity.class, splash).setup().get();
        Intent login = null;
        for (int page = 0; page < 10 && login == null; page++) {
            slides.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            login = shadowOf(slides).getNextStartedActivity();
        }
        assertEquals(LoginHPForm.class.getName(), login.getComponent().getClassName());
        assertNull(shadowOf(Robolectric.buildActivity(LoginHPForm.class, login).setup().get()).getNextStartedActivity());
    }
}
