/*
 * Drives each calculator screen through Robolectric by typing into its fields, clicking its
 * buttons and reading back texts, field errors and toasts, so each test pins the exact strings and
 * rounding the screens produce. The helpers cast views to TextView, which also covers the EditText
 * inputs. The volume test takes the intent that gotomix starts and builds Mixture_activity from
 * it, so the total is checked across screens. The mixture test writes the units setting into the
 * shared "settings" file and then builds a fresh screen to see the yard results.
 */
package zalvarix.ahmed.Civil_calc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * TextView.getError() returns null when no error is set, so a caller's toString() then fails
     * with a NullPointerException instead of an assertion message.
     */
    private static CharSequence error(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getError();
    }

    @Test
    public void volumeStoresElementsAndHandsTheTotalToMixture() {
        // setup() runs the activity through create, start and resume, so the click listeners set
        // up in onCreate are in place before any performClick.
        Volume_activity volume = Robolectric.buildActivity(Volume_activity.class).setup().get();
        volume.findViewById(R.id.store).performClick();
        // Storing before anything has been calculated is refused with a toast, and ShadowToast
        // returns the text of the most recent one.
        assertEquals(" no values to store ! ", ShadowToast.getTextOfLatestToast());
        volume.findViewById(R.id.calculate).performClick();
        assertEquals("Enter Value", error(volume, R.id.len).toString());

        type(volume, R.id.len, "100");
        type(volume, R.id.hei, "50");
        type(volume, R.id.wid, "20");
        volume.findViewById(R.id.calculate).performClick();
        // 100 × 50 × 20 = 100000 is shown as 0.10, the product divided by 1,000,000 and printed
        // with two decimals.
        assertEquals("0.10", text(volume, R.id.subtotal));
        volume.findViewById(R.id.store).performClick();
        type(volume, R.id.len, "200");
        type(volume, R.id.hei, "100");
        type(volume, R.id.wid, "100");
        volume.findViewById(R.id.calculate).performClick();
        volume.findViewById(R.id.store).performClick();
        // The counter starts at 1, and after two stores it shows 3, the number of the next
        // element; reset brings it back to 1.
        assertEquals("3", text(volume, R.id.loop));
        volume.findViewById(R.id.total).performClick();
        // The total adds the stored subtotals: 0.10 plus 200 × 100 × 100 / 1,000,000 = 2.00 gives
        // 2.10.
        assertEquals("2.10", text(volume, R.id.totalval));

        volume.findViewById(R.id.gotomix).performClick();
        // getNextStartedActivity takes the intent off the queue, and building Mixture_activity
        // with it hands over whatever gotomix put in, so the volume field arrives filled with
        // "2.10".
        Intent next = shadowOf(volume).getNextStartedActivity();
        Mixture_activity mixture = Robolectric.buildActivity(Mixture_activity.class, next).setup().get();
        assertEquals("2.10", text(mixture, R.id.volume));

        volume.findViewById(R.id.reset).performClick();
        assertEquals("1", text(volume, R.id.loop));
        assertEquals("", text(volume, R.id.totalval));
    }

    @Test
    public void mixtureGivesWeightsAndBuckets() {
        Mixture_activity mixture = Robolectric.buildActivity(Mixture_activity.class).setup().get();
        mixture.findViewById(R.id.button5).performClick();
        // An empty volume is reported with a toast rather than the field error that the other
        // screens use.
        assertEquals(" ENTER A VALID VALUES ", ShadowToast.getTextOfLatestToast());

        type(mixture, R.id.volume, "2");
        mixture.findViewById(R.id.button5).performClick();
        // A volume of 2 gives 600, 350, 1200 and 180 per unit of volume for sand, cement, gravel
        // and water, and the floats print with one decimal.
        assertEquals("1200.0 700.0 2400.0 360.0", text(mixture, R.id.sand) + " " + text(mixture, R.id.cement)
                + " " + text(mixture, R.id.gravel) + " " + text(mixture, R.id.water));

        // After bu, cement 700 / 14 = 50, gravel 2400 / 150 = 16 and water 360 / 36 = 10 per unit
        // shown, and the label reads Stacks until kg is clicked again.
        mixture.findViewById(R.id.bu).performClick();
        mixture.findViewById(R.id.button5).performClick();
        assertEquals("86.0 14.0 150.0 36.0", text(mixture, R.id.sand) + " " + text(mixture, R.id.cement)
                + " " + text(mixture, R.id.gravel) + " " + text(mixture, R.id.water));
        assertEquals("Stacks", text(mixture, R.id.kg1));
        mixture.findViewById(R.id.kg).performClick();
        mixture.findViewById(R.id.button5).performClick();
        assertEquals("kg", text(mixture, R.id.kg1));

        // The result is only checked on a screen built after this write. The yard figures are not
        // round, hence the tolerances below.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit().putInt("units", 2).commit();
        Mixture_activity yards = Robolectric.buildActivity(Mixture_activity.class).setup().get();
        type(yards, R.id.volume, "1");
        yards.findViewById(R.id.button5).performClick();
        assertEquals(1011, Float.parseFloat(text(yards, R.id.sand)), 1);
        yards.findViewById(R.id.bu).performClick();
        yards.findViewById(R.id.button5).performClick();
        assertEquals(32.9, Float.parseFloat(text(yards, R.id.sand)), 0.1);
    }

    @Test
    public void steelWeighsBars() {
        Steel_activity steel = Robolectric.buildActivity(Steel_activity.class).setup().get();
        steel.findViewById(R.id.calculate).performClick();
        assertEquals("Enter Value", error(steel, R.id.editText).toString());

        type(steel, R.id.editText, "12");
        type(steel, R.id.editText2, "12");
        type(steel, R.id.editText3, "10");
        steel.findViewById(R.id.calculate).performClick();
        // The weight carries two spaces before its unit. The ton line is the same weight divided
        // by 1000 to three places, 0.10654 → 0.107.
        assertEquals("106.54  KG", text(steel, R.id.weight_kg));
        assertEquals("0.107  Ton", text(steel, R.id.weight_ton));
        steel.findViewById(R.id.reset).performClick();
        assertEquals("", text(steel, R.id.weight_kg) + text(steel, R.id.editText));
        type(steel, R.id.editText, "12");
        type(steel, R.id.editText2, "0.5");
        type(steel, R.id.editText3, "10");
        steel.findViewById(R.id.calculate).performClick();
        // The result is linear in editText2: 106.54 × 0.5 / 12 = 4.44.
        assertEquals("4.44  KG", text(steel, R.id.weight_kg));
    }

    @Test
    public void blocksCountsAndKeepsTheSavedBlockSize() {
        Block_activity block = Robolectric.buildActivity(Block_activity.class).setup().get();
        block.findViewById(R.id.calculate).performClick();
        assertEquals("Enter Value", error(block, R.id.editText5).toString());

        type(block, R.id.editText, "3");
        type(block, R.id.editText2, "2");
        type(block, R.id.editText4, "40");
        type(block, R.id.editText5, "20");
        // The checkbox is ticked before calculating. The fresh screen built below starts with 40
        // and 20 already filled in, so the block size outlives this activity.
        block.findViewById(R.id.checkBox).performClick();
        block.findViewById(R.id.calculate).performClick();
        // This matches 3 × 2 / (40 × 20 / 10000) = 75, and the same rule gives 2.5 × 2 / 0.08 =
        // 62.5 below.
        assertEquals("75.0", text(block, R.id.weight_kg));
        block.findViewById(R.id.reset).performClick();
        assertEquals("", text(block, R.id.weight_kg) + text(block, R.id.editText));
        type(block, R.id.editText, "2.5");
        type(block, R.id.editText2, "2");
        // editText4 and editText5 are not retyped, yet 62.5 follows, so reset left the block size
        // in place.
        block.findViewById(R.id.calculate).performClick();
        assertEquals("62.5", text(block, R.id.weight_kg));

        Block_activity again = Robolectric.buildActivity(Block_activity.class).setup().get();
        assertEquals("40", text(again, R.id.editText4));
        assertEquals("20", text(again, R.id.editText5));
    }
}
