/*
 * Lets the user build a list of at most five cities and save it, picking them from a grouped,
 * letter-indexed city list or from its hot-city row. The grouped list comes from SPUtils when
 * cached; otherwise it comes from the presenter's getCity, whose success callback caches it before
 * display. setData prepends a current-city group when a saved city name exists, and it fills the
 * shared list field that both the adapter and the child-click listener read. Tapping a chosen city
 * in the grid removes it, and Save stores the chosen list, posts event code 101 and closes.
 */
package cn.solnolia.manager.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.CityAdapter;
import cn.solnolia.manager.adapter.SelectedCityAdapter;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.CityContract;
import cn.solnolia.manager.mvp.model.CityModel;
import cn.solnolia.manager.mvp.model.GroupCity;
import cn.solnolia.manager.mvp.presenter.CityPresenter;
import cn.solnolia.manager.utils.SPUtils;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;
import cn.solnolia.manager.widget.IndexBar;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends MvpActivity<CityPresenter> implements CityContract.View {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView right;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerSelected;
    @BindView(R.id.recycler_view_city)
    RecyclerView recyclerCity;
    @BindView(R.id.index_bar)
    IndexBar indexBar;
    @BindView(R.id.index_tv)
    TextView indexTv;

    private SelectedCityAdapter selectedCityAdapter;
    private CityAdapter cityAdapter;
    /**
     * This is the same instance handed to cityAdapter.setData, so group and child positions from
     * click callbacks index straight into it; setData refills it in place rather than replacing
     * it.
     */
    private List<GroupCity> list = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected CityPresenter createPresenter() {
        return new CityPresenter(this);
    }

    @Override
    protected void initViews() {

        setUseImmersionBar(true);
        title.setText("选择城市");
        right.setText("保存");
        right.setTextColor(getResources().getColor(R.color.color_FF5618));

        recyclerSelected.setNestedScrollingEnabled(false);
        recyclerSelected.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // A null saved selection starts the grid empty; otherwise the grid starts from the list
        // SPUtils returns.
        selectedCityAdapter = new SelectedCityAdapter(SPUtils.getSelectCity() == null ? new ArrayList<>() : SPUtils.getSelectCity());
        recyclerSelected.setAdapter(selectedCityAdapter);

        selectedCityAdapter.setOnItemClickListener((adapter, view, i) -> {
            // Removal needs no limit check; it frees a slot under the five-city cap.
            selectedCityAdapter.remove(i);
        });

        recyclerCity.setLayoutManager(new LinearLayoutManager(mActivity));
        cityAdapter = new CityAdapter(mActivity, new CityAdapter.HotCitySelectedListener() {
            @Override
            public void onSelect(BaseQuickAdapter adapter, int groupPosition, int position) {
                // Here position is in the hot-city adapter's own data, not in the grouped list.
                ArrayList<CityModel> cities=  (ArrayList) adapter.getData();
                // size() < 5 caps the selection at five. With four chosen, a fifth is added; with
                // five chosen, the toast shows, even for a city already chosen. Under the cap, a
                // duplicate is ignored without a message.
                if (selectedCityAdapter != null && selectedCityAdapter.getData().size() < 5) {
                    List<CityModel> cityModel = selectedCityAdapter.getData();
                    if (!containsCity(cityModel, cities.get(position))) {
                        selectedCityAdapter.addData(cities.get(position));
                    }

                } else {
                    ToastUtils.showShort("选择地区，最多可选五个");
                }
            }
        });

        recyclerCity.setAdapter(cityAdapter);


        // groupPosition and childPosition index into list, the same object given to
        // cityAdapter.setData. That includes the leading current-city group when one exists.
        cityAdapter.setOnChildClickListener((adapter, holder, groupPosition, childPosition) -> {
            if (selectedCityAdapter != null && selectedCityAdapter.getData().size() < 5) {

                // Duplicates are judged by title through containsCity, so the current-city entry,
                // which carries only a title, matches any listed city with the same title.
                if (!containsCity(selectedCityAdapter.getData(), list.get(groupPosition).getList().get(childPosition))) {
                    selectedCityAdapter.addData(list.get(groupPosition).getList().get(childPosition));
                }
            } else {
                ToastUtils.showShort("选择地区，最多可选五个");
            }
        });

        // A cached grouped list skips the presenter call; otherwise getCitySuccess arrives later
        // and calls setData.
        if (SPUtils.getCity() == null) {
            mvpPresenter.getCity();
        } else {
            setData(SPUtils.getCity());
        }
    }

    @Override
    public void getCitySuccess(List<GroupCity> cityModelList) {
        SPUtils.setCity(cityModelList);
        setData(cityModelList);
    }

    private void setData(List<GroupCity> data) {
        list.clear();
        // The 'city' preference is read as a String. An empty or missing value means there is no
        // current-city group, so group 0 is then the first entry of data.
        if (!StringUtil.isEmpty((String)SPUtils.get("city",""))) {
            GroupCity groupCity = new GroupCity();
            groupCity.setKey("当前城市");
            ArrayList<CityModel> listBeans = new ArrayList<>();
            CityModel cityModel = new CityModel();
            cityModel.setTitle((String)SPUtils.get("city",""));
            listBeans.add(cityModel);
            groupCity.setList(listBeans);
            list.add(groupCity);
        }
        list.addAll(data);

        cityAdapter.setData(list);
        //显示索引
        indexBar.setNeedRealIndex(true);
        indexBar.setmPressedShowTextView(indexTv);
        ArrayList<String> mIndexDatas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Takes the first character of each group key, so every key must be non-empty. Keys
            // 当前城市, A and B yield the index entries 当, A and B, one per group in list order.
            mIndexDatas.add(String.valueOf(list.get(i).getKey().charAt(0)));//获得首字母
        }

        // Because the index entries are built one per group in list order, entry i corresponds to
        // group i of the data shown in recyclerCity.
        indexBar.setRecyclerView(recyclerCity);
        //将首字母索引传入
        indexBar.setmSourceDatas(mIndexDatas);
        indexBar.invalidate();
        indexBar.setVisibility(View.VISIBLE);
    }


    @Override
    protected void setListener() {

    }

    @OnClick ({R.id.tv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
                if (selectedCityAdapter != null) {
                    SPUtils.setSelectCity(selectedCityAdapter.getData());
                }
                // baseEventBean comes from the base class. It is posted on the default EventBus
                // only after the selection is saved, so a subscriber acting on code 101 can
                // already read the new list from SPUtils.
                baseEventBean.setCode(101);
                EventBus.getDefault().post(baseEventBean);
                finish();

                break;
        }
    }

    @Override
    public void showFail(int code, String msg) {

    }

    /**
     * Returns false for a null or empty selection. Otherwise it scans every entry and returns true
     * if any title equals the candidate's title. The scan does not stop at the first match, and a
     * selected entry with a null title would throw.
     */
    private boolean containsCity(List<CityModel> selectedCities, CityModel cityModel) {

        if (selectedCities == null || selectedCities.size() == 0) {
            return false;
        }
        boolean isContains = false;
        for (int i = 0; i < selectedCities.size(); i++) {
            if (selectedCities.get(i).getTitle().equals(cityModel.getTitle())) {
                isContains = true;
            }
        }

        return isContains;
    }


}
