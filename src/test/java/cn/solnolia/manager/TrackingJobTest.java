/*
 * Checks event tracking end to end by reading the events the server recorded. One test lets the
 * main screen report its popup ad and a tab click with the user's id, version and channel. The
 * other calls EventMarkManger directly with several keys and checks which of the given parameters
 * each key keeps. Every lookup goes through event(), which polls until a matching event has
 * arrived.
 */
package cn.solnolia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;

import backend.State;
import cn.solnolia.manager.other.evevt_mark.EventMarkManger;
import cn.solnolia.manager.ui.activity.MainActivity;
import cn.solnolia.manager.ui.dialog.ImgDialog;

/** Marked events reach the server with the parameters their keys take. */
public class TrackingJobTest extends AppTestBase {

    /** the last event of the key that the server received, waiting for it */
    private static Map<String, String> event(String key, String param, String value) {
        // A one-element array lets the lambda store the match, since locals it captures must be
        // effectively final.
        Map<String, String>[] found = new Map[1];
        waitUntil(() -> {
            // Iterates over a copy so events added meanwhile do not disturb the loop. Each match
            // overwrites the last, so the newest event wins, and with a null param any event of
            // the key matches.
            for (Map<String, String> e : new ArrayList<>(server.state().events)) {
                if (key.equals(e.get("event_key")) && (param == null || value.equals(e.get(param)))) found[0] = e;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void mainMarksThePopupAdAndTabClicksWithTheUser() {
        State.User user = loggedIn();
        MainActivity main = main();
        // The popup ad dialog must be on screen before its view event is looked for.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ImgDialog);
        Map<String, String> view = event("app_home_alert_view", "url", server.url() + "/h5/ad/2");
        assertEquals(user.id, view.get("user_id"));
        assertEquals("1.2.0", view.get("app_version"));
        tapTab(main, 2);
        Map<String, String> tab = event("app_tab_click", "button_name", "发现");
        assertEquals(user.id, tab.get("user_id"));
        assertEquals("xiaomi", tab.get("app_market_channel"));
    }

    @Test
    public void eachKeyTakesItsOwnParameters() {
        // The same arguments go in for every key, but the key decides which survive.
        // app_order_view drops button_name, app_poster_view drops url, app_mine_ad_click drops
        // button_name, and app_find_view keeps none of url, button_name or order_id.
        EventMarkManger marks = EventMarkManger.getInstance();
        marks.markBtnNameUrl("app_find_ad_click", "名片", "http://a/find");
        assertEquals("名片", event("app_find_ad_click", "url", "http://a/find").get("button_name"));
        marks.markOrderAndBtn("app_order_buy_click", 41, "立即抢单");
        assertEquals("立即抢单", event("app_order_buy_click", "order_id", "41").get("button_name"));
        marks.markOrderAndBtn("app_order_view", 42, "立即抢单");
        assertFalse(event("app_order_view", "order_id", "42").containsKey("button_name"));
        marks.markBtnNameUrl("app_poster_view", "海报", "http://a/poster");
        assertFalse(event("app_poster_view", "button_name", "海报").containsKey("url"));
        marks.markBtnNameUrl("app_mine_ad_click", "广告", "http://a/mine");
        assertFalse(event("app_mine_ad_click", "url", "http://a/mine").containsKey("button_name"));
        marks.markBtnNameUrl("app_find_view", "发现", "http://a/view");
        // Matched on os = 1, because this key keeps none of the fields that were passed in.
        Map<String, String> plain = event("app_find_view", "os", "1");
        assertFalse(plain.containsKey("url") || plain.containsKey("button_name") || plain.containsKey("order_id"));
    }
}
