/*
 * Drives Home's authentication mask and each screen of the chain behind it against the in-process
 * server. Each test sets the user's status on the shared State so it starts at a chosen step.
 * Helpers load Home with its user, tap the mask button and capture the started intent, prepare a
 * user at the company step, fill the company form and complete the city picker by hand.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.State;
import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.mvp.model.CompanyAuthModel;
import cn.solnolia.manager.ui.activity.AgreementActivity;
import cn.solnolia.manager.ui.activity.AuthResultActivity;
import cn.solnolia.manager.ui.activity.CompanyAuthActivity;
import cn.solnolia.manager.ui.activity.EmptyActivity;
import cn.solnolia.manager.ui.activity.IDCardAuthActivity;
import cn.solnolia.manager.ui.activity.RealNameActivity;
import cn.solnolia.manager.ui.activity.SingleSelectCityActivity;
import cn.solnolia.manager.ui.fragment.HomeFragment;
import cn.solnolia.manager.utils.SPUtils;

/** Home's authentication gate and the authentication chain it routes to. */
public class AuthJobTest extends AppTestBase {

    /** Home's fragment view in a started MainActivity, once the gate has its user. */
    private static View home() {
        HomeFragment home = home(main());
        // userModel gets its id only once the user request has answered. Waiting for it keeps the
        // test from reading the mask before the gate knows the status.
        waitUntil(() -> ((BaseUserModel) ReflectionHelpers.getField(home, "userModel")).getId() != null);
        return home.getView();
    }

    /** Clicks Home's mask button once the user's status is loaded and returns the activity it opened. */
    private static Intent authButton(View home) {
        Activity main = (Activity) home.getContext();
        // Empties the started lists first, so the intent taken afterwards is the one this tap
        // started and not one left over.
        drain(main);
        tap(home.findViewById(R.id.tv_auth));
        // The start follows a server answer, so the test waits for it instead of reading right
        // after the tap.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /** A user at the company step, with both ID card sides uploaded as two files. */
    private static State.User atCompanyStep() {
        State.User user = loggedIn();
        // Status 4 is the step that faceCheckFromHomeOpensCompanyAuth ends at, where the mask
        // button opens company authentication.
        user.status = 4;
        // Uses distinct file URLs per side and per user, matching the upload test's check that
        // idFront differs from idBack.
        user.idFront = server.url() + "/files/front" + user.id;
        user.idBack = server.url() + "/files/back" + user.id;
        return user;
    }

    /** Home's mask button opens company authentication; a type, a name and an address are entered. */
    private static CompanyAuthActivity companyForm() {
        Intent intent = authButton(home());
        CompanyAuthActivity act = Robolectric.buildActivity(CompanyAuthActivity.class, intent).setup().get();
        // tv_company is tapped only once optionsDialog exists, since the type picker is that
        // dialog.
        waitUntil(() -> ReflectionHelpers.getField(act, "optionsDialog") != null);
        tap(act.findViewById(R.id.tv_company));
        // Finishing the picker without scrolling takes its first entry, which
        // companyAuthIsReviewedAndHomeUnlocks later finds stored as 银行.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        ((EditText) act.findViewById(R.id.et_name)).setText("某某金融服务公司");
        ((EditText) act.findViewById(R.id.et_address)).setText("重庆市渝中区1号");
        return act;
    }

    /** Picks 重庆 in the city picker that the form opens, and hands its result back. */
    private static void pickCity(CompanyAuthActivity act) {
        drain(act);
        tap(act.findViewById(R.id.tv_city_info));
        // The form starts the picker for a result. The request is taken here, and the same start
        // is removed from the plain started list so later waits see only new starts.
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        shadowOf(act).getNextStartedActivity();
        // visible() attaches the window so its views report isShown, which find needs in order to
        // locate the city text.
        Activity cities = Robolectric.buildActivity(SingleSelectCityActivity.class, pick.intent).setup().visible().get();
        waitUntil(() -> find(cities.getWindow().getDecorView(), "重庆") != null);
        tap(cities.getWindow().getDecorView(), "重庆");
        // Passes the picker's result code and intent back, as the system would when the picker
        // finishes.
        shadowOf(act).receiveResult(pick.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
    }

    @Test
    public void homeGateRoutesByStatus() {
        State.User user = loggedIn();
        View home = home();
        // A new user sees the mask, and the button opens the agreement screen first.
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_mask).getVisibility());
        assertEquals(AgreementActivity.class.getName(), authButton(home).getComponent().getClassName());

        // The State user is shared with the server, so changing its status changes what the next
        // Home load reads.
        user.status = 2;
        home = home();
        assertEquals(IDCardAuthActivity.class.getName(), authButton(home).getComponent().getClassName());
    }

    @Test
    public void conventionNeedsTheBox() {
        State.User user = loggedIn();
        AgreementActivity act = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // Accepting without the box ticked only shows a toast.
        tap(act.findViewById(R.id.tv_accept));
        assertEquals("请先阅读《客户经理公约》", ShadowToast.getTextOfLatestToast());

        tap(act.findViewById(R.id.tv_check));
        tap(act.findViewById(R.id.tv_accept));
        waitUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertTrue(next(act) instanceof RealNameActivity);
        assertEquals(1, user.status);
    }

    @Test
    public void realNameChecksTheNumber() {
        State.User user = loggedIn();
        user.status = 1;
        RealNameActivity act = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        View btn = act.findViewById(R.id.btn_next);
        ((EditText) act.findViewById(R.id.et_name)).setText(" 张三 ");
        ((EditText) act.findViewById(R.id.et_number)).setText("110105194912");
        // A 12-digit number keeps the button disabled. The 18-character number below enables it,
        // but it is then answered with a wrong-number toast and nothing starts.
        assertFalse(btn.isEnabled());
        ((EditText) act.findViewById(R.id.et_number)).setText("110105194912310021");
        assertTrue(btn.isEnabled());
        tap(btn);
        waitUntil(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) act.findViewById(R.id.et_number)).setText("11010519491231002x ");
        // A trailing space and a lowercase x are accepted: the stored values show the name trimmed
        // and the x made upper case.
        tap(btn);
        waitUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertTrue(next(act) instanceof IDCardAuthActivity);
        assertEquals("张三", user.realName);
        assertEquals("11010519491231002X", user.idCard);
    }

    @Test
    public void idCardUploadsThenFaceCheck() throws Exception {
        State.User user = loggedIn();
        user.status = 2;
        IDCardAuthActivity act = Robolectric.buildActivity(IDCardAuthActivity.class).setup().get();
        // Different sizes give distinct files, so the two sides upload as two URLs.
        pick(act, R.id.iv_front, image(3));
        pick(act, R.id.iv_back, image(4));
        // frontUrl and backUrl stay empty until each upload returns, and the button is tapped only
        // after both have returned.
        waitUntil(() -> !"".equals(ReflectionHelpers.getField(act, "frontUrl")) && !"".equals(ReflectionHelpers.getField(act, "backUrl")));
        tap(act.findViewById(R.id.btn));
        waitUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertTrue(user.idFront.startsWith(server.url() + "/files/"));
        assertFalse(user.idFront.equals(user.idBack));
        assertEquals(CompanyAuthActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // The ID step finishes itself after starting company authentication.
        assertTrue(act.isFinishing());
    }

    @Test
    public void faceCheckFromHomeOpensCompanyAuth() {
        State.User user = loggedIn();
        user.status = 3;
        // Status 3 is the face check: the button runs it, and the server moves the user to 4
        // before company authentication opens.
        assertEquals(CompanyAuthActivity.class.getName(), authButton(home()).getComponent().getClassName());
        assertEquals(4, user.status);
        // The face-check log must contain neither the request sign nor the user image data.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TencentAuthUtil")) {
            assertFalse(item.msg, item.msg.contains("Sign=") || item.msg.contains("userImageString"));
        }
    }

    @Test
    public void companyAuthIsReviewedAndHomeUnlocks() throws Exception {
        State.User user = atCompanyStep();
        // Turning the seed's video switch on shows rl_video and requires a video. The finally
        // block turns it off again because the server is shared by every test.
        server.state().seed.addProperty("videoAuthSwitch", 1);
        try {
            CompanyAuthActivity act = companyForm();
            waitUntil(() -> act.findViewById(R.id.rl_video).getVisibility() == View.VISIBLE);
            View btn = act.findViewById(R.id.btn);
            pick(act, R.id.iv1, image(5));
            pick(act, R.id.iv2, image(6));
            pick(act, R.id.iv4, image(7));
            // The iv4 pick ends in a video URL on the model, yet the button stays off until the
            // city is chosen too.
            waitUntil(() -> ((CompanyAuthModel) ReflectionHelpers.getField(act, "companyAuthModel")).getVideoUrl() != null);
            assertFalse(btn.isEnabled());
            pickCity(act);
            waitUntil(btn::isEnabled);
            tap(btn);
            waitUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
            Activity result = next(act);
            // Submitting opens a screen saying manual review has been submitted, and the server
            // records the company fields with authStatus 2.
            assertTrue(result instanceof EmptyActivity);
            assertTrue(((TextView) result.findViewById(R.id.tv)).getText().toString().contains("已提交人工审核"));
        } finally {
            server.state().seed.addProperty("videoAuthSwitch", 0);
        }
        assertEquals("重庆", user.company.get("city").getAsString());
        assertEquals("银行", user.company.get("companyType").getAsString());
        assertEquals(2, user.authStatus);
        // With authStatus 2, Home no longer shows the mask.
        assertEquals(View.GONE, home().findViewById(R.id.view_mask).getVisibility());
    }

    @Test
    public void repeatedDocumentIsRejectedWithReason() throws Exception {
        State.User user = atCompanyStep();
        CompanyAuthActivity act = companyForm();
        String same = image(8);
        // The same file picked for both documents is rejected by the server as a repeat, which
        // sets authStatus 3 and a remark.
        pick(act, R.id.iv1, same);
        pick(act, R.id.iv2, same);
        pickCity(act);
        waitUntil(act.findViewById(R.id.btn)::isEnabled);
        tap(act.findViewById(R.id.btn));
        // The rejection happens on the server after submission, so the test waits for the state
        // rather than for a screen.
        waitUntil(() -> user.authStatus == 3);

        View home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_mask).getVisibility());
        // With authStatus 3, the mask button opens the result screen, which is built here from
        // that intent.
        Activity result = Robolectric.buildActivity(AuthResultActivity.class, authButton(home)).setup().get();
        waitUntil(() -> ReflectionHelpers.getField(result, "dialog") != null);
        tap(result.findViewById(R.id.tv_reason));
        assertEquals(user.remark, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason)).getText().toString());
        assertTrue(user.remark.contains("重复"));
        tap(result.findViewById(R.id.tv_auth));
        // Reapplying from the result screen goes back to company authentication.
        assertTrue(next(result) instanceof CompanyAuthActivity);

        // the user's status can't be had (an expired session): the button opens nothing
        SPUtils.put("login_token", "expired");
        ShadowLog.clear();
        Activity unknown = Robolectric.buildActivity(AuthResultActivity.class).setup().get();
        // HttpLog's 200 line for getByUserId shows that the status request has answered, so the
        // tap below meets the case with no status.
        waitUntil(() -> ShadowLog.getLogsForTag("HttpLog").stream().anyMatch(l -> l.msg.startsWith("<-- 200") && l.msg.contains("getByUserId")));
        tap(unknown.findViewById(R.id.tv_auth));
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    /** The company form's button: the city comes from the stored one, a blank name is none, contracts stand in for means, no video while the switch is off. */
    @Test
    public void companyButtonRule() throws Exception {
        atCompanyStep();
        // The stored city fills tv_city_info at start, so this test needs no city picker.
        SPUtils.put("city", "杭州");
        CompanyAuthActivity act = Robolectric.buildActivity(CompanyAuthActivity.class).setup().get();
        assertEquals("杭州", ((TextView) act.findViewById(R.id.tv_city_info)).getText().toString());
        waitUntil(() -> ReflectionHelpers.getField(act, "optionsDialog") != null);
        tap(act.findViewById(R.id.tv_company));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        ((EditText) act.findViewById(R.id.et_name)).setText("某某公司");
        ((EditText) act.findViewById(R.id.et_address)).setText("杭州市西湖区2号");
        pick(act, R.id.iv3, image(9));
        waitUntil(() -> ((CompanyAuthModel) ReflectionHelpers.getField(act, "companyAuthModel")).getContracts() != null);
        // The contract upload has returned, yet the button stays off until iv1 is picked too.
        assertFalse(act.findViewById(R.id.btn).isEnabled());
        pick(act, R.id.iv1, image(10));
        waitUntil(act.findViewById(R.id.btn)::isEnabled);
        ((EditText) act.findViewById(R.id.et_name)).setText(" ");
        assertFalse(act.findViewById(R.id.btn).isEnabled());
    }
}
