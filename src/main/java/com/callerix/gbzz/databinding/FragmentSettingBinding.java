/*
 * Binds the fragment_setting layout to its five RowSettingText rows (about, clear cache, feedback,
 * problem, update password) and its exit button. Both inflate overloads inflate the layout
 * detached and end in bind. bind looks the six ids up in order and throws on the first absent one,
 * so a returned binding always has all six fields filled. The LinearLayout root is available
 * through getRoot.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;
import com.callerix.ui.row.RowSettingText;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RowSettingText about;

  @NonNull
  public final RowSettingText clearCache;

  @NonNull
  public final Button exitBtn;

  @NonNull
  public final RowSettingText feedback;

  @NonNull
  public final RowSettingText problem;

  @NonNull
  public final RowSettingText updatePassword;

  /**
   * This constructor is private and only assigns fields. Checking that each view exists is left
   * entirely to bind.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull RowSettingText about,
      @NonNull RowSettingText clearCache, @NonNull Button exitBtn,
      @NonNull RowSettingText feedback, @NonNull RowSettingText problem,
      @NonNull RowSettingText updatePassword) {
    this.rootView = rootView;
    this.about = about;
    this.clearCache = clearCache;
    this.exitBtn = exitBtn;
    this.feedback = feedback;
    this.problem = problem;
    this.updatePassword = updatePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout params from the layout are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root itself comes back. This is required for
    // bind's cast to LinearLayout, which would fail on an arbitrary parent type.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which missing view is reported. about is checked first,
      // so it is named even when later rows are missing too.
      id = R.id.about;
      RowSettingText about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.clear_cache;
      RowSettingText clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      // The button is looked up as a plain Button, so any view class assignable to Button in the
      // layout satisfies it.
      Button exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.feedback;
      RowSettingText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.problem;
      RowSettingText problem = ViewBindings.findChildViewById(rootView, id);
      if (problem == null) {
        break missingId;
      }

      id = R.id.update_password;
      RowSettingText updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }

      // All six views have been found by this point. The only remaining failure is the cast, if
      // the layout root is not a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, about, clearCache, exitBtn,
          feedback, problem, updatePassword);
    }
    // Worked case: with about present and clear_cache absent, the break leaves id at
    // R.id.clear_cache, and the thrown message names the clear_cache resource rather than the Java
    // field name clearCache.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
