// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. Alipay is a billing service and there is
// no real Alipay here, so every payment answers unpaid: resultStatus "6001" (not paid / cancelled),
// memo 支付未完成, result "". It never answers paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns a HashMap, as the callers cast the result to one.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        HashMap<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
