// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a cloud service never on a registry): only the members this app calls; no network.
package com.iflytek.cloud;

import android.content.Context;

/** The SDK's process-wide entry; here it only has to exist (no service to log in to). */
public final class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /** Creates the utility once; the "appid=..." parameters are accepted and not used. */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
