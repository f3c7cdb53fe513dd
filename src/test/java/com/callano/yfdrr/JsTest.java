/*
 * Base class for the Robolectric tests. Before each test it turns ADB on, posts a sticky broadcast
 * saying the device is plugged into USB, and starts AppActivity, so onCreate reads those values.
 * Tests send messages through func.inletFunc as JS does, and read what reached JS from the
 * evalString log with awaitJs and assertNoJs.
 */
package com.callano.yfdrr;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.BatteryManager;
import android.provider.Settings;

import com.callano.yfdrr.common.func;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does (charging over USB, ADB on) and reads the scripts that reach JS
 * from the engine stand-in's evalString log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JsTest {

    protected AppActivity activity;

    @Before
    public void startApp() {
        // Written before the activity starts, because onCreate reads ADB_ENABLED only once.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        // Sticky, so the charging check in onCreate can read it; USB counts as charging, so
        // getIsBattery starts at 1.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Sends a message from JS through func.inletFunc. */
    protected static void send(String apiNum, String data) throws Exception {
        // data travels as a JSON string inside the outer object, not as a nested object.
        func.inletFunc(new JSONObject().put("api_num", apiNum).put("data", data).toString());
    }

    protected static List<String> scripts() {
        return ShadowLog.getLogsForTag("evalString").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Runs the main looper until a script holding part reaches JS, and returns it. */
    protected static String awaitJs(String part) throws InterruptedException {
        // Up to 50 rounds of 100 ms, about five seconds, before the test fails.
        for (int i = 0; i < 50; i++) {
            // Each round runs posted and delayed main-looper tasks and then scans every logged
            // script, so callbacks from other threads get time to arrive.
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            for (String script : scripts()) {
                // Returns the first logged match, which may come from earlier in the test unless
                // the log was cleared.
                if (script.contains(part)) return script;
            }
            Thread.sleep(100);
        }
        throw new AssertionError(part + " never reached JS: " + scripts());
    }

    /** Lets every pending callback and timer run, then checks that no script starting with start was sent. */
    protected static void assertNoJs(String start) throws InterruptedException {
        // Eight rounds of 100 ms give pending timers and callbacks about 0.8 s to send anything.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(100);
        }
        // On failure, the message lists every script that reached JS.
        assertFalse(scripts().toString(), scripts().stream().anyMatch(script -> script.startsWith(start)));
    }
}
