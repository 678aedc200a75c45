/*
 * Drives the create-order screen. It turns form values and picked files into requests, calls
 * CreateWorkModel, and maps each reply onto CreateWorkView callbacks. The upload and save calls
 * show a loading state first and hide it in both the success and error paths, while the type and
 * device lookups run without it. Uploads return URLs or video metadata to the view, which can pass
 * them back into createWorkOrder or updateWorkOrder. A successful save also posts
 * Event.WorkOrderCreated on the default EventBus.
 */
package com.callerix.gbzz.fragment.create_work_order

import com.callerix.gbzz.BaseApplication
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.bean.QueryTypeItem
import com.callerix.gbzz.bean.SelectableCompanyDeviceItem
import com.callerix.gbzz.bean.UploadVideoResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.requestbean.CreateWorkOrderReq
import com.callerix.gbzz.room.entity.toWorkOrderTypeList
import com.callerix.ui.mvp.base.BasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import java.io.File

class CreateWorkPresenter(
    private val model: CreateWorkModel,
    private val view: CreateWorkView
) : BasePresenter<CreateWorkModel, CreateWorkView>(model, view) {


    /**
     * Edits an existing order and is identical to createWorkOrder except that orderId is sent in
     * the request. When videoUploadRes is null, the video URL, thumbnail and duration are all sent
     * as null, for example for an order with only pictures.
     */
    fun updateWorkOrder(
        orderId: Int,
        orderType: String,
        companyName: String,
        deviceUniqueIdentifier: String,
        content: String,
        contactName: String,
        contactPhone: String,
        sliderPicUrls: List<String>,
        videoUploadRes: UploadVideoResult? = null
    ) {
        val createWorkOrderReq = CreateWorkOrderReq(
            orderId,
            orderType,
            companyName,
            deviceUniqueIdentifier,
            content,
            contactName,
            contactPhone,
            sliderPicUrls,
            videoUploadRes?.videoUrl,
            videoUploadRes?.thumbnailUrl,
            videoUploadRes?.duration
        )
        view.showLoading()
        model.updateWorkOrder(createWorkOrderReq, object : BaseResponse<Int>() {
            override fun onSuccess(bean: BaseResult<Int>?) {
                view.hideLoading()
                // Success needs non-null data in the reply; a reply without data shows a fixed
                // failure message instead. The same WorkOrderCreated event is posted for edits as
                // for new orders.
                bean?.data?.let {
                    view.setCreateWorkOrderSuccess()
                    EventBus.getDefault().post(Event.WorkOrderCreated())
                } ?: run {
                    view.showError("上传失败")
                }
            }

            override fun onError(errMsg: String) {
                view.hideLoading()
                view.showError(errMsg)
            }
        })
    }

    fun createWorkOrder(
        orderType: String,
        companyName: String,
        deviceUniqueIdentifier: String,
        content: String,
        contactName: String,
        contactPhone: String,
        sliderPicUrls: List<String>,
        videoUploadRes: UploadVideoResult? = null
    ) {
        // Passes null where updateWorkOrder passes orderId; the other fields map one to one from
        // the parameters.
        val createWorkOrderReq = CreateWorkOrderReq(
            null,
            orderType,
            companyName,
            deviceUniqueIdentifier,
            content,
            contactName,
            contactPhone,
            sliderPicUrls,
            videoUploadRes?.videoUrl,
            videoUploadRes?.thumbnailUrl,
            videoUploadRes?.duration
        )
        view.showLoading()
        model.createWorkOrder(createWorkOrderReq, object : BaseResponse<Int>() {
            override fun onSuccess(bean: BaseResult<Int>?) {
                view.hideLoading()
                bean?.data?.let {
                    view.setCreateWorkOrderSuccess()
                    EventBus.getDefault().post(Event.WorkOrderCreated())
                } ?: run {
                    view.showError("上传失败")
                }
            }

            override fun onError(errMsg: String) {
                view.hideLoading()
                view.showError(errMsg)
            }
        })
    }

    fun uploadVideo(filePath: String, fileName: String) {
        view.showLoading()
        val file = File(filePath)
        // Builds two form fields. path carries fileName as the caller gave it, and file carries
        // the file bytes under the file's own name on disk. For example, a filePath ending in
        // a.mp4 with fileName x sends path=x and a file part named a.mp4.
        val filepart = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("path", fileName)
            .addFormDataPart("file", file.name, file.asRequestBody())
            .build()
        model.uploadVideo(filepart, object : BaseResponse<UploadVideoResult?>() {
            override fun onSuccess(bean: BaseResult<UploadVideoResult?>?) {
                view.hideLoading()
                bean?.data?.let {
                    view.setUploadVideoResult(it)
                } ?: run {
                    view.showError("上传失败")
                }
            }

            override fun onError(errMsg: String) {
                view.hideLoading()
                view.showError(errMsg)
            }
        })
    }


    /**
     * Uses the same multipart shape as uploadVideo; the reply is the image URL string handed to
     * setUploadResult.
     */
    fun uploadImage(filePath: String, fileName: String) {
        view.showLoading()
        val file = File(filePath)
        val filepart = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("path", fileName)
            .addFormDataPart("file", file.name, file.asRequestBody())
            .build()
        model.uploadImage(filepart, object : BaseResponse<String?>() {
            override fun onSuccess(bean: BaseResult<String?>?) {
                view.hideLoading()
                bean?.data?.let {
                    view.setUploadResult(it)
                } ?: run {
                    view.showError("上传失败")
                }
            }

            override fun onError(errMsg: String) {
                view.hideLoading()
                view.showError(errMsg)
            }
        })
    }


    fun getOrderType() {
        model.getOrderType(object : BaseResponse<List<QueryTypeItem>?>() {
            override fun onSuccess(bean: BaseResult<List<QueryTypeItem>?>?) {
                // A null reply or null data leaves the view untouched and shows no error, while an
                // empty list is still passed on.
                bean?.let {
                    val data = it.data
                    data?.let {
                        // Flowable.just(1) only serves to run the Room write of the converted type
                        // list on the IO thread. The stream's result is ignored, and the view is
                        // updated right away without waiting for the write.
                        Flowable.just(1)
                            .map { BaseApplication.getInstance().workTypeDao.updateTypeList(data.toWorkOrderTypeList()) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe()
                        view.setTypeResult(data)
                    }
                }
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }
        })
    }

    fun getSelectableDevices() {
        model.getSelectableDevices(object :
            BaseResponse<List<SelectableCompanyDeviceItem>?>() {
            override fun onSuccess(bean: BaseResult<List<SelectableCompanyDeviceItem>?>?) {
                bean?.data?.let {
                    view.setSelectableDeviceList(it)
                } ?: run {
                    // Null data shows the server's msg when present, and otherwise a fixed
                    // load-failure text.
                    view.showError(bean?.msg ?: "加载失败")
                }
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }
        })
    }
}
