/*
 * Shows an update prompt built from a VersionModel: its title and content replace the layout's
 * text only when they are non-empty, and the button opens the model's URL through the host
 * activity with an ACTION_VIEW intent. When getUpdate() returns 2, the button is the only way out:
 * the close icon is hidden, and back-press and outside-touch cancelling are both turned off.
 */
package cn.solnolia.manager.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseDialog;
import cn.solnolia.manager.mvp.model.VersionModel;
import cn.solnolia.manager.utils.StringUtil;
import cn.solnolia.manager.utils.ToastUtils;

public class VersionDialog extends BaseDialog {
    public VersionDialog(Activity activity, VersionModel versionModel) {
        super(activity, R.layout.dialog_veriosn, R.style.Theme_Light_NoTitle_Dialog);


        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.BottomDialog_Animation_Enter);
        }
        TextView tv_title = getViewById(R.id.tv_title);
        if (!StringUtil.isEmpty(versionModel.getTitle())) {
            tv_title.setText(versionModel.getTitle());
        }
        TextView tv_text = getViewById(R.id.tv_text);
        if (!StringUtil.isEmpty(versionModel.getContent())) {
            tv_text.setText(versionModel.getContent());
        }
        TextView btn = getViewById(R.id.btn);
        btn.setOnClickListener(v -> {
            try {
                Intent intent = new Intent();
                // Any failure here is caught and reported with a short toast instead of crashing,
                // such as a null URL or no activity able to view it.
                intent.setData(Uri.parse(versionModel.getUrl()));
                intent.setAction(Intent.ACTION_VIEW);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("下载地址错误");
            }
        });
        ImageView iv_close = getViewById(R.id.iv_close);
        // The value 2 drives three settings together (icon visibility, outside-touch cancel and
        // back cancel), so change all three if the rule changes.
        iv_close.setVisibility(versionModel.getUpdate() == 2 ? View.GONE : View.VISIBLE);
        iv_close.setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(versionModel.getUpdate() != 2);
        setCancelable(versionModel.getUpdate() != 2);
    }
}
