/*
 * Form for creating or editing one address. The mode depends only on whether the arguments contain
 * INTENT_KEY1; in edit mode the form is prefilled from the JSON stored under it. The area comes
 * back from SelectAreaActivity as a SelectAreaEvent. On save, the fields are checked and an update
 * or create request goes to the presenter. On success, saveUpdateSuccess posts ReloadAddressEvent
 * so the address list refreshes, then closes this screen.
 */
package com.callerix.gbzz.fragment.address_edit;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.select_area.SelectAreaActivity;
import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.network.requestbean.CreateAddressReq;
import com.callerix.gbzz.network.requestbean.UpdateAddressReq;
import com.callerix.kit.FastjsonUtils;
import com.callerix.kit.ToastHelper;
import com.callerix.ui.fragment.BaseFragment;
import com.callerix.ui.row.RowEdit;
import com.callerix.ui.row.RowText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：新增/修改 地址
 */
public class AddressEditFragment extends BaseFragment<AddressEditPresenter>
        implements AddressEditView {

    /**
     * 地区(选择)
     */
    @BindView(R.id.area)
    RowText mArea;
    /**
     * 详细地址
     */
    @BindView(R.id.address)
    RowEdit mAddress;
    /**
     * 收货人
     */
    @BindView(R.id.consignee)
    RowEdit mConsignee;
    /**
     * 手机号码
     */
    @BindView(R.id.phone)
    RowEdit mPhone;
    /**
     * 是否设为默认
     */
    @BindView(R.id.is_default)
    CheckBox mIsDefault;

    /**
     * Area name as shown; save is blocked while it is null or empty.
     */
    private String selectArea;
    /**
     * Area id sent in the request; it is set together with selectArea from the edited address or
     * from a SelectAreaEvent.
     */
    private long selectAreaId;

    /**
     * 需要修改的地址
     */
    AddressItem mEditAddress;

    @Override
    public int getViewId() {
        return R.layout.fragment_address_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }


    /**
     * Edit mode is chosen only by whether the key is present, not by whether its value parses.
     */
    @Override
    public void initData() {
        setSupportEventBus();
        if (getArguments() != null && getArguments().containsKey("INTENT_KEY1")) {
            getToolbar().setTitle("修改地址");

            String data = getArguments().getString("INTENT_KEY1");

            // The parsed copy is kept so that save can send an update carrying its id.
            mEditAddress = FastjsonUtils.toObject(data, AddressItem.class);

            selectArea = mEditAddress.getAreaName();
            selectAreaId = mEditAddress.getAreaId();

            mArea.setText(mEditAddress.getAreaName());
            mAddress.setText(mEditAddress.getDetailAddress());
            mConsignee.setText(mEditAddress.getName());
            mPhone.setText(mEditAddress.getMobile());
            selectAreaId = mEditAddress.getAreaId();

            // The checkbox starts from the stored default flag and is sent as checked on save.
            mIsDefault.setChecked(mEditAddress.getDefaultStatus());
        } else {
            getToolbar().setTitle("新增地址");
        }
    }

    /**
     * ButterKnife sends both clicks here, and they are told apart by view id.
     */
    @OnClick({R.id.area, R.id.save_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area:
                // The chosen area comes back as a SelectAreaEvent, not as an activity result.
                goIntent(SelectAreaActivity.class);
                break;
            case R.id.save_btn:
                //获取地址
                String address = mAddress.getText();
                //获取联系人
                String consignee = mConsignee.getText();
                //获取联系电话
                String phone = mPhone.getText();

                //有效性校验
                if (selectArea == null || selectArea.isEmpty()) {
                    // Checks run in form order and stop at the first failure, so only one toast
                    // shows at a time. The area is checked by its name.
                    ToastHelper.showToast("省份，城市，区县不能为空");
                    return;
                }
                if (address.length() == 0) {
                    ToastHelper.showToast("地址不能为空");
                    return;
                }
                if (consignee.length() == 0) {
                    ToastHelper.showToast("收货人不能为空");
                    return;
                }
                if (phone.length() == 0) {
                    ToastHelper.showToast("手机号码不能为空");
                    return;
                }
                // A non-null mEditAddress means edit mode, so the request reuses that address's
                // id; otherwise a create request is built without an id.
                if (mEditAddress != null) {
                    //创建更新地址请求
                    UpdateAddressReq req = new UpdateAddressReq(
                            consignee,
                            "",
                            phone,
                            selectAreaId,
                            address,
                            mIsDefault.isChecked(),
                            mEditAddress.getId());

                    // Nothing is closed here; the screen only closes when saveUpdateSuccess runs.
                    getPresenter().updateAddress(req);
                } else {
                    //创建新增地址请求
                    CreateAddressReq req = new CreateAddressReq(
                            consignee,
                            "",
                            phone,
                            selectAreaId,
                            address,
                            mIsDefault.isChecked());

                    getPresenter().createAddress(req);
                }

                break;
        }
    }

    @Override
    public AddressEditPresenter createPresenter() {
        return new AddressEditPresenter(new AddressEditModel(), this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Runs on the main thread, so it can write to mArea directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.SelectAreaEvent event) {
        selectAreaId = event.areaId;
        setSelectArea(event.selectArea);
    }

    /**
     * The event is posted before finish so the list screen can reload while this screen closes.
     */
    @Override
    public void saveUpdateSuccess() {
        //重新获取地址列表
        EventBus.getDefault().post(new Event.ReloadAddressEvent());
        finish();
    }

    /**
     * Keeps the validated field and the shown text in step.
     */
    @Override
    public void setSelectArea(String area) {
        selectArea = area;
        mArea.setText(area);
    }
}
