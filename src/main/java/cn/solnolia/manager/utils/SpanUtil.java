/*
 * Builds styled text for agreement notices. A fixed string is wrapped in a SpannableString, and
 * hard-coded character ranges get colour spans or click spans. Each clickable range opens a web
 * page through IntentManager.toWeb with a Config agreement address. The offsets are tied to the
 * literal text, so editing the wording means recounting every range.
 */
package cn.solnolia.manager.utils;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.solnolia.manager.Config;
import cn.solnolia.manager.IntentManager;
import cn.solnolia.manager.R;

public class SpanUtil {


    /**
     * The 35-character text gives these end-exclusive ranges: 《用户服务协议》 at 12–20, 《隐私协议》 at 20–26
     * and 《信贷经理公约》 at 27–35. The clickable ranges meet at 20 without overlapping, so a tap opens
     * only one page.
     */
    public static void setAgreementSpn(Activity activity, TextView tv) {
        String text = "登录即注册代表同意并接受《用户服务协议》《隐私协议》及《信贷经理公约》";
        SpannableString spn = new SpannableString(text);
        spn.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.textColor_2f2f2f)),
                12, 26, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The two colour spans stop at 26 and restart at 27, so 及 at offset 26 keeps the
        // TextView's default colour.
        spn.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.textColor_2f2f2f)),
                27, spn.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spn.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentManager.toWeb(activity, Config.AGREEMENT_USER);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // This skips super.updateDrawState, so ClickableSpan's default link colour and
                // underline are never applied. The colour comes only from the ForegroundColorSpans
                // above.
                ds.setUnderlineText(false);
            }
        }, 12, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spn.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentManager.toWeb(activity, Config.AGREEMENT_PRIVATE);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 20, 26, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spn.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentManager.toWeb(activity, Config.AGREEMENT_CONVENTION);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 27, spn.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The transparent highlight stops a tap from flashing a background over the link.
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it, onClick
        // never fires.
        tv.setHighlightColor(activity.getResources().getColor(R.color.transparent));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spn);
    }

    /**
     * Makes only the closing 《信贷经理公约》 clickable. There is no colour span, and updateDrawState
     * skips the default link colour, so the link keeps the TextView's normal text colour.
     */
    public static void setAuthSpan(Activity activity, TextView tv) {
        // This text is 102 characters long, so the link range 94–102 covers 《信贷经理公约》 up to and
        // including the final 》. Any change in wording shifts both offsets.
        String text = "为保障客户的财产安全，如发现用户在本平台存在诈骗客户行为，本平台将自动向当地警方提交你的【个人认证信息】、【当前位置】、【手机设备IMEI】、【网络ip地址】、【通讯信息】等详细信息。详见《信贷经理公约》";
        SpannableString spn = new SpannableString(text);
        spn.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentManager.toWeb(activity, Config.AGREEMENT_CONVENTION);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 94, 102, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setHighlightColor(activity.getResources().getColor(R.color.transparent));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spn);
    }

    /**
     * Colours the end-exclusive range start to end of any text; for example, setColor(tv, "合计10元",
     * c, 2, 4) colours "10". Android's setSpan throws if start is greater than end or if either
     * offset falls outside 0 to text.length(). No movement method is set here, so the range is
     * never clickable.
     */
    public static void setColor(TextView tv, String text, int color, int start, int end) {
        SpannableString spn = new SpannableString(text);
        spn.setSpan(new ForegroundColorSpan(color),
                start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spn);
    }
}
