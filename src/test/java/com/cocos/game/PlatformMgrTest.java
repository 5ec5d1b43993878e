package com.cocos.game;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;

import com.cocos.game.Ads.kuaishou.KuaiShouTools;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PlatformMgrTest extends GameTestBase {
    @Test
    public void initSdkAsksPhoneStateAndInitsKuaishou() {
        AppActivity game = startGame(null);
        send("{\"ID\":7,\"data\":{\"ads\":\"a1\"}}");
        assertTrue(Arrays.asList(shadowOf(game).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));
        assertTrue(logged("TurboAgent").contains("init YOUR_KS_APP_ID destinyhero debug=true"));
    }

    @Test
    public void reportInfoReachesTurboAgentByReportId() {
        startGame(null);
        send("{\"ID\":9,\"data\":{\"info\":\"{\\\"reportID\\\":4,\\\"val\\\":6}\"}}");
        assertEquals(Arrays.asList("onOrderPayed 6.0", "onPay 6.0"), logged("TurboAgent"));
        send("{\"ID\":9,\"data\":{\"info\":\"{\\\"reportID\\\":5,\\\"val\\\":\\\"hero\\\"}\"}}");
        send("{\"ID\":9,\"data\":{\"info\":\"{\\\"reportID\\\":99,\\\"val\\\":1}\"}}");
        assertEquals(Arrays.asList("onOrderPayed 6.0", "onPay 6.0", "onGameCreateRole hero"), logged("TurboAgent"));
    }

    @Test
    public void apkUpdateStartsAnInstallerOnlyWhenOneAnswers() throws Exception {
        AppActivity game = startGame(null);
        String apk = new File(game.getFilesDir(), "update.apk").getPath();
        send("{\"ID\":6,\"data\":{\"filePath\":\"" + apk + "\"}}");
        assertNull(shadowOf(game).getNextStartedActivity());

        addInstaller(game);
        send("{\"ID\":6,\"data\":{\"filePath\":\"" + apk + "\"}}");
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("application/vnd.android.package-archive", started.getType());
        assertEquals("content://com.hy365.god.provider/files/update.apk", started.getData().toString());
    }

    @Test
    public void messagesWithoutJsonIdOrDataAreRefused() {
        startGame(null);
        assertFalse(PlatformMgr.reciveJSMessage("not json"));
        assertFalse(PlatformMgr.reciveJSMessage("{\"data\":{\"info\":\"{\\\"reportID\\\":1}\"}}"));
        assertFalse(PlatformMgr.reciveJSMessage("{\"ID\":9}"));
        assertTrue(logged("TurboAgent").isEmpty());
    }

    @Test
    public void clipboardInviteAtStartIsKept() {
        startGame("uid=7");
        assertEquals("uid=7", Constants.PasteString);
    }

    @Test
    public void foregroundCaptureAndImei() {
        AppActivity game = startGame(null);
        assertTrue(CommonUtil.isAppOnForeground(game));
        Bitmap screen = CommonUtil.capture(AppActivity.instance);
        assertEquals(game.getWindow().getDecorView().getWidth(), screen.getWidth());
        KuaiShouTools.getInstance().getImei(game.getWindow().getDecorView());
        assertEquals("Android 10开始不支持IMEI", ShadowToast.getTextOfLatestToast());
    }
}
