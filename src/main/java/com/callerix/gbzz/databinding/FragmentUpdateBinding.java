/*
 * Binds the fragment_update layout to an image view and five AppCompatTextView fields, along with
 * the ConstraintLayout root. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and then call bind. bind looks up the six ids in a fixed order
 * and throws on the first one it cannot find. A returned binding therefore has every public field
 * set, and each field stays fixed for the binding's lifetime.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

public final class FragmentUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvBtnCheckOrUpdate;

  @NonNull
  public final AppCompatTextView tvCurrentVersion;

  @NonNull
  public final AppCompatTextView tvNewVersionInfo;

  @NonNull
  public final AppCompatTextView tvNewVersionTip;

  @NonNull
  public final AppCompatTextView tvVersionName;

  /**
   * The constructor is private and does no checks of its own. It relies on bind having found every
   * view before it is called.
   */
  private FragmentUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvBtnCheckOrUpdate,
      @NonNull AppCompatTextView tvCurrentVersion, @NonNull AppCompatTextView tvNewVersionInfo,
      @NonNull AppCompatTextView tvNewVersionTip, @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBtnCheckOrUpdate = tvBtnCheckOrUpdate;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvNewVersionInfo = tvNewVersionInfo;
    this.tvNewVersionTip = tvNewVersionTip;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and false, giving a detached root without
    // container-resolved layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, which bind needs
    // for its lookups and cast. Attaching afterwards with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups run top to bottom, and the first absent id ends the search. For example, if
      // ivImage is present but tvBtnCheckOrUpdate is absent, the four later text views are never
      // looked up.
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvBtnCheckOrUpdate;
      AppCompatTextView tvBtnCheckOrUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCheckOrUpdate == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      AppCompatTextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvNewVersionInfo;
      AppCompatTextView tvNewVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionInfo == null) {
        break missingId;
      }

      id = R.id.tvNewVersionTip;
      AppCompatTextView tvNewVersionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionTip == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // This cast is the last point of failure: it throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new FragmentUpdateBinding((ConstraintLayout) rootView, ivImage, tvBtnCheckOrUpdate,
          tvCurrentVersion, tvNewVersionInfo, tvNewVersionTip, tvVersionName);
    }
    // Worked case: if tvVersionName is the only absent view, the five earlier lookups succeed, id
    // ends as R.id.tvVersionName, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
