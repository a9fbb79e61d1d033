/*
 * Shows a three-column, pageable grid of poster images for one type id and opens the image editor
 * for a tapped poster. The id arrives through newInstance's arguments, and initView fetches page
 * 1. Pull-to-refresh and load-more set pageNo before calling PosterPresenter again. getImgSuccess
 * keeps the whole response in model, whose title and content an EventBus event with code 1005 can
 * overwrite. Item clicks pass that title and content along with the poster's own image and name.
 */
package cn.solnolia.manager.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.DiscoverImgAdapter;
import cn.solnolia.manager.base.MvpFragment;
import cn.solnolia.manager.event.BaseEventBean;
import cn.solnolia.manager.mvp.contract.PosterContract;
import cn.solnolia.manager.mvp.model.DiscoverImgModel;
import cn.solnolia.manager.mvp.model.PosterModel;
import cn.solnolia.manager.mvp.model.PosterTypeModel;
import cn.solnolia.manager.mvp.presenter.PosterPresenter;
import cn.solnolia.manager.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PosterImgFragment extends MvpFragment<PosterPresenter> implements PosterContract.View,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private DiscoverImgAdapter adapter;
    private int id = 0;
    /**
     * One-based, unlike the order list: 1 means replace the grid, and anything higher means
     * append.
     */
    private int pageNo = 1;
    private DiscoverImgModel model;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_poster_img;
    }

    @Override
    protected PosterPresenter createPresenter() {
        return new PosterPresenter(this);
    }

    public static Fragment newInstance(int typeId) {
        PosterImgFragment f = new PosterImgFragment();

        Bundle args = new Bundle();
        args.putInt("data", typeId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initView() {
        // Registered here once but unregistered in onDestroy, so the fragment stays subscribed
        // after its view is destroyed.
        id = (int) getArguments().get("data");
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        adapter = new DiscoverImgAdapter(null);
        recyclerView.setAdapter(adapter);
        mvpPresenter.getImg(id, pageNo);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener((adapter, view, i) -> {
            PosterModel model = ((PosterModel) adapter.getData().get(i));
            // The image and name come from the tapped item, while title and content come from the
            // last loaded response, possibly edited through event 1005; model is set only once a
            // load has succeeded.
            IntentManager.toImgEdit(mActivity, model.getDetailsImg(), model.getName(),
                    this.model.getTitle(), this.model.getContent());
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        // Resetting to 1 makes getImgSuccess replace the grid instead of appending to it.
        pageNo = 1;
        mvpPresenter.getImg(id, pageNo);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        // For example, from page 1 the first load-more requests page 2, and its items are
        // appended.
        pageNo++;
        mvpPresenter.getImg(id, pageNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean bean) {
        if (bean.getCode() == 1005) {
            DiscoverImgModel editedModel = (DiscoverImgModel) bean.getData();
            // Updates the stored response in place, so the next item click carries the edited
            // text.
            model.setContent(editedModel.getContent());
            model.setTitle(editedModel.getTitle());
        }
    }

    @Override
    public void getImgSuccess(DiscoverImgModel imgModel) {
        model = imgModel;
        if (pageNo == 1) {
            adapter.setNewData(imgModel.getList());
        } else {
            adapter.addData(imgModel.getList());
        }
    }

    @Override
    public void getPosterTypeSuccess(List<PosterTypeModel> models) {

    }

    @Override
    public void showFail(int errorCode, String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
