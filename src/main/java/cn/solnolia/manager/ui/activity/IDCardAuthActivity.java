/*
 * Drives ID card verification as a chain of presenter callbacks. Tapping a side opens a
 * single-photo picker tagged 1 or 2, and onActivityResult previews the compressed file and uploads
 * it under that tag. uploadImgSuccess stores the returned URL in frontUrl or backUrl. Submitting
 * sends both URLs, then idCardAuthSuccess asks for live-auth data and getLiveAuthDataSuccess
 * passes it to TencentAuthUtil. Every failure only shows the message as a toast.
 */
package cn.solnolia.manager.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.IDCardContract;
import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.model.ImgModel;
import cn.solnolia.manager.mvp.presenter.IDCardPresenter;
import cn.solnolia.manager.other.tencent.TencentAuthBean;
import cn.solnolia.manager.other.tencent.TencentAuthUtil;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.utils.SelectPhotoUtils;
import cn.solnolia.manager.utils.SpanUtil;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * ID card step: both sides are picked and uploaded, then submitted, then the face check starts.
 * TencentAuthUtil closes this screen once the face check is reported.
 */
public class IDCardAuthActivity extends MvpActivity<IDCardPresenter> implements IDCardContract.View {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.iv_front)
    ImageView frontIv;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.tv_notice)
    TextView noticeTv;

    /**
     * Empty until the matching upload succeeds, and the submit check treats empty as not uploaded.
     */
    private String frontUrl = "";
    private String backUrl = "";

    @Override
    protected IDCardPresenter createPresenter() {
        return new IDCardPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_id_card_auth;
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);
        title.setText("身份证认证");
        SpanUtil.setAuthSpan(mActivity, noticeTv);
    }

    @OnClick({R.id.tv_left, R.id.iv_front, R.id.iv_back, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_front:
                // The 1 here is matched in onActivityResult as the front side, and the 2 below as
                // the back.
                SelectPhotoUtils.getInstance().selectSinglePhoto(mActivity, 1, false, false);
                break;
            case R.id.iv_back:
                SelectPhotoUtils.getInstance().selectSinglePhoto(mActivity, 2, false, false);
                break;
            case R.id.btn:
                // Both sides need a URL from a finished upload.
                if (StringUtil.isEmpty(frontUrl) || StringUtil.isEmpty(backUrl)) {
                    ToastUtils.showShort("请上传身份证正反面照片");
                    return;
                }
                mvpPresenter.idCardAuth(frontUrl, backUrl);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without changing the preview or the stored URLs.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the compressed path is used, so an empty selection or a missing compressed file
            // ends here.
            if (selectList.isEmpty() || StringUtil.isEmpty(selectList.get(0).getCompressPath())) return;
            String path = selectList.get(0).getCompressPath();
            // Request codes 1 (front) and 2 (back) double as upload tags.
            switch (requestCode) {
                case 1:
                    // The preview shows at once while the upload runs; frontUrl changes only when
                    // uploadImgSuccess reports back.
                    frontIv.setImageBitmap(BitmapFactory.decodeFile(path));
                    mvpPresenter.uploadImg("1", new File(path));
                    break;
                case 2:
                    backIv.setImageBitmap(BitmapFactory.decodeFile(path));
                    mvpPresenter.uploadImg("2", new File(path));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void uploadImgSuccess(String name, ImgModel imgModel) {
        // Any tag other than "1" fills backUrl, so the only tags expected here are the "1" and "2"
        // sent from onActivityResult.
        if ("1".equals(name))
            frontUrl = imgModel.getUrl();
        else
            backUrl = imgModel.getUrl();
    }

    @Override
    public void idCardAuthSuccess(HttpResult httpResult) {
        // A successful submission starts the next step, fetching the data for the live face check.
        mvpPresenter.getLiveAuthData();
    }

    @Override
    public void getLiveAuthDataSuccess(TencentAuthBean tencentAuthBean) {
        TencentAuthUtil.getInstance().auth(mActivity, tencentAuthBean, false, 0);
    }

    @Override
    public void getRealNameInfoSuccess(BaseUserModel baseUserModel) {

    }

    @Override
    public void showFail(int type, String msg) {
        ToastUtils.showShort(msg);
    }
}
