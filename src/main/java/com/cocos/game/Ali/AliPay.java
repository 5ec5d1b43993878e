package com.cocos.game.Ali;

import com.alipay.sdk.app.PayTask;
import com.cocos.game.AppActivity;
import com.cocos.game.PayResultUtil;

import java.util.Map;

public class AliPay {
    public static void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(AppActivity.instance).payV2(orderInfo, true);
                if ("9000".equals(result.get("resultStatus"))) {
                    PayResultUtil.paySuc();
                } else {
                    PayResultUtil.payFailed();
                }
            }
        }).start();
    }
}
