/*
 * Shows a CardView layout holding one button. onCreate throws a NullPointerException naming the
 * button's resource if the button is missing. Otherwise it wraps the root and button in a
 * PendingDepositListener object and gives the button a MultiActionClickListener with action 3.
 */
package com.dorveno.bpexch;

import handlers.PendingDepositListener;

import app.listeners.MultiActionClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import base.InputHost;

public class InvestEarn extends InputHost
{
    public static final int INIT_FLAG;
    public PendingDepositListener binding;

    static {
        INIT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131492897, null, false);
        Button button = (Button) ViewBindings.findChildViewById(view, 2131296411);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131296411)));
        }
        // The inflated root is itself the CardView, so it is both passed to setContentView and
        // stored in the binding.
        CardView root = (CardView) view;
        binding = new PendingDepositListener(root, button);
        setContentView(root);

        ((Button) binding.button).setOnClickListener(new MultiActionClickListener(this,3));

    }
}
