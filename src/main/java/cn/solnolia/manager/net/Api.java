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
    @POST(ApiUrl.API_LOGIN)
    Observable<HttpResult<LoginModel>> login(@Query("phone") String phone, @Query("code") String code);

    /**
     * 登录-验证码
     */
    @FormUrlEncoded
    @POST(ApiUrl.API_LOGIN_SEND_CODE)
    Observable<HttpResult> sendCode(@Field("sign") String sign);


    /**
     * 用户信息
     * @return 用户信息
     */
    @GET(ApiUrl.API_GET_USER)
    Observable<HttpResult<BaseUserModel>> getUser();

    /**
     * 获取首页导航
     * @return 筛选条件列表
     */
    @GET(ApiUrl.API_HOME_SETTING)
    Observable<HttpResult<ArrayList<GroupFilter>>> getHomeSetting();

    /**
     * 提交首页配置
     * @param filters 筛选条件列表
     */
    @POST(ApiUrl.API_HOME_SETTING_POST)
    Observable<HttpResult> postHomeSetting(@Body ArrayList<GroupFilter> filters);


    /**
     * 检查更新
     * @return 版本信息
     */
    @GET(ApiUrl.API_VERSION)
    Observable<HttpResult<VersionModel>> checkVersion();

    /**
     * 获取机构匹配邀请
     */
    @GET(ApiUrl.API_ORDER_LIST_MATCH)
    Observable<HttpResult<List<OrderModel>>> getMatchList(@Query("page") int page);

    /**
     * 获取单量
     */
    @GET(ApiUrl.API_ORDER_LIST)
    Observable<HttpResult<List<OrderModel>>> getOrderList(@Query("locations") String citys, @Query("page") int page, @Query("screens") String screens);


    /**
     * 获取可以复购的客户
     */
    @GET(ApiUrl.API_CUSTOMER_LIST)
    Observable<HttpResult<List<OrderModel>>> getMyCustomer(@Query("tags") String tags,@Query("orderType") Integer orderType,@Query("page") Integer pageIndex);

    /**
     * 用户同意协议
     */
    @GET(ApiUrl.API_ACCEPT)
    Observable<HttpResult> acceptAgreement();

    /**
     * 获取服务配置
     */
    @GET(ApiUrl.API_MINE_SERVICE)
    Observable<HttpResult<List<MineServiceModel>>> getMineService();

    /**
     * 获取个人中心数据
     */
    @GET(ApiUrl.API_MINE_PAGE)
    Observable<HttpResult<MinePageDataModel>> getMinePageData();

    /**
     * 提交身份证认证
     * @param front 身份证正面
     * @param back  身份证反面
     */
    @POST(ApiUrl.API_ID_CARD)
    @FormUrlEncoded
    Observable<HttpResult> idCard(@Field("front") String front, @Field("back") String back);

    /**
     * 提交资质认证
     * @param model 资质信息
     */
    @POST(ApiUrl.API_COMPANY_AUTH)
    Observable<HttpResult> companyAuth(@Body CompanyAuthModel model);

    /**
     * 获取订单详情
     * @param orderId 订单ID
     * @param identity 身份
     */
    @GET(ApiUrl.API_ORDER_DETAIL)
    Observable<HttpResult<OrderDetailModel>> getOrderDetail(@Query("orderId")int orderId, @Query("channelState") Integer identity);

    /**
     * 对订单进行打报价
     * @param orderId  订单ID
     * @param gold  金豆
     */
    @POST(ApiUrl.API_ORDER_ACCEPT)
    Observable<HttpResult>  acceptOrder(@Query("orderId") int orderId,@Query("gold") int gold,@Query("couponId")int couponId ,@Query(("freeState"))int freeState);


    /**
     * 标记子订单
     * @param orderId  子订单ID
     * @param type  标记
     */
    @POST(ApiUrl.API_ORDER_TAG)
    Observable<HttpResult>  tagOrder(@Query("orderId") int orderId,@Query("orderTag") String type);

    /**
     * 获取退单的订单信息
     * @param orderId  订单ID
     */
    @GET(ApiUrl.API_CHARGE_BACK)
    Observable<HttpResult<ChargeBackModel>>  chargeBack(@Query("orderId") int orderId);

    /**
     * 提交退单
     * @param result  退单信息
     */
    @POST(ApiUrl.API_CHARGE_BACK_COMMIT)
    Observable<HttpResult> chargeBack(@Body ChargeBackModel result);
    /**
     * 获取配置
     * @param key 配置的 key
     * @return 配置
     */
    @GET(ApiUrl.API_CONFIG)
    Observable<HttpResult<String>> getConfig(@Path("key") String key);

    /**
     * 提交实名信息
     * @param name 实名
     * @param number  身份证号
     */
    @POST(ApiUrl.API_REAL_NAME)
    Observable<HttpResult> realName(@Query("realName")String name, @Query("idcard")String number);

    /**
     * 获取视频认证开关
     */
    @GET(ApiUrl.API_OPEN_VIDEO)
    Observable<HttpResult<Integer>> openVideo();

    /**
     * 拨打电话
     */
    @POST(ApiUrl.API_ORDER_CALL)
    Observable<HttpResult<Object>> call(@Path("phone") String phone);

    /**
     * 提交推送设置
     */
    @POST(ApiUrl.API_PUSH_CONFIG)
    Observable<HttpResult> postPushConfig(@Body PushConfigModel model);

    /**
     * 获取推送设置
     */
    @GET(ApiUrl.API_PUSH_CONFIG)
    Observable<HttpResult<PushConfigModel>> getPushConfig();

    /**
     * 获取卡密和优惠卷的列表
     * @param gold  金豆
     * @return 优惠卷/卡密列表
     */
    @GET(ApiUrl.API_COUPON_LIST)
    Observable<HttpResult<List<CouponModel>>> getCouponList(@Query("gold")int gold);

    /**
     * 优惠卷/卡密是否匹配
     * @param couponId  优惠卷ID
     * @param gold  金豆
     * @return 匹配结果
     */
    @GET(ApiUrl.API_MATCH_COUPON)
    Observable<HttpResult<UseCouponModel>> matchCoupon(@Query("couponId")Integer couponId,@Query("gold")int gold);



    /**
     * 会员信息
     * @return 会员信息
     */
    @GET(ApiUrl.API_VIP_STATUS)
    Observable<HttpResult<VipModel>> getVip();

    /**
     * 修改用户昵称
     */
    @POST(ApiUrl.API_CHANGE_NAME)
    Observable<HttpResult> changeName(@Query("title")String title,@Query("content")String content);

    /**
     * 是否有退单优惠卷
     */
    @GET(ApiUrl.API_CHARGE_BACK_COUPON)
    Observable<HttpResult<Integer>> hasBackCoupon();


    /**
     * 获取退单原因
     */
    @GET(ApiUrl.API_ORDER_BACK_REASON)
    Observable<HttpResult> getBackReason(@Path("orderId") int orderId);

    /**
     * 请求腾讯人脸认证
     * @param businessNo 订单号
     */
    @POST(ApiUrl.AUTH_API_TENCENT)
    Observable<HttpResult<Object>> tencentAuth(@Query("orderNo") String businessNo, @Query("hasPhone") Boolean hasPhone,
                                       @Query("channelState") int idCardType);


    /**
     * 获取地区列表
     */
    @GET(ApiUrl.API_CITY)
    Observable<HttpResult<List<GroupCity>>> getCity();


    /**
     * 获取广告
     * @param sit 广告位置
     */
    @GET(ApiUrl.API_AD)
    Observable<HttpResult<List<AdModel>>> getAD(@Query("sit") int sit);


    /**
     * 获取支付宝的签名
     * @param goldId 金豆的id
     * @return 签名
     */
    @POST(ApiUrl.API_ALI_PAY)
    Observable<HttpResult<Object>> aliPay(@Query("goldId") int goldId);

    /**
     * 获取微信支付的参数
     * @param goldId 金豆的id
     */
    @POST(ApiUrl.WECHAT_PAY)
    Observable<HttpResult<WeChatPayResp>> weChatPay(@Query("goldId") int goldId);

    /**
     * 用户注销
     */
    @GET(ApiUrl.API_USER_CANCEL)
    Observable<HttpResult<Integer>> userCancel();

    /**
     * 获取腾讯人脸认证配置
     */
    @POST(ApiUrl.API_TENCENT_AUTH)
    Observable<HttpResult<TencentAuthBean>> getLiveAuthData();


    /**
     * 获取首页发现icon
     */
    @GET(ApiUrl.API_DISCOVER_ICON)
    Observable<HttpResult<List<DiscoverIconModel>>> getDiscoverIcon();

    /**
     * 获取首页发现img
     */
    @GET(ApiUrl.API_DISCOVER_IMG)
    Observable<HttpResult<DiscoverImgModel>> getDiscoverImg();

    /**
     * 获取海报分类
     */
    @GET(ApiUrl.API_POSTER_TYPE)
    Observable<HttpResult<List<PosterTypeModel>>> getPosterType();

    /**
     * 获取发现页面img通过类型
     */
    @GET(ApiUrl.API_IMG_FORM_TYPE)
    Observable<HttpResult<DiscoverImgModel>> getImg(@Query("cateId") Integer cateId,@Query("pageNo") Integer pageNo);


    /**
     * 上传多张图片图片
     * @param images 图片集合 本地地址
     * @return url
     */
    @Multipart
    @POST(ApiUrl.API_UPLOAD_IMG)
    Observable<HttpResult<ImgModel>> uploadImg(@Part List<MultipartBody.Part> images);

    /**
     * 上传视频和截图
     * @param images 图片集合 本地地址
     * @return url
     */
    @Multipart
    @POST(ApiUrl.API_UPLOAD_VIDEO)
    Observable<HttpResult<String>> uploadVideo(@Part List<MultipartBody.Part> images);

    /**
     * 事件埋点
     * @param map  参数
     */
    @POST(ApiUrl.API_EVENT_MARK)
    Observable<HttpResult> eventMark(@QueryMap Map<String,String> map);

}
