/*
 * Turns the fragment_work_order_detail layout into one object holding a typed reference to each of
 * its thirty-five named views plus the root. A caller can inflate the layout through inflate,
 * which hands the new view tree to bind, or it can pass an existing tree straight to bind. bind
 * looks up every view by id in a fixed order and builds the object only when all of them are
 * found; otherwise it throws with the name of the first missing id. Nothing is reassigned after
 * construction, so each reference stays tied to the same view for the object's life.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.base.MaxRecycleView;

/**
 * Instances come only from bind, since the constructor is private. Every public field is final and
 * was checked non-null before construction.
 */
public final class FragmentWorkOrderDetailBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout. It is kept private and exposed
   * through getRoot, so the ViewBinding contract returns it with that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final ConstraintLayout clIssue;

  @NonNull
  public final ConstraintLayout clLogs;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivVideoImage;

  @NonNull
  public final AppCompatTextView labelCompanyName;

  @NonNull
  public final AppCompatTextView labelContactMobile;

  @NonNull
  public final AppCompatTextView labelContactName;

  @NonNull
  public final AppCompatTextView labelCreateTime;

  @NonNull
  public final AppCompatTextView labelDeviceIdentifier;

  @NonNull
  public final AppCompatTextView labelInfoTitle;

  @NonNull
  public final AppCompatTextView labelIssue;

  @NonNull
  public final AppCompatTextView labelLogTitle;

  @NonNull
  public final AppCompatTextView labelPicTitle;

  @NonNull
  public final AppCompatTextView labelStatus;

  @NonNull
  public final AppCompatTextView labelType;

  @NonNull
  public final AppCompatTextView labelVideoTitle;

  @NonNull
  public final LinearLayout llayScore;

  @NonNull
  public final RatingBar rating;

  /**
   * Typed as a plain RecyclerView, unlike rvIssue and rvLog, so bind casts the found view only to
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView rvDetail;

  /**
   * Typed as MaxRecycleView, and bind's assignment casts to that class. A view with this id but of
   * another class fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final MaxRecycleView rvIssue;

  @NonNull
  public final MaxRecycleView rvLog;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvContactMobile;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDeviceIdentifier;

  @NonNull
  public final AppCompatTextView tvIssue;

  @NonNull
  public final AppCompatTextView tvMark;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvType;

  @NonNull
  public final View vLogLine;

  @NonNull
  public final View vPicLine;

  @NonNull
  public final View vVideoLine;

  /**
   * Only stores its arguments. Their order must match the call in bind one for one, because many
   * neighbours share the AppCompatTextView type and a swap would still compile.
   */
  private FragmentWorkOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull ConstraintLayout clIssue,
      @NonNull ConstraintLayout clLogs, @NonNull ConstraintLayout clVideo,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivVideoImage,
      @NonNull AppCompatTextView labelCompanyName,
      @NonNull AppCompatTextView labelContactMobile, @NonNull AppCompatTextView labelContactName,
      @NonNull AppCompatTextView labelCreateTime,
      @NonNull AppCompatTextView labelDeviceIdentifier,
      @NonNull AppCompatTextView labelInfoTitle, @NonNull AppCompatTextView labelIssue,
      @NonNull AppCompatTextView labelLogTitle, @NonNull AppCompatTextView labelPicTitle,
      @NonNull AppCompatTextView labelStatus, @NonNull AppCompatTextView labelType,
      @NonNull AppCompatTextView labelVideoTitle, @NonNull LinearLayout llayScore,
      @NonNull RatingBar rating, @NonNull RecyclerView rvDetail, @NonNull MaxRecycleView rvIssue,
      @NonNull MaxRecycleView rvLog, @NonNull AppCompatTextView tvCompanyName,
      @NonNull AppCompatTextView tvContactMobile, @NonNull AppCompatTextView tvContactName,
      @NonNull AppCompatTextView tvCreateTime, @NonNull AppCompatTextView tvDeviceIdentifier,
      @NonNull AppCompatTextView tvIssue, @NonNull AppCompatTextView tvMark,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvType,
      @NonNull View vLogLine, @NonNull View vPicLine, @NonNull View vVideoLine) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.clIssue = clIssue;
    this.clLogs = clLogs;
    this.clVideo = clVideo;
    this.ivPlay = ivPlay;
    this.ivVideoImage = ivVideoImage;
    this.labelCompanyName = labelCompanyName;
    this.labelContactMobile = labelContactMobile;
    this.labelContactName = labelContactName;
    this.labelCreateTime = labelCreateTime;
    this.labelDeviceIdentifier = labelDeviceIdentifier;
    this.labelInfoTitle = labelInfoTitle;
    this.labelIssue = labelIssue;
    this.labelLogTitle = labelLogTitle;
    this.labelPicTitle = labelPicTitle;
    this.labelStatus = labelStatus;
    this.labelType = labelType;
    this.labelVideoTitle = labelVideoTitle;
    this.llayScore = llayScore;
    this.rating = rating;
    this.rvDetail = rvDetail;
    this.rvIssue = rvIssue;
    this.rvLog = rvLog;
    this.tvCompanyName = tvCompanyName;
    this.tvContactMobile = tvContactMobile;
    this.tvContactName = tvContactName;
    this.tvCreateTime = tvCreateTime;
    this.tvDeviceIdentifier = tvDeviceIdentifier;
    this.tvIssue = tvIssue;
    this.tvMark = tvMark;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.vLogLine = vLogLine;
    this.vPicLine = vPicLine;
    this.vVideoLine = vVideoLine;
  }

  /**
   * Returns the root held since construction; no lookup or inflation happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to take layout parameters from, so the root
   * comes back detached and without parent-derived layout parameters.
   */
  @NonNull
  public static FragmentWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater read layout parameters from
    // parent without adding the view. The add is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_work_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout and whose descendants carry all
   * thirty-five ids, so it can also bind a tree inflated elsewhere.
   */
  @NonNull
  public static FragmentWorkOrderDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the id that failed.
    int id;
    // A labeled block serves as an early exit: any break skips the constructor call and falls
    // through to the throw below. The label and the later local String share a name without
    // clashing, because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.btnAction;
      // findChildViewById searches below rootView and returns null when no view has the id. Its
      // generic result is cast to the declared local type at this assignment.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.clIssue;
      ConstraintLayout clIssue = ViewBindings.findChildViewById(rootView, id);
      if (clIssue == null) {
        break missingId;
      }

      id = R.id.clLogs;
      ConstraintLayout clLogs = ViewBindings.findChildViewById(rootView, id);
      if (clLogs == null) {
        break missingId;
      }

      id = R.id.clVideo;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVideoImage;
      AppCompatImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.labelCompanyName;
      AppCompatTextView labelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (labelCompanyName == null) {
        break missingId;
      }

      id = R.id.labelContactMobile;
      AppCompatTextView labelContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (labelContactMobile == null) {
        break missingId;
      }

      id = R.id.labelContactName;
      AppCompatTextView labelContactName = ViewBindings.findChildViewById(rootView, id);
      if (labelContactName == null) {
        break missingId;
      }

      id = R.id.labelCreateTime;
      AppCompatTextView labelCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (labelCreateTime == null) {
        break missingId;
      }

      id = R.id.labelDeviceIdentifier;
      AppCompatTextView labelDeviceIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (labelDeviceIdentifier == null) {
        break missingId;
      }

      id = R.id.labelInfoTitle;
      AppCompatTextView labelInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoTitle == null) {
        break missingId;
      }

      id = R.id.labelIssue;
      AppCompatTextView labelIssue = ViewBindings.findChildViewById(rootView, id);
      if (labelIssue == null) {
        break missingId;
      }

      id = R.id.labelLogTitle;
      AppCompatTextView labelLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelLogTitle == null) {
        break missingId;
      }

      id = R.id.labelPicTitle;
      AppCompatTextView labelPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelPicTitle == null) {
        break missingId;
      }

      id = R.id.labelStatus;
      AppCompatTextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.labelType;
      AppCompatTextView labelType = ViewBindings.findChildViewById(rootView, id);
      if (labelType == null) {
        break missingId;
      }

      id = R.id.labelVideoTitle;
      AppCompatTextView labelVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelVideoTitle == null) {
        break missingId;
      }

      id = R.id.llayScore;
      LinearLayout llayScore = ViewBindings.findChildViewById(rootView, id);
      if (llayScore == null) {
        break missingId;
      }

      id = R.id.rating;
      RatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.rvIssue;
      MaxRecycleView rvIssue = ViewBindings.findChildViewById(rootView, id);
      if (rvIssue == null) {
        break missingId;
      }

      id = R.id.rvLog;
      MaxRecycleView rvLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvContactMobile;
      AppCompatTextView tvContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMobile == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      AppCompatTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDeviceIdentifier;
      AppCompatTextView tvDeviceIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdentifier == null) {
        break missingId;
      }

      id = R.id.tvIssue;
      AppCompatTextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.tvMark;
      AppCompatTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The three line views are looked up as plain View, so a view of any class with these ids is
      // accepted.
      id = R.id.vLogLine;
      View vLogLine = ViewBindings.findChildViewById(rootView, id);
      if (vLogLine == null) {
        break missingId;
      }

      id = R.id.vPicLine;
      View vPicLine = ViewBindings.findChildViewById(rootView, id);
      if (vPicLine == null) {
        break missingId;
      }

      id = R.id.vVideoLine;
      View vVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (vVideoLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast of rootView happens here, after
      // all lookups, so a root that is not a ConstraintLayout throws ClassCastException rather
      // than the missing-view message. Example: a layout lacking only tvMark breaks out at that
      // lookup with id equal to R.id.tvMark and never reaches this line.
      return new FragmentWorkOrderDetailBinding((ConstraintLayout) rootView, btnAction, clIssue,
          clLogs, clVideo, ivPlay, ivVideoImage, labelCompanyName, labelContactMobile,
          labelContactName, labelCreateTime, labelDeviceIdentifier, labelInfoTitle, labelIssue,
          labelLogTitle, labelPicTitle, labelStatus, labelType, labelVideoTitle, llayScore, rating,
          rvDetail, rvIssue, rvLog, tvCompanyName, tvContactMobile, tvContactName, tvCreateTime,
          tvDeviceIdentifier, tvIssue, tvMark, tvStatus, tvType, vLogLine, vPicLine, vVideoLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, such as
    // com.callerix.gbzz:id/btnAction, so the message points at the layout entry instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error names the first id missing in lookup order, btnAction first and vVideoLine last,
    // even when several are absent. It is thrown as NullPointerException, so callers catching that
    // type catch this too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
