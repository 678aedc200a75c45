/*
 * Binds the fragment_select_pay layout, whose root is a LinearLayout, to its remaining-time row
 * and text, its RecyclerView and its confirm button. inflate turns the layout into views and
 * passes the root to bind. bind checks the four ids in turn and either returns a binding with all
 * fields set or throws, naming the first id it could not find.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

public final class FragmentSelectPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llayRemainTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final AppCompatTextView tvRemainTime;

  private FragmentSelectPayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llayRemainTime, @NonNull RecyclerView recyclerView,
      @NonNull Button sureBtn, @NonNull AppCompatTextView tvRemainTime) {
    this.rootView = rootView;
    this.llayRemainTime = llayRemainTime;
    this.recyclerView = recyclerView;
    this.sureBtn = sureBtn;
    this.tvRemainTime = tvRemainTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_pay, parent, false);
    if (attachToParent) {
      // The root is added by hand, after inflating with attachToRoot false, so that bind receives
      // the layout root and not the parent. When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.llayRemainTime;
      LinearLayout llayRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (llayRemainTime == null) {
        break missingId;
      }

      // The same R.id.recycler_view name is used in fragment_submit_order. Each lookup searches
      // only under the rootView it is given, so the two layouts do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      AppCompatTextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      // This cast expects a LinearLayout root, matching the type getRoot declares. A root of
      // another type throws ClassCastException here.
      return new FragmentSelectPayBinding((LinearLayout) rootView, llayRemainTime, recyclerView,
          sureBtn, tvRemainTime);
    }
    // id still holds the first failed lookup. For example, if only sure_btn is absent, the message
    // names the sure_btn resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
