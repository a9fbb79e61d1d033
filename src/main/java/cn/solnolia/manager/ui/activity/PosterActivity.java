/*
 * Loads poster categories and builds tabs from them. initViews asks the presenter for the category
 * list. getPosterTypeSuccess turns each category into a title and a PosterImgFragment built from
 * its id, keeping both lists in the same order, then sets them on the pager and links the tab
 * layout. Until that callback arrives the pager has no adapter, and a failure only shows a toast.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseTabAdapter;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.PosterContract;
import cn.solnolia.manager.mvp.model.DiscoverImgModel;
import cn.solnolia.manager.mvp.model.PosterTypeModel;
import cn.solnolia.manager.mvp.presenter.PosterPresenter;
import cn.solnolia.manager.ui.fragment.PosterImgFragment;
import cn.solnolia.manager.utils.ToastUtils;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Poster categories as tabs, one PosterImgFragment grid per category.
 */
public class PosterActivity extends MvpActivity<PosterPresenter> implements PosterContract.View {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected PosterPresenter createPresenter() {
        return new PosterPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        title.setText("海报");
        // The tabs appear only after this request returns.
        mvpPresenter.getPosterType();
    }

    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        finish();
    }

    @Override
    public void getPosterTypeSuccess(List<PosterTypeModel> posterTypeModels) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are added together, so the title at position i names the grid at
        // position i.
        for (PosterTypeModel model : posterTypeModels) {
            titles.add(model.getName());
            fragments.add(PosterImgFragment.newInstance(model.getId()));
        }
        // Each call builds a new adapter, which replaces any earlier pages.
        viewPager.setAdapter(new BaseTabAdapter(getSupportFragmentManager(), titles, fragments));
        // The tab titles come from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void getImgSuccess(DiscoverImgModel discoverImgModel) {

    }

    @Override
    public void showFail(int type, String msg) {
        ToastUtils.showShort(msg);
    }
}
