/*
 * Shows one web page in a zoomable, JavaScript-enabled WebView with a cancelable progress dialog
 * during loading. onCreate shows the dialog and starts the load, and the inner client loads
 * followed links in the same view and hides the dialog when a page finishes. The dialog field is
 * shared by both.
 */
package com.syrevik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class syrevik extends Activity {

	WebView webview;

	
	/**
	 * Replaced by the client on each followed link, so onDestroy dismisses whichever dialog is
	 * current.
	 */
	private ProgressDialog webDialog;

	// Initialize the root activity
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.main);
	    webview = findViewById(R.id.web_engine);

	    webview.getSettings().setBuiltInZoomControls(true);
	    webDialog = ProgressDialog.show(syrevik.this, "请等待...", "正在加载" , true);
		webDialog.show();
		webDialog.setCancelable(true);
	    webview.loadUrl("http://www.webhost.example/install/templates/syrevik/");
	    webview.getSettings().setJavaScriptEnabled(true);
	    webview.setWebViewClient(new InAppWebViewClient());
	}

	@Override
	public void onDestroy() {
		webDialog.dismiss();
		super.onDestroy();
	}

	// Handle back button
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back first steps through the WebView's history; only when none is left does default
	    // handling run.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
	        webview.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	// Specify the WebView's behavior as following
	private class InAppWebViewClient extends WebViewClient {
		// Override method to enable custom loading behavior
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			webDialog.dismiss();
			webDialog = ProgressDialog.show(view.getContext(), "请等待...","正在加载" , true);
			webDialog.show();
			view.loadUrl(url);
			webDialog.dismiss();
			// True tells the WebView the link is handled here, since loadUrl above already started
			// it.
			return true;
		}
		 @Override
		 public void onPageFinished(WebView view, String url) {
			 // Guards against dismissing a dialog already closed by the user or by an earlier
			 // callback.
			 if(webDialog.isShowing()) {
				 webDialog.dismiss();
			 }
		    }
		 public void onProgressChanged (WebView view, int newProgress) {
		     if(newProgress > 55) {
		        webDialog.dismiss();
		     }
		     // Normalized the value from a scale of 0-100 to a scale of 0-10000 for setProgress function
		     else {
		        setProgress(newProgress * 100);
		     }
		 }
	}

}
