/*
 * Gives typed access to the views of the fragment_create_work layout, whose root is a
 * ConstraintLayout. Either inflate method builds that layout and hands its root to bind, which
 * resolves seventeen required children one by one. The binding is built only after every lookup
 * succeeds. If any child is absent, bind stops at the first gap and throws a NullPointerException
 * carrying that view's resource name. The public fields are final and assigned once, so a binding
 * keeps referring to the views it was bound to.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;
import com.callerix.ui.row.RowInputEdit;

public final class FragmentCreateWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so this child may be any view class in the layout, but callers get only
   * View methods without casting.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView btnCreate;

  /**
   * This field and the next two are typed as RowInputEdit, so the views at these ids must be that
   * class; otherwise assigning the lookup result in bind throws ClassCastException.
   */
  @NonNull
  public final RowInputEdit etContacts;

  @NonNull
  public final RowInputEdit etIssue;

  @NonNull
  public final RowInputEdit etMobile;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final LinearLayout llayCompanyName;

  @NonNull
  public final LinearLayout llayDeviceName;

  @NonNull
  public final LinearLayout llayPermissionDesc;

  @NonNull
  public final LinearLayout llayType;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvPermissionDesc;

  @NonNull
  public final AppCompatTextView tvPermissionTitle;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Only bind calls this private constructor, and only after checking that each of the seventeen
   * views was found.
   */
  private FragmentCreateWorkBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatTextView btnCreate, @NonNull RowInputEdit etContacts,
      @NonNull RowInputEdit etIssue, @NonNull RowInputEdit etMobile,
      @NonNull AppCompatImageView ivVideo, @NonNull LinearLayout llayCompanyName,
      @NonNull LinearLayout llayDeviceName, @NonNull LinearLayout llayPermissionDesc,
      @NonNull LinearLayout llayType, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvImage, @NonNull AppCompatTextView tvCompanyName,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvPermissionDesc,
      @NonNull AppCompatTextView tvPermissionTitle, @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnCreate = btnCreate;
    this.etContacts = etContacts;
    this.etIssue = etIssue;
    this.etMobile = etMobile;
    this.ivVideo = ivVideo;
    this.llayCompanyName = llayCompanyName;
    this.llayDeviceName = llayDeviceName;
    this.llayPermissionDesc = llayPermissionDesc;
    this.llayType = llayType;
    this.nestedScrollView = nestedScrollView;
    this.rvImage = rvImage;
    this.tvCompanyName = tvCompanyName;
    this.tvDeviceName = tvDeviceName;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens through the addView call
    // below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_create_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateWorkBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a check that finds no view breaks out with id still set to the view being
    // looked up, which skips the return and reaches the error path.
    missingId: {
      // The layout id is bottom_line while the field is bottomLine; the lookup must use the R.id
      // spelling.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      AppCompatTextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.etContacts;
      RowInputEdit etContacts = ViewBindings.findChildViewById(rootView, id);
      if (etContacts == null) {
        break missingId;
      }

      id = R.id.etIssue;
      RowInputEdit etIssue = ViewBindings.findChildViewById(rootView, id);
      if (etIssue == null) {
        break missingId;
      }

      id = R.id.etMobile;
      RowInputEdit etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.llayCompanyName;
      LinearLayout llayCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (llayCompanyName == null) {
        break missingId;
      }

      id = R.id.llayDeviceName;
      LinearLayout llayDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llayDeviceName == null) {
        break missingId;
      }

      id = R.id.llayPermissionDesc;
      LinearLayout llayPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (llayPermissionDesc == null) {
        break missingId;
      }

      id = R.id.llayType;
      LinearLayout llayType = ViewBindings.findChildViewById(rootView, id);
      if (llayType == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvPermissionDesc;
      AppCompatTextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      AppCompatTextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // Last of the seventeen checks, in declaration order, so an absent tvType is reported only
      // if every earlier view was found.
      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a root of any other class throws ClassCastException
      // here even after all children were found.
      return new FragmentCreateWorkBinding((ConstraintLayout) rootView, bottomLine, btnCreate,
          etContacts, etIssue, etMobile, ivVideo, llayCompanyName, llayDeviceName,
          llayPermissionDesc, llayType, nestedScrollView, rvImage, tvCompanyName, tvDeviceName,
          tvPermissionDesc, tvPermissionTitle, tvType);
    }
    // Resolves the id left by the failed check into its resource name; for example, a missing
    // etIssue gives a message ending in id/etIssue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
