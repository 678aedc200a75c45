/*
 * Shows the user's saved addresses in a vertical list and lets them edit, delete or make one the
 * default. It can also work as a picker: if the arguments carry a serialized address, that row is
 * highlighted and tapping any row posts a SelectAddressEvent and closes the screen. Edits, deletes
 * and default changes go through AddressPresenter. The presenter or the edit screen then posts
 * ReloadAddressEvent, and the subscriber here queries the whole list again. So the list is never
 * patched locally; it is always replaced by setAddressList.
 */
package com.callerix.gbzz.fragment.address;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.fragment.address_edit.AddressEditFragment;
import com.callerix.gbzz.network.requestbean.UpdateAddressReq;
import com.callerix.kit.DPUtils;
import com.callerix.kit.FastjsonUtils;
import com.callerix.kit.ToastHelper;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration;
import com.callerix.ui.adapter.recyclerview.ViewHolder;
import com.callerix.ui.dialog.CommonDialog;
import com.callerix.ui.fragment.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：地址管理
 */
public class AddressFragment extends BaseFragment<AddressPresenter>
        implements AddressView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * 地址数据适配器
     */
    BaseRecyclerAdapter<AddressItem> mAdapter;

    /**
     * 选择的地址
     */
    AddressItem mSelectAddress;

    /**
     * Only wires up the list and adapter; the data arrives later, when initData's query reaches
     * setAddressList.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //RecyclerView设置
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Divider thickness is 1dp turned into pixels, so the line looks the same on screens of
        // different density.
        mRecyclerView.addItemDecoration(new LinearDividerItemDecoration(
                LinearLayoutManager.VERTICAL,
                DPUtils.dp2px(getResources(), 1)));
        //适配器
        mAdapter = new BaseRecyclerAdapter<AddressItem>(R.layout.item_address) {

            // Runs each time a row is bound to an item. The three click listeners are set again on
            // every bind, so each one captures the item now shown in that recycled row, not the
            // item it showed before.
            @Override
            protected void convert(final ViewHolder viewHolder, final AddressItem item, int position) {
                ViewGroup rootLayout = viewHolder.findViewById(R.id.root_layout);

                TextView receiverInfoTv = viewHolder.findViewById(R.id.tvReceiverInfo);
                TextView addressInfoTv = viewHolder.findViewById(R.id.tvAddressInfo);

                TextView tvDefault = viewHolder.findViewById(R.id.tvDefault);
                ImageView ivDefault = viewHolder.findViewById(R.id.ivDefault);

                ImageView rightImage = viewHolder.findViewById(R.id.right_image);
                ImageView deleteImage = viewHolder.findViewById(R.id.ivDelete);
                LinearLayout llayIsDefault = viewHolder.findViewById(R.id.llayIsDefault);

                //选中的地址添加背景
                if (mSelectAddress != null && mSelectAddress.getId() == item.getId()) {
                    // Rows are compared by id, not by reference, because mSelectAddress is a
                    // separate object parsed from JSON. For example, a passed address with id 7
                    // highlights the row whose item id is 7.
                    rootLayout.setBackgroundResource(R.color.colorOrange);
                } else {
                    rootLayout.setBackgroundResource(R.color.colorWhite);
                }
                //填充数据
                receiverInfoTv.setText(item.getName() + " , " + item.getMobile());
                // Area name and detail address are joined with one space, e.g. "AreaX" and "Room
                // 1" give "AreaX Room 1".
                addressInfoTv.setText(String.format("%s %s", item.getAreaName(), item.getDetailAddress()));

                //设为默认
                if (item.getDefaultStatus()) {
                    // The checkbox icon, label and color all follow getDefaultStatus, so a default
                    // row reads as checked and a non-default row as plain "默认".
                    ivDefault.setImageResource(R.mipmap.icon_checked);
                    tvDefault.setText("已设为默认");
                    tvDefault.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_normal));
                } else {
                    ivDefault.setImageResource(R.mipmap.check_normal);
                    tvDefault.setText("默认");
                    tvDefault.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGray));
                }
                //编辑
                rightImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is sent as JSON under INTENT_KEY1; AddressEditFragment treats
                        // the presence of that key as edit mode and prefills its fields.
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_KEY1", FastjsonUtils.toString(item));
                        ToolbarFragmentActivity.createFragment(requireActivity(),
                                AddressEditFragment.class, bundle);
                    }
                });
                //设置默认
                llayIsDefault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an address that is already the default sends nothing. Otherwise
                        // an update with every field copied from the item and the default flag set
                        // to true is sent.
                        if (!item.getDefaultStatus()) {
                            //创建更新地址请求
                            UpdateAddressReq req = new UpdateAddressReq(
                                    item.getName(),
                                    item.getAddressName(),
                                    item.getMobile(),
                                    item.getAreaId(),
                                    item.getDetailAddress(),
                                    true,
                                    item.getId());

                            // The result is not applied to this row; on success the presenter
                            // posts ReloadAddressEvent and the list is fetched again.
                            getPresenter().updateAddress(req);
                        }
                    }
                });
                //删除
                deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is deleted directly; deleteAddress first shows a confirmation
                        // dialog.
                        deleteAddress(item.getId());
                    }
                });

            }

            // super is called first so the base adapter's own click handling still runs.
            @Override
            protected void onItemClick(AddressItem item, int position) {
                super.onItemClick(item, position);
                // Only in picker mode, i.e. when a selected address came in through the arguments,
                // does a tap return the item and close the screen; otherwise a tap does nothing
                // more.
                if (mSelectAddress != null) {
                    Event.SelectAddressEvent e = new Event.SelectAddressEvent();
                    e.address = item;
                    EventBus.getDefault().post(e);
                    finish();
                }
            }
        };
        //RecyclerView设置适配器
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 确认是否删除当前地址
     *
     * @param id 地址id
     */
    private void deleteAddress(final long id) {
        // Deletion happens only from the sure button; the id is captured as final so the listener
        // can use it later.
        final CommonDialog cd = new CommonDialog(getContext());
        cd.setTitle(getString(R.string.delete_address));
        cd.setContent(getString(R.string.delete_address_tip));
        // The cancel listener is empty, so cancelling just leaves the list unchanged.
        cd.setOnClickCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //确认删除
        cd.setOnClickSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                getPresenter().deleteAddress(id);
            }
        });
        //显示
        cd.show();
    }

    /**
     * The arguments decide the mode before the first query, so the highlight is already known when
     * the first rows bind.
     */
    @Override
    public void initData() {
        setSupportEventBus();

        getToolbar().setTitle("地址管理");

        //如果选中地址
        if (getArguments() != null) {
            // A null or empty string leaves mSelectAddress null, which keeps the screen in plain
            // management mode.
            String selectedAddress = getArguments().getString("INTENT_KEY1");
            if (selectedAddress != null && !selectedAddress.isEmpty()) {
                mSelectAddress = FastjsonUtils.toObject(selectedAddress, AddressItem.class);
            }
        }

        // The first load; later loads come only from ReloadAddressEvent.
        getPresenter().queryAddressList();
    }


    @Override
    public int getViewId() {
        return R.layout.fragment_address;
    }

    @Override
    public AddressPresenter createPresenter() {
        // A new model is made per presenter, and this fragment is given as the view that receives
        // list and error callbacks.
        return new AddressPresenter(new AddressModel(), this);
    }

    /**
     * Loading state is not shown on this screen; both loading callbacks are empty.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Null or empty messages are dropped, so a failure with no text shows no toast.
     */
    @Override
    public void showError(String message) {
        if (message != null && !message.isEmpty()) {
            ToastHelper.showToast(message);
        }
    }

    /**
     * No bundle is passed, so the edit screen opens in create mode.
     */
    @OnClick(R.id.btn_add)
    public void onClick() {
        //添加新地址
        ToolbarFragmentActivity.createFragment(getActivity(), AddressEditFragment.class);
    }

    //设置地址数据
    @Override
    public void setAddressList(List<AddressItem> data) {
        //设置适配器数据
        mAdapter.replaceAll(data);
    }


    //监听事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.ReloadAddressEvent e) {
        //重新加载地址列表
        getPresenter().queryAddressList();
    }

}
