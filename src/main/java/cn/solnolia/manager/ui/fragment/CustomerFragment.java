/*
 * Hosts a ViewPager with two pages, the customer list and the charge-back list, under a
 * MagicIndicator tab bar whose title views are built in initTab. Once the views exist it requests
 * the "tag_info" config. getConfigSuccess turns that JSON string list into CheckModel options and
 * builds a CustomerFilterDialog from them. Tapping the already-selected first tab opens the
 * dialog; a choice renames the first tab and posts an EventBus event with code 102 and the chosen
 * tag, which CustomerChildFragment uses to reload its list.
 */
package cn.solnolia.manager.ui.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseTabAdapter;
import cn.solnolia.manager.base.MvpFragment;
import cn.solnolia.manager.event.BaseEventBean;
import cn.solnolia.manager.mvp.contract.CustomerContract;
import cn.solnolia.manager.mvp.model.CheckModel;
import cn.solnolia.manager.mvp.model.OrderModel;
import cn.solnolia.manager.mvp.presenter.CustomerPresenter;
import cn.solnolia.manager.ui.dialog.CustomerFilterDialog;
import cn.solnolia.manager.utils.GsonUtil;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.widget.ScaleTransitionPagerTitleView;

import com.google.gson.reflect.TypeToken;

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

public class CustomerFragment extends MvpFragment<CustomerPresenter> implements CustomerContract.View {
    @BindView(R.id.information_tab)
    MagicIndicator tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.line)
    View line;

    /**
     * Stays null until the config response arrives, so a tap on the first tab before then only
     * swaps its arrow icon.
     */
    private CustomerFilterDialog dialog;
    private String[] mTitles = {"客户", "退单"};
    /**
     * Fixed-size list backed by mTitles; its two entries set both the tab count and the pager
     * titles, and must stay in step with mFragmentList.
     */
    private List<String> mDataList = Arrays.asList(mTitles);
    private List<Fragment> mFragmentList = new ArrayList<>();
    private String tag = "";

    /**
     * One event object is reused for every post, so each filter choice overwrites its code and
     * data before posting.
     */
    private BaseEventBean baseEventBean = new BaseEventBean();

    public static Fragment newInstance(String title) {
        CustomerFragment fragment = new CustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_customer;
    }

    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter(this);
    }

    @Override
    protected void initView() {
        // Order matters: index 0 is the customer list and index 1 the charge-back list, matching
        // the title order and the position-0 filter logic in initTab.
        mFragmentList.add(CustomerChildFragment.newInstance("title"));
        mFragmentList.add(ChargeBackFragment.newInstance("title"));
        BaseTabAdapter adapter = new BaseTabAdapter(getChildFragmentManager(), mDataList, mFragmentList);
        viewPager.setAdapter(adapter);
        initTab();
        // Each fragment creates its own presenter, so this config reply reaches only this
        // getConfigSuccess, not the child's tip handler.
        mvpPresenter.getConfig("tag_info");
    }

    private void initTab() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                final ScaleTransitionPagerTitleView view = new ScaleTransitionPagerTitleView(context);
                view.setMinScale(1.0f);
                // Each title gets 60dp of padding on both sides, which spaces the two tabs apart.
                view.setPadding(UIUtil.dip2px(context, 60), 0, UIUtil.dip2px(context, 60), 0);
                view.setNormalColor(mActivity.getResources().getColor(R.color.textColor_aaaaaa));
                view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view.setTextSize(14);
                view.setSelectedColor(mActivity.getResources().getColor(R.color.textColor_2f2f2f));
                view.setText(mDataList.get(position));
                view.setCompoundDrawablePadding(10);
                // Only the first tab gets the drop-down icon, since only it opens the filter
                // dialog.
                if (position == 0) {
                    view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
                }
                view.setOnClickListener(view1 -> {
                    if (viewPager != null) {
                        // A tap on the current tab opens the filter if that tab is the first one
                        // and does nothing if it is the second; a tap on the other tab just
                        // switches pages.
                        if (position == viewPager.getCurrentItem()) {
                            if (position == 0) {
                                // The icon switches to icon_shang while the filter is shown;
                                // onPageSelected restores icon_xiala when page 0 is selected
                                // again.
                                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shang, 0);
                                if (dialog != null) dialog.showPopupWindow(line);
                            }
                        } else {
                            viewPager.setCurrentItem(position);
                        }
                    }
                });
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setColors(mActivity.getResources().getColor(R.color.color_ff9c0d));
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);

        //让下面和上面Tab指示器相互配合
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(mActivity, 5));
        // The helper only animates the indicator; the ViewPager listener below feeds it page
        // changes through handlePageSelected.
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(tabLayout);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                fragmentContainerHelper.handlePageSelected(position);
                if (position == 0) {
                    ((ScaleTransitionPagerTitleView) commonNavigator.getPagerTitleView(position)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
                }

            }
        });
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void showFail(final int code, String message) {

    }

    @Override
    public void getConfigSuccess(String config) {
        // The config is read as a JSON array of strings; each entry becomes one CheckModel option
        // in the given order, and each response replaces the previous dialog.
        List<String> datas = GsonUtil.getListFromJson(config, new TypeToken<List<String>>(){});
        List<CheckModel> models = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            CheckModel model = new CheckModel();
            model.setStr(datas.get(i));
            models.add(model);
        }
        dialog = new CustomerFilterDialog(mActivity, tabLayout, models, str -> {
            // The choice is cast to String and stored; the first tab then shows it, or 客户 when it
            // is empty. The title-view cast holds because getTitleView returns a
            // ScaleTransitionPagerTitleView for every position.
            tag = (String)str;
            ((ScaleTransitionPagerTitleView) (((CommonNavigator) tabLayout.getNavigator()).getPagerTitleView(0))).setText(StringUtil.isEmpty(tag)? "客户" : tag);
            baseEventBean.setCode(102);
            baseEventBean.setData(tag);
            // Every registered subscriber receives the post: CustomerChildFragment reloads from
            // page 0 with the tag, and ChargeBackFragment ignores code 102.
            EventBus.getDefault().post(baseEventBean);
        });
    }

    @Override
    public void getMyCustomerSuccess(List<OrderModel> data) {
    }
}
