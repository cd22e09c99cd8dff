/*
 * Starts MainActivity from the package's launch intent and clicks each of the five open buttons in
 * turn, checking which activity class each click starts. It then checks that setup left a
 * non-empty uuid in the "settings" file.
 */
package zalvarix.ahmed.Civil_calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEachScreenAndStoresUuid() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("zalvarix.ahmed.Civil_calc");
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        int[] buttons = {R.id.open_volume, R.id.open_mixture, R.id.open_steel, R.id.open_block, R.id.open_setting};
        Class<?>[] screens = {Volume_activity.class, Mixture_activity.class, Steel_activity.class,
                Block_activity.class, Setting.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Each call removes the oldest started intent from the queue, so each pass sees only
            // the intent from its own click.
            Intent started = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        SharedPreferences settings = main.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // MainActivity's onResume writes a uuid when the key is missing, and setup() has already
        // resumed the screen.
        assertTrue(settings.getString("uuid", "").length() > 0);
    }
}
