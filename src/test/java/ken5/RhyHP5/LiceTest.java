/*
 * Robolectric tests of the licence screen, which a first launch reaches through Begin and Setting.
 * They check the page it loads and its buttons: disagree leaves for the home screen, and agree
 * with a wrong password shows a toast and stays on the screen.
 */
package ken5.RhyHP5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiceTest {

	/** First launch: Begin, Setting, then the licence that Setting opens. */
	static Activity openLicence() {
		// A fresh test environment is needed here, because a later launch's Setting starts nothing
		// and App.next would then fail.
		return App.next(SettingTest.openSetting());
	}

	@Test
	public void showsTheLicencePage() throws Exception {
		Activity lice = openLicence();
		WebView page = lice.findViewById(R.id.webView2);
		assertEquals("file:///android_asset/je-licence.html", shadowOf(page).getLastLoadedUrl());
		// The URL check alone does not prove that the asset exists, so the file is opened and read
		// as UTF-8.
		try (InputStream in = lice.getAssets().open("je-licence.html")) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Licence"));
		}
	}

	@Test
	public void disagreeSendsTheUserHome() {
		Activity lice = openLicence();
		lice.findViewById(R.id.button7).performClick();
		BeginTest.assertSentHome(lice);
	}

	@Test
	public void agreeRefusesAWrongOrEmptyPassword() {
		Activity lice = openLicence();
		// Right prefix with wrong digits, wrong prefix with right digits, and nothing typed.
		for (String wrong : new String[] {"rt2j0000", "abcd1302", ""}) {
			// Clearing earlier toasts means the latest toast must come from this click and not
			// from the previous pass.
			ShadowToast.reset();
			((EditText) lice.findViewById(R.id.editText)).setText(wrong);
			lice.findViewById(R.id.button8).performClick();
			assertEquals(wrong, "Wrong Password!! パスワード間違い!", ShadowToast.getTextOfLatestToast());
			// After each wrong entry, no screen may start and the licence screen must stay open.
			assertNull(wrong, shadowOf(lice).getNextStartedActivity());
			assertFalse(lice.isFinishing());
		}
	}
}
