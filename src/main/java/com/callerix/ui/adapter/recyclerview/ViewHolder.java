package com.callerix.ui.adapter.recyclerview;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of BaseRecyclerAdapter and BaseVLayoutAdapter.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The row's root view (itemView).
     */
    public View getView() {
        return itemView;
    }

    /**
     * Finds a view of the row, the root included, typed as the caller assigns it.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        return (T) itemView.findViewById(id);
    }
}
