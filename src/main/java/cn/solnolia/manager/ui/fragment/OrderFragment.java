/*
 * Shows one tab of a paged, filtered order list inside a HomeFragment, and for the tab with
 * pageIndex 1 also checks VIP status to choose between the list and a prompt panel. Loading starts
 * in loadData, which reads the parent's screens filter and asks OrderPresenter for the page held
 * in page. Results come back to getOrderListSuccess, which replaces or appends rows depending on
 * that same page. Tab visibility and EventBus events set page first and then call loadData, so
 * page must be set before each request.
 */
package cn.solnolia.manager.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.OrderAdapter;
import cn.solnolia.manager.base.MvpFragment;
import cn.solnolia.manager.event.BaseEventBean;
import cn.solnolia.manager.mvp.contract.OrderContract;
import cn.solnolia.manager.mvp.model.OrderModel;
import cn.solnolia.manager.mvp.model.VipModel;
import cn.solnolia.manager.mvp.presenter.OrderPresenter;
import cn.solnolia.manager.other.evevt_mark.EventKey;
import cn.solnolia.manager.other.evevt_mark.EventMarkManger;
import cn.solnolia.manager.ui.EmptyViewUtils;
import cn.solnolia.manager.utils.PageNumberUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends MvpFragment<OrderPresenter> implements OrderContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    private OrderAdapter adapter;

    /**
     * Selects the tab's role: 0 and 1 answer different event codes below, and 1 also runs the VIP
     * check; the no-argument constructor leaves it at 0.
     */
    public int pageIndex = 0;

    public OrderFragment() {

    }

    public OrderFragment(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Zero-based number of the page to request, read again when the response arrives to choose
     * between replacing and appending.
     */
    private int page = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this, this);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new OrderAdapter(null, true, mActivity);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(EmptyViewUtils.getEmptyViewTop60(mActivity,
                R.mipmap.img_no_date2,
                "适当放宽您的筛选条件 \n更多订单等着您！"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reload from the first page whenever this tab becomes visible to the user.
        if (isVisibleToUser) {
            page = 0;
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // Without a parent there is no filter to read, so nothing is requested; the cast below
        // assumes the parent is a HomeFragment.
        if (getParentFragment() == null) {
            return;
        }
        mvpPresenter.getOrderList(page, ((HomeFragment) getParentFragment()).screens);
        if (pageIndex == 1) {
            mvpPresenter.getVipStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean bean) {
        // Codes 100 and 101 reload every instance, while 1001 reloads only tab 0 and 1003 only tab
        // 1.
        if (bean.getCode() == 101
                || bean.getCode() == 100
                || (bean.getCode() == 1001
                && pageIndex == 0) || (bean.getCode() == 1003
                && pageIndex == 1)) {
            page = 0;
            loadData();
        }
        // && binds tighter than ||, so this means 1002 on tab 0 or 1004 on tab 1; for example 1004
        // on tab 1 with page 2 requests page 3, whose rows are appended.
        if (bean.getCode() == 1002
                && pageIndex == 0 || (bean.getCode() == 1004
                && pageIndex == 1)) {
            page++;
            loadData();
        }
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                OrderModel orderModel = (OrderModel) adapter.getData().get(i);
                IntentManager.toOrderDetails(mActivity, orderModel.getId(), true);
                // Logs the click under the home order list event name with the same order id that
                // was opened.
                EventMarkManger.getInstance().markOrderId(EventKey.APP_HOME_ORDERLIST_CLICK
                                .getEventName()
                        , orderModel.getId());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getOrderListSuccess(List<OrderModel> orderModelList) {
        // Page 0 replaces the rows, so a reload drops the old ones; any higher page appends to
        // what is shown.
        if (page == 0) {
            adapter.setNewData(orderModelList);
        } else {
            adapter.addData(orderModelList);
        }
    }

    @Override
    public void showFail(int errorCode, String message) {

    }

    @Override
    public void getVipStatusSuccess(VipModel vipModel) {
        if (pageIndex == 1) {
            // Without user info the list is hidden and ll is shown; with user info it is the
            // reverse.
            recyclerView.setVisibility(vipModel.getUserInfo() == null ? View.GONE : View.VISIBLE);
            ll.setVisibility(vipModel.getUserInfo() == null ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.tv_open)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                if (getParentFragment() == null) {
                    return;
                }
                // Uses the parent's stored vipModel, so that model must already be loaded when the
                // button is tapped.
                PageNumberUtil.url2Page(mActivity,
                        ((HomeFragment) getParentFragment()).vipModel.getPageUrl());
                break;
        }
    }
}
