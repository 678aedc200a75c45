package com.callerix.ui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a vlayout DelegateAdapter: rows of one layout placed by the given LayoutHelper.
 * It also works as a plain RecyclerView adapter. Subclasses fill a row in convert; a tap on a row
 * calls onItemClick.
 */
public abstract class BaseVLayoutAdapter<T> extends DelegateAdapter.Adapter<ViewHolder> {

    private final LayoutHelper mLayoutHelper;
    private final int mLayoutId;
    private final List<T> mData = new ArrayList<>();

    public BaseVLayoutAdapter(LayoutHelper layoutHelper, @LayoutRes int layoutId) {
        mLayoutHelper = layoutHelper;
        mLayoutId = layoutId;
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    /**
     * Called when a row is tapped; does nothing by default.
     */
    protected void onItemClick(View v, T item, int position) {
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    /**
     * position is the index in this section, not in the whole DelegateAdapter.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = mData.get(position);
        // Set before convert, so convert may give the row a listener of its own.
        holder.itemView.setOnClickListener(v -> onItemClick(v, item, position));
        convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Shows a copy of data (null shows nothing).
     */
    public void replaceAll(List<T> data) {
        List<T> copy = data == null ? new ArrayList<>() : new ArrayList<>(data);
        mData.clear();
        mData.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * The adapter's own list; after changing it call notifyDataSetChanged.
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * Null when there is no row at position (an empty section gives null for 0).
     */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }
}
