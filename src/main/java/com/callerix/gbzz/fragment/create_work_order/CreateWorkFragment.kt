/*
 * Builds the screen for creating or editing a work order. The user picks a company, one of its
 * devices and an order type from bottom-sheet dialogs, types contact details and an issue
 * description, and attaches images and at most one video. initView wires the views; initData then
 * adds the add-image tile, loads any order passed in the arguments for editing, and asks the
 * presenter for order types and selectable devices, which come back through setTypeResult and
 * setSelectableDeviceList. Picking media first checks the storage permission, then opens a gallery
 * picker and hands the chosen file to the presenter for upload, and the upload callbacks add the
 * returned URL or video record to the form. On submit, checkInput validates the fields and the
 * presenter creates an order, or updates one when modifyOrder is set.
 */
package com.callerix.gbzz.fragment.create_work_order

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.enums.MediaType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.callerix.gbzz.R
import com.callerix.gbzz.activity.base.BottomSelectDialog
import com.callerix.gbzz.activity.base.BottomSelectItem
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.bean.QueryTypeItem
import com.callerix.gbzz.bean.SelectableCompanyDeviceItem
import com.callerix.gbzz.bean.SelectableDeviceItem
import com.callerix.gbzz.bean.UploadVideoResult
import com.callerix.gbzz.bean.WorkOrderItem
import com.callerix.gbzz.databinding.FragmentCreateWorkBinding
import com.callerix.gbzz.kit.AppUtils
import com.callerix.gbzz.kit.GlideEngine
import com.callerix.gbzz.kit.ImageCompressEngine
import com.callerix.gbzz.kit.L
import com.callerix.kit.DPUtils
import com.callerix.kit.FastjsonUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.adapter.recyclerview.GridDividerItemDecoration
import com.callerix.ui.dialog.CommonDialog
import com.callerix.ui.fragment.BaseFragment

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the CreateWorkView for CreateWorkPresenter, so the presenter's results arrive through
 * the overridden set*, showLoading and hideLoading methods below.
 */
class CreateWorkFragment : BaseFragment<CreateWorkPresenter>(), CreateWorkView {
    val TAG = "CreateWorkFragment"

    private val REQUEST_VIDEO = 1001
    private val REQUEST_IMAGE = 1002

    private lateinit var mBinding: FragmentCreateWorkBinding
    /**
     * Holds the image grid's data, with the add-button tile kept last; every real image is
     * inserted at size - 1 so it lands before that tile.
     */
    private val imageList = mutableListOf<ImageItem>()
    private lateinit var imageAdapter: CreateWorkImageAdapter
    /**
     * A non-null value puts the screen in edit mode: it switches the title and button text, picks
     * updateWorkOrder over createWorkOrder, and drives preselection when types and devices load.
     */
    private var modifyOrder: WorkOrderItem? = null
    private var selectType: QueryTypeItem? = null
    private var selectDeviceItem: SelectableDeviceItem? = null
    private var selectCompany: SelectableCompanyDeviceItem? = null
    private var typeResultList = listOf<QueryTypeItem>()
    private var typeItemList = mutableListOf<BottomSelectItem<QueryTypeItem>>()
    private var typeSelectDialog: BottomSelectDialog<QueryTypeItem>? = null
    private var companyResultList = mutableListOf<SelectableCompanyDeviceItem>()
    private var companyItemList = mutableListOf<BottomSelectItem<SelectableCompanyDeviceItem>>()
    /**
     * The dialog keeps a reference to this same list, so handleCompanySelect can refill it in
     * place and refresh an already built device dialog.
     */
    private var deviceItemList = mutableListOf<BottomSelectItem<SelectableDeviceItem>>()
    private var companySelectDialog:BottomSelectDialog<SelectableCompanyDeviceItem>?= null
    private var deviceSelectDialog:BottomSelectDialog<SelectableDeviceItem>?= null
    /**
     * Null means no video is attached; ivVideo's click handler uses this to choose between
     * previewing the video and opening the picker.
     */
    private var uploadVideoResult: UploadVideoResult? = null

    /**
     * 视频存储权限
     */
    private val videoStoragePermission: String =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // Above S_V2 (API 32), that is from API 33 on, reading videos needs the granular
            // READ_MEDIA_VIDEO permission; older releases fall back to READ_EXTERNAL_STORAGE.
            Manifest.permission.READ_MEDIA_VIDEO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * 图片存储权限
     */
    private val pictureStoragePermission: String =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // Same API split as videoStoragePermission, but for images.
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; the callback receives a map of permission to granted flag.
     */
    private val videoPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // The explanation banner shown by requestPermissionAndSelectVideo is removed first,
            // whatever the outcome.
            hidePermissionRequestInfo()
            if (it.values.all { it }) {
                selectVideo()
            } else {
                // After a denial, a true rationale means the system may still prompt again, so a
                // toast is enough; false means it will not prompt, so the user is sent to the app
                // settings instead.
                if (shouldShowRequestPermissionRationale(videoStoragePermission)) {
                    ToastHelper.showToast("存储权限被拒绝，无法上传图片或视频")
                } else {
                    showSettingsDialog(
                        "存储权限申请",
                        "需要存储权限来读取您设备中的图库。\n\n用于提交工单时上传相关图片和视频。"
                    )
                }
            }
        }

    /**
     * Mirrors videoPermissionLauncher for the image permission, opening the image picker once
     * every requested permission is granted.
     */
    private val picturePermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            hidePermissionRequestInfo()
            if (it.values.all { it }) {
                selectPicture()
            } else {
                if (shouldShowRequestPermissionRationale(pictureStoragePermission)) {
                    ToastHelper.showToast("存储权限被拒绝，无法上传图片或视频")
                } else {
                    showSettingsDialog(
                        "存储权限申请",
                        "需要存储权限来读取您设备中的图库。\n\n用于提交工单时上传相关图片和视频。"
                    )
                }
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentCreateWorkBinding.bind(rootView)
        // The adapter shares imageList by reference, so every change to the list below only needs
        // a notifyDataSetChanged call.
        imageAdapter = CreateWorkImageAdapter(requireContext(), imageList)
        imageAdapter.clickListener = object : CreateWorkImageAdapter.ItemClick {
            override fun onItemClick(isAddButton: Boolean, item: ImageItem, position: Int) {
                if (isAddButton) {
                    requestPermissionAndSelectPicture()
                } else {
                    // Drops the add tile to get the image paths; because that tile is last, the
                    // adapter position matches the index here, e.g. in [A, B, add] tapping B gives
                    // position 1 and list[1] is B.
                    val list = imageList.filter { !it.isAddButton }.map { it.path }
                    OpenImage.with(requireContext())
                        .setClickRecyclerView(mBinding.rvImage) { url, itemView -> R.id.ivImage }
                        .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                        .setImageUrlList(list, MediaType.IMAGE)
                        .setClickPosition(position)
                        .show()
                }
            }

            override fun onLongPress(item: ImageItem, position: Int) {
                // Removes the item at the pressed position from the shared list and redraws the
                // whole grid.
                imageList.removeAt(position)
                imageAdapter.notifyDataSetChanged()
            }
        }
        mBinding.llayCompanyName.setOnClickListener {
            showCompanySelector()
        }
        mBinding.llayDeviceName.setOnClickListener {
            showDeviceSelector()
        }

        mBinding.btnCreate.setOnClickListener {
            if (checkInput()) {
                // Only real images are sent; the add tile's empty path is filtered out.
                val list = imageList.filter { !it.isAddButton }.map { it.path }
                // Copied to a local so the null check smart-casts it for the update branch.
                val order = modifyOrder
                if (order == null) {
                    // checkInput has already required company, device and type to be set; the
                    // empty-string fallbacks only cover nulls inside those objects.
                    // uploadVideoResult may be null when no video is attached.
                    presenter.createWorkOrder(
                        orderType = selectType?.value?.toString() ?: "",
                        companyName = selectCompany?.name ?: "",
                        deviceUniqueIdentifier = selectDeviceItem?.deviceUniqueIdentifier ?: "",
                        content = mBinding.etIssue.text,
                        contactName = mBinding.etContacts.text,
                        contactPhone = mBinding.etMobile.text,
                        sliderPicUrls = list,
                        uploadVideoResult
                    )
                } else {
                    // The order id is converted to Int for the update call; all other arguments
                    // match the create call.
                    presenter.updateWorkOrder(
                        orderId = order.id.toInt(),
                        orderType = selectType?.value?.toString() ?: "",
                        companyName = selectCompany?.name ?: "",
                        deviceUniqueIdentifier = selectDeviceItem?.deviceUniqueIdentifier ?: "",
                        content = mBinding.etIssue.text,
                        contactName = mBinding.etContacts.text,
                        contactPhone = mBinding.etMobile.text,
                        sliderPicUrls = list,
                        uploadVideoResult
                    )
                }
            }
        }
        mBinding.ivVideo.setOnClickListener {
            // With a video attached, a tap previews it full screen from its URL; without one, the
            // tap starts the permission check and video picker.
            uploadVideoResult?.run {
                OpenImage.with(requireContext())
                    .setClickImageView(mBinding.ivVideo)
                    .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                    .setImageUrl(videoUrl, MediaType.VIDEO)
                    .setWechatExitFillInEffect(true)
                    .disableClickClose()
                    .setShowClose()
                    .show()
            } ?: run {
                requestPermissionAndSelectVideo()

            }
        }
        // Detaches the video and restores the upload placeholder; returning true consumes the long
        // press so the click handler does not also run.
        mBinding.ivVideo.setOnLongClickListener {
            uploadVideoResult = null
            mBinding.ivVideo.setImageResource(R.mipmap.icon_upload_video)
            true
        }
        mBinding.llayType.setOnClickListener {
            showTypeSelector()
        }
        // Adds 10 dp of spacing between grid cells.
        mBinding.rvImage.addItemDecoration(
            GridDividerItemDecoration(
                DPUtils.dp2px(
                    resources,
                    10f
                )
            )
        )
        // Fits as many 70 dp cells as the screen width allows, using integer division; e.g. a 1080
        // px wide screen at density 3 gives 70 dp = 210 px and 1080 / 210 = 5 columns.
        val columnCount = ScreenUtils.getScreenWidth() / DPUtils.dp2px(resources, 70f)
        mBinding.rvImage.layoutManager = GridLayoutManager(activity, columnCount)
        mBinding.rvImage.adapter = imageAdapter
        // The grid's size does not depend on its content, so item changes need no re-measure.
        mBinding.rvImage.setHasFixedSize(true)
    }

    override fun initData() {
        setSupportEventBus()
        getToolbar().setTitle(R.string.create_work_order)
        // The add tile must exist before edit images are inserted, since they go in at size - 1;
        // loading paths A then B gives [add] -> [A, add] -> [A, B, add].
        imageList.add(ImageItem("", true))
        arguments?.run {
            // The order to edit arrives as a JSON string under this key and is parsed into a
            // WorkOrderItem.
            if (containsKey("INTENT_KEY1")) {
                val orderInfoString = getString("INTENT_KEY1", "")
                try {
                    // If parsing throws, modifyOrder is never assigned, so the screen stays in
                    // create mode; the exception is only printed.
                    modifyOrder = FastjsonUtils.toObject(orderInfoString, WorkOrderItem::class.java)
                    modifyOrder?.let {
                        mBinding.etContacts.setText(it.contactName)
                        mBinding.etMobile.setText(it.contactPhone)
                        mBinding.etIssue.setText(it.content)
                        it.sliderPicUrls.forEach { path ->
                            imageList.add(imageList.size - 1, ImageItem(path, false))
                        }
                        // Rebuilds the attached video from the order's URL, thumbnail (or "") and
                        // duration (or 0), so submitting the edit without touching the video sends
                        // it again, and tapping ivVideo previews it.
                        it.videoUrl?.run {
                            uploadVideoResult = UploadVideoResult(
                                null,
                                this,
                                it.thumbnailUrl ?: "",
                                it.duration?.toInt() ?: 0
                            )
                            AppUtils.loadImage(
                                it.thumbnailUrl ?: "",
                                mBinding.ivVideo,
                                R.mipmap.default_image
                            )
                        }
                        presenter.getSelectableDevices()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Starts with the create label and switches to the modify label only when an order was
        // loaded.
        mBinding.btnCreate.text = getString(R.string.create_work_order)
        if (modifyOrder != null) {
            getToolbar().setTitle(R.string.modify_work_order)
            mBinding.btnCreate.text = getString(R.string.modify)
        }
        // Redraws the grid with the add tile and any images from the loaded order.
        imageAdapter.notifyDataSetChanged()
        // These requests are sent after modifyOrder is set, so setTypeResult and
        // setSelectableDeviceList can preselect the order's type, company and device when the
        // results arrive.
        presenter.getOrderType()
        presenter.getSelectableDevices()
    }
    /**
     * Choosing a company clears the device, since each device belongs to one company, and refills
     * the shared device list from the company's equipmentVOS, with labels like "identifier-name".
     */
    private fun handleCompanySelect(company: SelectableCompanyDeviceItem){
        selectCompany = company
        mBinding.tvCompanyName.text = selectCompany?.name

        selectDeviceItem = null
        mBinding.tvDeviceName.text = ""

        deviceItemList.clear()
        company.equipmentVOS.forEach {
            deviceItemList.add(
                BottomSelectItem(
                    label = it.deviceUniqueIdentifier + "-" + it.equipmentName,
                    value = it.deviceUniqueIdentifier,
                    data = it,
                    isSelect = false
                )
            )
        }
        // Refreshes the device dialog if it was already built; if not, showDeviceSelector builds
        // it from selectCompany on first open.
        deviceSelectDialog?.updateData()
    }
    private fun showCompanySelector(){
        // With no companies loaded yet, the tap only starts a fetch and the user has to tap again
        // after it completes; in create mode that fetch also selects the first company.
        if (companyResultList.isEmpty()) {
            presenter.getSelectableDevices()
            return
        }
        // The dialog is built only once, so the isSelect flags reflect the company selected at
        // that moment, matched by name.
        if (companySelectDialog == null) {
            companyItemList.clear()
            companyResultList.forEach {
                companyItemList.add(
                    BottomSelectItem(
                        it.name,
                        it.id.toString(),
                        it,
                        selectCompany?.name == it.name
                    )
                )
            }
            companySelectDialog = BottomSelectDialog(requireContext(), companyItemList)
            companySelectDialog?.itemSelect = object :
                BottomSelectDialog.ItemSelect<SelectableCompanyDeviceItem> {
                override fun onItemSelect(
                    position: Int,
                    item: BottomSelectItem<SelectableCompanyDeviceItem>
                ) {
                    // Routes through handleCompanySelect so the device selection and device list
                    // are reset along with the company.
                    handleCompanySelect(item.data)

                }
            }
        }
        // A dialog that is already showing is cancelled before show is called again.
        if (companySelectDialog?.isShowing == true) {
            companySelectDialog?.cancel()
        }
        companySelectDialog?.show()
    }
    private fun showDeviceSelector(){
        // A device can only be picked once a company is chosen; otherwise a toast asks for the
        // company.
        selectCompany?.also {
            // Built once from the current company's devices; later company changes refill the same
            // list through handleCompanySelect.
            if (deviceSelectDialog == null) {
                deviceItemList.clear()
                selectCompany?.equipmentVOS?.forEach {
                    deviceItemList.add(
                        BottomSelectItem(
                            label = it.deviceUniqueIdentifier + "-" + it.equipmentName,
                            value = it.deviceUniqueIdentifier,
                            data = it,
                            // 选择等于当前设备
                            isSelect = selectDeviceItem?.deviceUniqueIdentifier == it.deviceUniqueIdentifier
                        )
                    )
                }
                deviceSelectDialog = BottomSelectDialog(requireContext(), deviceItemList)
                deviceSelectDialog?.itemSelect = object :
                    BottomSelectDialog.ItemSelect<SelectableDeviceItem> {
                    override fun onItemSelect(
                        position: Int,
                        item: BottomSelectItem<SelectableDeviceItem>
                    ) {
                        // Stores the picked device; the label shown is the item's
                        // "identifier-name" text.
                        selectDeviceItem = item.data

                        mBinding.tvDeviceName.text = item.label
                    }
                }
            }
            if (deviceSelectDialog?.isShowing == true) {
                deviceSelectDialog?.cancel()
            }
            deviceSelectDialog?.show()
        } ?: run {
            ToastHelper.showToast(getString(R.string.please_select_company))
        }
    }
    private fun showTypeSelector() {
        // With no types loaded, the tap only fetches them and the user must tap again once
        // setTypeResult has stored them.
        if(typeResultList.isNotEmpty()){
            // Built once from typeResultList with no item marked as selected, even in edit mode.
            if (typeSelectDialog == null) {
                typeItemList.clear()
                typeResultList.forEach {
                    typeItemList.add(
                        BottomSelectItem(
                            label = it.label,
                            value = it.value.toString(),
                            data = it,
                            isSelect = false
                        )
                    )
                }
                typeSelectDialog = BottomSelectDialog(requireContext(), typeItemList)
                typeSelectDialog?.itemSelect = object :
                    BottomSelectDialog.ItemSelect<QueryTypeItem> {
                    override fun onItemSelect(
                        position: Int,
                        item: BottomSelectItem<QueryTypeItem>
                    ) {
                        mBinding.tvType.text = item.label
                        selectType = item.data
                    }
                }
            }
            if (typeSelectDialog?.isShowing == true) {
                typeSelectDialog?.cancel()
            }
            typeSelectDialog?.show()
        } else {
            presenter.getOrderType()
        }
    }
    /**
     * Checks company, device, contact name, mobile, type and issue in that order, and stops at the
     * first gap with one toast; e.g. an untouched form shows only the select-company message.
     */
    private fun checkInput(): Boolean {
        if(selectCompany==null){
            ToastHelper.showToast(getString(R.string.please_select_company))
            return false
        }
        if(selectDeviceItem==null){
            ToastHelper.showToast(getString(R.string.select_device_name))
            return false
        }
        if (mBinding.etContacts.text.isNullOrEmpty()) {
            ToastHelper.showToast(getString(R.string.please_input) + getString(R.string.contact_name))
            return false
        }
        if (mBinding.etMobile.text.isNullOrEmpty()) {
            ToastHelper.showToast(getString(R.string.please_input) + getString(R.string.contact_mobile))
            return false
        }
        if (selectType == null) {
            ToastHelper.showToast(R.string.please_select_work_order_type)
            return false
        }
        if (mBinding.etIssue.text.isNullOrEmpty()) {
            ToastHelper.showToast(getString(R.string.please_input) + getString(R.string.issue_description))
            return false
        }
        return true
    }

    override fun getViewId(): Int = R.layout.fragment_create_work

    /**
     * The presenter is given a new model and this fragment as its view.
     */
    override fun createPresenter(): CreateWorkPresenter =
        CreateWorkPresenter(CreateWorkModel(), this)

    /**
     * In edit mode, the order's company and device are preselected by matching name and device
     * identifier; one that the loaded list lacks is left unselected. In create mode, the first
     * company is selected by default; an empty result leaves nothing selected.
     */
    override fun setSelectableDeviceList(result: List<SelectableCompanyDeviceItem>) {
        companyResultList.clear()
        companyResultList.addAll(result)
        // In edit mode the device dialog list is not rebuilt here; showDeviceSelector builds it
        // from the preselected company on first open, and the device label is set only when a
        // match was found.
        modifyOrder?.run{
            // 选择当前公司
            val company = result.firstOrNull { it.name == companyName }
            selectCompany = company
            mBinding.tvCompanyName.text = selectCompany?.name
            // 选择当前设备
            val device = company?.equipmentVOS?.firstOrNull{ it.deviceUniqueIdentifier == deviceUniqueIdentifier }
            selectDeviceItem = device
            if (device != null) mBinding.tvDeviceName.text = selectDeviceItem?.deviceUniqueIdentifier + "-" + selectDeviceItem?.equipmentName
        }?:run{
            // In create mode every call selects the first company again and clears the device
            // through handleCompanySelect, including the reload started from showCompanySelector.
            if(result.isNotEmpty()){
                handleCompanySelect(result[0])
            }
        }
    }

    override fun setTypeResult(result: List<QueryTypeItem>) {
        // The list is replaced as a whole; a type dialog not yet built is created from it on the
        // next tap.
        typeResultList = result
        modifyOrder?.run {
            // The order's type is stored as a string, so each item's value is converted to a
            // string for the match; with none matching, no type is selected.
            result.firstOrNull { it.value.toString() == orderType }?.let { item ->
                selectType = item
                mBinding.tvType.text = selectType?.label
            }
        }
    }

    override fun setUploadResult(url: String) {
        // Inserts the uploaded URL before the add tile, e.g. [A, add] becomes [A, url, add].
        imageList.add(imageList.size - 1, ImageItem(url, false))
        imageAdapter.notifyDataSetChanged()
    }

    override fun setUploadVideoResult(result: UploadVideoResult) {
        // Replaces any earlier video; its thumbnail is loaded into ivVideo, with default_image
        // used as the placeholder.
        uploadVideoResult = result
        AppUtils.loadImage(
            uploadVideoResult?.thumbnailUrl ?: "",
            mBinding.ivVideo,
            R.mipmap.default_image
        )
    }

    /**
     * Receives a device chosen elsewhere on the main thread; a null selectDevice still overwrites
     * selectDeviceItem, while the label is rewritten only for a non-null device.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: Event.WorkOrderSelectDeviceEvent) {
        selectDeviceItem = event.selectDevice
        event.selectDevice?.run {
            mBinding.tvDeviceName.text = selectDeviceItem?.deviceUniqueIdentifier + "-" + selectDeviceItem?.equipmentName
        }
    }

    override fun setCreateWorkOrderSuccess() {
        // The screen is closed once the order is created or updated successfully.
        finish()
    }

    override fun showLoading() {
        // Shows the loading indicator with the "requesting" text while a presenter call runs.
        startLoading(getString(R.string.requesting))
    }

    override fun hideLoading() {
        stopLoading()
    }

    private fun checkPicturePermissions() {
        val (permissions, desc) = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            PermissionUtils.isGranted(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
            ) to "我们需要访问视频以及相机权限来拍摄视频和读取您图库中的图片。\n\n用于提交工单时上传相关的图片。"
        } else {
            PermissionUtils.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ) to "我们需要访问存储以及相机权限来拍摄照片和读取您设备中的图片。\n\n用于提交工单时上传相关的图片。"
        }
        if (permissions) {
            selectPicture()
        } else {
            CommonDialog(requireContext()).apply {
                setTitle("上传工单照片需要您的授权")
                setContent(desc)
                setOnClickSureListener {
                    selectPicture()
                }
            }.show()
        }
    }

    private fun checkVideoPermissions() {
        val (permissions, desc) = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            PermissionUtils.isGranted(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA
            ) to "我们需要访问图库以及相机权限来拍摄照片和读取您图库中的图片。\n\n用于提交工单时上传相关的视频。"
        } else {
            PermissionUtils.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ) to "我们需要访问存储以及相机权限来拍摄视频和读取您设备中的视频。\n\n用于提交工单时上传相关的视频。"
        }
        if (permissions) {
            selectVideo()
        } else {
            CommonDialog(requireContext()).apply {
                setTitle("上传工单视频需要您的授权")
                setContent(desc)
                setOnClickSureListener {
                    selectVideo()
                }
            }.show()
        }
    }

    /**
     * The positive button opens this app's details page in system settings, built from a package
     * URI, where the user can grant the permission by hand; the negative button only closes the
     * dialog.
     */
    private fun showSettingsDialog(title: String, content: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton("去设置") { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", com.blankj.utilcode.util.AppUtils.getAppPackageName(), null)
                }
                startActivity(intent)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * The banner explains the storage permission while the system prompt is open; the permission
     * launcher callbacks hide it again.
     */
    private fun showPermissionRequestInfo(title: String, content: String) {
        mBinding.run {
            llayPermissionDesc.visibility = View.VISIBLE
            tvPermissionTitle.text = title
            tvPermissionDesc.text = content
        }

    }

    private fun hidePermissionRequestInfo() {
        mBinding.llayPermissionDesc.visibility = View.GONE
    }

    private fun requestPermissionAndSelectPicture() {
        //检查相机权限
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)

        // With the storage permission already granted, the picker opens at once; otherwise the
        // launcher asks for it and picturePermissionLauncher opens the picker after a grant.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                pictureStoragePermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            selectPicture()
        } else {
            picturePermissionLauncher.launch(arrayOf(pictureStoragePermission))
            showPermissionRequestInfo(
                "存储权限使用说明：",
                "用于提交工单时上传相关图片和视频。"
            )
        }
    }

    private fun requestPermissionAndSelectVideo() {
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        // Same flow as requestPermissionAndSelectPicture, but with the video permission and
        // videoPermissionLauncher.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                videoStoragePermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            selectVideo()
        } else {
            videoPermissionLauncher.launch(arrayOf(videoStoragePermission))
            showPermissionRequestInfo(
                "存储权限使用说明：",
                "用于提交工单时上传相关图片和视频。。"
            )
        }
    }

    /**
     * Opens a single-selection video gallery that returns on the first pick, filtered to files
     * within 10 * 1024 * 1024 and without the camera entry.
     */
    private fun selectVideo() {
        PictureSelector.create(requireContext())
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)//MODE.SINGLE   单选
            .isDirectReturnSingle(true)//用于单选模式下没有设置setSelectorUIStyle的时候是否单选之后直接返回
            .isDisplayCamera(false)// 获取图片资源是否显示拍照按钮
            .isFilterSizeDuration(true)
            .setFilterMaxFileSize(10 * 1024 * 1024)
            .isGif(false)// 是否显示Gif类型
            .isQuickCapture(true)//拍照后是否立即结束并返回拍照地址
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    // 结果回调
                    result?.let {
                        L.e("selectVideo_onResult: length->${it.size}", TAG)
                        it.forEach { media ->
                            L.e("selectVideo_onResult: realPath--->${media.realPath}", TAG)
                            L.e("selectVideo_onResult: size--->${media.size}", TAG)
                            L.e("selectVideo_onResult: ======================", TAG)
                        }
                        if (it.isNotEmpty()) {
                            // Only the first result is uploaded; single mode returns at most one
                            // anyway.
                            it[0]?.let { localMedia ->
                                L.e("selectVideo_选择文件：${FastjsonUtils.gson.toJson(localMedia)}", TAG)
                                // The compressed copy is preferred when present; a null
                                // compressPath falls back to realPath in the upload call.
                                val path = if (localMedia.isCompressed) {
                                    localMedia.compressPath
                                } else {
                                    localMedia.realPath
                                }
                                presenter.uploadVideo(
                                    path ?: localMedia.realPath,
                                    localMedia.fileName
                                )
                            }
                        }
                    }
                }

                // A cancelled pick leaves the form unchanged.
                override fun onCancel() {
                    // 取消
                }
            })
    }

    /**
     * Mirrors selectVideo for images, with a smaller size filter of 5 * 1024 * 1024.
     */
    private fun selectPicture() {
        PictureSelector.create(requireContext())
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)//MODE.SINGLE   单选
            .isDirectReturnSingle(true)//用于单选模式下没有设置setSelectorUIStyle的时候是否单选之后直接返回
            .isDisplayCamera(false)// 获取图片资源是否显示拍照按钮
            .isFilterSizeDuration(true)
            .setFilterMaxFileSize(5 * 1024 * 1024)
            .isGif(false)// 是否显示Gif类型
            .isQuickCapture(true)//拍照后是否立即结束并返回拍照地址
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                    // 结果回调
                    result?.let {
                        L.e("onResult: length->${it.size}", TAG)
                        it.forEach { media ->
                            L.e("onResult: realPath--->${media.realPath}", TAG)
                            L.e("onResult: size--->${media.size}", TAG)
                            L.e("onResult: ======================", TAG)
                        }
                        if (it.isNotEmpty()) {
                            it[0]?.let { localMedia ->
                                L.e("选择文件：${FastjsonUtils.gson.toJson(localMedia)}", TAG)
                                val path = if (localMedia.isCompressed) {
                                    localMedia.compressPath
                                } else {
                                    localMedia.realPath
                                }
                                // Uploads the compressed path or, if that is null, the real path;
                                // the resulting URL is added to the grid by setUploadResult.
                                presenter.uploadImage(path ?: localMedia.realPath, localMedia.fileName)
                            }
                        }
                    }
                }

                override fun onCancel() {
                    // 取消
                }
            })
    }
}
