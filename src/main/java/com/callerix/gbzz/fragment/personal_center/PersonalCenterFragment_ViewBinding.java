/*
 * Binds three views from a layout root to PersonalCenterFragment fields, and clears them again.
 * The constructor looks up each view by id and casts it, failing if the view is missing or has
 * another type. unbind sets each field back to null.
 */
package com.callerix.gbzz.fragment.personal_center;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callerix.gbzz.R;
import com.callerix.ui.row.RowSettingText;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  private PersonalCenterFragment target;

  public PersonalCenterFragment_ViewBinding(PersonalCenterFragment target, View source) {
    this.target = target;

    target.mUserId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'mUserId'", RowSettingText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", RowSettingText.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // A binding can be cleared only once. A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserId = null;
    target.mPhone = null;
    target.photo = null;
  }
}
