/*
 * Tests the Setting screen against a DonationServer started on local port 80 for each test, which
 * answers "true" only for ids passed to markDonated. AsyncTask work is held on a paused executor,
 * so a check does nothing until runCheck runs the queued work and then the main looper; the
 * outcome is read from the latest toast. Before each test, Setting is opened once, which the
 * test's own comment says clears the file. MainActivity is then resumed so that a uuid is in
 * place.
 */
package zalvarix.ahmed.Civil_calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import civilcalc.example.DonationServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final PausedExecutorService background = new PausedExecutorService();
    private DonationServer server;
    private ActivityController<MainActivity> main;
    private SharedPreferences settings;

    @Before
    public void startApp() throws Exception {
        // Each test gets its own server, and @After stops it so that port 80 is free for the next
        // one.
        server = new DonationServer(80);
        // This is installed before any activity is built, so every AsyncTask they start waits on
        // this executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(Setting.class).setup(); // the first opening clears the file
        // Pausing and resuming reruns MainActivity's onResume, which writes a new uuid because the
        // key is now missing; without it, getString would give "".
        main.pause().resume();
        settings = main.get().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String runCheck() {
        // runAll performs the queued background work here on the test thread, including the HTTP
        // call to the server. Idling the main looper then delivers the result to the main thread,
        // where the toast is shown.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private boolean adRequested() {
        Volume_activity volume = Robolectric.buildActivity(Volume_activity.class).setup().get();
        // The AdView stub adds a child only in loadAd, so any child means Volume_activity asked
        // for an ad.
        return ((ViewGroup) volume.findViewById(R.id.adView)).getChildCount() > 0;
    }

    @Test
    public void unitsChoiceRelabelsAndRescalesCalculators() {
        Robolectric.buildActivity(Setting.class).setup().get().findViewById(R.id.radioButton2).performClick();
        assertEquals(2, settings.getInt("units", 1));
        Volume_activity volume = Robolectric.buildActivity(Volume_activity.class).setup().get();
        ((TextView) volume.findViewById(R.id.len)).setText("3");
        ((TextView) volume.findViewById(R.id.hei)).setText("3");
        ((TextView) volume.findViewById(R.id.wid)).setText("3");
        volume.findViewById(R.id.calculate).performClick();
        assertEquals("Ft", ((TextView) volume.findViewById(R.id.textView5)).getText().toString());
        assertEquals("YD", ((TextView) volume.findViewById(R.id.textView14)).getText().toString());
        // With units set to 2, the labels read Ft and YD, and 3 × 3 × 3 = 27 is shown as 1.00.
        assertEquals("1.00", ((TextView) volume.findViewById(R.id.subtotal)).getText().toString());
    }

    @Test
    public void hideAdsChecksTheDeviceWithTheDonationServer() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        setting.findViewById(R.id.hideads).performClick();
        // The uuid is not marked yet, so the server answers false: the toast says "not valid!", no
        // donated key is written and ads still load.
        assertEquals("not valid!", runCheck());
        assertFalse(settings.contains("donated"));
        assertTrue(adRequested());

        server.markDonated(settings.getString("uuid", ""));
        // The same Setting instance is clicked again after marking. Now "Done" is shown, donated
        // is 1 and a new Volume screen loads no ad.
        setting.findViewById(R.id.hideads).performClick();
        assertEquals("Done", runCheck());
        assertEquals(1, settings.getInt("donated", 0));
        assertFalse(adRequested());
    }

    @Test
    public void openingSettingAfterDonateRunsTheCheck() {
        main.get().findViewById(R.id.donate).performClick();
        assertEquals("http://civilcalc.example/civil_calc_donation/donate.php?dev_id=" + settings.getString("uuid", ""),
                shadowOf(main.get()).getNextStartedActivity().getDataString());
        server.markDonated(settings.getString("uuid", ""));
        // Donate has set requested_donation, so this second opening of Setting starts the check by
        // itself with no hideads click.
        Robolectric.buildActivity(Setting.class).setup();
        assertEquals("Done", runCheck());
    }

    @Test
    public void noAnswerIsNotValid() {
        // With the server stopped, the request fails and gives the same toast as a "false" answer.
        server.stop();
        Robolectric.buildActivity(Setting.class).setup().get().findViewById(R.id.hideads).performClick();
        assertEquals("not valid!", runCheck());
    }
}
