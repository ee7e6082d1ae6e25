/*
 * Onboarding flow built on AppIntro with a single welcome slide. Pressing Done or Skip starts
 * Mainscreen and finishes this activity, so back does not return to the intro.
 */
package com.dorveno.bpexch;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;

public class IntroActivity extends AppIntro
{

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fragment one = AppIntroFragment.createInstance("Welcome!",
                "Easy to use Quillo App, This is a virtual wallet.",
                R.drawable.ic_launcher_foreground,
                R.color.alert_yellow,
                R.color.black,
                R.color.black);

        addSlide(one);

        setTransformer(AppIntroPageTransformerType.Depth.INSTANCE);
        showStatusBar(true);
        setScrollDurationFactor(2);
        setColorTransitionsEnabled(true);
        // With the back button locked, wizard mode on and skipping disabled below, the user leaves
        // the intro through the on-screen buttons.
        setSystemBackButtonLocked(true);
        setWizardMode(true);
        setSkipButtonEnabled(false);
        setImmersiveMode();
        setIndicatorEnabled(true);
        setButtonsEnabled(true);
    }

    @Override
    public final void onDonePressed(Fragment fragment) {
        super.onDonePressed(fragment);
        startActivity(new Intent(this,Mainscreen.class));
        finish();
    }

    @Override
    public final void onSkipPressed(Fragment fragment) {
        super.onSkipPressed(fragment);
        startActivity(new Intent(this,Mainscreen.class));
        finish();
    }
}
