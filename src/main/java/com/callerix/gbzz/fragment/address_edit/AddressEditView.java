/*
 * Callbacks the edit screen exposes: save finished, and area chosen.
 */
package com.callerix.gbzz.fragment.address_edit;

import com.callerix.ui.mvp.base.BaseView;

public interface AddressEditView extends BaseView {
    /**
     * 保存成功
     */
    void saveUpdateSuccess();

    void setSelectArea(String area);
}
