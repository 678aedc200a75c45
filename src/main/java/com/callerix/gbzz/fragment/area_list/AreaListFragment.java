/*
 * Holds one level of areas in a list. newInstance writes the areas as JSON into the arguments.
 * initView builds the RecyclerView with a divider and an adapter that shows each area's name and
 * posts the tapped area as an event. initData reads the JSON back and fills the adapter. There is
 * no presenter, so this page makes no requests of its own.
 */
package com.callerix.gbzz.fragment.area_list;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.AreaItem;
import com.callerix.gbzz.bean.Event;
import com.callerix.kit.DPUtils;
import com.callerix.kit.FastjsonUtils;
import com.callerix.ui.adapter.recyclerview.BaseRecyclerAdapter;
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration;
import com.callerix.ui.adapter.recyclerview.ViewHolder;
import com.callerix.ui.fragment.BaseFragment;
import com.callerix.ui.mvp.IPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One level of the area picker in SelectAreaActivity. A tap posts Event.ClickAreaEvent with the
 * tapped area; the activity then opens the next level or finishes on a leaf.
 */
public class AreaListFragment extends BaseFragment<IPresenter> {

    /**
     * The areas travel as JSON under INTENT_KEY1, because AreaItem is not Parcelable.
     *
     * @param areas 本级的地区
     */
    public static Fragment newInstance(List<AreaItem> areas) {
        AreaListFragment fragment = new AreaListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY1", FastjsonUtils.toString(areas));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created in initView and filled in initData, so initData depends on initView having run
     * first.
     */
    BaseRecyclerAdapter<AreaItem> mAdapter;

    @Override
    public int getViewId() {
        return R.layout.fragment_area_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RecyclerView recyclerView = getRootView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider height is 1 dp converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new LinearDividerItemDecoration(
                LinearLayoutManager.VERTICAL,
                DPUtils.dp2px(getResources(), 1)));
        mAdapter = new BaseRecyclerAdapter<AreaItem>(R.layout.item_area) {
            @Override
            protected void convert(ViewHolder viewHolder, AreaItem item, int position) {
                TextView name = viewHolder.findViewById(R.id.name);
                name.setText(item.getName());
            }

            @Override
            protected void onItemClick(AreaItem item, int position) {
                // The base click handling runs first. The event then goes on the default bus, and
                // any registered subscriber gets the tapped AreaItem.
                super.onItemClick(item, position);
                Event.ClickAreaEvent event = new Event.ClickAreaEvent();
                event.area = item;
                EventBus.getDefault().post(event);
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the arguments are missing or the parsed list is null, replaceAll is skipped and
            // the adapter is left as it is.
            List<AreaItem> areas = FastjsonUtils.toList(arguments.getString("INTENT_KEY1"), AreaItem.class);
            if (areas != null) {
                mAdapter.replaceAll(areas);
            }
        }
    }

    @Override
    public IPresenter createPresenter() {
        // Returning null is enough here because nothing in this fragment calls getPresenter.
        return null;
    }
}
