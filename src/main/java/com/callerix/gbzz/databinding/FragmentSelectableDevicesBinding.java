/*
 * Binds the fragment_selectable_devices layout, a LinearLayout root holding a single RecyclerView.
 * inflate creates the views and passes the root to bind, which either finds the RecyclerView and
 * returns the binding or throws with the missing id's name.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

public final class FragmentSelectableDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDevices;

  private FragmentSelectableDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDevices) {
    this.rootView = rootView;
    this.rvDevices = rvDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectableDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectableDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is the layout root, whatever
    // attachToParent is. The root is then attached manually, and attaching manually needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_selectable_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectableDevicesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rvDevices;
      // The search covers the views under rootView, so rvDevices has to be a descendant of the
      // root. With only one lookup, any failure reports rvDevices.
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or else ClassCastException is
      // thrown.
      return new FragmentSelectableDevicesBinding((LinearLayout) rootView, rvDevices);
    }
    // getResourceName turns the numeric id into its package:id/name form, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
