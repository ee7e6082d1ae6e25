/*
 * Adapts a list of PaymentAccount entries into radio-button rows for Deposit's method list. Each
 * row's radio is checked only when its position equals selectedPosition, so at most one row binds
 * checked. Each holder gets this adapter so its click listener can reach the selection fields.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.holders.FragmentHolder;
import app.model.PaymentAccount;

import com.dorveno.bpexch.R;

import java.util.ArrayList;

/**
 * Deposit's list of payment methods; the chosen one is kept in the three account fields.
 */
public final class PaymentMethodState extends RecyclerView.Adapter<PaymentMethodViewHolder> {
    public final Context context;
    public final FragmentHolder listener;
    public final ArrayList items = new ArrayList();
    /**
     * -1 means nothing is chosen yet; no position equals -1, so every radio binds unchecked until
     * this is set.
     */
    public int selectedPosition = -1;
    public String paymentMethod, accountNumber, accountTitle;

    public PaymentMethodState(Context context, FragmentHolder listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentMethodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false), this);
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        // items is a raw list, so every entry must be a PaymentAccount or this cast throws
        // ClassCastException at bind time.
        PaymentAccount account = (PaymentAccount) items.get(position);
        holder.radio.setText(account.getMethodName());
        holder.radio.setChecked(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
