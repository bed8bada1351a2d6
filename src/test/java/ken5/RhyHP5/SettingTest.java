/*
 * Robolectric tests of the settings screen, which has six sliders with paired labels, a voice
 * toggle and Start. They check what a first launch stores in "k1" and that the licence opens only
 * once. They also check that moved sliders and the voice are stored, sent to MainActivity and
 * shown again.
 */
package ken5.RhyHP5;

import static ken5.RhyHP5.BeginTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	/**
	 * TEXTS and BARS are parallel arrays: the label at each index shows the progress of the slider
	 * at the same index.
	 */
	static final int[] TEXTS = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4,
			R.id.textView5, R.id.textView6};
	static final int[] BARS = {R.id.seekBar1, R.id.seekBar2, R.id.seekBar3, R.id.seekBar4,
			R.id.seekBar5, R.id.seekBar6};

	/** Begin, then its Setting button. */
	static Activity openSetting() {
		Activity begin = App.launch();
		begin.findViewById(R.id.button2).performClick();
		return App.next(begin);
	}

	/** Setting on a later launch, with the defaults stored and the first launch's licence left. */
	static Activity openStoredSetting() {
		// The first opening stores the defaults and queues the licence; clearing that intent keeps
		// it from being taken as a later started screen.
		shadowOf(openSetting()).clearNextStartedActivities();
		return openSetting();
	}

	static void assertShows(Activity setting, String... values) {
		for (int i = 0; i < TEXTS.length; i++) {
			assertEquals(values[i], text(setting, TEXTS[i]));
			// Comparing the progress as a string requires the label and the slider to agree.
			assertEquals(values[i], String.valueOf(((SeekBar) setting.findViewById(BARS[i])).getProgress()));
		}
	}

	@Test
	public void firstLaunchStoresDefaultsAndOpensTheLicenceOnce() {
		Activity setting = openSetting();
		SharedPreferences k1 = setting.getSharedPreferences("k1", 0);
		String[] keys = {"nFirst", "sNumTrials", "sMiniInterval", "str_1", "st1_2", "st2_3", "Six", "sgetBalls"};
		int[] defaults = {0, 20, 20, 60, 40, 40, 0, 12};
		for (int i = 0; i < keys.length; i++) {
			// The -1 fallback makes the check fail if a key was never stored.
			assertEquals(keys[i], defaults[i], k1.getInt(keys[i], -1));
		}
		assertShows(setting, "20", "20", "60", "40", "40", "12");
		assertEquals("Voice: ON", text(setting, R.id.textView10));
		assertTrue(App.next(setting) instanceof Lice);

		Activity again = openSetting();
		// On the second launch the defaults are already stored, so no licence is started.
		assertNull(shadowOf(again).getNextStartedActivity());
		assertShows(again, "20", "20", "60", "40", "40", "12");
	}

	@Test
	public void slidersVoiceAndStartStoreAndSendTheSettings() {
		Activity setting = openStoredSetting();
		int[] moved = {3, 0, 150, 0, 7, 2};
		for (int i = 0; i < BARS.length; i++) {
			((SeekBar) setting.findViewById(BARS[i])).setProgress(moved[i]);
			assertEquals(String.valueOf(moved[i]), text(setting, TEXTS[i]));
		}
		setting.findViewById(R.id.button5).performClick();
		assertEquals("Voice: OFF", text(setting, R.id.textView10));
		setting.findViewById(R.id.button5).performClick();
		assertEquals("Voice: ON", text(setting, R.id.textView10));
		// Three clicks go OFF, ON, OFF, which leaves the voice off.
		setting.findViewById(R.id.button5).performClick();

		setting.findViewById(R.id.button3).performClick();
		Intent run = shadowOf(setting).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), run.getComponent().getClassName());
		String[] keys = {"sNumTrials", "sMiniInterval", "str_1", "st1_2", "st2_3", "sgetBalls", "Six"};
		// The gap sliders are sent times ten (150 becomes 1500, 7 becomes 70) and the others as
		// set. Six is 1 with the voice off, against the default 0 stored with the voice on.
		int[] scaled = {3, 0, 1500, 0, 70, 2, 1};
		for (int i = 0; i < keys.length; i++) {
			assertEquals(keys[i], scaled[i], run.getIntExtra(keys[i], -1));
		}
		assertTrue(setting.isFinishing());

		Activity again = openSetting();
		// The reopened screen reads back the unscaled slider values and the voice state from
		// storage.
		assertShows(again, "3", "0", "150", "0", "7", "2");
		assertEquals("Voice: OFF", text(again, R.id.textView10));
	}
}
