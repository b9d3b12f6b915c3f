// Stand-in for AppsFlyer's optional licence-verification library (LVL; not served by any registry here), which the
// AppsFlyer SDK calls on its first event: it always answers "not licensed" (the check's failure, which AppsFlyer
// records and reports). The licence check stays in force: it must never answer licensed (no signed data is handed back).
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("not licensed"));
    }
}
