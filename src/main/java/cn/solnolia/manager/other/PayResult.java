/*
 * The constructor copies the resultStatus and result entries out of the raw map. A key that is
 * missing from the map leaves its field null, so callers must handle null before comparing status
 * values.
 */
package cn.solnolia.manager.other;

import java.util.Map;

/**
 * Reads the map that Alipay's PayTask.payV2 returns.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
