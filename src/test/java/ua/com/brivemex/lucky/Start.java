package ua.com.brivemex.lucky;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;

/**
 * Starts the app as its launcher does: each MAIN/LAUNCHER activity of the manifest, printing its
 * screen. Not a test: mvn -B -q test -Dtest=Start
 */
public class Start extends ScreenTest {

    @Test
    public void launch() throws Exception {
        for (Activity screen : startLaunchers()) {
            System.out.println(screen.getClass().getName() + ": " + screen.getTitle());
            print(screen.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view instanceof Button) System.out.println("  [" + ((Button) view).getText() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
