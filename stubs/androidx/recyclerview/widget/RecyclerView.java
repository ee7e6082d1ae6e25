// Stand-in for AndroidX RecyclerView: a LinearLayout holding one bound holder view per adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    /** Creates and binds holders; mObservable tells the lists to rebind. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final DataSetObservable mObservable = new DataSetObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }


    public static class ViewHolder {
        public final View itemView;
        public Adapter mBindingAdapter;
        public RecyclerView mOwnerRecyclerView;
        public int mPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public Adapter adapter;
    public final ArrayList<ViewHolder> holders = new ArrayList<>();
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.unregisterObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(observer);
        }
        rebuild();
    }

    // Position of a holder that this list shows, -1 for any other.
    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holders.contains(holder) ? holder.mPosition : -1;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        for (ViewHolder holder : holders) {
            holder.mOwnerRecyclerView = null;
            holder.mBindingAdapter = null;
        }
        holders.clear();
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            // Every item gets a new holder with view type 0 here, and every change rebuilds all of
            // them; AndroidX asks getItemViewType, lays out only visible items and recycles
            // holders.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.mOwnerRecyclerView = this;
            holder.mBindingAdapter = adapter;
            holder.mPosition = i;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }
}
