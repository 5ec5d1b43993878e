package com.cocos.game.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.cocos.game.AppActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

public class WechatTool {
    public static final String TAG = "WechatTool";
    private static final String APP_ID = "YOUR_WX_APP_ID";
    private static final int THUMB_SIZE = 120;

    private static WechatTool instance;
    public static WechatTool getInstance() {
        if (instance == null) {
            instance = new WechatTool();
        }

        return instance;
    }

    private final IWXAPI api;

    private WechatTool() {
        api = WXAPIFactory.createWXAPI(AppActivity.instance, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public void onSendWeChatAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        Log.d(TAG, "auth sent: " + api.sendReq(req));
    }

    public void onSendWechatPay(JSONObject order) throws JSONException {
        PayReq req = new PayReq();
        req.appId = order.getString("appid");
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.packageValue = order.getString("package");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.sign = order.getString("sign");
        Log.d(TAG, "pay " + req.prepayId + " sent: " + api.sendReq(req));
    }

    public void reqSharePic(String imgUrl, String scene) {
        Bitmap bmp = BitmapFactory.decodeFile(imgUrl);
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bmp));
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = Integer.parseInt(scene);
        Log.d(TAG, "share " + imgUrl + " to scene " + req.scene + " sent: " + api.sendReq(req));
    }
}
