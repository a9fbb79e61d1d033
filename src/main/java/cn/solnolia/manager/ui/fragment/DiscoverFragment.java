/*
 * Shows the discover page: a title bar, an ad banner, seven icon shortcuts and a three-column grid
 * of poster images, each filled by a presenter callback. loadData asks the presenter for ads, for
 * icons (on the first load only) and for the image list, and the presenter answers through
 * getADSuccess, getIconSuccess and getImgSuccess, or through showFail. Clicks on icons, banner
 * items and posters turn the stored model data into page navigation plus analytics events. An
 * EventBus subscription, registered in initView and removed in onDestroy, lets an event with code
 * 1005 replace the title and content that are later passed to the image editor.
 */
package cn.solnolia.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.DiscoverImgAdapter;
import cn.solnolia.manager.adapter.HomeBannerAdapter;
import cn.solnolia.manager.base.MvpFragment;
import cn.solnolia.manager.event.BaseEventBean;
import cn.solnolia.manager.mvp.contract.DiscoverContract;
import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.mvp.model.DiscoverIconModel;
import cn.solnolia.manager.mvp.model.DiscoverImgModel;
import cn.solnolia.manager.mvp.model.PosterModel;
import cn.solnolia.manager.mvp.presenter.DiscoverPresenter;
import cn.solnolia.manager.other.evevt_mark.EventKey;
import cn.solnolia.manager.other.evevt_mark.EventMarkManger;
import cn.solnolia.manager.utils.GlideUtil;
import cn.solnolia.manager.utils.PageNumberUtil;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends MvpFragment<DiscoverPresenter> implements DiscoverContract.View, OnRefreshListener {

    @BindView(R.id.iv_title)
    ImageView titleIv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_left)
    TextView leftTv;
    @BindView(R.id.tv_right)
    TextView rightTv;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.riv1)
    ImageView riv1;
    @BindView(R.id.riv2)
    ImageView riv2;

    /**
     * Created empty in initView; its data is replaced only by getImgSuccess.
     */
    private DiscoverImgAdapter adapter;
    /**
     * Set to false after the first loadData, so pull-to-refresh reloads ads and images but never
     * the icons.
     */
    private Boolean first = true;
    /**
     * Either empty or exactly seven entries, because getIconSuccess accepts only lists of size
     * seven; jumpIcon relies on this for its fixed indices 0 to 6.
     */
    private List<DiscoverIconModel> icons = new ArrayList<>();
    /**
     * Holds the last image response; its title and content are passed to the image editor on every
     * poster click and may be overwritten by onEvent.
     */
    private DiscoverImgModel discoverImgModel;

    /**
     * Packs info into the arguments bundle under the key "data", which the framework keeps when it
     * re-creates the fragment.
     */
    public static Fragment newInstance(String info) {
        DiscoverFragment fragment = new DiscoverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data",info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void loadData() {
        // Ads are requested on every load, including each pull-to-refresh.
        mvpPresenter.getAD(6);
        if (first) {
            mvpPresenter.getIcon();
        }
        first = false;
        mvpPresenter.getImg();
    }

    @Override
    protected DiscoverPresenter createPresenter() {
        return new DiscoverPresenter(this);
    }

    @Override
    protected void initView() {
        // INVISIBLE keeps the left text's space in the layout, unlike GONE, which is used for the
        // right text and the title image.
        leftTv.setVisibility(View.INVISIBLE);
        rightTv.setVisibility(View.GONE);
        titleIv.setVisibility(View.GONE);
        titleTv.setText("发现");
        // Paired with the unregister in onDestroy; onEvent receives events between the two calls.
        EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        recyclerView.setNestedScrollingEnabled(false);
        // Starts with no data; getImgSuccess supplies the poster list later.
        adapter = new DiscoverImgAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Poster clicks can only arrive after getImgSuccess has filled the adapter, so
            // discoverImgModel is already set when its title and content are read here.
            PosterModel posterModel = (PosterModel) adapter1.getData().get(position);
            IntentManager.toImgEdit(mActivity, posterModel.getDetailsImg(), posterModel.getName(),
                    discoverImgModel.getTitle(), discoverImgModel.getContent());
        });

    }

    @Override
    public void getADSuccess(List<AdModel> ads, int adType) {
        // The banner is hidden for a null or empty list and auto-loops only with more than one ad;
        // for example, one ad stays still while three ads rotate.
        bannerView.setVisibility(ads == null || ads.size() == 0 ? View.GONE : View.VISIBLE);
        bannerView.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new HomeBannerAdapter(mActivity, ads))
                .isAutoLoop(ads != null && ads.size() > 1)
                .start();
        // Each banner item is cast back to AdModel, and its page URL both opens the matching page
        // and is recorded as a banner-click event.
        bannerView.setOnBannerListener((o, i) -> {
            PageNumberUtil.url2Page(mActivity, ((AdModel) o).getPageUrl());
            EventMarkManger.getInstance().markUrl(EventKey.APP_FIND_BANNER_CLICK.getEventName(), ((AdModel) o).getPageUrl());
        });
    }

    @Override
    public void getIconSuccess(List<DiscoverIconModel> icons) {
        // Any list that does not hold exactly seven icons is ignored, leaving the previous icons
        // and views untouched; on the first load this means icons stays empty and the shortcuts do
        // nothing.
        if (icons.size() != 7) {
            return;
        }
        this.icons.clear();
        this.icons.addAll(icons);
        // Indices 0 to 4 fill the five image and title pairs, while 5 and 6 only load images into
        // riv1 and riv2, which have no title.
        GlideUtil.loadImg(mActivity, icons.get(0).getImg(), iv1);
        tv1.setText(icons.get(0).getTitle());
        GlideUtil.loadImg(mActivity, icons.get(1).getImg(), iv2);
        tv2.setText(icons.get(1).getTitle());
        GlideUtil.loadImg(mActivity, icons.get(2).getImg(), iv3);
        tv3.setText(icons.get(2).getTitle());
        GlideUtil.loadImg(mActivity, icons.get(3).getImg(), iv4);
        tv4.setText(icons.get(3).getTitle());
        GlideUtil.loadImg(mActivity, icons.get(4).getImg(), iv5);
        tv5.setText(icons.get(4).getTitle());
        GlideUtil.loadImg(mActivity, icons.get(5).getImg(), riv1);
        GlideUtil.loadImg(mActivity, icons.get(6).getImg(), riv2);

    }

    @Override
    public void getImgSuccess(DiscoverImgModel model) {
        discoverImgModel = model;
        adapter.setNewData(discoverImgModel.getList());
    }

    @OnClick({R.id.tv_more, R.id.tv_bottom_more, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5,
            R.id.riv1, R.id.riv2})
    public void onClick(View view) {
        // Both "more" links open the poster screen; each icon view maps to its position in icons,
        // from 0 for iv1 up to 6 for riv2.
        switch (view.getId()) {
            case R.id.tv_more:
            case R.id.tv_bottom_more:
                IntentManager.toPoster(mActivity);
                break;
            case R.id.iv1:
                jumpIcon(0);
                break;
            case R.id.iv2:
                jumpIcon(1);
                break;
            case R.id.iv3:
                jumpIcon(2);
                break;
            case R.id.iv4:
                jumpIcon(3);
                break;
            case R.id.iv5:
                jumpIcon(4);
                break;
            case R.id.riv1:
                jumpIcon(5);
                break;
            case R.id.riv2:
                jumpIcon(6);
                break;
        }
    }

    private void jumpIcon(int index) {
        // Only emptiness is checked, because icons holds either zero or seven entries, so any
        // index from onClick is in range.
        if (icons.size() > 0) {
            // A blank URL skips navigation, but the click is still recorded with the icon's title
            // and URL.
            if (!StringUtil.isEmpty(icons.get(index).getUrl())) {
                PageNumberUtil.url2Page(mActivity, icons.get(index).getUrl());
            }
            EventMarkManger.getInstance().markBtnNameUrl(EventKey.APP_FIND_AD_CLICK.getEventName(), icons.get(index).getTitle(), icons.get(index).getUrl());
        }
    }

    @Override
    public void showFail(int code, String msg) {
        // Only the message is shown; the code is not used.
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // loadData only issues the requests, so the refresh indicator closes right away rather
        // than when the responses come back.
        loadData();
        refreshLayout.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean baseEventBean) {
        // Only events with code 1005 are handled. Their data is cast to DiscoverImgModel, whose
        // title and content overwrite those in the stored image model, while its list is not used.
        if (baseEventBean.getCode() == 1005) {
            DiscoverImgModel model = (DiscoverImgModel) baseEventBean.getData();
            discoverImgModel.setTitle(model.getTitle());
            discoverImgModel.setContent(model.getContent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A view event is recorded each time the fragment becomes visible to the user.
        if (isVisibleToUser) {
            EventMarkManger.getInstance().markKey(EventKey.APP_FIND_VIEW.getEventName());
        }
    }
}
