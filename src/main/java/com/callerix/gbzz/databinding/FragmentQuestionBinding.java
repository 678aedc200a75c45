/*
 * Binds the fragment_question layout to typed view references. inflate builds the view tree from
 * that layout and passes its root to bind, which finds the empty-state LinearLayout, the
 * RecyclerView and the SmartRefreshLayout and stores them with the root. bind can also be called
 * on its own for a tree that is already inflated, and it returns a binding only when all three
 * views are found.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callerix.gbzz.R;

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llayEmpty;

  @NonNull
  public final RecyclerView rvQuestionList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llayEmpty, @NonNull RecyclerView rvQuestionList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.llayEmpty = llayEmpty;
    this.rvQuestionList = rvQuestionList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to read the root's layout_ attributes
    // against, so whoever adds the root later must supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is then done by hand, which means a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.llayEmpty;
      LinearLayout llayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llayEmpty == null) {
        break missingId;
      }

      id = R.id.rvQuestionList;
      RecyclerView rvQuestionList = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, so a view of any other type
      // passed to bind fails here with ClassCastException.
      return new FragmentQuestionBinding((ConstraintLayout) rootView, llayEmpty, rvQuestionList,
          smartRefresh);
    }
    // This line is reached only through a break, so id is the first view, in lookup order, that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
