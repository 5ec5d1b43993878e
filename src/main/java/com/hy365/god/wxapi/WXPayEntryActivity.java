/*
 * Receives WeChat pay callbacks the same way as the login entry: incoming intents go to
 * IWXAPI.handleIntent, which calls onResp. Only pay-type responses are acted on, with success
 * going to PayResultUtil.paySuc and every other error code, including user cancel, going to
 * payFailed. Every response ends the activity.
 */
package com.hy365.god.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cocos.game.PayResultUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG = "loginFragment";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建IWXAPI
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    // 新的Intent到达时交给IWXAPI处理，然后关闭页面
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        WXPayEntryActivity.this.finish();
    }

    // 微信发送请求到本应用时回调
    @Override
    public void onReq(BaseReq baseReq) {
        System.out.print("WXEntryActivity onReq" + baseReq);
    }

    // 处理支付结果，并把结果传回游戏
    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored, but they still close the activity at the final
        // finish call.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    PayResultUtil.paySuc();
                    finish();
                    break;
                // Cancel and other errors both report the same failure, so the game cannot tell
                // them apart.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //用户取消支付
                    PayResultUtil.payFailed();
                    break;
                default:
                    //其他
                    PayResultUtil.payFailed();
                    break;
            }
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
