/*
 * Besides the four view fields, it keeps the pay button in sureBtnClickTarget so unbind can remove
 * the listener it set there. The listener reaches the fragment through the constructor parameter.
 */
package com.callerix.gbzz.fragment.select_pay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callerix.gbzz.R;

/**
 * Binds SelectPayFragment's views and routes the pay button to onClick. unbind reverses it.
 */
public class SelectPayFragment_ViewBinding implements Unbinder {
  private SelectPayFragment target;

  private View sureBtnClickTarget;

  public SelectPayFragment_ViewBinding(final SelectPayFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // Lookup and cast are split so the same View serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.sure_btn, "field 'btnSure'", Button.class);
    sureBtnClickTarget = view;
    // The debouncing listener drops a tap that comes before an earlier one has been handled, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llayRemainTime = Utils.findRequiredViewAsType(source, R.id.llayRemainTime, "field 'llayRemainTime'", LinearLayout.class);
    target.tvRemainTime = Utils.findRequiredViewAsType(source, R.id.tvRemainTime, "field 'tvRemainTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SelectPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnSure = null;
    target.llayRemainTime = null;
    target.tvRemainTime = null;

    // Removing the listener stops a later tap from calling onClick on a fragment whose fields are
    // now null.
    sureBtnClickTarget.setOnClickListener(null);
    sureBtnClickTarget = null;
  }
}
