package com.cocos.game;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.cocos.game.Ads.kuaishou.KuaiShouTools;
import com.cocos.lib.CocosActivity;

import org.json.JSONException;
import org.json.JSONObject;

import fly.fish.othersdk.ChannelSdk;
import fly.fish.othersdk.ForADresult;

public class AppActivity extends CocosActivity {
    public static final String TAG = "AppActivity";
    public static AppActivity instance;

    private final ForADresult adResult = new ForADresult() {
        @Override
        public void isInit(boolean is) {
            Log.d(TAG, "ad isInit " + is);
        }

        @Override
        public void isShow(boolean is) {
            Log.d(TAG, "ad isShow " + is);
            if (!is) {
                postAdResult(false);
            }
        }

        @Override
        public void isClose(boolean is) {
            Log.d(TAG, "ad isClose " + is);
        }

        @Override
        public void isCLick(boolean is) {
            Log.d(TAG, "ad isCLick " + is);
        }

        @Override
        public void isOver(boolean is) {
            Log.d(TAG, "ad isOver " + is);
        }

        @Override
        public void videoSuccess(boolean is) {
            postAdResult(is);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        CommonUtil.getPasteString();
    }

    private static void postAdResult(boolean success) {
        PlatformMgr.postMessageToJS("{" + "ID:" + PlatformMgr.PLATFORM_FUNCTION_ID.ADS.val
                + ",data:{status : " + (success ? 1 : 0) + "}}");
    }

    public void initAllSdk(String ads) {
        KuaiShouTools.getInstance().requestPermission();
        KuaiShouTools.getInstance().onInit();
        ChannelSdk.init(this, ads, adResult);
    }

    public void reportInfo(String info) throws JSONException {
        KuaiShouTools.getInstance().reportData(new JSONObject(info));
    }

    public void login(View view) {
        ChannelSdk.login(this, new ChannelSdk.Callback() {
            @Override
            public void onResult(boolean success, JSONObject data) {
                if (success) {
                    PlatformMgr.postMessageToJS("{data:" + data + ",ID:" + PlatformMgr.PLATFORM_FUNCTION_ID.LOGIN.val + "}");
                }
            }
        });
    }

    public void pay(JSONObject order) {
        ChannelSdk.pay(this, order, new ChannelSdk.Callback() {
            @Override
            public void onResult(boolean success, JSONObject data) {
                if (success) {
                    PayResultUtil.paySuc();
                } else {
                    PayResultUtil.payFailed();
                }
            }
        });
    }

    public void showAd(String placementID) {
        ChannelSdk.showAd(placementID);
    }
}
