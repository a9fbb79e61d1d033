package cn.solnolia.manager;

public class Config {

    /**
     * Host of the API and of its H5 pages; the system property "manager.api.url" points it at
     * another server.
     */
    public static final String BASE_URL = System.getProperty("manager.api.url", "https://api.service.example");

    public static final String AGREEMENT_USER = BASE_URL + "/h5/agreement/user";
    public static final String AGREEMENT_PRIVATE = BASE_URL + "/h5/agreement/private";
    public static final String AGREEMENT_CONVENTION = BASE_URL + "/h5/agreement/convention";
    /**
     * Prefix: "1" (success) or "0" (failure) is appended.
     */
    public static final String WEB_RECHARGE_RESULT = BASE_URL + "/h5/recharge/result?success=";
}
