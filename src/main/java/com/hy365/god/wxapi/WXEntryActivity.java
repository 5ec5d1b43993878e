/*
 * Receives WeChat SDK callbacks in a short-lived activity: onCreate and onNewIntent pass the
 * incoming intent to the IWXAPI handler, which calls back onReq or onResp. onResp dispatches by
 * response type to the login, share or pay handler and then finishes the activity. A successful
 * login stores the auth code in the shared Constants.CODE. getLoginAccountInfo then builds a
 * request URL from that code and device fields, sends it through HttpUtil, and forwards the JSON
 * reply to the game script layer through PlatformMgr.postMessageToJS, tagged with the LOGIN
 * function ID.
 */
package com.hy365.god.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.cocos.game.Constants;
import com.cocos.game.HttpCallBackListener;
import com.cocos.game.HttpUtil;
import com.cocos.game.PayResultUtil;
import com.cocos.game.PlatformMgr;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent uses it without a null check, so it must already be set by
     * then.
     */
    private IWXAPI api; //微信api接口
    public static final String TAG = "loginFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建IWXAPI
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // handleIntent reads the SDK data in the launching intent and calls onReq or onResp on
        // this activity.
        api.handleIntent(getIntent(), this);
    }

    // 新的Intent到达时交给IWXAPI处理，然后关闭页面
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        // The page is closed after every new intent, even when onResp has already finished it.
        WXEntryActivity.this.finish();
    }

    // 微信发送请求到本应用时回调
    @Override
    public void onReq(BaseReq baseReq) {
        System.out.print("WXEntryActivity onReq" + baseReq);
    }

    // 根据BaseResp的类型分别处理登录、分享、支付的结果，处理完后关闭页面
    @Override
    public void onResp(BaseResp resp) {
        // Types other than auth, message send and pay match no case and do nothing, but the
        // activity still finishes below.
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                onLoginRsp(resp);
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                onShareRsp(resp);
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                onPayRsp(resp);
                break;
        }

        finish();
    }

    private void onLoginRsp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The cast holds because only COMMAND_SENDAUTH responses are routed here;
                // getLoginAccountInfo reads Constants.CODE, so this assignment must come before
                // that call.
                Constants.CODE = ((SendAuth.Resp) resp).code;
                getLoginAccountInfo();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //权限被拒绝授予
                Toast.makeText(this, "发送被拒绝", Toast.LENGTH_LONG).show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户已取消授予
                Toast.makeText(this, "发送取消", Toast.LENGTH_LONG).show();
                break;
            default:
                //其他
                Toast.makeText(this, "发送返回", Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void onShareRsp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Log.d(TAG, "onResp: 分享成功");
        } else {
            Log.d(TAG, "onResp: 分享失败");
        }
    }

    private void onPayRsp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only a SendAuth response carries a code, so the guard prevents a
                // ClassCastException before Constants.CODE is overwritten.
                if (resp instanceof SendAuth.Resp) {
                    Constants.CODE = ((SendAuth.Resp) resp).code;
                }
                PayResultUtil.paySuc();
                break;
            default:
                PayResultUtil.payFailed();
                break;
        }
    }

    //用登录code向游戏服务器请求账号信息，并把结果传回游戏
    public void getLoginAccountInfo() {

        // Only the inviter value is URL-encoded; ANDROID_ID is sent as buffhd and Build.DEVICE as
        // machinename.
        String url = Constants.gameSeverUrl + "?appid=" + "YOUR_WX_APP_ID" + "&code=" + Constants.CODE + "&buffhd="
                + Settings.Secure.getString(getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID) +
                "&clienttype=1" + "&machinename=" + Build.DEVICE + "&gametype=1&channel=" + Constants.channelTag + "&channel_sub=" + Constants.subChannelTag;

        if (Constants.PasteString != "") {
            // Only a paste with exactly one '=' yields two parts: "uid=123" sends inviter 123,
            // while "123", "uid=" (trailing empty part dropped) or "a=b=c" add nothing.
            String[] str = Constants.PasteString.split("=");
            if (str.length == 2) {
                url += "&inviter=" + Uri.encode(str[1]);
                Toast.makeText(WXEntryActivity.this, "邀请人用户ID：" + str[1], Toast.LENGTH_SHORT).show();
            }
        }
        Log.d(TAG, "getLoginAccountInfo: " + Constants.gameSeverUrl);
        HttpUtil.sendHttpRequestTxt(url, new HttpCallBackListener() {
            @Override
            public void onFinishCall(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // The reply is wrapped as {data:<json>,ID:<login id>}; because it is parsed
                    // into a JSONObject first, a non-JSON reply is only logged and nothing reaches
                    // the game.
                    String msg = "{data:" + object.toString() + ",ID:" + PlatformMgr.PLATFORM_FUNCTION_ID.LOGIN.val + "}";
                    PlatformMgr.postMessageToJS(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed request only shows a toast; the game receives no message.
                Toast.makeText(WXEntryActivity.this, "通过code获取数据没有成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
