/*
 * Robolectric tests of the timed run. Each test builds the intent that Setting sends and feeds
 * ShadowAudioRecord a microphone that returns one fixed level at real-time pace. The run then
 * proceeds while await idles the main looper, and results waits for the intent to RESULTs. The
 * tests check the lines and times that intent carries, the permission request, lifecycle round
 * trips, the ball pause and the stop button.
 */
package ken5.RhyHP5;

import static ken5.RhyHP5.BeginTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.SeekBar;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** A microphone that hears a hit in every buffer that it reads. */
	static final ShadowAudioRecord.AudioRecordSource HITS = microphone((short) 3000);

	/** A microphone that hears nothing. */
	static final ShadowAudioRecord.AudioRecordSource SILENCE = microphone((short) 0);

	/** Samples at the given level, delivered at 11025 Hz like a real microphone's. */
	static ShadowAudioRecord.AudioRecordSource microphone(short level) {
		return new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
				// Every requested sample gets the same level, and the full size is reported as
				// read, so each read yields a complete buffer.
				Arrays.fill(data, offset, offset + size, level);
				try {
					// This paces the reads like real time; for example, 1024 samples sleep 1024000
					// / 11025 = 92 ms.
					Thread.sleep(size * 1000L / 11025);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return size;
			}
		};
	}

	@After
	public void quietMicrophone() {
		// ShadowAudioRecord's source is set through a static method, so it is cleared here to keep
		// later tests from hearing this test's microphone.
		ShadowAudioRecord.clearSource();
	}

	/**
	 * Setting's sliders at the given trials, interval and trials between ball pauses, cue gaps at
	 * 0 and the voice off, then Start: the intent that Setting sends to MainActivity.
	 */
	static Intent startFromSetting(int trials, int interval, int getBalls) {
		// A stored Setting starts nothing by itself, so the next started intent taken below is the
		// one from Start.
		Activity setting = SettingTest.openStoredSetting();
		// These values follow SettingTest.BARS in order: trials, interval, the three cue gaps,
		// then trials between ball pauses.
		int[] values = {trials, interval, 0, 0, 0, getBalls};
		for (int i = 0; i < values.length; i++) {
			((SeekBar) setting.findViewById(SettingTest.BARS[i])).setProgress(values[i]);
		}
		// The voice is ON by default, so this one click turns it OFF, which the run lines then
		// show as "Voice: OFF".
		setting.findViewById(R.id.button5).performClick();
		setting.findViewById(R.id.button3).performClick();
		return shadowOf(setting).getNextStartedActivity();
	}

	/** Starts a run that hears the given microphone, with the permission granted. */
	static ActivityController<MainActivity> start(ShadowAudioRecord.AudioRecordSource mic, int trials,
			int interval, int getBalls) {
		Intent intent = startFromSetting(trials, interval, getBalls);
		// The grant and the source both come before setup, which creates, starts and resumes the
		// screen, so the run starts without a permission request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		ShadowAudioRecord.setSource(mic);
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	static MainActivity run(ShadowAudioRecord.AudioRecordSource mic, int trials, int interval, int getBalls) {
		return start(mic, trials, interval, getBalls).get();
	}

	/** Lets the UI thread work until the condition holds. */
	static void await(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			// Idling runs the UI work that the run posts to the main looper; the sleep gives the
			// microphone's paced reads time to advance.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// One more idle applies UI updates posted just as the condition turned true, before the
		// caller checks the views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the run to end and returns the intent that it sends to RESULTs. */
	static Intent results(MainActivity main) {
		// The one-element array lets the lambda keep the intent; each call takes the intent off
		// the queue, so it could not be fetched again after the wait.
		Intent[] started = new Intent[1];
		await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
		assertEquals(RESULTs.class.getName(), started[0].getComponent().getClassName());
		return started[0];
	}

	static int rt(String line) {
		// This takes the field between the first two " :  " separators; for example, "1/2 :   345
		// :  Voice: OFF" gives " 345", which is trimmed to 345.
		return Integer.parseInt(line.split(" :  ")[1].trim());
	}

	@Test
	public void runTimesEachHitAndOpensResults() {
		MainActivity main = run(HITS, 2, 0, 12);
		Intent results = results(main);

		// Both arrays are read from index 1, one entry per trial, and 9999 marks a trial with no
		// hit.
		String[] lines = results.getStringArrayExtra("results");
		int[] times = results.getIntArrayExtra("numrt");
		assertEquals(2, results.getIntExtra("numTrials", 0));
		for (int k = 1; k <= 2; k++) {
			assertTrue(lines[k], lines[k].matches(k + "/2 :   \\d+ :  Voice: OFF"));
			assertEquals(rt(lines[k]), times[k]);
			assertTrue(lines[k], times[k] > 0 && times[k] < 9999);
		}
		// The last trial's line stays on screen, with the latest time shown on textView11 and the
		// one before it on textView12.
		assertEquals(lines[2], text(main, R.id.textView7));
		assertEquals("2:       " + times[2], text(main, R.id.textView11));
		assertEquals("1:       " + times[1], text(main, R.id.textView12));
		assertTrue(main.isFinishing());
	}

	@Test
	public void runWithoutThePermissionAsksForItAndStartsOnTheAnswer() {
		Intent intent = startFromSetting(1, 0, 12);
		ShadowAudioRecord.setSource(HITS);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
		MainActivity main = controller.get();
		assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO},
				shadowOf(main).getLastRequestedPermission().requestedPermissions);
		// Without the grant, setup only asks for RECORD_AUDIO and creates no recorder.
		assertNull("recorder made before the answer", main.mAudioRecord);

		shadowOf(main).clearNextStartedActivities();
		// Pausing, then granting, then resuming mirrors a permission dialog covering the screen
		// and then leaving it.
		controller.pause();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		main.onRequestPermissionsResult(101, new String[] {Manifest.permission.RECORD_AUDIO},
				new int[] {PackageManager.PERMISSION_GRANTED});
		controller.resume();
		assertEquals(1, results(main).getIntExtra("numTrials", 0));
	}

	@Test
	public void leavingAndComingBackKeepsOneRun() {
		ActivityController<MainActivity> controller = start(HITS, 2, 0, 12);
		MainActivity main = controller.get();
		await(() -> main.k == 1);
		controller.pause().stop().restart().start().resume();
		String[] lines = results(main).getStringArrayExtra("results");
		assertTrue(lines[2], lines[2].startsWith("2/2 :"));
		// A single sbegin playback shows that the round trip did not start a second run.
		assertEquals(1, shadowOf(main.pool).getResourcePlaybacks(R.raw.sbegin).size());
	}

	@Test
	public void backingOutEndsTheRunWithoutResults() throws Exception {
		ActivityController<MainActivity> controller = start(HITS, 1, 0, 12);
		MainActivity main = controller.get();
		await(() -> main.k == 1);
		// Finishing and destroying the screen stand for backing out; the wait on k and the extra
		// 500 ms give the ended run time to start results if it were going to.
		main.finish();
		controller.pause().stop().destroy();
		await(() -> main.k == 2);
		Thread.sleep(500);
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void ballPauseWaitsForResume() throws Exception {
		// With 1 trial between ball pauses, the run halts after trial 1 until button9 is clicked.
		MainActivity main = run(HITS, 2, 0, 1);
		await(() -> main.isGo);
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(text(main, R.id.textView7).startsWith("1/2 :"));
		assertNull(shadowOf(main).getNextStartedActivity());
		assertTrue(shadowOf(main.pool).wasResourcePlayed(R.raw.getballs));

		main.findViewById(R.id.button9).performClick();
		results(main);
		assertTrue(text(main, R.id.textView7).startsWith("2/2 :"));
	}

	@Test
	public void stopEndsTheRunAfterTheCurrentTrial() {
		MainActivity main = run(HITS, 4, 3, 12);
		await(() -> main.k == 1);
		main.findViewById(R.id.button4).performClick();
		Intent results = results(main);

		// Only the trial that was under way when button4 was clicked is counted and sent.
		assertEquals(1, results.getIntExtra("numTrials", 0));
		String line = results.getStringArrayExtra("results")[1];
		assertNotNull(line);
		assertTrue(line, line.startsWith("1/"));
		assertEquals(rt(line), results.getIntArrayExtra("numrt")[1]);
	}
}
