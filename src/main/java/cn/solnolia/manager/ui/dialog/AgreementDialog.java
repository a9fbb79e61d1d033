/*
 * Non-cancelable dialog that shows the agreement notice with two titles coloured and clickable.
 * Each title opens a web page through IntentManager.toWeb, using a URL from Config. The agree
 * button passes the dialog to the listener, and the disagree button finishes the hosting activity.
 * Neither the back key nor an outside touch closes it, so the user has to choose one of the two
 * buttons.
 */
package cn.solnolia.manager.ui.dialog;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.solnolia.manager.Config;
import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;
import cn.solnolia.manager.base.BaseDialog;

public class AgreementDialog extends BaseDialog {
    private Activity activity;

    public AgreementDialog(Activity activity, final AgreementDialogListener listener) {
        super(activity, R.layout.dialog_agreement, R.style.Theme_Light_NoTitle_Dialog);
        this.activity = activity;

        TextView tvSubTitle = getViewById(R.id.tv_sub_title);
        SpannableString spannableString = new SpannableString("感谢您信任并使用展业帮。\n" +
            "我们非常重视您的隐私保护和个人信息保护。在您使用我们的服务之前请认真阅读《用户协议》及《个人信息隐私协议》全部条款，您同意并接受全部协议条款后方可使用。");
        // Offsets 49–55 and 56–66 are character positions of the two titles in the string above;
        // any edit to the text needs these and the click ranges recomputed.
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_FF9C0D)),49,55, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_FF9C0D)),56,66, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        Log.d("=====>>>>",Config.AGREEMENT_USER+"-----"+"AGREEMENT_USER");
        Log.d("=====>>>>",Config.AGREEMENT_PRIVATE+"-----"+"AGREEMENT_PRIVATE");
        // setSpanClick takes a start and a length rather than an end, so 49 with 6 gives 49–55,
        // matching the colour span.
        setSpanClick(spannableString,49,6, Config.AGREEMENT_USER);
        setSpanClick(spannableString,56,10,Config.AGREEMENT_PRIVATE);
        // A transparent highlight hides the press highlight on a tapped span.
        tvSubTitle.setHighlightColor(activity.getResources().getColor(R.color.transparent));
        // Without LinkMovementMethod, ClickableSpan never receives taps.
        tvSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
        tvSubTitle.setText(spannableString);
        TextView btn = getViewById(R.id.btn);
        btn.setOnClickListener(view -> {
            listener.onAgree(AgreementDialog.this);
        });
        TextView btn_no_agree = getViewById(R.id.btn_no_agree);
        btn_no_agree.setOnClickListener(view -> {
            AgreementDialog.this.activity.finish();
        });
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
    private void setSpanClick(SpannableString spannableString,int start,int number,final String url){
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Log.d("=====>>>>",url+"-----");
                IntentManager.toWeb(activity,url);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, start+number, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }
    /**
     * The dialog doesn't dismiss itself on agree; the listener gets the dialog so it can do that.
     */
    public interface AgreementDialogListener {
        void onAgree(AgreementDialog dialog);
    }
}
