package com.cocos.game;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

// The start: the engine launches the game, then each line of the messages file (-Dmessages=FILE) is handed to
// PlatformMgr as the game's script would; the log shows what each did and what went back to the game.
// "$FILES" in a line stands for the app's files dir. Not run by the plain test command.
public class GameStart extends GameTestBase {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        AppActivity game = startGame(System.getProperty("clipboard"));
        addInstaller(game);

        for (String line : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
            line = line.replace("$FILES", game.getFilesDir().getPath());
            System.out.println("> " + line);
            System.out.println("accepted: " + PlatformMgr.reciveJSMessage(line));
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(game).getNextStartedActivity();
            if (started != null) {
                System.out.println("started: " + started);
            }
        }
    }
}
