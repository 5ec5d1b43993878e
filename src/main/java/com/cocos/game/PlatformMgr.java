/*
 * Two-way bridge between the game's script layer and native SDKs. reciveJSMessage parses a message
 * of the form {ID, data} and hands it to handleMessage on the UI thread. handleMessage dispatches
 * by PLATFORM_FUNCTION_ID to login, payment, ads, APK update, SDK init, sharing or info reporting.
 * Replies go the other way through postMessageToJS, which evaluates a call to
 * PlatformReciveMgr.reciveJavaMessage on the game thread.
 */
package com.cocos.game;

import android.os.RemoteException;
import android.util.Log;

import com.cocos.game.Ali.AliPay;
import com.cocos.game.wechat.WechatTool;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformMgr {
    /**
     * msg is spliced into script source unchanged, so it must be a valid script expression such as
     * an object literal. Evaluation happens later on the game thread, and the method returns false
     * in every case.
     */
    public static boolean postMessageToJS(String msg) {
        final String js = "PlatformReciveMgr.reciveJavaMessage(" + msg + ")";

        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(js);
            }
        });
        return false;
    }

    /**
     * A missing field throws JSONException back to reciveJSMessage's Runnable, where it is only
     * logged. SYS_INFO and CHANNEL do nothing, and LOGINOUT has no branch. This method always
     * returns false.
     */
    private static boolean handleMessage(final int ID, JSONObject data) throws JSONException, IOException, RemoteException {

        if (ID == PLATFORM_FUNCTION_ID.LOGIN.val) {
            // The server URL and channel tags are stored before an SDK is chosen. An unknown
            // sdkType stores them and starts no login.
            Constants.gameSeverUrl = data.getString("loginUrl");
            Constants.channelTag =  data.getString("channel");
            Constants.subChannelTag = data.getString("subChannel");


            if(data.getInt("sdkType") == LOGIN_SDK.WECHAT.val) {
                WechatTool.getInstance().onSendWeChatAuth();
            }else if( data.getInt("sdkType") == LOGIN_SDK.XIN_XIN.val) {
                AppActivity.instance.login(null);
            }
        }
        else if (ID == PLATFORM_FUNCTION_ID.PAY.val) {
            int payType = data.getInt("payType");


            // The nested pay data is a JSON string, and a leading byte order mark would make
            // JSONObject reject it. Example: payType 2 with data {"post":"..."} passes only the
            // post string to AliPay.pay.
            String payData = removeBom(data.getString("data"));
            if(payType == PAY_SDK.WECHAT.val ) {
                WechatTool.getInstance().onSendWechatPay(new JSONObject(payData));
            }else if(payType == PAY_SDK.ALI.val) {
                AliPay.pay(new JSONObject(payData).getString("post"));
            }else if(payType == PAY_SDK.XIN_XIN.val) {
                AppActivity.instance.pay(new JSONObject(payData));
            }

        }
        else if (ID == PLATFORM_FUNCTION_ID.SYS_INFO.val) {

        }
        else if (ID == PLATFORM_FUNCTION_ID.ADS.val) {
            AppActivity.instance.showAd(data.getString("placementID"));
        }
        else if (ID == PLATFORM_FUNCTION_ID.CHANNEL.val) {

        }
        else if (ID == PLATFORM_FUNCTION_ID.APK_UPDATE.val) {
            CommonUtil.startActionFile(data.getString("filePath"));

        }
        else if (ID == PLATFORM_FUNCTION_ID.INIT_SDK.val) {
            AppActivity.instance.initAllSdk(data.getString("ads"));

        }
        else if (ID == PLATFORM_FUNCTION_ID.SHARE_2_WECHAT.val) {
            WechatTool.getInstance().reqSharePic(data.getString("imgUrl"), data.getString("scene"));
        }
        else if(ID == PLATFORM_FUNCTION_ID.REPORT_INFO.val) {
            AppActivity.instance.reportInfo(data.getString("info"));
        }

        return false;
    }

    /**
     * ID and data are parsed on the caller's thread, and a malformed message returns false. A
     * return of true means only that the work was posted.
     */
    public static boolean reciveJSMessage(String msg) {
        try {
            final JSONObject subJSObj;
            final int ID;
            JSONObject obj = new JSONObject(msg);
            ID = obj.getInt("ID");
            subJSObj = obj.getJSONObject("data");
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        handleMessage(ID, subJSObj);
                    } catch (JSONException | IOException | RemoteException e2) {
                        Log.e("JSONException", e2.toString());
                    }
                }
            });
        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
            return false;
        }
        return true;
    }

    /**
     * Ids shared with the script side; each val is the number in a message's ID field.
     */
    public enum PLATFORM_FUNCTION_ID {
        LOGIN(1),PAY(2),SYS_INFO(3),ADS(4),CHANNEL(5),APK_UPDATE(6), INIT_SDK(7), SHARE_2_WECHAT(8), REPORT_INFO(9), LOGINOUT(10);
        public int val = -1;
        PLATFORM_FUNCTION_ID(int id) {
            this.val = id;
        }
    }

    enum PAY_SDK {
        WECHAT(1),ALI(2),XIN_XIN(3);
        public int val = -1;
        PAY_SDK(int id) {
            this.val = id;
        }
    }

    enum LOGIN_SDK {
        WECHAT(1), XIN_XIN(2);
        public int val = -1;
        LOGIN_SDK(int id) {
            this.val = id;
        }
    }

    // Strips a leading byte order mark
    private static String removeBom(String in)
    {
        // null passes through unchanged, and only one leading mark is removed.
        if (in != null && in.startsWith("\ufeff")) {
            in = in.substring(1);
        }
        return in;
    }
}
