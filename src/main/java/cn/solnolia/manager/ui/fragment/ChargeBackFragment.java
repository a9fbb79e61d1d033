/*
 * Lists customer orders of type 2 in a paged, pull-to-refresh RecyclerView, fetched through
 * CustomerPresenter.getMyCustomer with a fixed empty tag. The page field decides what a response
 * does: refresh, becoming visible and an EventBus event with code 100 reset it to 0 so the
 * response replaces the list, while load-more raises it so the response is appended. The fragment
 * stays registered on the default EventBus from onCreate to onDestroy, so events reach it even
 * while its views are not bound.
 */
package cn.solnolia.manager.ui.fragment;

import android.os.Bundle;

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

public class ChargeBackFragment extends MvpFragment<CustomerPresenter> implements CustomerContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

    private CustomerAdapter adapter;
    /**
     * Zero-based page index sent with every request; getMyCustomerSuccess reads it to choose
     * between replacing and appending, so it must be set before the request goes out.
     */
    private Integer page = 0;
    private Integer orderType = 2;
    /**
     * Never reassigned in this class, so every request passes an empty tag.
     */
    private String tag = "";

    public static Fragment newInstance(String title) {
        ChargeBackFragment fragment = new ChargeBackFragment();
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
        mvpPresenter.getMyCustomer(tag, orderType, page);

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CustomerAdapter(null, false, mActivity);
        recyclerView.setAdapter(adapter);
        // The empty view's button casts the host to MainActivity and switches it to tab 0, so this
        // fragment must be hosted by MainActivity.
        adapter.setEmptyView(EmptyViewUtils.getEmptyViewTop90Btn(mActivity, R.mipmap.img_no_date, "空空如也，您还没有客户哦~", () -> ((MainActivity) mActivity).setTab(0)));
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Whole-row taps and child-view taps both go to itemClick with the order at that adapter
        // position.
        adapter.setOnItemClickListener((adapter, view, position) ->  itemClick((OrderModel) adapter.getData().get(position)));
        adapter.setOnItemChildClickListener((adapter, view, position) -> itemClick((OrderModel) adapter.getData().get(position)));
    }

    private void itemClick(OrderModel orderModel) {
        // Only statuses 13 and 14 open the info page, and only 13 passes the order id along; any
        // other status ignores the tap.
        if(orderModel.getStatus() == 13)
            IntentManager.toEmpty(mActivity, "申请退单", "您的退单申请已被驳回\n请在客户-订单详情页重新提交", orderModel.getId());
        else if(orderModel.getStatus() == 14)
            IntentManager.toEmpty(mActivity, "申请退单", "已提交人工审核 \n预计1-2个工作日完成");
    }

    @Override
    public void showFail(final int code, String message) {

    }

    @Override
    protected void loadData() {

    }


    @Override
    public void getConfigSuccess(String config) {

    }

    @Override
    public void getMyCustomerSuccess(List<OrderModel> data) {
        // Example: after two load-mores page is 2 and the results are appended; a refresh sets
        // page to 0 and the next response replaces everything.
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
        // The refresh indicator closes as soon as the request is sent, not when its response
        // arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request, so getMyCustomerSuccess sees a non-zero page and
        // appends.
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
        // Only code 100 triggers a reload; other codes, including the 102 tag event posted by
        // CustomerFragment, are ignored here.
        if(baseEventBean.getCode() == 100) {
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
