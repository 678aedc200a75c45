/*
 * Resolves the article list layout's empty-state container, RecyclerView and SmartRefreshLayout in
 * one pass, and throws with the resource name of the first one missing. Both inflate forms end in
 * bind, which also accepts a view inflated elsewhere.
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

/**
 * Holds the views of R.layout.fragment_article_list, whose root is a ConstraintLayout.
 * Every field is found once in bind and never reassigned.
 */
public final class FragmentArticleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llayEmpty;

  @NonNull
  public final RecyclerView rvArticleList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Only bind calls this constructor, and only after all three views were found, so each public
   * field is non-null.
   */
  private FragmentArticleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llayEmpty, @NonNull RecyclerView rvArticleList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.llayEmpty = llayEmpty;
    this.rvArticleList = rvArticleList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new root, not the parent, is bound; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed; if the
    // RecyclerView is missing, for example, the error names rvArticleList.
    missingId: {
      id = R.id.llayEmpty;
      LinearLayout llayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llayEmpty == null) {
        break missingId;
      }

      id = R.id.rvArticleList;
      RecyclerView rvArticleList = ViewBindings.findChildViewById(rootView, id);
      if (rvArticleList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentArticleListBinding((ConstraintLayout) rootView, llayEmpty, rvArticleList,
          smartRefresh);
    }
    // The full resource name, rather than the bare int, makes the missing view recognisable in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
