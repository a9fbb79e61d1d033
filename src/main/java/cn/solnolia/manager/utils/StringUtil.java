package cn.solnolia.manager.utils;

public class StringUtil {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * The phone number without spaces or dashes, so callers can insert their own separators.
     * A masked number such as "138****5678" keeps its mask; null gives "".
     */
    public static String getPhoneNumberFormat(String phone) {
        if (isEmpty(phone)) {
            return "";
        }
        return phone.replace(" ", "").replace("-", "");
    }
}
