/*
 * Robolectric tests of the screen that the launcher opens: each test launches it, clicks one of
 * its three buttons and checks which screen the click starts and whether the screen finishes. The
 * other test classes reuse text and assertSentHome to read labels and to check an exit to the home
 * screen.
 */
package ken5.RhyHP5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeginTest {

	static String text(Activity screen, int id) {
		// The view must be a TextView, or the cast fails with a ClassCastException instead of an
		// assertion message.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Asserts that the screen sent the user to the home screen. */
	static void assertSentHome(Activity screen) {
		// If no screen was started, this intent is null and the next line fails with a
		// NullPointerException.
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		// This compares the whole flag set, so any flag besides NEW_TASK fails the check.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
	}

	@Test
	public void launcherOpensBeginWithItsThreeButtons() {
		Activity begin = App.launch();
		assertTrue(begin instanceof Begin);
		assertEquals("Usage", text(begin, R.id.button1));
		assertEquals("Setting", text(begin, R.id.button2));
		assertEquals("Finish", text(begin, R.id.button3));
	}

	@Test
	public void usageButtonShowsTheHelp() {
		Activity begin = App.launch();
		begin.findViewById(R.id.button1).performClick();
		Activity usage = App.next(begin);
		// This relies on the help layout's nesting: the content root's first child is a container,
		// and that container's first child is the help text.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) usage.findViewById(android.R.id.content)).getChildAt(0);
		String help = ((TextView) scroll.getChildAt(0)).getText().toString();
		assertTrue(help, help.startsWith("How to use") && help.contains("trials between ball pauses"));
	}

	@Test
	public void settingButtonOpensSettingAndFinishesBegin() {
		Activity begin = App.launch();
		begin.findViewById(R.id.button2).performClick();
		assertEquals(Setting.class.getName(),
				shadowOf(begin).getNextStartedActivity().getComponent().getClassName());
		assertTrue(begin.isFinishing());
	}

	@Test
	public void finishButtonGoesHome() {
		Activity begin = App.launch();
		begin.findViewById(R.id.button3).performClick();
		assertSentHome(begin);
		assertTrue(begin.isFinishing());
	}
}
