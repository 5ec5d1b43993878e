package com.hy365.god.wxapi;

import android.graphics.Bitmap;

import com.cocos.game.GameTestBase;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import loginserver.LoginServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WechatTest extends GameTestBase {
    private static void login(int port) {
        send("{\"ID\":1,\"data\":{\"loginUrl\":\"http://127.0.0.1:" + port
                + "/login\",\"channel\":\"c1\",\"subChannel\":\"s1\",\"sdkType\":1}}");
    }

    private static SendAuth.Resp auth(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "abc";
        return resp;
    }

    private static <T extends BaseResp> T answer(T resp, int errCode) {
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void loginAsksTheServerWithCodeAndInviterAndSendsItsAnswer() throws Exception {
        startGame("uid=42");
        HttpServer server = LoginServer.start(0);
        try {
            login(server.getAddress().getPort());
            assertEquals(Arrays.asList("auth sent: false"), logged("WechatTool"));
            Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(auth(0));
            waitFor(() -> !toGame().isEmpty());
        } finally {
            server.stop(0);
        }
        String msg = toGame().get(0);
        assertTrue(msg, msg.startsWith(GAME + "{data:{") && msg.endsWith(",ID:1})"));
        for (String field : new String[] {"\"code\":\"abc\"", "\"channel\":\"c1\"", "\"channel_sub\":\"s1\"", "\"inviter\":\"42\""}) {
            assertTrue(msg, msg.contains(field));
        }
    }

    @Test
    public void deniedCancelledOrUnansweredLoginSendsNothing() throws Exception {
        startGame(null);
        HttpServer server = LoginServer.start(0);
        server.stop(0);
        login(server.getAddress().getPort());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(auth(BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertEquals("发送被拒绝", ShadowToast.getTextOfLatestToast());
        entry.onResp(auth(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("发送取消", ShadowToast.getTextOfLatestToast());
        entry.onResp(auth(0));
        waitFor(() -> "通过code获取数据没有成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(toGame().isEmpty());
    }

    @Test
    public void payIsSentAndWechatsAnswerReachesTheGame() {
        startGame(null);
        send("{\"ID\":2,\"data\":{\"payType\":1,\"data\":\"\\ufeff{\\\"appid\\\":\\\"wx1\\\",\\\"partnerid\\\":\\\"p1\\\","
                + "\\\"prepayid\\\":\\\"pre1\\\",\\\"package\\\":\\\"Sign=WXPay\\\",\\\"noncestr\\\":\\\"n1\\\","
                + "\\\"timestamp\\\":\\\"1700000000\\\",\\\"sign\\\":\\\"s1\\\"}\"}}");
        assertEquals(Arrays.asList("pay pre1 sent: false"), logged("WechatTool"));

        WXPayEntryActivity payEntry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        payEntry.onResp(answer(new PayResp(), 0));
        payEntry.onResp(answer(new PayResp(), BaseResp.ErrCode.ERR_USER_CANCEL));
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer(new PayResp(), 0));
        assertEquals(Arrays.asList(GAME + "{ID:2,data:{status : 1}})", GAME + "{ID:2,data:{status : 0}})",
                GAME + "{ID:2,data:{status : 1}})"), toGame());
    }

    @Test
    public void shareSendsThePictureAndLogsWechatsAnswer() throws Exception {
        File png = new File(startGame(null).getFilesDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        send("{\"ID\":8,\"data\":{\"imgUrl\":\"" + png.getPath() + "\",\"scene\":\"1\"}}");
        assertEquals(Arrays.asList("share " + png.getPath() + " to scene 1 sent: false"), logged("WechatTool"));

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(answer(new SendMessageToWX.Resp(), 0));
        entry.onResp(answer(new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_SENT_FAILED));
        assertEquals(Arrays.asList("onResp: 分享成功", "onResp: 分享失败"), logged(WXEntryActivity.TAG));
    }
}
