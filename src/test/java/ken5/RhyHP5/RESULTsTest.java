/*
 * Tests the results screen twice. The first feed comes from a run that hears nothing, and the
 * second from a hand-built intent. Each test checks the text summary, and the first also checks
 * the two buttons that leave the screen.
 */
package ken5.RhyHP5;

import static ken5.RhyHP5.BeginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class RESULTsTest {

	@After
	public void quietMicrophone() {
		ShadowAudioRecord.clearSource();
	}

	@Test
	public void missedRunIsListedAsTooSmallAndItsButtonsLeave() {
		MainActivity main = MainActivityTest.run(MainActivityTest.SILENCE, 1, 0, 12);
		Intent sent = MainActivityTest.results(main);
		// SILENCE never hears a hit, so the single trial is recorded as 9999.
		assertEquals(9999, sent.getIntArrayExtra("numrt")[1]);

		Activity results = App.start(sent);
		// With no hit, the summary shows the Too Small line in place of the counts and statistics.
		assertEquals("1/1 :   9999 :  Voice: OFF\nNumber of Rt [**Too Small]\n",
				text(results, R.id.textView9));
		results.findViewById(R.id.button).performClick();
		assertEquals(Setting.class.getName(),
				shadowOf(results).getNextStartedActivity().getComponent().getClassName());
		results.findViewById(R.id.button1).performClick();
		BeginTest.assertSentHome(results);
		assertTrue(results.isFinishing());
	}

	@Test
	public void sevenHitsGiveCountsMeanAndSampleSd() {
		// Index 0 is unused. Of the eight trials, one is 9999, and the seven hits sum to 2665, so
		// the mean, 2665 / 7 = 380.7, shows as 380.
		int[] times = {0, 300, 350, 355, 400, 9999, 410, 420, 430};
		String[] lines = new String[times.length];
		for (int i = 1; i < times.length; i++) {
			lines[i] = "trial " + i;
		}
		Intent sent = new Intent(RuntimeEnvironment.getApplication(), RESULTs.class)
				.putExtra("numrt", times).putExtra("results", lines).putExtra("numTrials", 8);

		String shown = text(App.start(sent), R.id.textView9);
		// The squared deviations sum to about 13321; dividing by 6 and taking the root gives 47,
		// while dividing by 7 would give 43, so this check requires the sample SD.
		assertTrue(shown, shown.startsWith("trial 1\ntrial 2\ntrial 3\ntrial 4\ntrial 5\ntrial 6\n"
				+ "trial 7\ntrial 8\nNumber of Hits = 7\nNumber of noHits = 1\nMean = 380\n"
				+ "Standard Deviation(SD) = 47\n"));
	}
}
