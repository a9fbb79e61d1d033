/*
 * Lists customer orders of type 1 in a paged, pull-to-refresh RecyclerView, with a tip text above
 * it fetched as the "kehu_tips" config. Requests go through CustomerPresenter.getMyCustomer with
 * the current tag, order type and page, and the page field decides whether a response replaces or
 * extends the list. Refresh, load-more and becoming visible drive reloads, and so do EventBus
 * events: code 100 reloads, and code 102 brings a new filter tag from CustomerFragment's filter
 * dialog. Registration lasts from onCreate to onDestroy.
 */
package cn.solnolia.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.CustomerAdapter;
import cn.solnolia.manager.base.MvpFragment;
import cn.solnolia.manager.event.BaseEventBean;
import cn.solnolia.manager.mvp.contract.CustomerContract;
import cn.solnolia.manager.mvp.model.OrderModel;
import cn.solnolia.manager.mvp.presenter.CustomerPresenter;
import cn.solnolia.manager.ui.EmptyViewUtils;
import cn.solnolia.manager.ui.activity.MainActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerChildFragment extends MvpFragment<CustomerPresenter> implements CustomerContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

    private CustomerAdapter adapter;
    private Integer page = 0;
    /**
     * Current filter tag; it starts empty and changes only on a code 102 event, after which every
     * request uses it, including refreshes and load-mores.
     */
    private String tag = "";
    private Integer orderType = 1;

    public static Fragment newInstance(String title) {
        CustomerChildFragment fragment = new CustomerChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", title);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_customer_chlild;
    }

    @Override
    protected CustomerPresenter createPresenter() {
        return new CustomerPresenter(this);
    }

    @Override
    protected void initView() {
        // Only this fragment shows the tip view; the charge-back list inflates the same layout
        // without touching it.
        tv.setVisibility(View.VISIBLE);
        mvpPresenter.getMyCustomer(tag, orderType, page);
        mvpPresenter.getConfig("kehu_tips");

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CustomerAdapter(null, true, mActivity);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(EmptyViewUtils.getEmptyViewTop90Btn(mActivity, R.mipmap.img_no_date, "空空如也，您还没有客户哦~", () -> ((MainActivity) mActivity).setTab(0)));
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Only whole-row taps are handled; they open the order details for the tapped order's id,
        // with false as the last argument.
        adapter.setOnItemClickListener((adapter, view, position) -> IntentManager.toOrderDetails(mActivity, ((OrderModel)adapter.getData().get(position)).getId(), false));
    }

    @Override
    public void showFail(final int code, String message) {

    }

    @Override
    protected void loadData() {

    }


    @Override
    public void getConfigSuccess(String config) {
        tv.setText(config);
        // Selecting the TextView lets its text scroll when its ellipsize mode is marquee.
        tv.setSelected(true);
    }

    @Override
    public void getMyCustomerSuccess(List<OrderModel> data) {
        // Example: the first load and any refresh use page 0 and replace the list; the first
        // load-more sends page 1 and appends its orders after the existing ones.
        if (page == 0) adapter.setNewData(data);
        else adapter.addData(data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The reload runs when the page is shown. The null check skips calls made before the
        // views are bound.
        if (isVisibleToUser && refreshLayout != null) {
            page = 0;
            mvpPresenter.getMyCustomer(tag, orderType, page);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        mvpPresenter.getMyCustomer(tag, orderType, page);
        // The refresh indicator closes right after the request is sent, not when the data returns.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request so that getMyCustomerSuccess appends the response.
        page++;
        mvpPresenter.getMyCustomer(tag, orderType, page);
        refreshLayout.finishLoadMore();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean baseEventBean) {
        if(baseEventBean.getCode() == 100) {
            page = 0;
            mvpPresenter.getMyCustomer(tag, orderType, page);
        } else if (baseEventBean.getCode() == 102) {
            // The tag is stored before the reload so that later refreshes and page loads keep
            // filtering by it.
            tag = (String) baseEventBean.getData();
            page = 0;
            mvpPresenter.getMyCustomer(tag, orderType, page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
