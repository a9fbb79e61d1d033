/*
 * Shows one loan order and lets the user grab it with coins, mark it, call the customer, pick a
 * coupon or request a chargeback. initViews reads the launch extras to choose between the order
 * layout and the customer layout, then asks the presenter for the tag config and the order detail.
 * Each presenter callback fills views and stores its model in a field that the click handlers read
 * later, so most actions do nothing until their data has arrived. A negative order id turns the
 * accept button into an entry to a certification flow driven by the user's status.
 */
package cn.solnolia.manager.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.BaseInfoAdapter;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.OrderDetailContract;
import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.model.ChargeBackModel;
import cn.solnolia.manager.mvp.model.CheckModel;
import cn.solnolia.manager.mvp.model.OrderDetailModel;
import cn.solnolia.manager.mvp.model.UseCouponModel;
import cn.solnolia.manager.mvp.model.VipModel;
import cn.solnolia.manager.mvp.presenter.OrderDetailPresenter;
import cn.solnolia.manager.other.evevt_mark.EventKey;
import cn.solnolia.manager.other.evevt_mark.EventMarkManger;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.other.tencent.TencentAuthUtil;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.ui.dialog.BottomDialog;
import cn.solnolia.manager.ui.dialog.CallDialog;
import cn.solnolia.manager.ui.dialog.CancelOrConfirmDialog;
import cn.solnolia.manager.ui.dialog.DialogListener;
import cn.solnolia.manager.ui.dialog.NoticeDialog;
import cn.solnolia.manager.ui.dialog.TagDialog;
import cn.solnolia.manager.utils.GsonUtil;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsActivity extends MvpActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView rightTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_place)
    TextView placeTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.recycler_view2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_tag)
    TextView tagTv;
    @BindView(R.id.tv_channel)
    TextView channelTv;
    @BindView(R.id.tv_channel_0)
    TextView channelTv0;
    @BindView(R.id.tv_coupon)
    TextView couponTv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.tv_loan_purpose)
    TextView purposeTv;
    @BindView(R.id.tv_loan_amount)
    TextView amountTv;
    @BindView(R.id.tv_loan_timeline)
    TextView timelineTv;
    @BindView(R.id.tv_accept_order)
    TextView acceptTv;
    @BindView(R.id.tv_phone)
    TextView phoneTv;
    @BindView(R.id.ll_customer)
    LinearLayout bottomRlCus;
    @BindView(R.id.rl_order)
    RelativeLayout bottomRlOrder;

    /**
     * Order id from the extras; a negative value makes the accept button show the certification
     * label and route to certification steps instead of buying.
     */
    private int id = -1;
    /**
     * Holds the tag selection; it is preset with the current remark before the tag dialog opens
     * and replaced by the dialog's result.
     */
    private CheckModel model = new CheckModel();
    /**
     * True shows the order bottom bar and hides the customer bar and the more button; see setView.
     */
    private boolean isOrder;
    private TagDialog tagDialog;
    private BottomDialog bottomDialog;
    private BaseInfoAdapter adapter1;
    private BaseInfoAdapter adapter2;
    private CallDialog callDialog;
    /**
     * The string "true" here also forces order mode.
     */
    private String type;
    /**
     * Selects the channel code sent to the server: empty gives 0, "week_card" gives 2 and any
     * other value gives 1. A non-empty channel also hides the coupon row.
     */
    private String channel;
    private BaseUserModel userModel;
    private OrderDetailModel detailModel;
    /**
     * Null means no coupon is applied, so buying uses the full price and coupon id 0.
     */
    private UseCouponModel couponModel;
    private VipModel vipModel;// 会员卡

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        title.setText("订单详情");
        Intent intent = getIntent();
        id = Integer.valueOf(intent.getStringExtra("id"));
        isOrder = intent.getBooleanExtra("isOrder", false);
        type = intent.getStringExtra("type");
        // type is checked for emptiness first, so a missing extra leaves isOrder as read from the
        // boolean extra.
        if (!StringUtil.isEmpty(type) && type.equals("true")) isOrder = true;
        channel = intent.getStringExtra("channel");

        // When the id is still -1 and order mode is off, the extras are read again as strings, so
        // a caller passing id "42" with isOrder "true" still opens in order mode.
        if (id == -1 && !isOrder) {
            String idExtra = intent.getStringExtra("id");
            String isOrderExtra = intent.getStringExtra("isOrder");
            if (!StringUtil.isEmpty(idExtra) && !StringUtil.isEmpty(isOrderExtra)) {
                id = Integer.valueOf(idExtra);
                isOrder = isOrderExtra.equals("true");
            }
        }
        // 获取标记Config
        mvpPresenter.getConfig("tag_info");
        // Nested scrolling is turned off on both lists so they do not handle nested scroll events
        // of their own.
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView2.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView2.setLayoutManager(new LinearLayoutManager(mActivity));
        // Both adapters start without data; getOrderDetailSuccess fills them with the base and
        // asset info.
        adapter1 = new BaseInfoAdapter(null);
        adapter2 = new BaseInfoAdapter(null);
        recyclerView1.setAdapter(adapter1);
        recyclerView2.setAdapter(adapter2);

        // Applies the bottom bar layout for the current isOrder before the detail arrives.
        setView();
        // 上报埋点
        EventMarkManger.getInstance().markOrderId(EventKey.APP_ORDER_VIEW.getEventName(), id);

        // Confirming the bottom dialog requests a chargeback for this order; on success
        // chargeBackSuccess opens the chargeback page.
        bottomDialog = new BottomDialog(mActivity, o -> {
            mvpPresenter.chargeBack(id);
            bottomDialog.dismiss();
        });
        mvpPresenter.getOrderDetail(id, StringUtil.isEmpty(channel) ? 0 : channel.equals("week_card") ? 2 : 1);
    }

    private void setView() {
        bottomRlOrder.setVisibility(isOrder ? View.VISIBLE : View.GONE);
        bottomRlCus.setVisibility(isOrder ? View.GONE : View.VISIBLE);
        rightTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_more, 0, 0, 0);
        rightTv.setVisibility(isOrder ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the real-name info and the VIP status on every start, so returning from a
        // certification page updates the userModel that the accept button reads.
        mvpPresenter.getRealNameInfo();
        mvpPresenter.getVipStatus();
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailModel model) {
        // Stored for the coupon, tag and accept handlers, which all check it or depend on it.
        detailModel = model;
        nameTv.setText(model.getRealName());
        placeTv.setText(model.getLocation());
        timeTv.setText(model.getGmtCreate());
        amountTv.setText(model.getLoanMoney() + model.getLoanMoneyName());
        timelineTv.setText(model.getLoanTimeLimit() + model.getLoanTimeName());
        purposeTv.setText(model.getLoanPurpose());
        phoneTv.setText(StringUtil.getPhoneNumberFormat(model.getPhone()));
        moneyTv.setText(model.getPriceGold() + "币");
        // Status 11 shows the already-grabbed label; otherwise a negative id shows the
        // certification label and any other id shows the grab label.
        acceptTv.setText(model.getStatus() == 11 ? "已被抢单" : id < 0 ? "认证后可购买" : "立即抢单");
        if (model.getStatus() == 11) acceptTv.setBackgroundColor(getResources().getColor(R.color.textColor_999999));
        adapter1.setNewData(model.getBaseInfo());
        adapter2.setNewData(model.getAssetInfo());
        // Created only here, so both call buttons do nothing until the detail has loaded.
        callDialog = new CallDialog(mActivity, model.getPhone());
        tagTv.setText(StringUtil.isEmpty(model.getRemark()) ? "标记" : "已标记");
        if (StringUtil.isEmpty(model.getChannel())) {
            // INVISIBLE keeps the channel row's space in the layout when the order has no channel.
            channelTv0.setVisibility(View.INVISIBLE);
            channelTv.setVisibility(View.INVISIBLE);
        } else {
            channelTv0.setVisibility(View.VISIBLE);
            channelTv.setVisibility(View.VISIBLE);
            channelTv.setText(model.getChannel());
        }
        if (StringUtil.isEmpty(channel)) {
            // Only orders opened without a channel look up a coupon; a null coupon id asks the
            // presenter to choose one for this price.
            mvpPresenter.useCoupon(null, model.getPriceGold());
        } else {
            couponTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void acceptOrderSuccess(HttpResult result) {
        // On success, event code 100 is posted on EventBus, the screen switches to the customer
        // bar, and the detail is reloaded with the same channel code.
        if (result.getCode() == 200) {
            ToastUtils.showShort("抢单成功");
            baseEventBean.setCode(100);
            EventBus.getDefault().post(baseEventBean);
            isOrder = false;//刷新按钮状态
            setView();
            mvpPresenter.getOrderDetail(id, StringUtil.isEmpty(channel) ? 0 : channel.equals("week_card") ? 2 : 1);
        } else if (result.getCode() == 4007) {
            // Code 4007 offers a top-up; confirming opens the order's page URL in the web view.
            new CancelOrConfirmDialog(mActivity, "抢单需要花费" + detailModel.getPriceGold() + "金币，您的金币不足，请先充值", "取消", "去充值", new DialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog, Object object) {
                    dialog.dismiss();
                    IntentManager.toWeb(mActivity, detailModel.getPageUrl());
                }
            }).show();
        } else if (result.getCode() == 4008) {
            // Code 4008 tells the user the order was already taken.
            new NoticeDialog(
                    mActivity, "抱歉，该订单已被抢 \n下次手速快一点哦～", "好吧",
                    new DialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog, Object object) {

                        }
                    }).show();
        }
    }

    @Override
    public void getConfigSuccess(String json) {
        // The config is a JSON list of strings, and each string becomes one selectable tag.
        List<String> list = GsonUtil.getListFromJson(json, new TypeToken<List<String>>() {
        });
        ArrayList<CheckModel> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CheckModel model = new CheckModel();
            model.setStr(list.get(i));
            list2.add(model);
        }
        // The tag dialog exists only after this callback, so tapping the tag label before the
        // config arrives does nothing.
        tagDialog = new TagDialog(mActivity, list2, o -> {
            model = (CheckModel) o;
            mvpPresenter.tagOrder(id, model.getStr());
            // The label updates at once, before the server replies; an empty selection shows the
            // unmarked label.
            tagTv.setText(StringUtil.isEmpty(model.getStr()) ? "标记" : "已标记");
        });
    }

    @Override
    public void tagOrderSuccess(HttpResult result, String str) {
        ToastUtils.showShort("标记成功");
        // Keeping the remark in detailModel lets the next opening of the tag dialog preselect it.
        detailModel.setRemark(str);
    }

    @Override
    public void getRealNameInfoSuccess(BaseUserModel model) {
        userModel = model;
    }

    @Override
    public void getLiveAuthDataSuccess(TencentAuthBean bean) {
        TencentAuthUtil.getInstance().auth(mActivity, bean, false, 0);
    }

    @Override
    public void chargeBackSuccess(ChargeBackModel model) {
        IntentManager.toChargeBack(mActivity, model);
    }

    @Override
    public void useCouponSuccess(UseCouponModel model) {
        couponModel = model;
        // Coupon id 0 means no usable coupon, so the full price stays shown; otherwise the price
        // text is replaced by the server's gold count after the discount.
        if (model.getCouponId() == 0) {
            couponTv.setText("无可用优惠券");
            couponTv.setTextColor(getResources().getColor(R.color.textColor_999999));
        } else {
            couponTv.setText("优惠已减 " + model.getDiscountMoney() + "币");
            moneyTv.setText(model.getGoldCount() + "币");
            couponTv.setTextColor(getResources().getColor(R.color.color_FF6119));
        }
    }

    @Override
    public void getVipStatusSuccess(VipModel model) {
        vipModel = model;
        // The coupon row shows only when user info exists, its state is 0 and no channel was
        // given; for example, state 1 or channel "week_card" hides it.
        couponTv.setVisibility((model.getUserInfo() == null || model.getUserInfo().getState() != 0 || !StringUtil.isEmpty(channel)) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showFail(int code, String message) {
        ToastUtils.showShort(message);
    }

    @OnClick({R.id.tv_coupon, R.id.iv_call_phone, R.id.tv_tag, R.id.tv_call, R.id.tv_accept_order, R.id.tv_right, R.id.tv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                // The more button opens the chargeback dialog unless it is already showing.
                if (bottomDialog != null && !bottomDialog.isShowing()) bottomDialog.show();
                break;
            case R.id.iv_call_phone://打电话
                // The icon call button works only in customer mode, while the text call button
                // always works.
                if (!isOrder) callPhone();
                break;
            case R.id.tv_call:
                callPhone();
                break;
            case R.id.tv_tag:
                if (tagDialog != null && !tagDialog.isShowing() && detailModel != null) {
                    // Preloads the current remark so the dialog opens with it selected.
                    model.setStr(detailModel.getRemark());
                    tagDialog.show(model);
                }
                break;
            case R.id.tv_accept_order:
                if (id < 0) {
                    // Nothing happens until the real-name info has loaded; auth status 3 goes to
                    // the auth result page before the step-by-step status routing.
                    if (userModel == null) return;
                    if (userModel.getAuthStatus() == 3) {
                        IntentManager.toAuthResult(mActivity);
                        return;
                    }
                    // Status 0 to 5 maps to the next certification step; any other status does
                    // nothing.
                    switch (userModel.getStatus()) {
                        case 0:
                            IntentManager.toAgreement(mActivity);
                            break;
                        case 1:
                            IntentManager.toRealName(mActivity);
                            break;
                        case 2:
                            IntentManager.toIDCardAuth(mActivity);
                            break;
                        case 3:
                            mvpPresenter.getLiveAuthData();
                            break;
                        case 4:
                            IntentManager.toCompanyAuth(mActivity);
                            break;
                        case 5:
                            IntentManager.toEmpty(mActivity, "信贷经理认证", "<font color='#2f2f2f'>已提交人工审核</font><br/><font color='#ff5618'>预计1-2个工作日</font><font color='#2f2f2f'>完成</font>");
                            break;
                    }
                } else {
                    if (detailModel != null) {
                        // With a coupon, the discounted gold count and the coupon id are sent;
                        // without one, the full price and coupon id 0 are sent.
                        mvpPresenter.acceptOrder(id,
                                couponModel != null ? couponModel.getGoldCount() : detailModel.getPriceGold(),
                                couponModel != null ? couponModel.getCouponId() : 0,
                                StringUtil.isEmpty(channel) ? 0 : channel.equals("week_card") ? 2 : 1);
                        // Records the click with the button's current text, which tells a grab
                        // apart from other labels.
                        EventMarkManger.getInstance().markOrderAndBtn(EventKey.APP_ORDER_BUY_CLICK.getEventName(), id, acceptTv.getText().toString());
                    }
                }
                break;
            case R.id.tv_coupon:
                // Passes the current coupon id, or 0, and the full price; the user's pick comes
                // back in onActivityResult.
                if (detailModel != null) IntentManager.toCoupon(mActivity, couponModel != null ? couponModel.getCouponId() : 0, detailModel.getPriceGold());
                break;
        }
    }

    private void callPhone() {
        if (callDialog != null && !callDialog.isShowing()) callDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 carries the chosen coupon; an id other than 0 is re-priced through
        // useCoupon.
        if (requestCode == 100 && data != null) {
            int couponId = data.getIntExtra("couponId", 0);
            if (couponId != 0) {
                mvpPresenter.useCoupon(couponId, detailModel.getPriceGold());
            } else {
                // Id 0 means no coupon was chosen, so the full price is shown again and
                // couponModel is cleared so buying uses the full price.
                moneyTv.setText(detailModel.getPriceGold() + "币");
                couponTv.setText("未选择优惠券");
                couponTv.setTextColor(getResources().getColor(R.color.textColor_999999));
                couponModel = null;
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_details;
    }
}
