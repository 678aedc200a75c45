/*
 * Takes the fragment and its root view and looks up both views at once, failing there if either id
 * is absent. The add button's listener stays in btnAddClickTarget so unbind can later clear it
 * along with the list reference.
 */
package com.callerix.gbzz.fragment.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callerix.gbzz.R;

/**
 * Binds AddressFragment's list and routes the add button to onClick. unbind reverses it.
 */
public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  /**
   * Kept only so unbind can detach the listener from the same view it was set on.
   */
  private View btnAddClickTarget;

  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btnAddClickTarget = view;
    // The debouncing listener ignores a repeat click that comes before the first has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddressFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    btnAddClickTarget.setOnClickListener(null);
    btnAddClickTarget = null;
  }
}
