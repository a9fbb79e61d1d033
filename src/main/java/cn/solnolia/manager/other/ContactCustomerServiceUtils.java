/*
 * Opens the Unicorn customer-service chat for the logged-in user. askCustomer first clears any
 * earlier user info, then builds a YSFUserInfo from the stored user model with a one-item JSON
 * array that carries the phone. It registers that info and opens the service screen only when the
 * SDK reports the service as available.
 */
package cn.solnolia.manager.other;

import android.content.Context;
import android.text.TextUtils;

import cn.solnolia.manager.mvp.model.BaseUserModel;
import cn.solnolia.manager.utils.SPUtils;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系客服类
 */
public class ContactCustomerServiceUtils {

    private ContactCustomerServiceUtils() {
    }

    private static ContactCustomerServiceUtils instance;

    /**
     * Lazily creates the single instance, which holds no state.
     */
    public static ContactCustomerServiceUtils getInstance() {
        if (instance == null) {
            instance = new ContactCustomerServiceUtils();
        }
        return instance;
    }

    /**
     * 联系客服
     */
    public void askCustomer(Context context) throws JSONException {

        // 每次都要重新设置一次用户信息及自定义扩展字段，先清空之前的用户信息
        Unicorn.setUserInfo(null);

        YSFUserInfo userInfo = new YSFUserInfo();

        // The cached user is dereferenced without a null check, so a stored user must exist before
        // this is called.
        BaseUserModel userModel = SPUtils.getUserModel();

        String userPhone = userModel.getPhone();

        userInfo.userId = userModel.getId();

        // A null or empty phone becomes "", so the data item always has a value.
        userInfo.data = userInfoData(TextUtils.isEmpty(userPhone) ? "" : userPhone).toString();

        Unicorn.setUserInfo(userInfo);



        // 调用SDK接口，请求访问七鱼人工服务，参数为上下文、界面的title和本次会话的来源信息
        boolean isServiceAvailable = Unicorn.isServiceAvailable();
        // When the service is unavailable, nothing opens and no message is shown.
        if (isServiceAvailable) {
            ConsultSource source = new ConsultSource("https://8.163.com/", "在线客服(8:30-17:00) ", "在线客服(8:30-17:00)");
            Unicorn.openServiceActivity(context, "在线客服(8:30-17:00) ", source);
        }
    }

    /**
     * Produces [{"key":"real_name","value":phone}]. The other fields are left out because hidden
     * is false, index is -1, and label and href are null.
     */
    private JSONArray userInfoData(String phone) throws JSONException {
        JSONArray array = new JSONArray();
        array.put(userInfoDataItem("real_name", phone, false, -1, null, null));
        return array;
    }

    /**
     * Optional fields are added only when meaningful: hidden only if true, index only if zero or
     * more, and label and href only if non-empty.
     */
    private JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("value", value);
        if (hidden) {
            object.put("hidden", true);
        }
        if (index >= 0) {
            object.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            object.put("label", label);
        }
        if (!TextUtils.isEmpty(href)) {
            object.put("href", href);
        }
        return object;
    }

    private static String encodeHeadInfo(String value) {
        StringBuffer sbBuffer = new StringBuffer();
        int ivalue;
        for (int i = 0, length = value.length(); i < length; i++) {
            ivalue = value.charAt(i);
            if (ivalue > 0x1F && ivalue < 0x7F) {
                sbBuffer.append(value.charAt(i));
            } else {
                sbBuffer.append(String.format("\\u%04x", (int) value.charAt(i)));
            }
        }
        return sbBuffer.toString();
    }


}
