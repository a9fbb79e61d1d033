/*
 * A centered image popup built from an AdModel. The image is loaded when onCreate runs setStyle.
 * Tapping the image opens the model's page URL in a web screen and records a click event, and the
 * close button just dismisses. Each show records a view event with the page URL, or with an empty
 * string when there is none.
 */
package cn.solnolia.manager.ui.dialog;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseDialog;
import cn.solnolia.manager.mvp.model.AdModel;
import cn.solnolia.manager.other.evevt_mark.EventKey;
import cn.solnolia.manager.other.evevt_mark.EventMarkManger;
import cn.solnolia.manager.utils.GlideUtil;
import cn.solnolia.manager.utils.StringUtil;

/**
 * 图片弹窗
 */
public class ImgDialog extends BaseDialog {

    @BindView(R.id.iv)
    ImageView imageView;
    @BindView(R.id.iv_close)
    ImageView closeIv;

    private AdModel adModel;
    private Activity activity;

    public ImgDialog(Activity activity,AdModel adModel) {
        super(activity, R.layout.dialog_image, R.style.Theme_Light_NoTitle_Dialog);
        this.activity = activity;
        this.adModel = adModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle();
    }

    private void setStyle(){
        //点击外部消失
        setCanceledOnTouchOutside(true);
        //获取window对象
        Window window = getWindow();
        //居中显示
        window.setGravity(Gravity.CENTER);

        // Keeps the window fully opaque and, from KitKat on, hides the navigation bar in immersive
        // mode while the dialog is shown.
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.alpha = 1f;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            windowLayoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        window.setAttributes(windowLayoutParams);

        // These calls come after the earlier outside-touch setting and take effect, so the dialog
        // closes only through the image or the close button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if(!StringUtil.isEmpty(adModel.getImage())){
            GlideUtil.loadImg(activity,adModel.getImage(),imageView);
        }

        // The click is recorded only when a page URL exists; the dialog dismisses either way.
        imageView.setOnClickListener(v->{
            if(null!=adModel&&!StringUtil.isEmpty(adModel.getPageUrl())){
                IntentManager.toWeb(activity,adModel.getPageUrl());
                EventMarkManger.getInstance().markUrl(EventKey.APP_HOME_ALERT_CLICK.getEventName(),adModel.getPageUrl());
            }
            dismiss();
        });

        closeIv.setOnClickListener(v->{
            dismiss();
        });
    }

    @Override
    public void show() {
        // The view event is recorded after super.show on every call, so showing the same dialog
        // twice records two views.
        super.show();
        //首页弹窗浏览事件
        EventMarkManger.getInstance().markUrl(EventKey.APP_HOME_ALERT_VIEW.getEventName(),(null!=adModel&&!StringUtil.isEmpty(adModel.getPageUrl()))?adModel.getPageUrl():"");
    }

}
