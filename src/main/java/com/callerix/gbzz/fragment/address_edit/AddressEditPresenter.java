/*
 * Forwards each save, create or update, to the model with a new SaveResponse. That callback turns
 * the result into a view call: success goes to saveUpdateSuccess, and failure goes to showError
 * with the message. Both requests go through this one callback, so the two paths report their
 * results the same way.
 */
package com.callerix.gbzz.fragment.address_edit;

import com.callerix.gbzz.bean.BaseResult;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.requestbean.CreateAddressReq;
import com.callerix.gbzz.network.requestbean.UpdateAddressReq;
import com.callerix.ui.mvp.base.BasePresenter;

/**
 * Both saves end in saveUpdateSuccess, which reloads the address list and closes the edit page.
 */
public class AddressEditPresenter extends BasePresenter<AddressEditModel, AddressEditView> {

    public AddressEditPresenter(AddressEditModel mModel, AddressEditView mView) {
        super(mModel, mView);
    }

    /**
     * 更新地址信息
     *
     * @param req 请求参数
     */
    void updateAddress(UpdateAddressReq req) {
        getModel().updateAddress(req, new SaveResponse());
    }

    /**
     * 新增地址
     *
     * @param req 请求参数
     */
    void createAddress(CreateAddressReq req) {
        getModel().createAddress(req, new SaveResponse());
    }

    /**
     * An inner class, so it reaches getView of the presenter that made the request. A new instance
     * is made for each call.
     */
    private class SaveResponse extends BaseResponse<Object> {
        @Override
        public void onSuccess(BaseResult<Object> bean) {
            getView().saveUpdateSuccess();
        }

        @Override
        public void onError(String errMsg) {
            // The error text is handed to the view unchanged; the view decides how to show it.
            getView().showError(errMsg);
        }
    }
}
