/*
 * Lists the orders of one status page by page and lets the user act on each order. Pull-to-refresh
 * asks the presenter for page 1 and load-more asks for the next page; setOrderList replaces or
 * appends rows, and finishLoading decides whether more pages exist. Cancel, delete and
 * confirm-receipt go through a confirmation dialog to the presenter, and their success posts an
 * event that makes subscribed lists reload. mPage is the only paging state, and the listeners and
 * showError keep it in step.
 */
package com.callerix.gbzz.fragment.order_list;

import com.callerix.gbzz.Constants;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.CreateOrderResult;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.bean.OrderListItem;
import com.callerix.gbzz.fragment.goods_detail.GoodsDetailFragment;
import com.callerix.gbzz.fragment.logistics.LogisticsFragment;
import com.callerix.gbzz.fragment.order_detail.OrderDetailFragment;
import com.callerix.gbzz.fragment.order_list.adapter.OrderListAdapter;
import com.callerix.gbzz.fragment.select_pay.SelectPayFragment;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.kit.DPUtils;
import com.callerix.kit.FastjsonUtils;
import com.callerix.kit.ToastHelper;
import com.callerix.ui.activity.BaseFragmentActivity;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration;
import com.callerix.ui.dialog.CommonDialog;
import com.callerix.ui.fragment.LazyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表页面
 */
public class OrderListFragment extends LazyFragment<OrderListPresenter> implements OrderListView {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.llayEmpty)
    LinearLayout llayEmpty;
    OrderListAdapter adapter;

    /**
     * Page last requested. Load-more raises it before the request, and showError lowers it again
     * if that request fails.
     */
    int mPage = 1;
    int status;

    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY1", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 设置分隔线
        LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(LinearLayoutManager.VERTICAL, DPUtils.dp2px(getResources(), 10.0F), AppUtils.getColor(R.color.colorBg));
        // Adds a 10dp gap in colorBg between rows.
        mRecyclerView.addItemDecoration(decoration);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * setOrderList edits this same list and then calls notifyDataSetChanged on the adapter built
     * from it.
     */
    List<OrderListItem> dataList = new ArrayList<>();

    /**
     * Routes row actions: cancel, delete and receive open a confirmation dialog, pay opens the
     * payment screen, and logistics and detail open their pages with the order id under
     * INTENT_KEY1.
     */
    private void initAdapterAndRecyclerView() {
        adapter = new OrderListAdapter(requireContext(), dataList);
        adapter.setClickToCancel(item -> cancelOrder(item.getId()));
        adapter.setClickToDelete(item -> deleteOrder(item.getId()));
        adapter.setClickToConfirmReceived(item -> confirmReceived(item.getId()));
        adapter.setClickToPay(item -> toPay(item));
        adapter.setClickToLogistics(item -> {
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_KEY1",item.getId());
            ToolbarFragmentActivity.createFragment(requireContext(), LogisticsFragment.class, bundle);
        });
        adapter.setClickToOrderDetail(item -> {
            Bundle bundle = new Bundle();
            bundle.putLong("INTENT_KEY1",item.getId());
            ToolbarFragmentActivity.createFragment(requireContext(), OrderDetailFragment.class, bundle);
        });
        adapter.setGoodsItemClick(item -> {
            Bundle bundle = new Bundle();
            // Goods detail gets the product's spu id rather than the order id, and it starts in a
            // new task.
            bundle.putLong("INTENT_KEY1",item.getSpuId());
            BaseFragmentActivity.createFragmentNewTask(requireActivity(), GoodsDetailFragment.class, bundle);
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void toPay(OrderListItem item) {
        Bundle bundle = new Bundle();
        // The order id and payment order id travel together as one JSON string of
        // CreateOrderResult.
        bundle.putString("INTENT_KEY1",FastjsonUtils.toString(new CreateOrderResult(item.getId(),item.getPayOrderId())));
        ToolbarFragmentActivity.createFragment(requireContext(), SelectPayFragment.class, bundle);
    }

    @Override
    public void initData() {

        setSupportEventBus();
        Bundle arguments = getArguments();
        if (arguments!=null){
            status = arguments.getInt("INTENT_KEY1");
        }else {
            // Without arguments the list requests status 0.
            status = 0;
        }
        // This must run before autoRefresh below, since the refresh result lands in setOrderList,
        // which uses adapter.
        initAdapterAndRecyclerView();

        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts at page 1, so the next load-more asks for page 2.
            mPage = 1;
            getPresenter().getOrderList(status,mPage);
        });

        // 加载更多
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                // Example: after pages 1 and 2 this requests page 3; if that fails, showError
                // returns mPage to 2.
                mPage += 1;
                getPresenter().getOrderList(status, mPage);
        });

        // 第一次进来直接请求刷新
        mRefreshLayout.autoRefresh();
    }

    /**
     * Runs on the main thread, so it can drive mRefreshLayout; autoRefresh fires the refresh
     * listener above and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.OrderStatusChange event) {
        // 订单状态改变 刷新列表
        mRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.PaySuccess event) {
        // 支付成功 刷新列表
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(new OrderListModel(),this);
    }

    @Override
    public void showError(String error) {
        // A failed list request ends its refresh or load-more; a failed load-more gives its page
        // back. Cancel, delete and receive failures come here too, so the state decides.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mPage -= 1;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Null or empty messages stop the indicators without showing a toast.
        if (error!=null&&!error.isEmpty()){
            ToastHelper.showToast(error);
        }
    }

    /**
     * Also reached after confirm-receipt. The event comes back to this fragment and to every other
     * subscribed list, so each one reloads page 1 instead of editing rows.
     */
    @Override
    public void cancelOrDeleteSuccess() {
        // 取消或删除订单成功  通知刷新订单列表
        EventBus.getDefault().post(new Event.OrderStatusChange());
    }

    @Override
    public void setOrderList(int currPage,List<OrderListItem> orderList) {
        // Page 1 replaces the rows and any other page appends. Example: page 1 with 3 orders
        // leaves 3 rows, and page 2 with 2 more gives 5.
        if (currPage == 1) {
            dataList.clear();
            dataList.addAll(orderList);
        } else {
            dataList.addAll(orderList);
        }
        adapter.notifyDataSetChanged();
        finishLoading(currPage,orderList.size());
    }

    /**
     * A page shorter than Constants.PAGE_SIZE is taken as the last one. A short first page turns
     * load-more off, and a full one turns it back on; a short later page shows the no-more-data
     * footer. The empty view follows the whole dataList, not just the last page.
     */
    private void finishLoading(int currPage,int dataSize){
        if ( currPage == 1) {
            mRefreshLayout.finishRefresh();
            if (dataSize < Constants.PAGE_SIZE){
                mRefreshLayout.setEnableLoadMore(false);
            }else {
                mRefreshLayout.setEnableLoadMore(true);
            }
        } else {
            if (dataSize < Constants.PAGE_SIZE) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
        if(dataList.isEmpty()){
            llayEmpty.setVisibility(View.VISIBLE);
        }else {
            llayEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 取消订单（确认框）
     */
    private void cancelOrder(long orderId) {
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setTitle(getString(R.string.cancel_order));
        dialog.setContent(getString(R.string.cancel_order_tip));
        dialog.setOnClickSureListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The request is sent only from the confirm button listener.
                getPresenter().cancelOrder(orderId);
            }
        });
        dialog.show();
    }

    /**
     * 删除订单（确认框）
     */
    private void deleteOrder(long orderId) {
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setTitle(getString(R.string.delete_order));
        dialog.setContent(getString(R.string.delete_order_tip));
        dialog.setOnClickSureListener(new View.OnClickListener() {
            public void onClick(View v) {
                getPresenter().deleteOrder(orderId);
            }
        });
        dialog.show();
    }

    /**
     * 确认收货（确认框）
     */
    private void confirmReceived(long orderId) {
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setTitle(getString(R.string.confirm_received));
        dialog.setContent(getString(R.string.confirm_received_tip));
        dialog.setOnClickSureListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Success also ends in cancelOrDeleteSuccess, so confirming receipt reloads the
                // lists the same way.
                getPresenter().receiveOrder(orderId);
            }
        });
        dialog.show();
    }

}
