/*
 * Shows web content in one WebView under an action bar. onCreate sets up the bar and the WebView's
 * clients and settings, then loads an asset page named by the intent extra, else the saved WebView
 * state, else the URL in a string resource. Lifecycle callbacks forward to ActivityHooks and pause
 * or resume the WebView and cookie syncing. The refresh item reloads the page and can show
 * progress, and the back key walks WebView history first.
 */
package com.mivorio.dev453956.app420151;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website247133 extends SherlockActivity {

	private static IconLoader resourceFinder = new IconLoader();
	/**
	 * -1 marks the theme as not yet resolved; onCreate fills it in and onStart applies the same
	 * value again.
	 */
	int actionBarTheme = -1;

	WebView webView;
	boolean loadingFlag = false;
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	private MenuItem refreshItem;

	private int pendingValue = -1;

	// Checks that a page path has no parent-directory segments.
	private static boolean isAssetPage(String page) {
		// Decoding first catches encoded separators, and backslashes count as separators:
		// "a%2F..%2Fb" and "a\..\b" both become "a/../b" and are rejected, while "/help/page.html"
		// splits into "", "help", "page.html" and passes.
		String decoded = Uri.decode(page).replace('\\', '/');
		for (String segment : decoded.split("/")) {
			if (segment.equals("..")) {
				return false;
			}
		}
		return true;
	}

	// Calls a no-argument WebView method by name, if the platform has it.
	private void invokeWebViewMethod(String name) {

		if(webView != null) {
			try {
				// getMethod finds only public methods; if the name is absent, inaccessible or
				// throws, the failure is ignored and the call does nothing.
				Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}
	
	protected final void showProgress() {
		if(refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideProgress() {
		if(refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		ActivityHooks.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.website247133);

		if(actionBarTheme == -1) {
			actionBarTheme = ActionBarHelper.resolveTheme(this);
		}

		ActionBar ab = getSupportActionBar();	
		if(ab != null) {
			ActionBarHelper.setupActionBar(ab, false, resourceFinder.loadIcon(this, "button_grid"));
			ActionBarHelper.applyTheme(this, ab, actionBarTheme);
		}

		// Must run before onPause and onResume call CookieSyncManager.getInstance(), which needs
		// the instance created here.
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new Website247133ChromeClient(this));

		if(geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new Website247133WebViewClient(this));		

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		String databasePath = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
		webView.getSettings().setDomStorageEnabled(true);
		// PluginState exists only from API 8 on, the first level above ECLAIR_MR1.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new Website247133DownloadListener(this));

		String navigationPage = "";
		Intent i = getIntent();
		if(i != null) {
			navigationPage = i.getStringExtra("com.mivorio.dev453956.app420151.NAVIGATION_PAGE");
		}
		// A page with a ".." segment is discarded, so the activity falls back to saved state or
		// the default URL instead.
		if((navigationPage != null) && !isAssetPage(navigationPage)) {
			navigationPage = null;
		}

		if((navigationPage == null) || (navigationPage.equals(""))) {
			// Saved state is restored only when no page was requested; a requested page always
			// wins over it.
			if(savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Website247133_webview_content));
			}
		} else {
			String path = "file:///android_asset/Website247133" + navigationPage;
			webView.loadUrl(path);
		}		
	
		ActivityHooks.setupContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);	
		AnalyticsTracker.trackActivity(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id) {
		// Dialog id 0 is the about dialog; every other id goes to the platform.
		case 0:
			dialog = AboutDialog.createAboutDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;

		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getSupportMenuInflater();

		inflater.inflate(R.menu.webview_options_menu, menu);

		inflater.inflate(R.menu.default_options_menu, menu);		
		// refreshItem stays null until the menu is built, and showProgress and hideProgress do
		// nothing before then; if showProgressOnMenu is set, the progress view is attached right
		// away.
		refreshItem = menu.findItem(R.id.refresh);
		if(showProgressOnMenu) {
			showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityHooks.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handledKey = false;

		// Back steps through WebView history while there is any; only at the first page does the
		// key reach the superclass and normal back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			handledKey = true;
		}
		else {
			handledKey = super.onKeyDown(keyCode, event);
		}
		return handledKey;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true so refresh and items taken by ActionBarHelper report handled; only the
		// fallthrough to the superclass can make it false.
		boolean handledMenuItem = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if(webView != null) {
				webView.reload();
			}
			break;

		default:
			// Check for any of the reserved default menu items and handle
			// returning true if handled.
			if(!ActionBarHelper.handleMenuItem(this, item)) {
				// otherwise pass it along to standard handler...
				handledMenuItem = super.onOptionsItemSelected(item);
			}
			break;
		}
		return handledMenuItem;
	}

	@Override
	protected void onPause() {
		// Pausing runs hooks, then the platform, then the WebView, then cookie sync; onResume runs
		// the same steps in reverse order.
		ActivityHooks.onPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");

		CookieSyncManager.getInstance().stopSync();
	}	

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");

		CookieSyncManager.getInstance().startSync();

		ActivityHooks.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes WebView history into the same bundle that onCreate later passes to restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityHooks.onStart(this);

		ActionBar ab = getSupportActionBar();
		ActionBarHelper.applyTheme(ab, actionBarTheme);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityHooks.onStop(this);
	}
}
