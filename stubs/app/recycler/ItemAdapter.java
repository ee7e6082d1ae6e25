// Stand-in for AndroidX RecyclerView.Adapter: creates and binds holders; mObservable tells the lists to rebind.
package app.recycler;

import android.database.DataSetObservable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAdapter<VH extends RecyclerView.ViewHolder> {
    public final DataSetObservable mObservable = new DataSetObservable();

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();
}
