/*
 * Lets the user pick responsible users. The presenter loads everyone into userListData, while the
 * RecyclerView shows filterListData: the current selection followed by exact mobile-number matches
 * from the search box. Arguments may preseed the selection before loading starts. Unchecking a row
 * drops it from the visible list, and Save posts the selected users on the EventBus and closes the
 * screen.
 */
package com.callerix.gbzz.fragment.device_user_list

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.callerix.gbzz.R
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.bean.ResponsibleUserItem
import com.callerix.gbzz.databinding.FragmentDeviceUserListBinding
import com.callerix.kit.DPUtils
import com.callerix.kit.FastjsonUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration
import com.callerix.ui.fragment.BaseFragment
import org.greenrobot.eventbus.EventBus

class DeviceUserListFragment :BaseFragment<DeviceUserListPresenter>(), DeviceUserListView {
    private lateinit var mBinding: FragmentDeviceUserListBinding
    /**
     * Holds the full loaded list, which serves only as the search source and is never bound to the
     * adapter.
     */
    private val userListData = ArrayList<ResponsibleUserItem>()
    /**
     * Handed to the adapter by reference, so it is changed in place and each change is followed by
     * a notify call.
     */
    private val filterListData = ArrayList<ResponsibleUserItem>()
    private lateinit var adapter: DeviceUserListAdapter

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentDeviceUserListBinding.bind(rootView)
        adapter = DeviceUserListAdapter(requireContext(),filterListData)
        adapter.itemCheck = object: DeviceUserListAdapter.ItemClick{
            override fun onItemCheck(
                item: ResponsibleUserItem,
                checked: Boolean,
                position: Int
            ) {
                // Ignores positions past the end of the visible list.
                if(position >= filterListData.size){
                    return
                }
                if(checked){
                    // A checked row stays where it is, and the full refresh redraws every icon
                    // from the selection map.
                    adapter.notifyDataSetChanged()
                }else{
                    // An unchecked row leaves the visible list at once; for example, unchecking
                    // the second of three rows leaves two. The user stays in userListData for
                    // later searches.
                    filterListData.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        }
        mBinding.rvUserList.adapter = adapter
        mBinding.rvUserList.setHasFixedSize(true)
        mBinding.rvUserList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
        mBinding.rvUserList.addItemDecoration(LinearDividerItemDecoration(LinearLayoutManager.VERTICAL, DPUtils.dp2px(resources, 1f)))
        mBinding.btnSave.setOnClickListener {
            // The map values are copied into a new list before posting.
            EventBus.getDefault().post(Event.ResponsibleUserEvent().apply { selectUser = ArrayList(adapter.selectHashMap.values) })
            finish()
        }
        mBinding.searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if(newText != null){
                    // Rebuilds the list from scratch: selected users first, then users whose
                    // mobile equals the query exactly. With A selected and the query equal to B's
                    // mobile, the list becomes [A, B]. A partial number matches nothing and leaves
                    // only A.
                    filterListData.clear()
                    filterListData.addAll(adapter.selectHashMap.values)
                    val searchResult = userListData.filter {
                        it.mobile == newText
                    }
                    if(searchResult.isNotEmpty()){
                        searchResult.forEach {
                            // Skips matches that are already selected so they are not listed
                            // twice.
                            if(!adapter.selectHashMap.containsKey(it.id)){
                                filterListData.add(it)
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                return false
            }

        })
    }

    override fun initData() {
        getToolbar().setTitle(R.string.select_responsible_user)
        val bundle = arguments
        if(bundle != null){
            try{
                // Preselected users arrive as a JSON list under this key. If parsing throws, the
                // catch below leaves the selection unchanged.
                if(bundle.containsKey("INTENT_KEY1")){
                    val preSelect = FastjsonUtils.toList(bundle.getString("INTENT_KEY1"),ResponsibleUserItem::class.java)
                    preSelect.forEach {
                        adapter.selectHashMap[it.id] = it
                    }
                    filterListData.clear()
                    filterListData.addAll(adapter.selectHashMap.values)
                    adapter.notifyDataSetChanged()
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        // The request starts after seeding, so the preselection is already on screen while it
        // runs.
        getPresenter().getUserList()
    }

    override fun getViewId(): Int {
        return R.layout.fragment_device_user_list
    }

    override fun createPresenter(): DeviceUserListPresenter {
        return DeviceUserListPresenter(DeviceUserListModel(), this)
    }

    override fun setData(userList: List<ResponsibleUserItem>) {
        // Appends to the search source only; the visible list picks these users up on the next
        // search.
        userListData.addAll(userList)
        adapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        startLoading(getString(R.string.srl_footer_loading))
    }

    override fun hideLoading() {
        stopLoading()
    }

    override fun showError(error: String?) {
        if(error != null && error.isNotEmpty()){
            ToastHelper.showToast(error)
        }
    }

}
