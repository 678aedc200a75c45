/*
 * Binds fragment_personal_center: a LinearLayout root holding two RowSettingText rows (phone and
 * user_id), an ImageView photo and a TextView photo_text. bind checks these in the order phone,
 * photo, photo_text, user_id. If one is missing, bind throws a NullPointerException naming the
 * first missing id.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;
import com.callerix.ui.row.RowSettingText;

public final class FragmentPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RowSettingText phone;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView photoText;

  @NonNull
  public final RowSettingText userId;

  private FragmentPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RowSettingText phone, @NonNull ImageView photo, @NonNull TextView photoText,
      @NonNull RowSettingText userId) {
    this.rootView = rootView;
    this.phone = phone;
    this.photo = photo;
    this.photoText = photoText;
    this.userId = userId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-specific layout params; addView below
    // attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Only a break leaves this block, so afterwards id is the missing one; for example, with phone
    // and photo present but photo_text absent, the message names photo_text and user_id is never
    // looked up.
    missingId: {
      id = R.id.phone;
      RowSettingText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The same R.id.photo is also looked up by FragmentMeBinding; each lookup searches only
      // beneath its own rootView, so each binding finds its own photo view.
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_text;
      TextView photoText = ViewBindings.findChildViewById(rootView, id);
      if (photoText == null) {
        break missingId;
      }

      id = R.id.user_id;
      RowSettingText userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout; all four children
      // are non-null here.
      return new FragmentPersonalCenterBinding((LinearLayout) rootView, phone, photo, photoText,
          userId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
