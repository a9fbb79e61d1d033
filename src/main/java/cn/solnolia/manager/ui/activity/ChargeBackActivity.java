/*
 * Collects an order return request: a reason picked from a fixed list, two uploaded screenshots
 * and an optional coupon flag. The order model comes from the "data" intent extra. On start the
 * presenter checks for a coupon; if one exists, the coupon option is shown and turned on. Each
 * picked screenshot is shown and uploaded, and its URL is stored under the picker's request code.
 * Submitting checks the reason and both URLs, fills the model and calls chargeBack. Its success
 * posts event code 100, removes OrderDetailsActivity, finishes this screen and opens a result
 * page.
 */
package cn.solnolia.manager.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.ChargeBackContract;
import cn.solnolia.manager.mvp.model.ChargeBackModel;
import cn.solnolia.manager.mvp.model.ImgModel;
import cn.solnolia.manager.mvp.presenter.ChargeBackPresenter;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.ui.dialog.OptionsDialog;
import cn.solnolia.manager.utils.ActivityManager;
import cn.solnolia.manager.utils.SelectPhotoUtils;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChargeBackActivity extends MvpActivity<ChargeBackPresenter> implements ChargeBackContract.View {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_phone)
    TextView phoneTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_shadow1)
    TextView shadowTv1;
    @BindView(R.id.tv_shadow2)
    TextView shadowTv2;
    @BindView(R.id.tv_reason)
    TextView reasonTv;
    @BindView(R.id.tv_use_coupon)
    TextView couponTv;
    /**
     * Replaced in initViews by the "data" extra; submit writes the reason, images and channel into
     * it and sends it.
     */
    private ChargeBackModel data = new ChargeBackModel();
    private String[] reasons = {"无人接听", "无贷款需求", "同行测试单"};
    /**
     * Empty until the dialog reports a choice; submit rejects it while it is empty.
     */
    private String reason = "";
    private OptionsDialog optionsDialog;
    /**
     * Maps slot keys "1" and "2" to uploaded image URLs; a key appears only once its upload
     * succeeds.
     */
    private HashMap<String, String> map = new HashMap<>();
    /**
     * True until hasBackCouponSuccess reports otherwise; decides both the backChannel sent and the
     * success message shown.
     */
    private boolean useCoupon = true;

    @Override
    protected ChargeBackPresenter createPresenter() {
        return new ChargeBackPresenter(this);
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        title.setText("申请退单");
        data = (ChargeBackModel) getIntent().getExtras().get("data");
        if (data != null) {
            nameTv.setText(data.getName());
            phoneTv.setText(StringUtil.getPhoneNumberFormat(data.getPhone()));
            priceTv.setText(data.getGoldCount());
            timeTv.setText(data.getGrabTime());
        }
        // The dialog gets reason's current value, which is still empty; the lambda's parameter
        // shadows the field, hence ChargeBackActivity.this.
        optionsDialog = new OptionsDialog(mActivity, Arrays.asList(reasons), reason, reason -> {
            ChargeBackActivity.this.reason = reason;
            reasonTv.setText(ChargeBackActivity.this.reason);
            reasonTv.setTextColor(getResources().getColor(R.color.textColor_2f2f2f));
        });
        mvpPresenter.hasBackCoupon();

    }

    @Override
    public void showFail(int errorCode, String message) {

    }

    @Override
    public void uploadImgSuccess(String id, ImgModel model) {
        // id is the key passed to uploadImg in onActivityResult; uploading a slot again replaces
        // its URL.
        map.put(id, model.getUrl());
    }

    @Override
    public void chargeBackSuccess(HttpResult result) {
        baseEventBean.setCode(100);
        EventBus.getDefault().post(baseEventBean);
        ActivityManager.removeActivity(OrderDetailsActivity.class);
        finish();
        // The message depends on useCoupon at the moment of success: coupon use reports an
        // immediate return, otherwise manual review.
        if (useCoupon)
            IntentManager.toEmpty(mActivity, "申请退单", "使用会员特权 \n无理由退单成功");
        else
            IntentManager.toEmpty(mActivity, "申请退单", "已提交人工审核 \n预计1-2个工作日完成");
    }

    @Override
    public void hasBackCouponSuccess(HttpResult result) {
        // Any value other than 1 hides the coupon option and turns coupon use off; for example, 0
        // gives GONE and useCoupon false.
        Integer has = (Integer) result.getData();
        couponTv.setVisibility(has == 1 ? View.VISIBLE : View.GONE);
        useCoupon = has == 1;
    }


    @OnClick({R.id.iv1, R.id.iv2, R.id.tv_reason, R.id.btn, R.id.tv_left, R.id.tv_use_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv1:
                // The second argument is the request code that onActivityResult switches on, so it
                // also names the upload slot.
                SelectPhotoUtils.getInstance().selectSinglePhoto(mActivity, 1, false, false);
                break;
            case R.id.iv2:
                SelectPhotoUtils.getInstance().selectSinglePhoto(mActivity, 2, false, false);
                break;
            case R.id.tv_reason:
                if (optionsDialog != null && !optionsDialog.isShowing()) optionsDialog.show();
                break;
            case R.id.btn:
                if (StringUtil.isEmpty(reason)) {
                    ToastUtils.showShort("请选择退单原因");
                    return;
                }
                // An upload that is still running or has failed leaves its key absent, so submit
                // waits for both.
                if (!map.containsKey("1") || StringUtil.isEmpty(map.get("1")) || !map.containsKey("2") || StringUtil.isEmpty(map.get("2"))) {
                    ToastUtils.showShort("请上传证明截图");
                    return;
                }
                data.setSingleRemark(reason);
                // Sent as one comma-joined string, for example "u1,u2".
                data.setSingLeImage(map.get("1") + "," + map.get("2"));
                // 1 when the coupon is used, otherwise 0.
                data.setBackChannel(useCoupon ? 1 : 0);
                mvpPresenter.chargeBack(data);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_use_coupon:
                // The icon is chosen from the old value before it flips: with useCoupon true, the
                // unchecked icon is shown and useCoupon becomes false.
                couponTv.setCompoundDrawablesWithIntrinsicBounds(useCoupon ? R.mipmap.icon_coupon_unchecked : R.mipmap.icon_coupon_select, 0, 0, 0);
                useCoupon = !useCoupon;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            // 图片、视频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1:
                    // Only the first selected item is used, and only if it has a compressed path.
                    if (!StringUtil.isEmpty(selectList.get(0).getCompressPath())) {
                        iv1.setImageBitmap(BitmapFactory.decodeFile(selectList.get(0).getCompressPath()));
                        shadowTv1.setVisibility(View.VISIBLE);
                        // Slot 2 becomes visible only after slot 1 gets an image.
                        iv2.setVisibility(View.VISIBLE);
                        mvpPresenter.uploadImg("1", new File(selectList.get(0).getCompressPath()));
                    }

                    break;
                case 2:
                    if (!StringUtil.isEmpty(selectList.get(0).getCompressPath())) {
                        iv2.setImageBitmap(BitmapFactory.decodeFile(selectList.get(0).getCompressPath()));
                        shadowTv2.setVisibility(View.VISIBLE);
                        mvpPresenter.uploadImg("2", new File(selectList.get(0).getCompressPath()));
                    }
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_charge_back;
    }
}
