/*
 * Shows the user's profile page: avatar, name, phone, gold and credit counts, VIP status, one
 * advertisement image and a list of service entries. loadData asks MinePresenter for three things.
 * Its callbacks getMineDataSuccess, getMineServiceSuccess and getVipStatusSuccess store the
 * results in minePageDataModel, the adapter and vipModel. setView, the list click handler and
 * onClick then read those stored results. loadData runs on every onStart and every
 * setUserVisibleHint call, so the page re-requests its data each time it is shown.
 */
package cn.solnolia.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.MineListAdapter;
import cn.solnolia.manager.base.MvpFragment;
import cn.solnolia.manager.mvp.contract.MineContract;
import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.mvp.model.MinePageDataModel;
import cn.solnolia.manager.mvp.model.MineServiceModel;
import cn.solnolia.manager.mvp.model.VipModel;
import cn.solnolia.manager.mvp.presenter.MinePresenter;
import cn.solnolia.manager.other.ContactCustomerServiceUtils;
import cn.solnolia.manager.other.evevt_mark.EventKey;
import cn.solnolia.manager.other.evevt_mark.EventMarkManger;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.other.tencent.TencentAuthUtil;
import cn.solnolia.manager.utils.GlideUtil;
import cn.solnolia.manager.utils.PageNumberUtil;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.json.JSONException;

public class MineFragment extends MvpFragment<MinePresenter> implements MineContract.View {


    @BindView(R.id.riv)
    RoundedImageView icon;
    @BindView(R.id.tv_name)     //姓名
            TextView nameTv;
    @BindView(R.id.tv_phone)
    TextView phoneTv;
    @BindView(R.id.tv_vip_level)
    TextView vipLevelTv;
    @BindView(R.id.tv_vip_des)
    TextView vipDesTv;
    @BindView(R.id.btn_vip_tv)
    TextView vipBtn;

    @BindView(R.id.tv_coin_num)
    TextView coinNumTv;
    @BindView(R.id.tv_jf_num)
    TextView jfNumTv;

    @BindView(R.id.riv_ad)
    RoundedImageView adIv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Starts with no items and is filled only by getMineServiceSuccess; its items are
     * MineServiceModel.
     */
    private MineListAdapter adapter;

    /**
     * Last profile payload from the presenter; null until the first getMineDataSuccess, and every
     * reader checks for that.
     */
    private MinePageDataModel minePageDataModel;
    /**
     * Last VIP payload; the VIP branch of onClick does nothing while it is null.
     */
    private VipModel vipModel;

    /**
     * Stores the given string under the "data" argument key before the fragment is attached.
     */
    public static Fragment newInstance(String data) {
        Fragment fragment = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Turning off nested scrolling lets the list move with its enclosing scroll container
        // instead of scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Passing null starts the adapter empty until getMineServiceSuccess supplies the list.
        adapter = new MineListAdapter(null);


        recyclerView.setAdapter(adapter);
        // setView runs once before any data arrives, so the login-dependent avatar and placeholder
        // texts appear immediately.
        setView();
    }

    @Override
    protected void setListener() {
        // Routes a tapped service entry by its title text; the model is read first, and a true
        // login() result stops before any navigation.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MineServiceModel model = (MineServiceModel) adapter.getData().get(position);
            if (login()) return;
            if (model.getTitle().equals("信贷经理认证")) {
                // authStatus 3 goes straight to the auth result page, ignoring the step status
                // below.
                if (model.getAuthStatus() == 3) {
                    IntentManager.toAuthResult(mActivity);
                    return;
                }

                // status picks the next unfinished step; for example, status 3 asks the presenter
                // for live-check data, whose answer returns through getLiveAuthDataSuccess. Values
                // outside 0 to 5 do nothing.
                switch (model.getStatus()) {
                    case 0:     //0为未同意协议
                        IntentManager.toAgreement(mActivity);//同意授权
                        break;
                    case 1:     //1为未实名认证
                        IntentManager.toRealName(mActivity);
                        break;
                    case 2:     //2为未证件照人脸识别认证
                        IntentManager.toIDCardAuth(mActivity);
                        break;
                    case 3:     //3为未活体认证
                        mvpPresenter.getLiveAuthData();
                        break;
                    case 4:     //4为未公司认证
                        IntentManager.toCompanyAuth(mActivity);
                        break;
                    // Status 5 opens a static page with an HTML message instead of another step.
                    case 5:
                        IntentManager.toEmpty(mActivity, "信贷经理认证",
                                "<font color='#2f2f2f'>已提交人工审核</font><br/>" +
                                        "<font color='#ff5618'>预计1-2个工作日</font><font color='#2f2f2f'>完成</font>");
                        break;
                    default:
                        break;
                }
            } else if (model.getTitle().equals("客服咨询")) {
                // askCustomer may throw JSONException; it is only printed, so a failure leaves the
                // user on this page with no message.
                try {
                    ContactCustomerServiceUtils.getInstance().askCustomer(mActivity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Any other title navigates by the entry's own url.
                PageNumberUtil.url2Page(mActivity, model.getUrl());
            }
        });
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The ad-view event below uses whatever minePageDataModel holds at this moment, which is
        // the earlier load's data unless the presenter answers before loadData returns.
        loadData();
        if (minePageDataModel != null && minePageDataModel.getAdvertisement() != null && minePageDataModel.getAdvertisement().size() > 0) {
            EventMarkManger.getInstance().markUrl(EventKey.APP_MINE_AD_VIEW.getEventName(), minePageDataModel.getAdvertisement().get(0).getPageUrl());

        }
    }

    @Override
    protected void loadData() {
        // Skips all three requests while mvpPresenter is still null, so calls that come before the
        // presenter exists are harmless.
        if (mvpPresenter != null) {
            mvpPresenter.getMineData();
            mvpPresenter.getMineService();
            mvpPresenter.getVipStatus();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs the same ad-view event as onStart, but only when the page becomes visible; the
        // reload after it runs for both true and false.
        if (isVisibleToUser) {
            if (minePageDataModel != null && minePageDataModel.getAdvertisement() != null && minePageDataModel.getAdvertisement().size() > 0) {
                EventMarkManger.getInstance().markUrl(EventKey.APP_MINE_AD_VIEW.getEventName(), minePageDataModel.getAdvertisement().get(0).getPageUrl());
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
        loadData();
    }

    @Override
    public void getMineDataSuccess(MinePageDataModel minePageDataModel) {
        // Cached first, so that setView and later clicks read the new payload.
        this.minePageDataModel = minePageDataModel;
        setView();

    }

    private void setView() {
        // needLogin() chooses the avatar and placeholders, but the data block after it still runs.
        // With cached data, a logged-out user's name, phone and counts are overwritten. For
        // example, nameTv goes from the login prompt to the real name.
        if (needLogin()) {
            icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_user_1));
            nameTv.setText("立即登录");
            phoneTv.setVisibility(View.GONE);
            coinNumTv.setText("0");
            jfNumTv.setText("0");
        } else {
            icon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_user_2));
            phoneTv.setVisibility(View.VISIBLE);

        }
        if (minePageDataModel != null) {
            // An empty real name falls back to the unverified label.
            nameTv.setText(StringUtil.isEmpty(minePageDataModel.getRealName()) ? "未实名认证" : minePageDataModel.getRealName());

            phoneTv.setText(StringUtil.getPhoneNumberFormat(minePageDataModel.getPhone()));
            // Concatenating with an empty string turns the numeric counts into text.
            coinNumTv.setText(minePageDataModel.getGoldCount() + "");
            jfNumTv.setText(minePageDataModel.getCreditCount() + "");
            // Only the first advertisement is used; when the list is null or empty, adIv keeps
            // whatever visibility it had before.
            if (minePageDataModel.getAdvertisement() != null && minePageDataModel.getAdvertisement().size() > 0) {
                AdModel adModel = minePageDataModel.getAdvertisement().get(0);
                if (adModel != null) {
                    // The ad shows only when both image and page url are non-empty, so every
                    // visible ad has a page to open on click.
                    if (!StringUtil.isEmpty(adModel.getImage()) && !StringUtil.isEmpty(adModel.getPageUrl())) {
                        adIv.setVisibility(View.VISIBLE);
                        GlideUtil.loadImg(mActivity, adModel.getImage(), adIv);
                    } else {
                        adIv.setVisibility(View.GONE);
                    }

                } else {
                    adIv.setVisibility(View.GONE);
                }
            }

        }

    }

    @Override
    public void getMineServiceSuccess(List<MineServiceModel> data) {
        adapter.setNewData(data);
    }

    @Override
    public void getLiveAuthDataSuccess(TencentAuthBean authBean) {
        // Hands the live-check data requested in case 3 of the list handler to TencentAuthUtil.
        TencentAuthUtil.getInstance().auth(mActivity, authBean, false, 0);
    }

    @Override
    public void getVipStatusSuccess(VipModel vipModel) {
        this.vipModel = vipModel;

        // State 0 with user info present shows the member level and clears the description. Any
        // other case, including missing user info, shows the join prompt.
        if (vipModel.getUserInfo() != null && vipModel.getUserInfo().getState() == 0) {
            vipLevelTv.setText(vipModel.getUserInfo().getMemberLevel());
            vipDesTv.setText("");
            vipBtn.setText("查看特权");
        } else {
            vipLevelTv.setText("开通会员");
            vipDesTv.setText("每月立省4000元");
            vipBtn.setText("立即开通");
        }
    }

    @Override
    public void showFail(int type, String msg) {
        // Every failure type is shown the same way, as a short toast of msg.
        ToastUtils.showShort(msg);
    }

    @OnClick({R.id.ll, R.id.riv, R.id.btn_vip, R.id.ll1, R.id.ll2, R.id.riv_ad})
    public void onClick(View view) {
        // For riv and ll, a true login() breaks out; otherwise they fall into the btn_vip case,
        // where login() is evaluated a second time.
        switch (view.getId()) {
            case R.id.riv:
            case R.id.ll:
                if (login()) break;
                // falls through to the VIP entry when logged in
            case R.id.btn_vip:
                if (login()) return;
                if (vipModel != null)
                    PageNumberUtil.url2Page(mActivity, vipModel.getPageUrl());
                break;
            case R.id.ll1:
                if (login()) return;
                // Recharge and credit links are followed only when present; with no page data yet,
                // the tap does nothing.
                if (minePageDataModel != null) {
                    if (!StringUtil.isEmpty(minePageDataModel.getRechargeUrl()))
                        PageNumberUtil.url2Page(mActivity, minePageDataModel.getRechargeUrl());
                }
                break;
            case R.id.ll2:
                if (login()) return;
                if (minePageDataModel != null) {
                    if (!StringUtil.isEmpty(minePageDataModel.getCreditUrl()))
                        PageNumberUtil.url2Page(mActivity, minePageDataModel.getCreditUrl());
                }
                break;
            case R.id.riv_ad:
                if (login()) return;
                // Opens the first advertisement's page and then logs a click event with the same
                // url.
                if (minePageDataModel != null && minePageDataModel.getAdvertisement() != null
                        && minePageDataModel.getAdvertisement().size() > 0) {
                    PageNumberUtil.url2Page(mActivity, minePageDataModel.getAdvertisement().get(0).getPageUrl());
                    EventMarkManger.getInstance().markUrl(EventKey.APP_MINE_AD_CLICK.getEventName(), minePageDataModel.getAdvertisement().get(0).getPageUrl());
                }
                break;
        }
    }
}
