/*
 * Robolectric tests for an activity hosting a WebView: a cancelable dialog shows while the start
 * page loads, links stay in the WebView, and back walks history before finishing.
 */
package com.syrevik;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.Dialog;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class syrevikTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a fresh activity and shadow.
	 */
	syrevik a = Robolectric.setupActivity(syrevik.class);
	ShadowWebView w = shadowOf(a.webview);

	@Test
	public void start() {
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing() && shadowOf(d).isCancelable() && a.webview.getSettings().getJavaScriptEnabled() && a.webview.getSettings().getBuiltInZoomControls());
		assertEquals("http://www.webhost.example/install/templates/syrevik/", w.getLastLoadedUrl());
		// Finishing any page, even with a null URL, must dismiss the dialog.
		w.getWebViewClient().onPageFinished(a.webview, null);
		assertFalse(d.isShowing());
	}

	@Test
	public void links() {
		assertTrue(w.getWebViewClient().shouldOverrideUrlLoading(a.webview, "http://a/"));
		assertEquals("http://a/", w.getLastLoadedUrl());
	}

	@Test
	public void back() {
		a.dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(ACTION_UP, KEYCODE_BACK));
		// The earlier press had no history, so it is expected to finish the activity; only this
		// press should call goBack.
		w.setCanGoBack(true);
		a.onKeyDown(KEYCODE_BACK, null);
		a.onDestroy();
		assertTrue(w.getGoBackInvocations() == 1 && a.isFinishing() && !ShadowDialog.getLatestDialog().isShowing());
	}
}
