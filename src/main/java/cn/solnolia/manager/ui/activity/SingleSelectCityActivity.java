/*
 * Shows a grouped city list with a letter index bar and returns the tapped city's name to the
 * caller. initViews starts the city request and sets up the adapter. getCitySuccess later fills
 * list, optionally led by a group for the city stored under the "city" preference, and gives the
 * index bar one letter per group. Both click listeners end in onSelect, which puts the name in the
 * result intent and finishes.
 */
package cn.solnolia.manager.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.SingleCitySelectAdapter;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.CityContract;
import cn.solnolia.manager.mvp.model.CityModel;
import cn.solnolia.manager.mvp.model.GroupCity;
import cn.solnolia.manager.mvp.presenter.CityPresenter;
import cn.solnolia.manager.utils.SPUtils;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;
import cn.solnolia.manager.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectCityActivity extends MvpActivity<CityPresenter>implements CityContract.View {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.recycler_view_city)
    RecyclerView recyclerCity;
    @BindView(R.id.index_bar)
    IndexBar indexBar;
    @BindView(R.id.index_tv)
    TextView indexTv;
    private SingleCitySelectAdapter cityAdapter;
    /**
     * Holds the groups in display order; the child click listener indexes into it, so it must be
     * the same list the adapter shows.
     */
    private List<GroupCity> list = new ArrayList<>();

    @Override
    protected CityPresenter createPresenter() {
        return new CityPresenter(this);
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        title.setText("选择城市");
        mvpPresenter.getCity();
        recyclerCity.setLayoutManager(new LinearLayoutManager(mActivity));
        // This callback takes the tapped item from the adapter's own data, cast to a list of
        // CityModel, and indexes it by childPosition.
        cityAdapter = new SingleCitySelectAdapter(mActivity, (adapter, position, childPosition) -> {
            List<CityModel> children = (ArrayList<CityModel>) adapter.getData();
            CityModel selected = children.get(childPosition);
            onSelect(selected.getTitle());
        });
        recyclerCity.setAdapter(cityAdapter);

        // Here the city comes from list by group and child position, which lines up because this
        // same list is passed to setData.
        cityAdapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) -> {
            CityModel cityModel = list.get(groupPosition).getList().get(childPosition);
            onSelect(cityModel.getTitle());
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void getCitySuccess(List<GroupCity> list) {
        // Cleared first so a repeated response does not duplicate groups.
        this.list.clear();

        // When a city is saved, a one-item group goes in front, so every server group shifts down
        // one position.
        if (!StringUtil.isEmpty((String) SPUtils.get("city", ""))) {
            GroupCity nowCity = new GroupCity();
            nowCity.setKey("当前城市");
            ArrayList<CityModel> cities = new ArrayList<>();
            CityModel now = new CityModel();
            now.setTitle((String) SPUtils.get("city", ""));
            cities.add(now);
            nowCity.setList(cities);
            this.list.add(nowCity);
        }
        this.list.addAll(list);
        cityAdapter.setData(this.list);

        indexBar.setNeedRealIndex(true);
        indexBar.setmPressedShowTextView(indexTv);
        // One letter per group in list order, from the first character of each key: with a saved
        // city and server keys "A" and "B" there are three letters, the first being the first
        // character of the current-city key, so letter i matches group i.
        ArrayList<String> letters = new ArrayList<>();
        for (int i = 0; i < this.list.size(); i++) {
            letters.add(String.valueOf(this.list.get(i).getKey().charAt(0)));
        }
        // The bar gets the RecyclerView and letters, then is redrawn and made visible only now
        // that data exists.
        indexBar.setRecyclerView(recyclerCity); //字母索引 设置RecyclerView
        indexBar.setmSourceDatas(letters);//数据
        indexBar.invalidate();
        indexBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFail(int code, String message) {
        ToastUtils.showShort(message);
    }

    private void onSelect(String title) {
        // 返回结果给上一个页面
        Intent intent = new Intent();
        intent.putExtra("city", title);
        // The caller must read the "city" extra rather than test for RESULT_OK.
        setResult(RESULT_CANCELED, intent);

        finish();

    }

    /**
     * The back arrow closes the page without setting any result.
     */
    @OnClick(R.id.tv_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_single_select_city;
    }
}
