/*
 * Connects SubmitOrderFragment to its layout: the constructor looks up views inside source, writes
 * the list into the fragment's field and attaches the commit listener, keeping that view so unbind
 * can later detach it.
 */
package com.callerix.gbzz.fragment.submit_order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callerix.gbzz.R;

/**
 * Binds SubmitOrderFragment's list and routes the commit click to onClick. unbind reverses it.
 */
public class SubmitOrderFragment_ViewBinding implements Unbinder {
  private SubmitOrderFragment target;

  private View commitOrderClickTarget;

  public SubmitOrderFragment_ViewBinding(final SubmitOrderFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or it is not a RecyclerView; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llayCommitOrder, "method 'onClick'");
    commitOrderClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubmitOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Clearing the listener drops its reference to the fragment.
    commitOrderClickTarget.setOnClickListener(null);
    commitOrderClickTarget = null;
  }
}
