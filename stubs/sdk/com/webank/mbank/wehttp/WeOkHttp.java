// Stand-in for WeBank's WeHttp client: the face stand-in makes no requests, so the settings are
// only accepted.
package com.webank.mbank.wehttp;

public class WeOkHttp {
    private final Config config = new Config();

    public Config config() {
        return config;
    }

    public static class Config {

        public Config timeout(long connect, long read, long write) {
            return this;
        }

        public Config log(WeLog.Level level) {
            return this;
        }
    }
}
