/*
 * Read-only signing data for a face check: sign, order number, app id, user id, name, ID card
 * number, nonce and licence key. It has no setters, so only reflection-based parsing fills it.
 */
package cn.solnolia.manager.other.tencent;

public class TencentAuthBean {

    private String sign;
    private String orderNo;
    /**
     * The field and its getter keep the underscore, unlike the other fields.
     */
    private String app_id;
    private String userId;
    private String name;
    private String idCard;
    private String nonce;
    private String keyLicence;

    public String getSign() {
        return sign;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getNonce() {
        return nonce;
    }

    public String getKeyLicence() {
        return keyLicence;
    }
}
