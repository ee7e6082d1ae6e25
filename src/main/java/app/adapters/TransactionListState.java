/*
 * Turns TransactionRecord entries into rows that show type, amount, status and date. items is a
 * public list that other code fills; the adapter only reads it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TransactionRecord;

import com.dorveno.bpexch.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The dashboard's list of the user's deposits and withdrawals.
 */
public final class TransactionListState extends RecyclerView.Adapter<TransactionViewHolder> {
    public final Context context;
    public ArrayList items = new ArrayList();

    public TransactionListState(Context context) {
        this.context = context;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(LayoutInflater.from(context).inflate(R.layout.item_transaction, parent, false), this);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        TransactionRecord record = (TransactionRecord) items.get(position);
        // Only the code "W" reads as Withdraw; any other value, null included, reads as Deposit.
        holder.typeText.setText("W".equals(record.getTrT()) ? "Withdraw" : "Deposit");
        holder.amountText.setText("Rs. " + record.getA());
        String status = record.getTrS();
        // "P" maps to Pending and "C" to Cancelled; every other value, null included, falls
        // through to Completed.
        holder.statusText.setText("P".equals(status) ? "Pending" : "C".equals(status) ? "Cancelled" : "Completed");
        Object time = record.gettS();
        // The time is shown only when it is a Number, taken as epoch milliseconds and formatted in
        // the device's default locale and time zone; any other value leaves the date blank.
        holder.dateText.setText(time instanceof Number
                ? new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(new Date(((Number) time).longValue())) : "");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
