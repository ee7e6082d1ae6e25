// Stand-in for Material's TextInputLayout: a vertical LinearLayout around one EditText, with the end icon app:endIconMode names.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.fields.ClearableField;
import app.fields.PasswordField;

public class TextInputLayout extends LinearLayout {
    private final FrameLayout inputFrame;
    private final int endIconMode;
    private EditText editText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int mode = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("endIconMode".equals(attrs.getAttributeName(i))) {
                mode = attrs.getAttributeIntValue(i, 0);
            }
        }
        endIconMode = mode;
        inputFrame = new FrameLayout(context);
        super.addView(inputFrame, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The first EditText goes into the input frame; other children stack below it. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!(child instanceof EditText) || editText != null) {
            super.addView(child, index, params);
            return;
        }
        editText = (EditText) child;
        inputFrame.addView(child, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (endIconMode == 0) {
            return;
        }
        ImageButton icon = new ImageButton(getContext());
        inputFrame.addView(icon, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        // Each helper keeps itself alive through the icon's click listener.
        if (endIconMode == 1) {
            new PasswordField(editText, icon);
        } else {
            new ClearableField(editText, icon);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void setError(CharSequence error) {
        // Uses the EditText's own error popup, whereas Material shows the error text below the
        // field.
        editText.setError(error);
    }
}
