/*
 * Reports a payment's outcome to the script side as {ID:<PAY id>,data:{status:1}} on success and
 * status 0 on failure. The keys are unquoted, so the text is script, not strict JSON.
 */
package com.cocos.game;

import android.util.Log;

public class PayResultUtil {

    public static void paySuc() {
        Log.d("PayResultUtil", "====== paySuc PayResultUtil");
        PlatformMgr.postMessageToJS("{" + "ID:" + PlatformMgr.PLATFORM_FUNCTION_ID.PAY.val + ",data:{status : 1}}");
    }

    public static void payFailed() {
        PlatformMgr.postMessageToJS("{" + "ID:" + PlatformMgr.PLATFORM_FUNCTION_ID.PAY.val + ",data:{status : 0}}");
    }
}
