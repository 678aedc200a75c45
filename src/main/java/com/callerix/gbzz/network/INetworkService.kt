/*
 * Declares the app's HTTP API for Retrofit. Each method maps one request (verb, relative path,
 * query, header or body) to an RxJava 3 Observable that emits the server's BaseResult envelope
 * with a typed payload. Paths are relative, so Retrofit resolves them against the base URL of the
 * Retrofit instance that creates the service. Two request styles coexist. Endpoints under
 * "app-api/" take typed request beans or scalar query values. Bare paths such as "login",
 * "saveCart" or "submitOrder" take loose Map<String, Any> bodies and return a BaseResult<Any>
 * payload that the caller must cast itself. No request is sent until the returned Observable is
 * subscribed.
 */
package com.callerix.gbzz.network

import com.callerix.gbzz.Constants
import com.callerix.gbzz.bean.AddressItem
import com.callerix.gbzz.bean.AreaItem
import com.callerix.gbzz.bean.ArticleCategoryItem
import com.callerix.gbzz.bean.ArticleItem
import com.callerix.gbzz.bean.ArticleResult
import com.callerix.gbzz.bean.BannerItemBean
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.CartListResult
import com.callerix.gbzz.bean.CreateOrderReq
import com.callerix.gbzz.bean.CreateOrderResult
import com.callerix.gbzz.bean.DeviceListItem
import com.callerix.gbzz.bean.DeviceListResult
import com.callerix.gbzz.bean.Goods
import com.callerix.gbzz.bean.GoodsCategory
import com.callerix.gbzz.bean.GoodsDetail
import com.callerix.gbzz.bean.LoginResult
import com.callerix.gbzz.bean.LogisticsItem
import com.callerix.gbzz.bean.OrderDetailResult
import com.callerix.gbzz.bean.OrderListResult
import com.callerix.gbzz.bean.OrderPayInfo
import com.callerix.gbzz.bean.OrderSettlementResult
import com.callerix.gbzz.bean.PayOrderInfo
import com.callerix.gbzz.bean.PickUpStoreItem
import com.callerix.gbzz.bean.QueryTypeItem
import com.callerix.gbzz.bean.QuestionResult
import com.callerix.gbzz.bean.ResponsibleUserItem
import com.callerix.gbzz.bean.SelectableCompanyDeviceItem
import com.callerix.gbzz.bean.SubmitPayOrderReq
import com.callerix.gbzz.bean.TeachVideoResult
import com.callerix.gbzz.bean.UpdateResponsibleUserReq
import com.callerix.gbzz.bean.UploadVideoResult
import com.callerix.gbzz.bean.UserInfoResult
import com.callerix.gbzz.bean.VersionCheckData
import com.callerix.gbzz.bean.WorkOrderDetail
import com.callerix.gbzz.bean.WorkOrderResult
import com.callerix.gbzz.network.requestbean.AddCartReq
import com.callerix.gbzz.network.requestbean.CreateAddressReq
import com.callerix.gbzz.network.requestbean.CreateWorkOrderReq
import com.callerix.gbzz.network.requestbean.GetGoodsListReq
import com.callerix.gbzz.network.requestbean.OrderSettlementCalculateReq
import com.callerix.gbzz.network.requestbean.PasswordLoginReq
import com.callerix.gbzz.network.requestbean.RegisterReq
import com.callerix.gbzz.network.requestbean.ResetPasswordReq
import com.callerix.gbzz.network.requestbean.SendSmsReq
import com.callerix.gbzz.network.requestbean.SmsLoginReq
import com.callerix.gbzz.network.requestbean.UpdateAddressReq
import com.callerix.gbzz.network.requestbean.UpdateCartGoodsCountReq
import com.callerix.gbzz.network.requestbean.UpdateOrderPaidReq
import com.callerix.gbzz.network.requestbean.UpdatePasswordReq
import com.callerix.gbzz.network.requestbean.WorkOrderScoreReq

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface INetworkService {

    //查询商品分类树
    @GET("app-api/product/category/tree")
    fun queryTreeCategory(): Observable<BaseResult<List<GoodsCategory>>>

    //获取广告
    @GET("app-api/promotion/banner/list")
    fun getBannerList(
        @Query("position") position :Int = 1
    ): Observable<BaseResult<MutableList<BannerItemBean>>>

    //通过分类查询商品
    @POST("app-api/product/search/page")
    fun queryGoodsByCategory(@Body req: GetGoodsListReq): Observable<BaseResult<Goods>>

    //获取商品信息
    @GET("app-api/product/spu/get-detail")
    fun queryGoodsDetail(@Query("id") id: Long): Observable<BaseResult<GoodsDetail>>

    //注册
    @POST("app-api/member/auth/sign-up")
    fun register(@Body req: RegisterReq): Observable<BaseResult<LoginResult>>

    //登录
    @POST("login")
    fun login(@Body params: Map<String, Any>): Observable<BaseResult<Any>>

    //密码登录
    @POST("app-api/member/auth/login")
    fun loginByPassword(@Body req: PasswordLoginReq): Observable<BaseResult<LoginResult>>

    //短信登录
    @POST("app-api/member/auth/sms-login")
    fun loginBySms(@Body req: SmsLoginReq): Observable<BaseResult<LoginResult>>

    //刷新登录状态
    @POST("app-api/member/auth/refresh-token")
    fun refreshToken(@Query("refreshToken") refreshToken: String): Observable<BaseResult<LoginResult>>

    //发送登陆验证码
    @POST("app-api/member/auth/send-sms-code")
    fun sendSmsCode(@Body req: SendSmsReq): Observable<BaseResult<Boolean>>

    //获取用户信息
    @GET("app-api/member/user/get")
    fun refreshUserInfo(): Observable<BaseResult<UserInfoResult>>

    //重置密码
    @PUT("app-api/member/user/reset-password")
    fun resetPassword(@Body req: ResetPasswordReq): Observable<BaseResult<Boolean>>

    //修改密码
    @PUT("app-api/member/user/update-password")
    fun updatePassword(@Body req: UpdatePasswordReq): Observable<BaseResult<Boolean>>

    //添加购物车
    @POST("app-api/trade/cart/add")
    fun addCart(@Body req: AddCartReq): Observable<BaseResult<Any>>

    //删除购物车商品
    @DELETE("app-api/trade/cart/delete")
    fun deleteCartGoods(@Query("ids") ids: String): Observable<BaseResult<Boolean>>

    //购物车数量
    @GET("app-api/trade/cart/get-count")
    fun getCartCount(): Observable<BaseResult<Int>>

    //查询购物车
    @GET("app-api/trade/cart/list")
    fun getCartList(): Observable<BaseResult<CartListResult>>

    //更新购物车商品数量
    @PUT("app-api/trade/cart/update-count")
    fun updateCartGoodsCount(@Body req: UpdateCartGoodsCountReq): Observable<BaseResult<Boolean>>

    //更新购物车选中状态
    @PUT("app-api/trade/cart/update-selected")
    fun updateCartSelect(@Body params: Map<String, Any>
    ): Observable<BaseResult<Any>>

    //获得商品规格
    @POST("getProductBySpec")
    fun getProductBySpec(@Body params: Map<String, Any>): Observable<BaseResult<Any>>

    //根据条件查询商品
    @GET("queryGoodsByLike")
    fun queryGoodsByLike(@QueryMap params: Map<String, Any>): Observable<BaseResult<Any>>

    //保存地址信息
    @POST("saveAddress")
    fun saveAddress(@Body params: Map<String, Any>): Observable<BaseResult<Any>>

    //添加或更新购物车商品
    @POST("saveCart")
    fun saveCart(
        @Header("cartKey") cartKey: String,
        @Body params: Map<String, Any>
    ): Observable<BaseResult<Any>>

    //更新地址信息
    @POST("updateAddress")
    fun updateAddress(@Body params: Map<String, Any>): Observable<BaseResult<Any>>

    //查询区域信息
    @POST("queryAreaByParentId")
    fun queryAreaByParentId(@Body params: Map<String, Any>): Observable<BaseResult<Any>>

    //查询树形地址信息
    @GET("app-api/system/area/tree")
    fun queryAreaTree(): Observable<BaseResult<List<AreaItem>>>

    //查询区域
    @POST("queryCurrentLevelAreaById")
    fun queryCurrentLevelAreaById(@Body params: Map<String, Any>): Observable<BaseResult<Any>>

    //查询区域信息
    @POST("queryAreaByLevel")
    fun queryAreaByLevel(@Body params: Map<String, Any>): Observable<BaseResult<Any>>

    //查询订单
    @POST("queryOrderByStatus")
    fun queryOrderByStatus(@Body params: Map<String, Any>): Observable<BaseResult<Any>>


    //提交订单
    @POST("submitOrder")
    fun submitOrder(@Body params: Map<String, Any>): Observable<BaseResult<Any>>

    //查询地址列表
    @GET("app-api/member/address/list")
    fun queryAddressList(): Observable<BaseResult<List<AddressItem>>>

    //查询默认地址
    @GET("app-api/member/address/get-default")
    fun getDefaultAddress(): Observable<BaseResult<AddressItem>>

    //更新地址信息
    @PUT("app-api/member/address/update")
    fun updateAddress(@Body req: UpdateAddressReq): Observable<BaseResult<Any>>

    //删除地址
    @DELETE("app-api/member/address/delete")
    fun deleteAddress(@Query("id") id: Long): Observable<BaseResult<Any>>

    //新增地址
    @POST("app-api/member/address/create")
    fun createAddress(@Body req: CreateAddressReq): Observable<BaseResult<Any>>


    //取站点列表
    @GET("app-api/trade/delivery/pick-up-store/list")
    fun getPickUpStoreList(): Observable<BaseResult<MutableList<PickUpStoreItem>>>

    // 结算信息
    @POST("app-api/trade/order/settlement")
    fun calculateOrderSettlement(@Body req: OrderSettlementCalculateReq): Observable<BaseResult<OrderSettlementResult>>

    //提交订单
    @POST("app-api/trade/order/create")
    fun createOrder(@Body req: CreateOrderReq): Observable<BaseResult<CreateOrderResult?>>

    //提交支付订单
    @POST("app-api/pay/order/submit")
    fun submitPayMethod(@Body req: SubmitPayOrderReq): Observable<BaseResult<PayOrderInfo?>>

    //更新订单为已支付
    @POST("app-api/trade/order/update-paid")
    fun updateOrderPaid(@Body req: UpdateOrderPaidReq): Observable<BaseResult<Boolean>>

    //订单详情
    @GET("app-api/trade/order/get-detail")
    fun getOrderDetail(@Query("id") orderId: Long): Observable<BaseResult<OrderDetailResult>>

    //查询订单列表
    @GET("app-api/trade/order/page")
    fun getOrderList(
        @Query("status") status: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = Constants.PAGE_SIZE): Observable<BaseResult<OrderListResult?>>

    //取消订单
    @DELETE("app-api/trade/order/cancel")
    fun cancelOrder(@Query("id") id: Long): Observable<BaseResult<Boolean>>

    //删除订单
    @DELETE("app-api/trade/order/delete")
    fun deleteOrder(@Query("id") id: Long): Observable<BaseResult<Boolean>>

    //确认收货
    @PUT("app-api/trade/order/receive")
    fun receiveOrder(@Query("id") id: Long): Observable<BaseResult<Boolean>>


    //查询支付信息
    @GET("app-api/pay/order/get")
    fun getOrderPaymentInfo(@Query("id") id: Long): Observable<BaseResult<OrderPayInfo>>

    //查询物流信息
    @GET("app-api/trade/order/get-express-track-list")
    fun getLogisticsInfo(@Query("id") orderId: Long): Observable<BaseResult<MutableList<LogisticsItem>>>

    //获取文章列表
    @GET("app-api/workbench/article/page")
    fun getArticleList(@Query("pageNo") pageNo: Int, @Query("categoryId") categoryId: Int, @Query("pageSize") pageSize: Int): Observable<BaseResult<ArticleResult>>

    //获取全部文章类别
    @GET("app-api/workbench/article-category/list")
    fun getArticleCategory(): Observable<BaseResult<MutableList<ArticleCategoryItem>>>

    // 根据文章id获取详情
    @GET("app-api/workbench/article/get")
    fun getArticleDetail(@Query("id") id: Int): Observable<BaseResult<ArticleItem?>>

    //上传文件
    @POST("app-api/infra/file/upload")
    fun uploadFile(@Body body: RequestBody): Observable<BaseResult<String>>

    //上传视频
    @POST("app-api/infra/file/upload-video")
    fun uploadVideo(@Body body: RequestBody): Observable<BaseResult<UploadVideoResult>>

    //获取问题列表
    @GET("app-api/knowledge/question/page")
    fun getQuestionList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<BaseResult<QuestionResult>>

    //根据字典类型查询字典数据
    @GET("app-api/system/dict-data/type")
    fun queryDictDataType(@Query("type") type: String): Observable<BaseResult<MutableList<QueryTypeItem>>>

    //获取教学视频
    @GET("app-api/knowledge/teaching-video/page")
    fun getTeachingVideo(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<BaseResult<TeachVideoResult>>


    // ============= 工单


    //工单列表页
    @GET("app-api/trade/work-order/page")
    fun getWorkOrderList(@Query("pageNo") pageNo: Int, @Query("status") status: Int? = null, @Query("pageSize") pageSize: Int = Constants.PAGE_SIZE): Observable<BaseResult<WorkOrderResult>>

    /**
     * Unlike the paged getDeviceList, this call takes no pageNo or pageSize, so the whole list
     * comes back in one response. That list is typed as SelectableCompanyDeviceItem rather than
     * the DeviceListResult page wrapper. Its path sits under the workbench equipment routes, not
     * under trade/work-order like its neighbours. The work-order create and update calls both send
     * the same CreateWorkOrderReq bean and read an Int payload back. Closing a work order uses
     * DELETE with the id in the query string, not in a body.
     */
    @GET("app-api/workbench/equipment/simple-list")
    fun getWorkOrderUsefulDeviceList(): Observable<BaseResult<MutableList<SelectableCompanyDeviceItem>>>

    //提交工单
    @POST("app-api/trade/work-order/create")
    fun createWorkOrder(@Body req: CreateWorkOrderReq): Observable<BaseResult<Int>>

    //修改工单
    @PUT("app-api/trade/work-order/update")
    fun updateWorkOrder(@Body req: CreateWorkOrderReq): Observable<BaseResult<Int>>

    //关闭工单
    @DELETE("app-api/trade/work-order/close")
    fun closeWorkOrder(@Query("id") id: Long): Observable<BaseResult<Boolean>>

    //获取工单详情
    @GET("app-api/trade/work-order/get-detail")
    fun getWorkOrderDetail(@Query("id") id: Long): Observable<BaseResult<WorkOrderDetail>>

    //评价工单
    @POST("app-api/trade/work-order/comment")
    fun markWorkOrder(@Body req: WorkOrderScoreReq): Observable<BaseResult<Boolean>>

    //====设备类型

    @GET("app-api/workbench/equipment/page")
    fun getDeviceList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int = Constants.PAGE_SIZE): Observable<BaseResult<DeviceListResult>>

    /**
     * Looks a device up by the String deviceUniqueIdentifier rather than the Long id used by the
     * order and work-order detail calls. getBoundResponsibleUser is keyed by the same identifier
     * under the same query name. Retrofit URL-encodes query values, so identifiers that contain
     * spaces or reserved characters reach the server escaped and need no manual encoding by the
     * caller. getDeviceList above is the paged source of devices, and its pageSize defaults to
     * Constants.PAGE_SIZE when omitted.
     */
    @GET("app-api/workbench/equipment/detail")
    fun getDeviceDetail(@Query("deviceUniqueIdentifier") deviceUniqueIdentifier: String): Observable<BaseResult<DeviceListItem>>

    //更新责任人
    @PUT("app-api/workbench/equipment/update-user")
    fun updateResponsibleUser(@Body req: UpdateResponsibleUserReq): Observable<BaseResult<Boolean>>

    //获取简单用户信息
    @GET("app-api/member/user/simple-list")
    fun getResponsibleUserList(): Observable<BaseResult<MutableList<ResponsibleUserItem>>>

    //获取已绑定责任人信息
    @GET("app-api/workbench/equipment/member-list")
    fun getBoundResponsibleUser(@Query("deviceUniqueIdentifier") deviceUniqueIdentifier: String): Observable<BaseResult<MutableList<ResponsibleUserItem>>>

    //获取最新版本信息
    @GET("app-api/infra/app-version/latest")
    fun getLatestVersion(): Observable<BaseResult<VersionCheckData>>


}
