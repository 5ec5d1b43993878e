package com.cocos.game;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Plays the hosts' part: the engine launches AppActivity, the game's script hands messages to PlatformMgr.
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected static final String GAME = "PlatformReciveMgr.reciveJavaMessage(";

    protected AppActivity startGame(String clipboard) {
        Application app = RuntimeEnvironment.getApplication();
        if (clipboard != null) {
            ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("invite", clipboard));
        }
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    // An installer that answers an APK's ACTION_VIEW.
    protected static void addInstaller(AppActivity game) throws IntentFilter.MalformedMimeTypeException {
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/vnd.android.package-archive");
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(installer, filter);
    }

    protected static void send(String msg) {
        assertTrue(PlatformMgr.reciveJSMessage(msg));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // What went back to the game's script.
    protected static List<String> toGame() {
        return logged("CocosJavascriptJavaBridge");
    }

    protected static List<String> logged(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
