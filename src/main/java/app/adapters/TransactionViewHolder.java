/*
 * Row holder for TransactionListState. It finds the four text views once, so binding only sets
 * their text, and it keeps the adapter so its click listener can reach the row's list.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.MultiActionClickListener;

import com.dorveno.bpexch.R;

/**
 * One transaction row; a tap opens a pending withdrawal.
 */
public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final TransactionListState state;
    public final TextView typeText, amountText, statusText, dateText;

    public TransactionViewHolder(View itemView, TransactionListState state) {
        super(itemView);
        this.state = state;
        typeText = itemView.findViewById(R.id.txnTypeText);
        amountText = itemView.findViewById(R.id.txnAmountText);
        statusText = itemView.findViewById(R.id.txnStatusText);
        dateText = itemView.findViewById(R.id.txnDateText);
        // Kind 9 of the shared click listener handles this row's tap; the holder itself reads no
        // record.
        itemView.setOnClickListener(new MultiActionClickListener(this, 9));
    }
}
