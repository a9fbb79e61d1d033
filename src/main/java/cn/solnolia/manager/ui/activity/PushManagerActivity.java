/*
 * Lets the user edit an order push configuration: an on/off switch, a time choice and an area
 * choice that the buttons set to 1 or 2, and multi-select grids of order-type and amount labels.
 * initViews asks the presenter for the saved config and builds the grids, and getPushConfigSuccess
 * replaces the working model and shows it in the views. After that, every tap writes directly into
 * that model field. The save button posts it with isFinish true, so the screen closes once
 * postPushConfigSuccess reports success; turning the switch off posts at once but keeps the screen
 * open.
 */
package cn.solnolia.manager.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.R;
import cn.solnolia.manager.adapter.PushBtnAdapter;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.PushManagerContract;
import cn.solnolia.manager.mvp.model.CheckModel;
import cn.solnolia.manager.mvp.model.PushConfigModel;
import cn.solnolia.manager.mvp.presenter.PushManagerPresenter;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.utils.ToastUtils;

import com.igexin.sdk.PushManager;

import java.util.ArrayList;

public class PushManagerActivity extends MvpActivity<PushManagerPresenter> implements PushManagerContract.View {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_time_1)
    TextView time1;
    @BindView(R.id.tv_time_2)
    TextView time2;
    @BindView(R.id.tv_place_1)
    TextView place1;
    @BindView(R.id.tv_place_2)
    TextView place2;
    @BindView(R.id.rv_type)
    RecyclerView typeRv;
    @BindView(R.id.rv_money)
    RecyclerView moneyRv;

    /**
     * Working copy of the configuration. It starts empty and is replaced by the server's object in
     * getPushConfigSuccess, after which all taps edit the new object.
     */
    private PushConfigModel model = new PushConfigModel();
    private ArrayList<CheckModel> typeData = new ArrayList<>();
    private ArrayList<CheckModel> moneyData = new ArrayList<>();
    /**
     * The label texts are also the stored values. A selected item adds its exact text to the
     * model's list, and restoring a saved config matches list entries against these strings, so
     * editing a label breaks matching for configs saved with the old text.
     */
    private String[] typeLabels = new String[]{"有房","有车","有公积金","有社保","有信用卡","有微粒贷"};
    private String[] moneyLabels = new String[]{"1-3万","3-5万","5-8万","8-10万","10万以上"};
    private PushBtnAdapter typeAdapter;
    private PushBtnAdapter moneyAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_push_manager;
    }

    @Override
    protected PushManagerPresenter createPresenter() {
        return new PushManagerPresenter(this);
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        titleTv.setText("订单推送管理");
        // The response is applied in getPushConfigSuccess, which reads the item lists held by the
        // adapters built below.
        mvpPresenter.getPushConfig();

        // One CheckModel is made per label, in label order, so an item's adapter position equals
        // its index in the label array.
        for (String label : typeLabels) {
            CheckModel model = new CheckModel();
            model.setStr(label);
            typeData.add(model);
        }
        for (String label : moneyLabels) {
            CheckModel model = new CheckModel();
            model.setStr(label);
            moneyData.add(model);
        }

        // Nested scrolling is off so the grid does not scroll by itself inside a scrolling parent.
        // With three columns, the six type labels fill two rows and the five amount labels fill
        // rows of three and two.
        typeRv.setNestedScrollingEnabled(false);
        typeRv.setLayoutManager(new GridLayoutManager(mActivity,3));
        typeAdapter = new PushBtnAdapter(typeData);
        typeRv.setAdapter(typeAdapter);

        moneyRv.setNestedScrollingEnabled(false);
        moneyRv.setLayoutManager(new GridLayoutManager(mActivity,3));
        moneyAdapter = new PushBtnAdapter(moneyData);
        moneyRv.setAdapter(moneyAdapter);


        // 开启个推推送
        PushManager.getInstance().turnOnPush(mActivity);

    }

    @Override
    protected void setListener() {
        // Runs for user taps, and also for checkbox.setChecked in getPushConfigSuccess when that
        // call changes the state. Unchecking hides the settings block, stops the push service and
        // posts the config with isFinish false so the screen stays open. Checking shows the block
        // and restarts the push service but saves nothing; saving is left to the button.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ll.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            model.setPushSwitch(isChecked ? 1 : 0);
            if (isChecked){
                PushManager.getInstance().turnOnPush(mActivity);
            }else {
                PushManager.getInstance().turnOffPush(mActivity);
                mvpPresenter.postPushConfig(model, false);
            }
        });

        // Toggles the tapped item and keeps the model's order-type list in step with it: checking
        // adds the label text, unchecking removes it, and notifyItemChanged redraws only that
        // cell.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            CheckModel item = typeAdapter.getData().get(position);
            if (item.getCheck()) {
                item.setCheck(false);
                model.getOrderTypeList().remove(item.getStr());
            } else {
                item.setCheck(true);
                model.getOrderTypeList().add(item.getStr());
            }
            typeAdapter.notifyItemChanged(position);
        });

        // Same toggle as the type grid, applied to the model's amount list.
        moneyAdapter.setOnItemClickListener((adapter, view, position) -> {
            CheckModel item = moneyAdapter.getData().get(position);
            if (item.getCheck()) {
                item.setCheck(false);
                model.getMoneyTypeList().remove(item.getStr());
            } else {
                item.setCheck(true);
                model.getMoneyTypeList().add(item.getStr());
            }
            moneyAdapter.notifyItemChanged(position);
        });

    }

    @Override
    public void getPushConfigSuccess(PushConfigModel model) {
        this.model = model;
        // A switch value of 1 checks the box and any other value clears it. If that changes the
        // box's state, the listener from setListener fires, so a stored 0 can stop push and post
        // the config straight back.
        checkbox.setChecked(model.getPushSwitch() == 1);
        // Any time type other than 1 highlights time2, but the raw value is still written back: a
        // stored 3 shows time2 as selected and leaves timeType at 3 until the user taps a time
        // button. The area type is handled the same way.
        setTimeView(model.getTimeType() == 1 ? time1 : time2,model.getTimeType());
        setPlaceView(model.getAreaType() == 1 ? place1 : place2,model.getAreaType());

        // For each saved label, this finds the first grid item with the same text, ticks it and
        // redraws that cell; the break stops at that match. Saved labels with no matching item
        // stay in the list but show nothing, and items missing from the list are left as they are
        // rather than cleared.
        for (int i = 0; i < this.model.getOrderTypeList().size(); i++){
            for (int j = 0; j < typeAdapter.getData().size(); j++){
                if (this.model.getOrderTypeList().get(i).equals(typeAdapter.getData().get(j).getStr())){
                    typeAdapter.getData().get(j).setCheck(true);
                    typeAdapter.notifyItemChanged(j);
                    break;
                }
            }
        }

        for (int i = 0; i < this.model.getMoneyTypeList().size(); i++){
            for (int j = 0; j < moneyAdapter.getData().size(); j++){
                if (this.model.getMoneyTypeList().get(i).equals(moneyAdapter.getData().get(j).getStr())){
                    moneyAdapter.getData().get(j).setCheck(true);
                    moneyAdapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    @Override
    public void postPushConfigSuccess(HttpResult result,boolean isFinish) {
       // Only the save button passes true; the post made when the switch is turned off passes
       // false and leaves the screen open.
       if (isFinish){
           finish();
       }
    }

    @OnClick({R.id.tv_left, R.id.btn, R.id.tv_place_1, R.id.tv_place_2, R.id.tv_time_1, R.id.tv_time_2})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes the screen without posting, so edits made since the last post are not
            // sent.
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn:
                Log.d("====>>>>>>",model.toString());
                mvpPresenter.postPushConfig(model, true);
                break;
            // Each button passes its own view and a fixed type, 1 for the first and 2 for the
            // second, so the highlight and the stored value stay paired.
            case R.id.tv_place_1:
                setPlaceView(place1,1);
                break;
            case R.id.tv_place_2:
                setPlaceView(place2,2);
                break;
            case R.id.tv_time_1:
                setTimeView(time1,1);
                break;
            case R.id.tv_time_2:
                setTimeView(time2,2);
                break;
            default:
                break;
        }
    }

    @Override
    public void showFail(int code, String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Resets both time buttons to the unselected style and then highlights tv, so exactly one
     * button looks chosen. The type is stored as given, so callers must pass the TextView that
     * matches it.
     */
    private void setTimeView(TextView tv, int type){
        time1.setBackground(getResources().getDrawable(R.drawable.bg_check_off_r17));
        time1.setTextColor(getResources().getColor(R.color.textColor_3d3d3d));
        time2.setBackground(getResources().getDrawable(R.drawable.bg_check_off_r17));
        time2.setTextColor(getResources().getColor(R.color.textColor_3d3d3d));
        tv.setBackground(getResources().getDrawable(R.drawable.bg_check_on_r17));
        tv.setTextColor(getResources().getColor(R.color.color_FF6C1A));
        model.setTimeType(type);
    }

    /**
     * Same single-choice styling as setTimeView, applied to the two area buttons and the model's
     * area type.
     */
    private void setPlaceView(TextView tv, int type){
        place1.setBackground(getResources().getDrawable(R.drawable.bg_check_off_r17));
        place1.setTextColor(getResources().getColor(R.color.textColor_3d3d3d));
        place2.setBackground(getResources().getDrawable(R.drawable.bg_check_off_r17));
        place2.setTextColor(getResources().getColor(R.color.textColor_3d3d3d));
        tv.setBackground(getResources().getDrawable(R.drawable.bg_check_on_r17));
        tv.setTextColor(getResources().getColor(R.color.color_FF6C1A));
        model.setAreaType(type);
    }


}
