/*
 * Checks the login screen against the test server: sending a code, rejecting a wrong code, and
 * logging in with the code the server recorded for the phone. A successful login stores a token
 * that the server maps back to the user, starts Main and finishes the login screen. The notice's
 * three links each open one agreement page. The second test covers the enabled rule for the login
 * button: an 11-digit phone, a 4-digit code and the ticked box.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.solnolia.manager.ui.activity.LoginActivity;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.utils.SPUtils;

/** SMS code, login, the notice's links; and the login button's rule. */
public class LoginJobTest extends AppTestBase {

    @Test
    public void sendCodeLogInAndOpenTheNoticeLinks() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        EditText code = login.findViewById(R.id.et_code);
        TextView send = login.findViewById(R.id.btn_get_code);

        tap(send);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        // A phone with a random four-digit tail is used so each run gets a fresh server-side user.
        // For example, 0.5 gives 1000 + 4500, which makes 13800005500.
        String number = "1380000" + (1000 + (int) (Math.random() * 9000));
        phone.setText(number);
        tap(send);
        // The server holding a code for the number and the button showing its countdown text both
        // confirm that the send request went through.
        waitUntil(() -> server.state().smsCodes.containsKey(number) && send.getText().toString().endsWith("s后重新获取"));

        code.setText("0000");
        // Tapping rl ticks the agreement box, which the second test shows the login button needs.
        tap(login, R.id.rl);
        tap(login, R.id.btn_login);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        code.setText(server.state().smsCodes.get(number));
        tap(login, R.id.btn_login);
        waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored login_token must map, in the server's token table, to the same user record as
        // this phone.
        assertEquals(server.state().user(number), server.state().tokens.get(SPUtils.get("login_token", "")));
        assertEquals(number, SPUtils.getUserModel().getPhone());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        TextView notice = login.findViewById(R.id.tv);
        Spanned text = (Spanned) notice.getText();
        String[] pages = {Config.AGREEMENT_USER, Config.AGREEMENT_PRIVATE, Config.AGREEMENT_CONVENTION};
        // The spans are read in text order and matched to the user agreement, the privacy policy
        // and the convention, in that order.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        for (int i = 0; i < 3; i++) {
            links[i].onClick(notice);
            assertEquals(pages[i], shadowOf(login).getNextStartedActivity().getStringExtra("url_h5"));
        }
    }

    @Test
    public void loginButtonNeedsPhoneOf11CodeOf4AndTheBoxTicked() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        EditText code = login.findViewById(R.id.et_code);
        CheckBox box = login.findViewById(R.id.checkbox);
        TextView button = login.findViewById(R.id.btn_login);

        // A 10-digit phone keeps the button disabled even with a valid code and the box ticked.
        // Each later line changes one input and checks the effect on the button.
        phone.setText("1380000000");
        code.setText("1234");
        tap(login, R.id.rl);
        assertTrue(box.isChecked());
        assertFalse(button.isEnabled());
        phone.setText("13800000000");
        assertTrue(button.isEnabled());
        code.setText("123");
        assertFalse(button.isEnabled());
        code.setText("1234");
        assertTrue(button.isEnabled());
        tap(login, R.id.rl);
        assertFalse(button.isEnabled());
    }
}
