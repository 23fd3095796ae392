/*
 * Serves as the base for the Robolectric tests. It starts activities through their full setup,
 * lists the manifest's launcher activities, and runs the main looper. It also clicks views and
 * reads the latest dialog and the next started intent. The dialog helpers read ShadowDialog's
 * latest dialog, so a test sees only the one shown last.
 */
package ua.com.brivemex.lucky;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Starts screens as the app does and works their buttons and dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    static <T extends Activity> T start(Class<T> screen) {
        // setup() takes the activity through create, start, resume and visible, so views and ads
        // are set up before it returns.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T start(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Starts each MAIN/LAUNCHER activity of the app's manifest, as the launcher does. */
    static List<Activity> startLaunchers() throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<Activity> screens = new ArrayList<>();
        // Launchers are found by the manifest's intent filters through the package manager, and
        // each resolved class is loaded and started in resolve order.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            screens.add(start(Class.forName(info.activityInfo.name).asSubclass(Activity.class)));
        }
        return screens;
    }

    /** Lets the main looper run what is due, as the ads do on its next turn. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void answer(int button) {
        dialog().getButton(button).performClick();
        // Idling after the click runs what the answer posted, such as an ad's load or close,
        // before the test checks anything.
        idle();
    }

    static Intent started(Activity activity) {
        // Each call removes and returns the next intent the activity started, or null when none is
        // left, so checks consume starts in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarted(Class<?> screen, Activity from) {
        assertEquals(screen.getName(), started(from).getComponent().getClassName());
    }
}
