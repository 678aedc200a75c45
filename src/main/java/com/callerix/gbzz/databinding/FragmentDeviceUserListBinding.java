/*
 * Gives typed access to the fragment_device_user_list layout: a LinearLayout root with a Button, a
 * RecyclerView and an androidx SearchView. Inflating goes through bind, which finds the three
 * children by id. Bind stops at the first absent child with a NullPointerException naming it, and
 * otherwise returns a binding whose fields stay fixed.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

public final class FragmentDeviceUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView rvUserList;

  /**
   * Typed as the androidx.appcompat SearchView, not android.widget.SearchView, so the layout must
   * use the appcompat class at this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentDeviceUserListBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull RecyclerView rvUserList, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rvUserList = rvUserList;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only provides layout params, and addView below attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.fragment_device_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceUserListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnSave, then rvUserList, then searchView; id holds the one being tried, so a
    // break reports that view.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvUserList;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new FragmentDeviceUserListBinding((LinearLayout) rootView, btnSave, rvUserList,
          searchView);
    }
    // Resource name of the missing id, so the message reads as a view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
