// Stand-in for AppIntro's AppIntro activity: shows its slides one at a time, with skip and next/done buttons.
package com.github.appintro;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import base.InputHost;

import java.util.ArrayList;

public abstract class AppIntro extends InputHost {
    public final ArrayList<Fragment> slides = new ArrayList<>();
    public int current;
    public AppIntroPageTransformerType transformer;
    public int scrollDurationFactor = 1;
    public boolean colorTransitionsEnabled;
    public boolean systemBackButtonLocked;
    public boolean wizardMode;
    public boolean skipButtonEnabled = true;
    public boolean buttonsEnabled = true;
    public FrameLayout container;
    /**
     * Shows text such as "2 / 5", where AppIntro draws dots.
     */
    public TextView indicator;
    public Button skipButton;
    public Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        skipButton = new Button(this);
        skipButton.setText("SKIP");
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed(slides.get(current));
            }
        });
        indicator = new TextView(this);
        nextButton = new Button(this);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current == slides.size() - 1) {
                    onDonePressed(slides.get(current));
                } else {
                    showSlide(current + 1);
                }
            }
        });
        bar.addView(skipButton);
        bar.addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(nextButton);
        root.addView(bar);
        setContentView(root);
        updateButtons();
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (slides.size() == 1) {
            showSlide(0);
        } else {
            updateButtons();
        }
    }

    /**
     * Replaces the shown slide with no swipe paging, unlike AppIntro's pager.
     */
    public void showSlide(int index) {
        current = index;
        BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
        transaction.doAddOp(container.getId(), slides.get(index), null, 2);
        transaction.commitInternal(true);
        updateButtons();
    }

    public void updateButtons() {
        boolean last = current >= slides.size() - 1;
        indicator.setText(slides.isEmpty() ? "" : (current + 1) + " / " + slides.size());
        nextButton.setText(last ? "DONE" : "NEXT");
        nextButton.setVisibility(buttonsEnabled && !slides.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        skipButton.setVisibility(buttonsEnabled && skipButtonEnabled && !slides.isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only stored: no transition is applied, unlike AppIntro, whose pager animates slides with it.
     */
    public void setTransformer(AppIntroPageTransformerType transformer) {
        this.transformer = transformer;
    }

    public void showStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Only stored; AppIntro uses it to slow its pager's scroll.
     */
    public void setScrollDurationFactor(int factor) {
        this.scrollDurationFactor = factor;
    }

    /**
     * Only stored; AppIntro blends slide colours when this is on.
     */
    public void setColorTransitionsEnabled(boolean enabled) {
        this.colorTransitionsEnabled = enabled;
    }

    public void setSystemBackButtonLocked(boolean locked) {
        this.systemBackButtonLocked = locked;
    }

    // In wizard mode back returns to the previous slide.
    public void setWizardMode(boolean wizardMode) {
        this.wizardMode = wizardMode;
    }

    public void setSkipButtonEnabled(boolean enabled) {
        this.skipButtonEnabled = enabled;
        updateButtons();
    }

    public void setImmersiveMode() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicator.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void setButtonsEnabled(boolean enabled) {
        this.buttonsEnabled = enabled;
        updateButtons();
    }

    @Override
    public void onBackPressed() {
        if (systemBackButtonLocked) {
            return;
        }
        if (wizardMode && current > 0) {
            showSlide(current - 1);
        } else {
            super.onBackPressed();
        }
    }

    // Hooks for the subclass, called with the slide shown when the button is pressed.
    protected void onDonePressed(Fragment currentFragment) {
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }
}
