/*
 * Runs the home screen: two order pages in a ViewPager with a MagicIndicator tab strip, an ad
 * banner, a single ad image, a city label, and filter and setting dialogs. loadData sends five
 * presenter requests, and each answer comes back through a getXxxSuccess callback that stores its
 * result in a field or builds a dialog. Real-name info is requested on every start and whenever
 * the page becomes visible. Its authStatus decides whether the app bar collapses, whether refresh
 * and load-more work, whether the mask covers the content, and whether city, filter and setting
 * taps do anything. Refresh, load-more, filter confirm and setting save load no orders here; they
 * post BaseEventBean codes on the default EventBus, chosen by the current page.
 */
package cn.solnolia.manager.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.HomeBannerAdapter;
import cn.solnolia.manager.base.BaseTabAdapter;
import cn.solnolia.manager.base.MvpFragment;
import cn.solnolia.manager.event.BaseEventBean;
import cn.solnolia.manager.mvp.contract.HomeContract;
import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.model.CheckModel;
import cn.solnolia.manager.mvp.model.GroupFilter;
import cn.solnolia.manager.mvp.model.VipModel;
import cn.solnolia.manager.mvp.presenter.HomePresenter;
import cn.solnolia.manager.other.GaoDeSdk;
import cn.solnolia.manager.other.evevt_mark.EventKey;
import cn.solnolia.manager.other.evevt_mark.EventMarkManger;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.other.tencent.TencentAuthUtil;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.ui.dialog.CancelOrConfirmDialog;
import cn.solnolia.manager.ui.dialog.DialogListener;
import cn.solnolia.manager.ui.dialog.HomeFilterDialog;
import cn.solnolia.manager.utils.GlideUtil;
import cn.solnolia.manager.utils.GsonUtil;
import cn.solnolia.manager.utils.PageNumberUtil;
import cn.solnolia.manager.utils.SPUtils;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.widget.ScaleTransitionPagerTitleView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the SmartRefreshLayout listener; setListener hooks up the
 * refresh and load-more part.
 */
public class HomeFragment extends MvpFragment<HomePresenter> implements HomeContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_left)
    TextView locationTv;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.information_tab)
    MagicIndicator tabLayout;
    @BindView(R.id.tv_filter)
    TextView filterTv;
    @BindView(R.id.tv_setting)
    TextView settingTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_right)
    TextView rightTv;
    @BindView(R.id.iv_ad)
    RoundedImageView adRiv;
    @BindView(R.id.view_mask)
    View maskView;

    /**
     * Both dialogs stay null until their presenter callback arrives, so filter and setting taps do
     * nothing before then.
     */
    private HomeFilterDialog filterDialog;
    private HomeFilterDialog settingDialog;
    /**
     * Holds the getStr values of the last confirmed labels joined by commas; for example, labels
     * "A" and "B" give "A,B".
     */
    public String screens="";
    public String settings="";

    /**
     * Last confirmed filter labels, passed back to the filter dialog so it reopens with the same
     * choices.
     */
    private List<CheckModel> selectList = new ArrayList<>();
    /**
     * Starts as an empty model and is replaced by each getRealNameInfoSuccess; the click gates in
     * onClick read it.
     */
    private BaseUserModel userModel=new BaseUserModel();

    /**
     * Title order must match mFragmentList: index 0 is OrderFragment(0) and index 1 is
     * OrderFragment(1); initTab matches the second title by its text to add icons.
     */
    private String[] mTitles = {"全部订单", "智能匹配"};
    /**
     * Arrays.asList gives a fixed-size list backed by mTitles.
     */
    private List<String> mDataList = Arrays.asList(mTitles);
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * First entry of the type-4 ad list, kept so a tap on iv_ad can open its link.
     */
    private AdModel homeAD;

    /**
     * Current setting groups; the server result replaces them, and so does each dialog confirm
     * before the list is saved.
     */
    private ArrayList<GroupFilter> homeSettingList=new ArrayList<>();//个人设置
    /**
     * Null until getVipStatusSuccess, and while it is null a setting tap returns silently.
     */
    public VipModel vipModel;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Puts args into the arguments Bundle under the key "data".
     */
    public static Fragment newInstance(String args) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Answers arrive asynchronously and in any order. onEvent also re-runs this method, which
     * rebuilds both dialogs and replaces the ads.
     */
    @Override
    protected void loadData() {
        mvpPresenter.getVipStatus();
        mvpPresenter.getAD(3);
        mvpPresenter.getAD(4);
        mvpPresenter.getFilter("home_screen");
        mvpPresenter.getHomeSetting();
    }

    /**
     * The pages are added in title order, and the child fragment manager nests them in this
     * fragment; initTab runs after the adapter is set because it attaches the page listener.
     */
    @Override
    protected void initView() {
        rightTv.setVisibility(View.INVISIBLE);
        mFragmentList.add(new OrderFragment(0));
        mFragmentList.add(new OrderFragment(1));
        BaseTabAdapter tabAdapter = new BaseTabAdapter(getChildFragmentManager(), mDataList, mFragmentList);
        viewPager.setAdapter(tabAdapter);

        initTab();
    }

    /**
     * This method also receives the 1001–1004 events this fragment posts itself; the switch
     * ignores them, and only 100 and 101 reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean event) {
        switch (event.getCode()) {
            case 101:
            case 100:
                loadData();
                break;
        }
    }


    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Registration here is paired with unregister in onDestroy, so events reach this fragment for
     * its whole lifetime, on the main thread.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Restarts the banner that onStop stopped, and reads the city saved under SPUtils key "city"
     * with a fallback text. It also re-requests real-name info, so the auth gating is recomputed
     * on each start.
     */
    @Override
    public void onStart() {
        super.onStart();
        bannerView.start();
        locationTv.setText((String) SPUtils.get("city", "当前城市"));
        //实名认证接口
        mvpPresenter.getRealNameInfo();
        EventMarkManger.getInstance().markKey(EventKey.APP_HOME_VIEW.getEventName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The same null guard appears in onDestroy and setUserVisibleHint.
        if (bannerView != null) {
            bannerView.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * This can be called before views or the presenter exist, hence the null checks. When shown,
     * it repeats onStart's city, real-name and view-mark steps, and the banner plays only while
     * visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser){
            EventMarkManger.getInstance().markKey(EventKey.APP_HOME_VIEW.getEventName());
            if (locationTv != null) {
                locationTv.setText((String) SPUtils.get("city", "当前城市"));
            }
            if (mvpPresenter != null) {
                mvpPresenter.getRealNameInfo();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (bannerView != null) {
            if (isVisibleToUser) {
                bannerView.start();
            } else {
                bannerView.stop();
            }
        }
    }

    @Override
    public void getADSuccess(List<AdModel> adList, int adType) {
        // Type 3 fills the carousel; type 4 fills the single image.
        if (adType == 3) {
            // A null or empty list hides the banner. Auto-loop needs more than one item: one ad
            // stays still, two ads loop.
            bannerView.setVisibility(adList != null && adList.size() != 0 ? View.VISIBLE : View.GONE);
            bannerView.addBannerLifecycleObserver(this)
                    .setAdapter(new HomeBannerAdapter(mActivity, adList))
                    .isAutoLoop(adList != null && adList.size() > 1)
                    .start();
            // The data is cast to AdModel; its pageUrl is opened through PageNumberUtil and logged
            // as a banner click.
            bannerView.setOnBannerListener((data, position) -> {
                AdModel adModel = (AdModel) data;
                PageNumberUtil.url2Page(mActivity, adModel.getPageUrl());
                EventMarkManger.getInstance().markUrl(EventKey.APP_HOME_BANNER_CLICK.getEventName(), adModel.getPageUrl());
            });
        } else if (adType == 4) {
            // Only the first item is used; an empty or null list hides the image.
            if (adList != null && adList.size() > 0) {
                homeAD = adList.get(0);
                adRiv.setVisibility(View.VISIBLE);
                GlideUtil.loadImg(mActivity, homeAD.getImage(), adRiv);
            } else {
                adRiv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getFilterSuccess(String json, String type) {
        // Each call parses the JSON groups and builds a new non-setting dialog (false), replacing
        // the old one.
        List<GroupFilter> groupFilterList = GsonUtil.getListFromJson(json, new TypeToken<List<GroupFilter>>() {});

        filterDialog = new HomeFilterDialog(mActivity, groupFilterList, this, false, new HomeFilterDialog.BtnClickListener() {
            @Override
            public void onConfirm(HomeFilterDialog dialog, List<CheckModel> labels) {
                // The selection is replaced before the join, so selectList and screens always
                // describe the same confirm.
                selectList.clear();
                selectList.addAll(labels);
                dialog.dismiss();
                StringBuilder str = new StringBuilder();
                // A comma goes only between items: one label gives "A", and no labels give an
                // empty string.
                for (int i = 0; i < labels.size(); i++) {
                    str.append(labels.get(i).getStr());
                    if (i < labels.size() - 1) {
                        str.append(",");
                    }
                }
                screens=str.toString();
                // 1001 is posted after screens is updated; it is the same code onRefresh posts for
                // page 0.
                baseEventBean.setCode(1001);
                EventBus.getDefault().post(baseEventBean);
                // The right-hand icon becomes icon_screen_on when at least one label is chosen,
                // and icon_home_filter otherwise.
                filterTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, labels.size() > 0 ? R.mipmap.icon_screen_on : R.mipmap.icon_home_filter, 0);
            }

            @Override
            public void onSettingConfirm(HomeFilterDialog dialog, ArrayList<GroupFilter> settingList) {
            }
        });
    }

    @Override
    public void getRealNameInfoSuccess(BaseUserModel userModel) {
        // Only authStatus 2 unlocks the screen. Any other value shows the mask, pins the app bar's
        // first child with NO_SCROLL, and turns off refresh and load-more.
        maskView.setVisibility(userModel.getAuthStatus() == 2 ? View.GONE : View.VISIBLE);
        View view = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
        // With status 2 the first child scrolls and exits until collapsed. setLayoutParams is
        // needed to apply the changed flags.
        params.setScrollFlags(userModel.getAuthStatus() == 2 ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED : AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        view.setLayoutParams(params);
        refreshLayout.setEnableRefresh(userModel.getAuthStatus() == 2);
        refreshLayout.setEnableLoadMore(userModel.getAuthStatus() == 2);
        // Stored for the click gates in onClick.
        this.userModel=userModel;
    }

    @Override
    public void getLiveAuthDataSuccess(TencentAuthBean data) {
        // Gets here from the status-3 branch in onClick, which asked the presenter for this data.
        TencentAuthUtil.getInstance().auth(mActivity, data, false, 0);
    }

    @Override
    public void getVipStatusSuccess(VipModel vipModel) {
        this.vipModel = vipModel;
    }

    @Override
    public void getHomeSettingSuccess(ArrayList<GroupFilter> settingList) {
        // The list is copied, so later dialog confirms edit homeSettingList, not the presenter's
        // list.
        homeSettingList.clear();
        homeSettingList.addAll(settingList);

        // Built with true; only onSettingConfirm does work for this dialog, and onConfirm is left
        // empty.
        settingDialog = new HomeFilterDialog(mActivity, settingList, this, true, new HomeFilterDialog.BtnClickListener() {
            @Override
            public void onConfirm(HomeFilterDialog dialog, List<CheckModel> labels) {

            }

            @Override
            public void onSettingConfirm(HomeFilterDialog dialog, ArrayList<GroupFilter> settingList) {
                // The dialog result replaces the list, then the presenter saves it; on success
                // postHomeSettingSuccess posts 1003.
                homeSettingList.clear();
                homeSettingList.addAll(settingList);
                dialog.dismiss();

                mvpPresenter.postHomeSetting(homeSettingList);
            }
        });
    }

    @Override
    public void postHomeSettingSuccess(HttpResult data) {
        // 1003 is the same code onRefresh posts for page 1.
        baseEventBean.setCode(1003);
        EventBus.getDefault().post(baseEventBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The code follows the current page: page 0 posts 1001 and page 1 posts 1003.
        // finishRefresh is called at once, without waiting for any reload.
        baseEventBean.setCode(viewPager.getCurrentItem() == 0 ? 1001 : 1003);
        EventBus.getDefault().post(baseEventBean);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more uses 1002 for page 0 and 1004 for page 1, and finishes at once.
        baseEventBean.setCode(viewPager.getCurrentItem() == 0 ? 1002 : 1004);
        EventBus.getDefault().post(baseEventBean);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showFail(int type, String msg) {

    }

    @OnClick({R.id.tv_left, R.id.tv_auth, R.id.tv_filter, R.id.iv_ad, R.id.tv_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ad:
                // Nothing happens without a loaded ad or a non-empty link.
                if (homeAD == null || StringUtil.isEmpty(homeAD.getPageUrl())) {
                    return;
                }
                IntentManager.toWeb(mActivity, homeAD.getPageUrl());
                EventMarkManger.getInstance().markUrl(EventKey.APP_HOME_AD_CLICK.getEventName(),homeAD.getPageUrl());
                break;
            case R.id.tv_auth:
                if (userModel == null) return;
                // authStatus 3 goes straight to the result screen, ahead of the getStatus routing.
                if (userModel.getAuthStatus() == 3) {
                    IntentManager.toAuthResult(mActivity);
                    return;
                }
                // Each status from 0 to 5 leads to one step; any other value does nothing.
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
                        // The answer arrives in getLiveAuthDataSuccess, which starts the Tencent
                        // auth flow.
                        mvpPresenter.getLiveAuthData();
                        break;
                    case 4:
                        IntentManager.toCompanyAuth(mActivity);
                        break;
                    case 5:
                        IntentManager.toEmpty(mActivity, "信贷经理认证", "<font color='#2f2f2f'>已提交人工审核</font><br/><font color='#ff5618'>预计1-2个工作日</font><font color='#2f2f2f'>完成</font>");
                        break;
                }
                break;
            case R.id.tv_left:
                // The GaoDeSdk init runs on every tap, before the auth check, even when the city
                // screen will not open.
                GaoDeSdk.getInstance(mActivity).init();
                if (userModel == null || userModel.getAuthStatus() != 2) return;
                IntentManager.toCity(mActivity);
                break;
            case R.id.tv_filter:
                // The dialog opens only with authStatus 2, once it is built and not already
                // showing; it gets selectList to restore the choices.
                if (userModel == null || userModel.getAuthStatus() != 2) return;
                if (filterDialog != null && !filterDialog.isShowing()) {
                    filterDialog.show(selectList);
                }
                break;
            case R.id.tv_setting:
                if (userModel == null || userModel.getAuthStatus() != 2) return;
                // Also needs the VIP data. Missing user info or a state other than 0 shows the
                // membership dialog, whose confirm opens vipModel's pageUrl.
                if (vipModel == null) return;
                if (vipModel.getUserInfo() == null || vipModel.getUserInfo().getState() != 0) {
                    new CancelOrConfirmDialog(mActivity, "此功能仅对会员开放，您还不是会员，升级会员即享6大特权", "取消", "开通会员", new DialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm(Dialog dialog, Object data) {
                            PageNumberUtil.url2Page(mActivity, vipModel.getPageUrl());
                            dialog.dismiss();
                        }
                    }).show();
                    return;
                }
                // The dialog gets homeSettingList, so it shows the last saved or loaded settings.
                if (settingDialog != null && !settingDialog.isShowing()) {
                    settingDialog.show(homeSettingList);
                }
                break;
        }
    }

    /**
     * Builds the MagicIndicator navigator. Its tab count and titles come from mDataList, and its
     * tabs and indicator are linked to viewPager through the page listener below.
     */
    private void initTab() {
        final CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setMinScale(1.0f);
                colorTransitionPagerTitleView.setPadding(UIUtil.dip2px(context, 5), 0, UIUtil.dip2px(context, 5), 0);
                colorTransitionPagerTitleView.setNormalColor(mActivity.getResources().getColor(R.color.textColor_aaaaaa));
                colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.textColor_2f2f2f));
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                // The match is on title text: "智能匹配" gets icon_hot2 at the start and icon_hot at
                // the end, so renaming that title would drop the icons.
                if (mDataList.get(index).equals("智能匹配")) {
                    Log.d("=======>>>>>", mDataList.get(index));
                    colorTransitionPagerTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_hot2, 0, R.mipmap.icon_hot, 0);
                }
                // A title tap switches the page; the indicator then moves through onPageSelected.
                colorTransitionPagerTitleView.setOnClickListener(view -> {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives a line exactly 24dp wide and 3dp high with a 3dp radius. Its
                // gradient spans the same 24dp between the two colors and mirrors beyond that.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 24));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.getPaint().setShader(new LinearGradient(0f, 0f, UIUtil.dip2px(context, 24), 0f, mActivity.getResources().getColor(R.color.color_FF5618), mActivity.getResources().getColor(R.color.color_FF9C0D), Shader.TileMode.MIRROR));
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(mActivity, 5));
        // Only handlePageSelected drives this helper, with no scroll offsets, so the indicator
        // jumps on selection with a 300ms overshoot animation.
        final FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(tabLayout);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
                // Page 0 shows the filter button and page 1 the setting button, which matches the
                // 1001/1003 split in onRefresh.
                if (position == 0) {
                    filterTv.setVisibility(View.VISIBLE);
                    settingTv.setVisibility(View.GONE);
                } else {
                    filterTv.setVisibility(View.GONE);
                    settingTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
