/*
 * Connects AddressFragment to AddressModel. A list query hands the result straight to the view.
 * Successful updates and deletes do not touch the view; they post ReloadAddressEvent, and the
 * fragment answers that by calling queryAddressList again. Every error message goes to showError.
 */
package com.callerix.gbzz.fragment.address;

import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.bean.BaseResult;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.network.BaseResponse;
import com.callerix.gbzz.network.requestbean.UpdateAddressReq;
import com.callerix.ui.mvp.base.BasePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressPresenter extends BasePresenter<AddressModel, AddressView> {
    /**
     * @param model 数据操作对象
     * @param view  显示对象
     */
    public AddressPresenter(AddressModel model, AddressView view) {
        super(model, view);
    }

    /**
     * 查询地址
     */
    void queryAddressList() {
        // The callback arrives on the main thread because the model observes there.
        getModel().queryAddressList(new BaseResponse<List<AddressItem>>() {
            @Override
            public void onSuccess(BaseResult<List<AddressItem>> bean) {
                // A null result shows a fixed retry message. A non-null result passes getData to
                // the view unchanged, even if that data is empty.
                if (bean != null) {
                    getView().setAddressList(bean.getData());
                } else {
                    getView().showError("加载失败，请重试");
                }
            }

            @Override
            public void onError(String msg) {
                getView().showError(msg);
            }
        });
    }

    /**
     * 更新地址信息
     *
     * @param req 请求参数
     */
    void updateAddress(UpdateAddressReq req) {
        getModel().updateAddress(req, new BaseResponse<Object>() {
            @Override
            public void onSuccess(BaseResult<Object> bean) {
                // The success body is ignored; the reload round trip through the fragment's
                // subscriber refreshes the list.
                EventBus.getDefault().post(new Event.ReloadAddressEvent());
            }

            @Override
            public void onError(String msg) {
                // The message is passed as given; the fragment drops it when it is null or empty.
                getView().showError(msg);
            }
        });
    }

    /**
     * 删除地址
     *
     * @param id 地址id
     */
    void deleteAddress(long id) {
        getModel().deleteAddress(id, new BaseResponse<Object>() {
            @Override
            public void onSuccess(BaseResult<Object> bean) {
                EventBus.getDefault().post(new Event.ReloadAddressEvent());
            }

            @Override
            public void onError(String msg) {
                getView().showError(msg);
            }
        });
    }
}
