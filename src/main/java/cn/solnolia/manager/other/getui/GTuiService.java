package cn.solnolia.manager.other.getui;

import com.igexin.sdk.PushService;

/**
 *
 * Servcie for GTuiSdk.
 */

public class GTuiService extends PushService {
}
