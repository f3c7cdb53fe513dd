/*
 * Runs a script of JS-side calls against the app under Robolectric, starting with the device
 * unplugged. find resolves each class by trying the package prefixes in order and takes the first
 * public method with the given name, so overloads are not told apart. Arguments are split off each
 * line by the method's parameter count, and only int and boolean parameters are converted. Each
 * call's return value is printed, and after each call three rounds of looper runs, activity
 * launches and sleeps follow.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part under Robolectric. It starts AppActivity, then for each line of
 * the file named by -Djs (class method args, the last argument taking the rest of the line) calls
 * that public static method as the engine's JS bridge would, lets the main looper and the 500 ms
 * timers run, and opens any activity that was started. The scripts sent to JS are logged as
 * evalString.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /**
     * Searched in this order; the bare com.callano.yfdrr. comes last, so a class of the same name
     * in a listed subpackage wins.
     */
    private static final String[] PACKAGES = {"org.cocos2dx.javascript.", "com.callano.yfdrr.common.",
            "com.callano.yfdrr.HTClass.", "com.callano.yfdrr.sigmob.", "com.callano.yfdrr.config.", "com.callano.yfdrr."};

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A plug value of 0 means not charging, so isBattery starts at 0 here, unlike the USB
        // setup in JsTest.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        Robolectric.buildActivity(AppActivity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("js")))) {
            if (line.isBlank()) continue;
            // This first split only reads the class and method names; the line is split again once
            // the parameter count is known.
            String[] words = line.trim().split(" ", 3);
            Method method = find(words[0], words[1]);
            // The limit of count plus 2 keeps spaces inside the last argument: for "AppActivity
            // SetSeconid 1 0 {"a": 1}" the parts are the class, the method, "1", "0" and the JSON
            // text with its space.
            String[] args = line.trim().split(" ", method.getParameterCount() + 2);
            Object[] values = new Object[method.getParameterCount()];
            for (int i = 0; i < values.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                // A bad number throws NumberFormatException, Boolean.valueOf gives false for any
                // text but "true" (any case), and a line with too few words fails on the missing
                // index.
                values[i] = type == int.class ? Integer.valueOf(args[i + 2]) : type == boolean.class ? Boolean.valueOf(args[i + 2]) : args[i + 2];
            }
            // invoke with a null target works only for static methods; a void method prints
            // "returned null".
            System.out.println("> " + line + " returned " + method.invoke(null, values));
            // Three rounds of running the main looper, opening started activities and sleeping 600
            // ms give the 500 ms timers, and any activity they start, time to run.
            for (int round = 0; round < 3; round++) {
                shadowOf(Looper.getMainLooper()).runToEndOfTasks();
                Intent started;
                while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                    // startActivity is only recorded under Robolectric, so each started activity
                    // is built here from its intent's class name.
                    Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
                }
                Thread.sleep(600);
            }
        }
    }

    private static Method find(String className, String name) throws ClassNotFoundException {
        for (String pkg : PACKAGES) {
            try {
                for (Method method : Class.forName(pkg + className).getMethods()) {
                    // getMethods includes inherited public methods, and the first one whose name
                    // matches is used.
                    if (method.getName().equals(name)) return method;
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        // Thrown only after every package failed to load the class or had no method of that name.
        throw new ClassNotFoundException(className + "." + name);
    }
}
