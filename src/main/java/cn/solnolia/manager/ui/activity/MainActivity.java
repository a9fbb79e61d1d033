/*
 * Hosts the app's four main pages in a pager paired with a bottom tab bar. initViews builds the
 * fragments and tab entries from parallel arrays and starts a version check. setListener then
 * keeps the pager in step with tab taps and records each tap as an analytics event. A new intent
 * can jump to a tab through its "id" extra, and back exits only when pressed twice within two
 * seconds.
 */
package cn.solnolia.manager.ui.activity;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseTabAdapter;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.MainContract;
import cn.solnolia.manager.mvp.model.TabEntity;
import cn.solnolia.manager.mvp.presenter.MainPresenter;
import cn.solnolia.manager.other.GaoDeSdk;
import cn.solnolia.manager.other.evevt_mark.EventKey;
import cn.solnolia.manager.other.evevt_mark.EventMarkManger;
import cn.solnolia.manager.ui.fragment.CustomerFragment;
import cn.solnolia.manager.ui.fragment.DiscoverFragment;
import cn.solnolia.manager.ui.fragment.HomeFragment;
import cn.solnolia.manager.ui.fragment.MineFragment;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;
import cn.solnolia.manager.widget.ViewPagerSlide;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends MvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.view_pager)
    ViewPagerSlide viewPager;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    /**
     * Titles and the two icon arrays are parallel and indexed by tab position, so all three must
     * keep the same length and the same order as the fragments added in initViews.
     */
    private String[] mTitles = {"抢单", "客户", "发现", "我的"};
    private int[] mIconUnSelectIds = {R.mipmap.menu_homepage1
            , R.mipmap.menu_customer1
            , R.mipmap.menu_fund1
            , R.mipmap.menu_personal1
    };
    private int[] mIconSelectIds = {R.mipmap.menu_homepage2
            , R.mipmap.menu_customer2
            , R.mipmap.menu_fund2
            , R.mipmap.menu_personal2
    };
    private int lastPos = 0;
    private int pos = 0;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long lastTime;

    @Override
    protected MainPresenter createPresenter() {
        // The activity passes itself as the view, so presenter results come back through the
        // MainContract.View methods below.
        return new MainPresenter(this);
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragment.newInstance("title"));
        fragmentList.add(CustomerFragment.newInstance("title"));
        fragmentList.add(DiscoverFragment.newInstance("title"));
        fragmentList.add(MineFragment.newInstance("title"));
        // The pager page order comes from the order of this list, which must match the tab indices
        // that setTab and the tab listener use.
        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(), Arrays.asList(mTitles), fragmentList);
        viewPager.setAdapter(adapter);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

        for (int i = 0; i < mTitles.length; i++) {
            // Each entry pairs a title with its selected and unselected icons from the same index.
            tabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }
        tabLayout.setTabData(tabEntities);

        // The version check runs once each time the views are built.
        mvpPresenter.checkVersion(mActivity);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The "id" extra carries a tab index as text; for example, "1" selects the second tab
        // (customer).
        String id = intent.getStringExtra("id");
        Log.d("url2Page", id + "---onNewIntent");
        if (!StringUtil.isEmpty(id)) {
            setTab(Integer.parseInt(id));
        }
    }

    @Override
    protected void setListener() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Logs the tapped tab's title before the page switch, so every tab tap is
                // recorded.
                EventMarkManger.getInstance().markBtnName(EventKey.APP_TAB_CLICK.getEventName(), mTitles[position]);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 定位
        GaoDeSdk.getInstance(mActivity).init();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: the first press at 10000 ms with lastTime 0 gives a difference over 2000, so
        // only the hint shows and lastTime becomes 10000. A second press at 11500 gives 1500,
        // which reaches finishAll.
        if (now - lastTime > 2000) {
            ToastUtils.showShort("再按一次退出应用");
            lastTime = now;
            return;
        }
        // finishAll is called in place of super.onBackPressed, so back never simply pops this
        // activity.
        finishAll();
    }

    @Override
    public void showFail(int code, String message) {

    }

    public void setTab(int position) {
        // Sets both the tab bar and the pager so they stay in step; position must be a valid index
        // from 0 to 3.
        tabLayout.setCurrentTab(position);
        viewPager.setCurrentItem(position);
    }
}
