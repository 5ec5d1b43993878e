// Stand-in for the channel SDK the game ships with (its sign-in, billing and ads are not rebuilt):
// a guest signs in, a pay answers unpaid unless a test sets paid, and an ad plays nothing.
package fly.fish.othersdk;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class ChannelSdk {
    public interface Callback {
        void onResult(boolean success, JSONObject data);
    }

    // Only a test's own call sets this.
    public static boolean paid = false;

    private static ForADresult adResult;

    public static void init(Activity activity, String ads, ForADresult result) {
        adResult = result;
        result.isInit(true);
    }

    public static void login(Activity activity, Callback callback) {
        try {
            callback.onResult(true, new JSONObject().put("uid", UUID.randomUUID().toString()).put("guest", true));
        } catch (JSONException e) {
            callback.onResult(false, null);
        }
    }

    public static void pay(Activity activity, JSONObject order, Callback callback) {
        callback.onResult(paid, order);
    }

    public static void showAd(String placementID) {
        if (adResult == null) {
            Log.w("ChannelSdk", "showAd before init");
        } else if (placementID == null || placementID.isEmpty()) {
            adResult.isShow(false);
        } else {
            adResult.isShow(true);
            adResult.isOver(true);
            adResult.videoSuccess(true);
            adResult.isClose(true);
        }
    }
}
