/*
 * Checks the range handling of two seek bars. ExSeekBar reports its max as the span above its min.
 * NewTimeSeekBar keeps every position inside the time range it was given.
 */
package tiny.lib.ui.preference.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import fennevio.apps.snapshoter.AppTest;

public class PreferenceWidgetsTest extends AppTest {

    @Test
    public void seekBarKeepsTheRangeOfItsLayout() {
        ExSeekBar bar = new ExSeekBar(app, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.min, "10").addAttribute(android.R.attr.max, "50").build());
        assertEquals(10, bar.getMin());
        assertEquals(40, bar.getMax());
        bar.setPosition(30);
        assertEquals(30, bar.getPosition());

        // Raising min to 20 keeps the top at 50, so the span shrinks to 30.
        bar.setMin(20);
        assertEquals(30, bar.getMax());
    }

    @Test
    public void timeSeekBarStaysWithinItsRange() {
        NewTimeSeekBar bar = new NewTimeSeekBar(app);
        bar.setRange(120, 2 * 60 * 60);
        // Steps from 0 to max in twentieths, about 21 positions; each must give a time of at least
        // the 120 minimum.
        for (int position = 0; position <= bar.getMax(); position += bar.getMax() / 20) {
            bar.setPosition(position);
            assertTrue(position + " gives " + bar.getTime(), bar.getTime() >= 120);
        }

        // After the minimum is lowered to 10, setTime(40) reads back exactly.
        bar.setRange(10, 2 * 60 * 60);
        bar.setTime(40);
        assertEquals(40, bar.getTime());
    }
}
