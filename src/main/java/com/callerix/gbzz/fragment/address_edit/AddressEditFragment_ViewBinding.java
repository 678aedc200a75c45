/*
 * Connects AddressEditFragment's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view, casts it and stores it on the target. It also
 * routes clicks on the area row and save button to the fragment's onClick. unbind undoes all of
 * this and may run only once.
 */
package com.callerix.gbzz.fragment.address_edit;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callerix.gbzz.R;
import com.callerix.ui.row.RowEdit;
import com.callerix.ui.row.RowText;

public class AddressEditFragment_ViewBinding implements Unbinder {
    private AddressEditFragment target;

    private View areaView;
    private View saveBtnView;

    /**
     * Each findRequired call fails with the given description if the view is missing or has the
     * wrong type, so a layout without one of these ids fails at bind time.
     */
    public AddressEditFragment_ViewBinding(final AddressEditFragment target, View source) {
        this.target = target;


        // The area view is both a field and a click source, so it is kept in areaView so its
        // listener can be removed later.
        View view = Utils.findRequiredView(source, R.id.area, "field 'mArea' and method 'onClick'");
        target.mArea = Utils.castView(view, R.id.area, "field 'mArea'", RowText.class);
        areaView = view;
        // The debouncing listener passes the clicked view on, so the fragment's switch on getId
        // picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", RowEdit.class);
        target.mConsignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'mConsignee'", RowEdit.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", RowEdit.class);
        target.mIsDefault = Utils.findRequiredViewAsType(source, R.id.is_default, "field 'mIsDefault'", CheckBox.class);

        // The save button is only a click source, with no field on the target.
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onClick'");
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The target is cleared first so that a second call hits the check above and throws.
     */
    @Override
    public void unbind() {
        AddressEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mArea = null;
        target.mAddress = null;
        target.mConsignee = null;
        target.mPhone = null;
        target.mIsDefault = null;

        // Listeners are removed so the views no longer refer to the fragment.
        areaView.setOnClickListener(null);
        areaView = null;
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
    }
}
