package cn.solnolia.manager.net;

import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.model.ChargeBackModel;
import cn.solnolia.manager.mvp.model.CompanyAuthModel;
import cn.solnolia.manager.mvp.model.CouponModel;
import cn.solnolia.manager.mvp.model.DiscoverIconModel;
import cn.solnolia.manager.mvp.model.DiscoverImgModel;
import cn.solnolia.manager.mvp.model.GroupCity;
import cn.solnolia.manager.mvp.model.GroupFilter;
import cn.solnolia.manager.mvp.model.ImgModel;
import cn.solnolia.manager.mvp.model.LoginModel;
import cn.solnolia.manager.mvp.model.MinePageDataModel;
import cn.solnolia.manager.mvp.model.MineServiceModel;
import cn.solnolia.manager.mvp.model.OrderDetailModel;
import cn.solnolia.manager.mvp.model.OrderModel;
import cn.solnolia.manager.mvp.model.PosterTypeModel;
import cn.solnolia.manager.mvp.model.PushConfigModel;
import cn.solnolia.manager.mvp.model.UseCouponModel;
import cn.solnolia.manager.mvp.model.VersionModel;
import cn.solnolia.manager.mvp.model.VipModel;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.utils.pay.WeChatPayResp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * @类名Api
 * @描述  API
 */

public interface Api {


    /**
     * 登录
     * @param phone 手机号
     * @param code 验证码
     * @return 登录信息
     */
    @POST("/app/v1/user/login")
    Observable<HttpResult<LoginModel>> login(@Query("phone") String phone, @Query("code") String code);

    /**
     * 登录-验证码
     */
    @FormUrlEncoded
    @POST("/app/v1/user/sendVerifyCode")
    Observable<HttpResult> sendCode(@Field("sign") String phone);


    /**
     * 用户信息
     * @return 用户信息
     */
    @GET("/app/v1/user/getByUserId")
    Observable<HttpResult<BaseUserModel>> getUser();

    /**
     * 获取首页导航
     * @return 筛选条件列表
     */
    @GET("/app/v1/user/getMatchConfig")
    Observable<HttpResult<ArrayList<GroupFilter>>> getHomeSetting();

    /**
     * 提交首页配置
     * @param configId 筛选条件列表
     */
    @POST("/app/v1/user/matchConfig")
    Observable<HttpResult> postHomeSetting(@Body ArrayList<GroupFilter> configId);


    /**
     * 检查更新
     * @return 版本信息
     */
    @GET("/app/v1/appversion/check")
    Observable<HttpResult<VersionModel>> checkVersion();

    /**
     * 获取机构匹配邀请
     */
    @GET("/app/v1/order/matchOrders")
    Observable<HttpResult<List<OrderModel>>> getMatchList(@Query("page") int page);

    /**
     * 获取单量
     */
    @GET("/app/v1/order/queryOrders")
    Observable<HttpResult<List<OrderModel>>> getOrderList(@Query("locations") String citys, @Query("page") int page, @Query("screens") String screens);


    /**
     * 获取可以复购的客户
     */
    @GET("/app/v1/order/orderCustomer")
    Observable<HttpResult<List<OrderModel>>> getMyCustomer(@Query("tags") String tags,@Query("orderType") Integer orderType,@Query("page") Integer pageIndex);

    /**
     * 用户同意协议
     */
    @GET("/app/v1/auth/agreementAuth")
    Observable<HttpResult> acceptAgreement();

    /**
     * 获取服务配置
     */
    @GET("/app/v1/myService/queryServiceConfig")
    Observable<HttpResult<List<MineServiceModel>>> getMineService();

    /**
     * 获取个人中心数据
     */
    @GET("/app/v1/user/userInfo")
    Observable<HttpResult<MinePageDataModel>> getMinePageData();

    /**
     * 提交身份证认证
     * @param front 身份证正面
     * @param back  身份证反面
     */
    @ POST("/app/v1/auth/idcardAuth")
    @FormUrlEncoded
    Observable<HttpResult> idCard(@Field("front") String front, @Field("back") String back);

    /**
     * 提交资质认证
     * @param name 资质信息
     */
    @ POST("/app/v1/auth/quanlificaAuth")
    Observable<HttpResult> companyAuth(@Body CompanyAuthModel name);

    /**
     * 获取订单详情
     * @param orderId 订单ID
     * @param identity 身份
     */
    @ GET("/app/v1/order/orderInfo")
    Observable<HttpResult<OrderDetailModel>> getOrderDetail(@Query("orderId")int orderId, @Query("channelState") Integer identity);

    /**
     * 对订单进行打报价
     * @param orderId  订单ID
     * @param gold  金豆
     */
    @POST("/app/v1/order/reveivOrder")
    Observable<HttpResult>  acceptOrder(@Query("orderId") int orderId,@Query("gold") int gold,@Query("couponId")int couponId ,@Query(("freeState"))int freeState);


    /**
     * 标记子订单
     * @param orderId  子订单ID
     * @param type  标记
     */
    @POST("/app/v1/order/updateOrderTag")
    Observable<HttpResult>  tagOrder(@Query("orderId") int orderId,@Query("orderTag") String type);

    /**
     * 获取退单的订单信息
     * @param orderId  订单ID
     */
    @GET("/app/v1/order/singleOrderInfo")
    Observable<HttpResult<ChargeBackModel>>  chargeBack(@Query("orderId") int orderId);

    /**
     * 提交退单
     * @param result  退单信息
     */
    @POST("/app/v1/order/singleBackOrder/coupon")
    Observable<HttpResult> chargeBack(@Body ChargeBackModel result);
    /**
     * 获取配置
     * @param key 配置的 key
     * @return 配置
     */
    @GET("/app/v1/config/{key}")
    Observable<HttpResult<String>> getConfig(@Path("key") String key);

    /**
     * 提交实名信息
     * @param name 实名
     * @param number  身份证号
     */
    @POST("/app/v1/auth/realNameAuth")
    Observable<HttpResult> realName(@Query("realName")String name, @Query("idcard")String number);

    /**
     * 获取视频认证开关
     */
    @GET("/app/v1/auth/videoAuthSwitch")
    Observable<HttpResult<Integer>> openVideo();

    /**
     * 拨打电话
     */
    @POST("/app/v1/webCall/phone/{phone}")
    Observable<HttpResult<Object>> call(@Path("phone") String phone);

    /**
     * 提交推送设置
     */
    @POST("/app/v1/user/pushConfig")
    Observable<HttpResult> postPushConfig(@Body PushConfigModel model);

    /**
     * 获取推送设置
     */
    @GET("/app/v1/user/pushConfig")
    Observable<HttpResult<PushConfigModel>> getPushConfig();

    /**
     * 获取卡密和优惠卷的列表
     * @param action  金豆
     * @return 优惠卷/卡密列表
     */
    @GET("/app/admin/v1/member/couponQiangdanDetail")
    Observable<HttpResult<List<CouponModel>>> getCouponList(@Query("gold")int action);

    /**
     * 优惠卷/卡密是否匹配
     * @param couponId  优惠卷ID
     * @param action  金豆
     * @return 匹配结果
     */
    @GET("/app/admin/v1/member/couponQiangdanPipei")
    Observable<HttpResult<UseCouponModel>> matchCoupon(@Query("couponId")Integer couponId,@Query("gold")int action);



    /**
     * 会员信息
     * @return 会员信息
     */
    @GET("/app/admin/v1/member/memberInfoState")
    Observable<HttpResult<VipModel>> getVip();

    /**
     * 修改用户昵称
     */
    @POST("/app/v1/poster/update/posterUserInfo")
    Observable<HttpResult> changeName(@Query("title")String name,@Query("content")String logo);

    /**
     * 是否有退单优惠卷
     */
    @GET("/app/admin/v1/member/backCouponDetail")
    Observable<HttpResult<Integer>> hasBackCoupon();


    /**
     * 获取退单原因
     */
    @GET("/app/admin/v1/order/orderBackRejectReason/{orderId}")
    Observable<HttpResult> getBackReason(@Path("orderId") int orderId);

    /**
     * 请求腾讯人脸认证
     * @param businessNo 订单号
     */
    @POST("/app/v1/auth/tengxunFace")
    Observable<HttpResult<Object>> tencentAuth(@Query("orderNo") String businessNo, @Query("hasPhone") Boolean hasPaper,
                                       @Query("channelState") int idCardType);


    /**
     * 获取地区列表
     */
    @GET("/app/v1/area/queryArea")
    Observable<HttpResult<List<GroupCity>>> getCity();


    /**
     * 获取广告
     * @param sit 广告位置
     */
    @GET("/app/v1/adver/queryBySit")
    Observable<HttpResult<List<AdModel>>> getAD(@Query("sit") int sit);


    /**
     * 获取支付宝的签名
     * @param goldId 金豆的id
     * @return 签名
     */
    @POST("/app/v1/pay/aliPay")
    Observable<HttpResult<Object>> aliPay(@Query("goldId") int goldId);

    /**
     * 获取微信支付的参数
     * @param goldId 金豆的id
     */
    @POST("/app/v1/pay/wxpay")
    Observable<HttpResult<WeChatPayResp>> weChatPay(@Query("goldId") int goldId);

    /**
     * 用户注销
     */
    @GET("/app/v1/auth/cancellationUser")
    Observable<HttpResult<Integer>> userCancel();

    /**
     * 获取腾讯人脸认证配置
     */
    @POST("/app/v1/auth/config")
    Observable<HttpResult<TencentAuthBean>> getLiveAuthData();


    /**
     * 获取首页发现icon
     */
    @GET("/app/v1/icon/index")
    Observable<HttpResult<List<DiscoverIconModel>>> getDiscoverIcon();

    /**
     * 获取首页发现img
     */
    @GET("/app/v1/poster/index")
    Observable<HttpResult<DiscoverImgModel>> getDiscoverImg();

    /**
     * 获取海报分类
     */
    @GET("/app/v1/poster/cates")
    Observable<HttpResult<List<PosterTypeModel>>> getPosterType();

    /**
     * 获取发现页面img通过类型
     */
    @GET("/app/v1/poster/home")
    Observable<HttpResult<DiscoverImgModel>> getImg(@Query("cateId") Integer cateId,@Query("pageNo") Integer pageNo);


    /**
     * 上传多张图片图片
     * @param images 图片集合 本地地址
     * @return url
     */
    @Multipart
    @POST("/app/file/uploadImg")
    Observable<HttpResult<ImgModel>> uploadImg(@Part List<MultipartBody.Part> images);

    /**
     * 上传视频和截图
     * @param images 图片集合 本地地址
     * @return url
     */
    @Multipart
    @POST("/app/file/upload")
    Observable<HttpResult<String>> uploadVideo(@Part List<MultipartBody.Part> images);

    /**
     * 事件埋点
     * @param map  参数
     */
    @POST("/app/api/v1/newEventTrace")
    Observable<HttpResult> eventMark(@QueryMap Map<String,String> map);

}
