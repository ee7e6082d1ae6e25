// Stand-in for Material's SnackbarContentLayout: a row of the message TextView and the action Button its layout holds.
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    private TextView messageView;
    private Button actionView;

    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are picked by type, not by id as in Material; Button extends TextView, so
            // it is tested first.
            if (child instanceof Button) {
                actionView = (Button) child;
            } else if (child instanceof TextView) {
                messageView = (TextView) child;
            }
        }
    }

    public TextView getMessageView() {
        return messageView;
    }

    public Button getActionView() {
        return actionView;
    }
}
