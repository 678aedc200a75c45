/*
 * Shows a paged, pull-to-refresh list of teaching videos and opens the tapped one in a full-screen
 * video viewer. initView sets mBinding and must run before initData. initData builds the adapter
 * over the shared dataList, connects refresh and load-more to the presenter and asks for the first
 * page. The presenter answers through setVideoResult, where page 1 replaces the list and later
 * pages append, or through showError, which stops both indicators and steps mPage back one page.
 */
package com.callerix.gbzz.fragment.tech_video

import com.callerix.gbzz.Constants
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.enums.MediaType
import com.callerix.gbzz.R
import com.callerix.gbzz.bean.TeachVideoItem
import com.callerix.gbzz.bean.TeachVideoResult
import com.callerix.gbzz.databinding.FragmentTechVideoBinding
import com.callerix.gbzz.kit.AppUtils
import com.callerix.kit.DPUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration
import com.callerix.ui.fragment.LazyFragment

class TechVideoFragment : LazyFragment<TechVideoPresenter>(), TechVideoView {

    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned.
     */
    private val dataList: MutableList<TeachVideoItem> = ArrayList()
    /**
     * The next page to request: reset to 1 on refresh and raised by one on load-more.
     */
    private var mPage: Int = 1
    private lateinit var mBinding: FragmentTechVideoBinding
    private lateinit var adapter: TechVideoAdapter

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentTechVideoBinding.bind(rootView)
        val dp10 = DPUtils.dp2px(resources, 10f)
        mBinding.rvTechList.addItemDecoration(LinearDividerItemDecoration(DividerItemDecoration.VERTICAL, dp10, AppUtils.getColor(R.color.colorBg)))
        mBinding.rvTechList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun initData() {
        adapter = TechVideoAdapter(requireContext(), dataList)
        adapter.clickListener = object: TechVideoAdapter.ItemClick {
            override fun onItemClick(position: Int, item: TeachVideoItem) {
                // Collects the URLs of every loaded item in adapter order so the viewer can swipe
                // through them and start at the tapped index.
                val urlList = ArrayList<String>()
                for (datum in dataList) {
                    urlList.add(datum.videoUrl)
                }
                // The viewer uses ivThumb in each row of this RecyclerView as the source view for
                // its opening and closing transition.
                OpenImage.with(requireContext())
                    .setClickRecyclerView(mBinding.rvTechList) { _, _ -> R.id.ivThumb }
                    .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                    .setImageUrlList(urlList, MediaType.VIDEO)
                    .setWechatExitFillInEffect(true)
                    .disableClickClose()
                    .setShowClose()
                    .setClickPosition(position)
                    .show()
            }
        }
        mBinding.rvTechList.adapter = adapter
        mBinding.smartRefresh.setOnRefreshListener {
            mPage = 1
            presenter.getVideoList(mPage)
        }
        mBinding.smartRefresh.setOnLoadMoreListener {
            // The page is raised before the request is sent.
            mPage++
            presenter.getVideoList(mPage)
        }
        presenter.getVideoList(mPage)
    }

    override fun hideLoading() {
    }

    override fun showLoading() {
    }

    override fun createPresenter(): TechVideoPresenter {
        return TechVideoPresenter(TechVideoModel(), this)
    }

    override fun getViewId(): Int {
        return R.layout.fragment_tech_video
    }

    override fun setVideoResult(currentPage: Int, result: TeachVideoResult) {
        // The page echoed back by the presenter, not mPage, decides whether the list is replaced
        // or appended to.
        if (currentPage == 1) {
            dataList.clear()
            dataList.addAll(result.list)
        } else {
            dataList.addAll(result.list)
        }
        adapter.notifyDataSetChanged()
        finishLoading(currentPage, result.list.size)
    }

    override fun showError(error: String?) {
        // Both indicators are finished because the error does not say whether it came from a
        // refresh or a load-more.
        mBinding.smartRefresh.finishRefresh()
        mBinding.smartRefresh.finishLoadMore()
        // A failed load-more is asked again with the same page next time.
        if (mPage > 1) {
            mPage -= 1
        }
        if (!error.isNullOrEmpty()) {
            ToastHelper.showToast(error)
        }
    }

    /**
     * A page shorter than PAGE_SIZE counts as the last one. A short first page turns load-more
     * off, while a full first page turns it back on. A short later page shows the no-more-data
     * footer.
     */
    private fun finishLoading(currPage: Int, dataSize: Int) {
        if (currPage == 1) {
            mBinding.smartRefresh.finishRefresh()
            if (dataSize < Constants.PAGE_SIZE) {
                mBinding.smartRefresh.setEnableLoadMore(false)
            } else {
                mBinding.smartRefresh.setEnableLoadMore(true)
            }
        } else {
            if (dataSize < Constants.PAGE_SIZE) {
                mBinding.smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                mBinding.smartRefresh.finishLoadMore()
            }
        }
        // Visibility follows the whole list, not the last page, so an empty load-more still leaves
        // the earlier rows on screen.
        if (dataList.isNullOrEmpty()) {
            mBinding.llayEmpty.visibility = View.VISIBLE
        } else {
            mBinding.llayEmpty.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = TechVideoFragment()
    }
}
