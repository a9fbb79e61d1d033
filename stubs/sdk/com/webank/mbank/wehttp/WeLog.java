// Stand-in for WeBank's WeHttp: the log levels the app names.
package com.webank.mbank.wehttp;

public class WeLog {

    public enum Level {
        BODY
    }
}
