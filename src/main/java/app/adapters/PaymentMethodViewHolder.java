/*
 * Inflated by PaymentMethodState, this holder keeps the row's radio button and a reference back to
 * the adapter, so the shared click listener can reach both.
 */
package app.adapters;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MultiActionClickListener;

import com.dorveno.bpexch.R;

/**
 * One payment method row; a tap on it chooses the method.
 */
public final class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
    public final PaymentMethodState state;
    public final RadioButton radio;

    public PaymentMethodViewHolder(View itemView, PaymentMethodState state) {
        super(itemView);
        this.state = state;
        this.radio = itemView.findViewById(R.id.methodRadio);
        // One listener of kind 8 serves both the row and its radio, so a tap on either part of the
        // row takes the same path.
        MultiActionClickListener listener = new MultiActionClickListener(this, 8);
        itemView.setOnClickListener(listener);
        radio.setOnClickListener(listener);
    }
}
