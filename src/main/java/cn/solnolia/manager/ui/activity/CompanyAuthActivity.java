/*
 * Collects the data for a company authentication form, uploads its photos and optional video
 * through the presenter, and submits the filled model. Text fields, the city picker, the
 * company-type dialog and each upload callback write into one shared CompanyAuthModel and then
 * call checkBtn, which enables the submit button only when every required value is present. Picked
 * media come back through onActivityResult with request codes 1 to 4. Each is previewed locally
 * and then uploaded, and the matching model field is set only when that upload succeeds. The
 * presenter's openVideo reply decides whether the video section is shown and whether a video is
 * required.
 */
package cn.solnolia.manager.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.base.MvpActivity;
import cn.solnolia.manager.mvp.contract.CompanyAuthContract;
import cn.solnolia.manager.mvp.model.CompanyAuthModel;
import cn.solnolia.manager.mvp.model.ImgModel;
import cn.solnolia.manager.mvp.presenter.CompanyAuthPresenter;
import cn.solnolia.manager.rx.HttpResult;
import cn.solnolia.manager.ui.dialog.OptionsDialog;
import cn.solnolia.manager.utils.ActivityManager;
import cn.solnolia.manager.utils.FileUtils;
import cn.solnolia.manager.utils.GsonUtil;
import cn.solnolia.manager.utils.SPUtils;
import cn.solnolia.manager.utils.SelectPhotoUtils;
import cn.solnolia.manager.utils.SpanUtil;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class CompanyAuthActivity extends MvpActivity<CompanyAuthPresenter> implements CompanyAuthContract.View {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_city_info)
    TextView cityTv;
    @BindView(R.id.tv_company)
    TextView companyTv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_address)
    EditText addressEt;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.tv_5)
    TextView imgInfoTv;
    @BindView(R.id.tv_6)
    TextView videoInfoTv;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_logo)
    TextView logoTv;
    @BindView(R.id.tv_video)
    TextView videoTv;
    @BindView(R.id.rl_video)
    RelativeLayout videoRl;

    /**
     * Built only when the company-type list arrives and null until then, so taps on the company
     * field do nothing before that.
     */
    private OptionsDialog optionsDialog;

    /**
     * Single accumulator for every form value, filled field by field by listeners and upload
     * callbacks and passed whole to the presenter on submit.
     */
    private CompanyAuthModel companyAuthModel =new CompanyAuthModel();
    /**
     * Stays false until the server reports the video option as 1, so by default checkBtn does not
     * require a video URL.
     */
    private boolean openVideo=false;

    @Override
    protected CompanyAuthPresenter createPresenter() {
        return new CompanyAuthPresenter(this);
    }

    @Override
    protected void initViews() {
        setUseImmersionBar(true);

        title.setText("信贷经理认证");

        // Both requests are asynchronous; their results arrive in getCompanyTypeSuccess and
        // openVideoSuccess.
        mvpPresenter.getCompanyType("company_type");
        mvpPresenter.openVideo();

        // Prefills the city from the value stored in SPUtils under "city" and records it in the
        // model; an empty stored value leaves the field untouched.
        if(!StringUtil.isEmpty((String) SPUtils.get("city","")))
        {
            cityTv.setText((String) SPUtils.get("city",""));
            cityTv.setTextColor(getResources().getColor(R.color.textColor_2f2f2f));
            companyAuthModel.setCity((String) SPUtils.get("city",""));
            checkBtn();
        }


        // In every call the numeric pair lines up with the asterisk in its text (index 2 in the
        // bracketed notes, 0 in the labels), so editing a string means adjusting its numbers too.
        SpanUtil.setColor(imgInfoTv,"( * 为必传，至少上传2项)",mActivity.getResources().getColor(R.color.color_FF5618),2,3);
        SpanUtil.setColor(videoInfoTv,"( * 为必传，视频不大于10s)",mActivity.getResources().getColor(R.color.color_FF5618),2,3);
        SpanUtil.setColor(tv3,"请提交本人承诺的视频：身份证信息为本人使用，愿意平台将信息提交公安备案",mActivity.getResources().getColor(R.color.color_FF5618),11,35);
        SpanUtil.setColor(logoTv,"* 公司logo同框照片",mActivity.getResources().getColor(R.color.color_FF5618),0,1);
        SpanUtil.setColor(videoTv,"* 承诺视频",mActivity.getResources().getColor(R.color.color_FF5618),0,1);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_company_auth;
    }

    @Override
    protected void setListener() {

        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Stores the trimmed name, so surrounding spaces never reach the model; checkBtn
                // re-evaluates after every edit.
                companyAuthModel.setCompanyName(s.toString().trim());
                checkBtn();

            }
        });

        addressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Same pattern as the name field: the address is saved trimmed and the button
                // state is recomputed on every change.
                companyAuthModel.setAddress(s.toString().trim());

                checkBtn();
            }
        });
    }

    @Override
    public void getCompanyTypeSuccess(String json)
    {
        // Parses the JSON array of type names and builds the picker dialog, preselecting whatever
        // the company field currently shows.
        List<String> list= GsonUtil.getListFromJson(json,new TypeToken<List<String>>(){});
        // The selection callback updates the label, switches its text to the dark colour, records
        // the type in the model and rechecks the button.
        optionsDialog=new OptionsDialog(mActivity, list, companyTv.getText().toString(), content -> {
            companyTv.setText(content);
            companyTv.setTextColor(getResources().getColor(R.color.textColor_2f2f2f));
            companyAuthModel.setCompanyType(content);

            checkBtn();
        });
    }

    @Override
    public void uploadImgSuccess(String type, ImgModel imgModel)
    {
        // The type strings match those passed to uploadImg in onActivityResult: "1" logo, "2"
        // means, "3" contracts. Any other value changes nothing but still rechecks the button.
        switch (type)
        {
            case "1":
                companyAuthModel.setLogo(imgModel.getUrl());
                break;
            case "2":
                companyAuthModel.setMeans(imgModel.getUrl());
                break;
            case "3":
                companyAuthModel.setContracts(imgModel.getUrl());
                break;
        }

        checkBtn();
    }

    @Override
    public void uploadVideoSuccess(HttpResult<String> httpResult)
    {
        // Only after this does a required video count as present in checkBtn.
        companyAuthModel.setVideoUrl(httpResult.getData());
        checkBtn();
    }

    @Override
    public void companyAuthSuccess(HttpResult httpResult)
    {
        // Opens the result screen with an HTML-formatted message, closes this form, and also
        // removes AuthResultActivity from the ActivityManager stack.
        IntentManager.toEmpty(mActivity,"信贷经理认证",
                "<font color='#2f2f2f'>已提交人工审核</font><br/><font color='#ff5618'>预计1-2个工作日</font><font color='#2f2f2f'>完成</font>");
        finish();
        ActivityManager.removeActivity(AuthResultActivity.class);
    }

    @Override
    public void openVideoSuccess(HttpResult<Integer> httpResult)
    {
        // A value of 1 shows the video section and makes the video mandatory; any other value
        // hides it and drops the requirement. The button state itself is not recomputed here, only
        // at the next checkBtn call.
        videoRl.setVisibility(httpResult.getData()==1? View.VISIBLE:View.GONE);

        openVideo=httpResult.getData()==1;
    }

    @Override
    public void showFail(int status, String msg)
    {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // city picker result
        if(requestCode==0 && data!=null)
        {
            // Only the city is taken from this result; the button is rechecked by the checkBtn
            // call at the end of the method.
            String city=data.getStringExtra("city");
            cityTv.setText(city);
            cityTv.setTextColor(getResources().getColor(R.color.textColor_2f2f2f));
            companyAuthModel.setCity(city);

        }

        Log.d("++++++++>>>","requestCode："+requestCode+"-----resultCode："+resultCode);
        // Request codes 1 to 4 are the ones passed to the pickers in onClick; requestCode 0 with
        // RESULT_OK also reaches this block but matches no case.
        if (resultCode == RESULT_OK)
        {
            List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
            switch (requestCode)
            {
                case 1:  //logo
                    // Images are previewed and uploaded from the compressed path; if that path is
                    // empty the pick is ignored.
                    if(!StringUtil.isEmpty(selectMedia.get(0).getCompressPath()))
                    {

                        iv1.setImageBitmap(BitmapFactory.decodeFile(selectMedia.get(0).getCompressPath()));
                        // The preview appears at once, but the model's logo field stays empty
                        // until uploadImgSuccess, so the button stays disabled while the upload is
                        // pending or if it fails.
                        mvpPresenter.uploadImg("1",new File(selectMedia.get(0).getCompressPath()));
                    }
                    break;
                case 2:
                    if(!StringUtil.isEmpty(selectMedia.get(0).getCompressPath())) {

                        iv2.setImageBitmap(BitmapFactory.decodeFile(selectMedia.get(0).getCompressPath()));
                        mvpPresenter.uploadImg("2",new File(selectMedia.get(0).getCompressPath()));
                    }
                    break;
                case 3:
                    if(!StringUtil.isEmpty(selectMedia.get(0).getCompressPath()))
                    {

                        Log.d("++++++++>>>","-----"+selectMedia.get(0).getCompressPath());
                        iv3.setImageBitmap(BitmapFactory.decodeFile(selectMedia.get(0).getCompressPath()));
                        mvpPresenter.uploadImg("3",new File(selectMedia.get(0).getCompressPath()));
                    }
                    break;
                case 4:
                    Log.d("++++++++>>>",selectMedia.get(0).getPath());
                    String path=selectMedia.get(0).getPath();
                    if(!StringUtil.isEmpty(path)) {
                       if(path.contains("content://"))
                            path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path),this);
                        Glide.with(mActivity).load(new File(path)).into(iv4);
                        Log.d("++++++++>>>",selectMedia.get(0).getPath()+"----"+path);
                        // Glide loads the local file into the preview while the upload runs; the
                        // URL reaches the model only in uploadVideoSuccess.
                        mvpPresenter.uploadVideo(new File(path),mActivity);
                    }
                    break;
            }
        }

        // Runs for every result, including cancelled picks, so a newly chosen city can enable the
        // button when everything else is ready.
        checkBtn();
    }

    private void checkBtn()
    {
        // Logs every field, then enables the button only when all required values are set.
        Log.d("====>>>","getCity--"+companyAuthModel.getCity()+"\n getCompanyType"+companyAuthModel.getCompanyType()+
                "\n getCompanyName"+companyAuthModel.getCompanyName()+
                "\n getAddress"+companyAuthModel.getAddress()+
                "\n getLogo"+companyAuthModel.getLogo()+
                "\n getMeans"+companyAuthModel.getMeans()+
                "\n getContracts"+companyAuthModel.getContracts()+
                "\n getVideoUrl"+companyAuthModel.getVideoUrl());
        // means or contracts is enough; the video is only required when enabled
        if(StringUtil.isEmpty(companyAuthModel.getCity()) ||
                StringUtil.isEmpty(companyAuthModel.getCompanyType()) ||
                StringUtil.isEmpty(companyAuthModel.getCompanyName()) ||
                StringUtil.isEmpty(companyAuthModel.getAddress()) ||
                StringUtil.isEmpty(companyAuthModel.getLogo()) ||
                (StringUtil.isEmpty(companyAuthModel.getMeans()) && StringUtil.isEmpty(companyAuthModel.getContracts())) ||
                (openVideo && StringUtil.isEmpty(companyAuthModel.getVideoUrl()))

        )
        {
            // Example: with city, type, name, address and logo set, means empty, contracts set and
            // openVideo false, no condition holds and the button is enabled; with openVideo true
            // and no video URL it is disabled.
            btn.setEnabled(false);
        }
        else
            btn.setEnabled(true);

    }

    /**
     * The request codes handed to the pickers here (1 to 4) come back to onActivityResult and
     * identify which slot was filled.
     */
    @OnClick({R.id.tv_left,R.id.tv_city_info,R.id.tv_company,
            R.id.iv1,R.id.iv2,R.id.iv3,R.id.iv4,
            R.id.btn})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_left: finish();break;
            case R.id.tv_city_info: IntentManager.toSingleSelectCity(mActivity);break;
            case R.id.tv_company:
                // Skips the tap before the company types have loaded and when the dialog is
                // already showing.
                if(optionsDialog!=null && !optionsDialog.isShowing())
                    optionsDialog.show();
                break;
            case R.id.iv1:
                // Request code 1 selects the logo slot; 2 and 3 below select the means and
                // contracts slots.
                SelectPhotoUtils.getInstance().selectSinglePhoto(mActivity,1,false,false);
                break;
            case R.id.iv2:
                SelectPhotoUtils.getInstance().selectSinglePhoto(mActivity,2,false,false);
                break;
            case R.id.iv3:
                SelectPhotoUtils.getInstance().selectSinglePhoto(mActivity,3,false,false);
                break;
            case R.id.iv4:
                // Request code 4 routes the result to the video branch of onActivityResult.
                SelectPhotoUtils.getInstance().selectVideo(mActivity,4);
                break;
            case R.id.btn:
                // Submits the whole model; a disabled button takes no clicks, so the required
                // fields are already set when this runs.
                mvpPresenter.companyAuth(companyAuthModel);
                break;
        }
    }
}
