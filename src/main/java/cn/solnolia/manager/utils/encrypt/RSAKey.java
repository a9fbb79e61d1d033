package cn.solnolia.manager.utils.encrypt;

/**
 * Server's RSA public key (X.509, Base64) for the login sign.
 */
public class RSAKey {
    public static String public_key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCzCz2q6kv7vW+bzyqJXjQ3t8jZWWFMM/CshRJihowPYXFchhfgR86dRJmhAVNuZ1RQgGCeMQhOenpGjONpGCBTqHyFy6gvppg+JWpx+RInrTMY7AbQsxeghGvaYW7UiYsnFDy1n2L7q7Da+LLDMu9xpaZNzOhaTiErq270yAzS3QIDAQAB";
}
