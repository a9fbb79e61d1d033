/*
 * A one-button notice that reuses the cancel layout: it sets the message and button text, and the
 * button reports onCancel with this dialog.
 */
package cn.solnolia.manager.ui.dialog;

import android.app.Activity;
import android.widget.TextView;

import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseDialog;

/**
 * 提示弹窗
 */
public class NoticeDialog extends BaseDialog{

    public NoticeDialog(Activity activity,String content,String btnStr, DialogListener listener){
        super(activity,R.layout.dialog_cancel,R.style.Theme_Light_NoTitle_Dialog);
        TextView contentTv = findViewById(R.id.tv_content);
        contentTv.setText(content);

        TextView btnTv = findViewById(R.id.tv_cancel);
        btnTv.setText(btnStr);

        setCanceledOnTouchOutside(false);
        // The dialog does not dismiss itself; the listener must close it.
        findViewById(R.id.tv_cancel).setOnClickListener(v->{
            listener.onCancel(NoticeDialog.this);
        });
    }
}
