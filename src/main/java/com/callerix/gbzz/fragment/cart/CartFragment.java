package com.callerix.gbzz.fragment.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.CartListItem;
import com.callerix.gbzz.bean.CartListResult;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.bean.GoodsListItem;
import com.callerix.gbzz.databinding.FragmentCartBinding;
import com.callerix.gbzz.databinding.NumberButtonNewBinding;
import com.callerix.gbzz.fragment.submit_order.SubmitOrderFragment;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.gbzz.view.NumberButtonNew;
import com.callerix.kit.DPUtils;
import com.callerix.kit.FastjsonUtils;
import com.callerix.kit.ToastHelper;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration;
import com.callerix.ui.dialog.CommonDialog;
import com.callerix.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车。It is the cart tab of the home screen, and it is also opened on its own from the goods
 * detail with INTENT_KEY1 = true, which shows a back arrow. Selection is kept on the client only.
 */
public class CartFragment extends BaseFragment<CartPresenter> implements CartView {

    /**
     * The last SubmitOrderSuccess whose lines were deleted. EventBus hands the same event object
     * to every cart page, so only the first one sends the delete.
     */
    private static Event.SubmitOrderSuccess sHandledOrder;

    private FragmentCartBinding mBinding;
    private final List<CartListItem> mCartList = new ArrayList<>();
    private CartAdapter mAdapter;

    @Override
    public int getViewId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mBinding = FragmentCartBinding.bind(getRootView());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.addItemDecoration(new LinearDividerItemDecoration(
                LinearLayoutManager.VERTICAL,
                DPUtils.dp2px(getResources(), 1),
                AppUtils.getColor(R.color.colorBg)));
        mAdapter = new CartAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.smartRefresh.setEnableLoadMore(false);
        mBinding.smartRefresh.setOnRefreshListener(refreshLayout -> loadCart());
        mBinding.select.setOnClickListener(v -> selectAll());
        mBinding.selectAll.setOnClickListener(v -> selectAll());
        mBinding.submitOrder.setOnClickListener(v -> submitOrder());
    }

    @Override
    public void initData() {
        setSupportEventBus();
        Toolbar toolbar = mBinding.toolbar;
        // Opened on its own from the goods detail: show a back arrow.
        if (getArguments() != null && getArguments().getBoolean("INTENT_KEY1", false)) {
            int dp10 = DPUtils.dp2px(getResources(), 10);
            toolbar.setContentInsetsRelative(dp10, dp10);
            toolbar.setContentInsetStartWithNavigation(0);
            toolbar.setNavigationIcon(R.drawable.ic_left_arrow);
            toolbar.setNavigationOnClickListener(v -> finish());
        }
        toolbar.setTitle("购物车");
        loadCart();
    }

    @Override
    public CartPresenter createPresenter() {
        return new CartPresenter(new CartModel(), this);
    }

    /**
     * Only a logged-in user has a cart; otherwise the list is emptied.
     */
    private void loadCart() {
        if (AppUtils.isLogin()) {
            getPresenter().queryAllCart();
        } else {
            setCartList(null);
        }
    }

    /**
     * Never fed: nothing calls CartPresenter.queryGoodsByLike, whose callbacks are empty.
     */
    @Override
    public void setGoodsList(List<GoodsListItem> content) {
    }

    /**
     * Shows the valid lines. A line that was shown before keeps its selection; a new line takes
     * the server's flag.
     */
    @Override
    public void setCartList(CartListResult results) {
        mBinding.smartRefresh.finishRefresh();
        Map<Integer, Boolean> oldSelected = new HashMap<>();
        for (CartListItem item : mCartList) {
            oldSelected.put(item.getId(), item.getSelected());
        }
        mCartList.clear();
        if (results != null && results.getValidList() != null) {
            for (CartListItem item : results.getValidList()) {
                Boolean selected = oldSelected.get(item.getId());
                if (selected != null) {
                    item.setSelected(selected);
                }
                mCartList.add(item);
            }
        }
        mAdapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * Total of the selected lines (sku price × count) and the select-all check.
     */
    private void updateTotal() {
        long total = 0;
        boolean allSelected = !mCartList.isEmpty();
        for (CartListItem item : mCartList) {
            if (item.getSelected()) {
                total += item.getSku().getPrice() * item.getCount();
            } else {
                allSelected = false;
            }
        }
        mBinding.total.setText(getString(R.string.total_money_format_dot, AppUtils.toRMBFormat(total)));
        mBinding.select.setImageResource(allSelected ? R.mipmap.check_pressed : R.mipmap.check_normal);
    }

    /**
     * Selects every line, or clears them all when every line is already selected.
     */
    private void selectAll() {
        if (mCartList.isEmpty()) {
            return;
        }
        boolean allSelected = true;
        for (CartListItem item : mCartList) {
            if (!item.getSelected()) {
                allSelected = false;
                break;
            }
        }
        for (CartListItem item : mCartList) {
            item.setSelected(!allSelected);
        }
        mAdapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * Hands the selected lines to the order page as JSON under INTENT_KEY1.
     */
    private void submitOrder() {
        List<CartListItem> selectedList = new ArrayList<>();
        for (CartListItem item : mCartList) {
            if (item.getSelected()) {
                selectedList.add(item);
            }
        }
        if (selectedList.isEmpty()) {
            ToastHelper.showToast("请选择要结算的商品");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY1", FastjsonUtils.toString(selectedList));
        ToolbarFragmentActivity.createFragment(requireContext(), SubmitOrderFragment.class, bundle);
    }

    /**
     * 确认是否删除购物车商品
     *
     * @param id 购物车项id
     */
    private void deleteCartItem(final int id) {
        CommonDialog cd = new CommonDialog(getContext());
        cd.setTitle("删除商品");
        cd.setContent("确定要删除该商品吗？");
        cd.setOnClickSureListener(v -> getPresenter().deleteCartGoods(String.valueOf(id)));
        cd.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.CartEvent event) {
        loadCart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.LoginEvent event) {
        loadCart();
    }

    /**
     * The server keeps the cart lines after an order, so the ordered lines are deleted here. The
     * ids are the cart item ids; a direct purchase from the spec page sends -1, which is skipped.
     * The delete posts Event.CartEvent, which reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.SubmitOrderSuccess event) {
        if (event == sHandledOrder) {
            return;
        }
        sHandledOrder = event;
        StringBuilder ids = new StringBuilder();
        if (event.ids != null) {
            for (String id : event.ids.split(",")) {
                id = id.trim();
                if (!id.isEmpty() && Integer.parseInt(id) > 0) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(id);
                }
            }
        }
        if (ids.length() > 0 && AppUtils.isLogin()) {
            getPresenter().deleteCartGoods(ids.toString());
        } else {
            loadCart();
        }
    }

    @Override
    public void showLoading() {
        startLoading("请求中...");
    }

    @Override
    public void hideLoading() {
        stopLoading();
    }

    @Override
    public void showError(String error) {
        mBinding.smartRefresh.finishRefresh();
        // Null or empty messages are not shown.
        if (error != null && !error.isEmpty()) {
            ToastHelper.showToast(error);
        }
    }

    class CartHolder extends RecyclerView.ViewHolder {
        ImageView select;
        ImageView image;
        TextView name;
        TextView specValues;
        TextView price;
        NumberButtonNew numberButton;
        NumberButtonNewBinding numberBinding;
        TextView delete;

        CartHolder(View itemView) {
            super(itemView);
            select = itemView.findViewById(R.id.select);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            specValues = itemView.findViewById(R.id.spec_values);
            price = itemView.findViewById(R.id.price);
            numberButton = itemView.findViewById(R.id.number_button);
            // NumberButtonNew has no number setter, so the count is written to its own field.
            numberBinding = NumberButtonNewBinding.bind(numberButton);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    class CartAdapter extends RecyclerView.Adapter<CartHolder> {

        @NonNull
        @Override
        public CartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false);
            return new CartHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CartHolder holder, int position) {
            CartListItem item = mCartList.get(position);
            holder.select.setImageResource(item.getSelected() ? R.mipmap.check_pressed : R.mipmap.check_normal);
            holder.select.setOnClickListener(v -> {
                item.setSelected(!item.getSelected());
                notifyItemChanged(holder.getBindingAdapterPosition());
                updateTotal();
            });
            AppUtils.loadImage(item.getSpu().getPicUrl(), holder.image);
            holder.name.setText(item.getSpu().getName());
            holder.specValues.setText(AppUtils.loadCartItemSku(item.getSku()));
            holder.price.setText(AppUtils.toRMBFormat(item.getSku().getPrice()));

            // The listener is removed while the count is written, so binding sends no update.
            holder.numberButton.setNumberChangeListener(null);
            holder.numberButton.setMinNumber(1);
            holder.numberBinding.etNumber.setText(String.valueOf(item.getCount()));
            holder.numberBinding.ivMinus.setEnabled(item.getCount() > 1);
            // Only a new count of at least 1 is sent.
            holder.numberButton.setNumberChangeListener(number -> {
                if (number >= 1 && number != item.getCount()) {
                    item.setCount(number);
                    updateTotal();
                    getPresenter().updateCartGoodCount(item.getId(), number);
                }
            });
            holder.delete.setOnClickListener(v -> deleteCartItem(item.getId()));
        }

        @Override
        public int getItemCount() {
            return mCartList.size();
        }
    }
}
