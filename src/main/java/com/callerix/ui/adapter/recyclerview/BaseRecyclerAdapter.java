package com.callerix.ui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows all use one layout. Subclasses fill a row in convert; a tap on a row
 * calls onItemClick.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private final int mLayoutId;
    private final List<T> mData = new ArrayList<>();

    public BaseRecyclerAdapter(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
    }

    protected abstract void convert(ViewHolder viewHolder, T item, int position);

    /**
     * Called when a row is tapped; does nothing by default.
     */
    protected void onItemClick(T item, int position) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = mData.get(position);
        // Set before convert, so convert may give the row a listener of its own.
        holder.itemView.setOnClickListener(v -> onItemClick(item, position));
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
