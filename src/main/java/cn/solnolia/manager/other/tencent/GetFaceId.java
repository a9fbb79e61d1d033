/*
 * Only a holder: GetFaceIdParam's public string fields are set and read directly, with no getters
 * or setters.
 */
package cn.solnolia.manager.other.tencent;

/**
 * Parameters of a WeBank face order.
 */
public class GetFaceId {

    /**
     * It is static, so it can be created without any GetFaceId instance.
     */
    public static class GetFaceIdParam {
        public String orderNo;
        public String webankAppId;
        public String version;
        public String userId;
        public String sign;
        public String name;
        public String idNo;
    }
}
