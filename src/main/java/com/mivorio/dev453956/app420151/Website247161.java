/*
 * Shows one web page inside a SherlockActivity screen with an action bar, and gives its WebView
 * this screen's own chrome, page and download clients. onCreate sets up the layout and the WebView
 * settings. It then loads the first page from an intent asset path, or from the saved WebView
 * state, or from a URL string resource, in that order of preference. Once the options menu is
 * built, the refresh item is stored so that showProgress/hideProgress can swap a spinner into and
 * out of it. Lifecycle callbacks forward to ActivityHooks and pause or resume the WebView together
 * with cookie syncing.
 */
package com.mivorio.dev453956.app420151;

import android.app.Dialog;
import android.content.Intent;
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

public class Website247161 extends SherlockActivity {
	/**
	 * Static, so one loader is shared by every instance of this activity; it only supplies the
	 * action bar icon in onCreate.
	 */
	private static IconLoader iconLoader = new IconLoader();
	
	WebView webView;
	
    /**
     * -1 stands for no theme yet; onCreate replaces it from ActionBarHelper.resolveTheme, and
     * onStart applies the value again on each start.
     */
    int actionBarTheme = -1;
    
    /**
     * Assigned only in onCreateOptionsMenu, so progress calls made before that are no-ops.
     */
    private MenuItem refreshItem;
	
	private int pendingIndex = -1;
	
	boolean hasPendingLoad = false;
	
	/**
	 * When set before the menu is built, the spinner appears as soon as onCreateOptionsMenu finds
	 * the refresh item.
	 */
	boolean showProgressOnCreate = false;
	
	boolean geolocationEnabled = false;
	
	private boolean zoomControlsEnabled = true;
	
	// Calls a no-argument WebView method by reflection, ignoring it where the platform lacks it.
	private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            }
            catch (NoSuchMethodException e)  {
            }
            catch (IllegalAccessException e)  {
            }
            catch (InvocationTargetException e)  {
            }
        }
    }
	
	protected final void showProgress() {		
		// Swaps the refresh button for the progress layout; hideProgress clears the action view to
		// undo this.
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}
	
	protected final void hideProgress() {
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}
	
    @Override
    public void onBackPressed() {
        // The hook runs before super, since super may finish the activity.
        ActivityHooks.onBackPressed(this);

        super.onBackPressed();
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.website247161);
		
		if (actionBarTheme == -1) {
			actionBarTheme = ActionBarHelper.resolveTheme(this);
        }

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
            ActionBarHelper.setupActionBar(actionBar, false, iconLoader.loadIcon(this, "button_grid"));
            ActionBarHelper.applyTheme(this, actionBar, actionBarTheme);
        }
		
		// onPause and onResume fetch this manager with getInstance, so it has to be created here
		// first.
		CookieSyncManager.createInstance(this);
		webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeClient247161(this));
		
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new WebViewClient247161(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Plugin state is available only from API 8, one level above ECLAIR_MR1, so earlier
        // devices skip it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) { 
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomControlsEnabled);
        webView.getSettings().setSupportZoom(zoomControlsEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomControlsEnabled);
        webView.getSettings().setUseWideViewPort(zoomControlsEnabled);
        webView.setDownloadListener(new DownloadListener247161(this));
        
        String startPage = "";
        
        Intent i = getIntent();
    	if (i != null) {
    		startPage = i.getStringExtra("com.mivorio.dev453956.app420151.NAVIGATION_PAGE");
    	}
    	
    	if (startPage != null && !startPage.equals("")) {
    		String url = "file:///android_asset/Website247161" + startPage;
    		webView.loadUrl(url);
    	} else {
    		// Restores the history saved in onSaveInstanceState instead of loading the default
    		// URL.
    		if (savedInstanceState != null)
    			webView.restoreState(savedInstanceState);
    		else
    			webView.loadUrl(getString(R.string.Website247161_webview_content));
    	}
    	
        ActivityHooks.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE);
        
        AnalyticsTracker.trackActivity(this);
	}

	@Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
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
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
        // The webview items are inflated before the shared default items, which places them first
        // in the menu.
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
        
        refreshItem = menu.findItem(R.id.refresh);
        
        if (showProgressOnCreate)
        	showProgress();
        
        return super.onCreateOptionsMenu(menu);
    }
	
	@Override
	protected void onDestroy() {
        ActivityHooks.onDestroy(this);

		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Back goes through the page history while there is any; only on the first page does the
		// key reach the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
		} else {
			handled = super.onKeyDown(keyCode, event); 
		}
		return handled;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			// Short-circuiting means super is consulted only when ActionBarHelper did not handle
			// the item.
			handled = ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
		}
		
		return handled;
	}
	
	@Override
	protected void onPause() {
        ActivityHooks.onPause(this);
		super.onPause();
		
		invokeWebViewMethod("onPause");

		// Cookie syncing is stopped while paused, and onResume starts it again.
		CookieSyncManager.getInstance().stopSync();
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
		// Puts the WebView history into the bundle that onCreate later passes to restoreState.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
        ActivityHooks.onStart(this);

		// Applies the stored theme again on every start, through the overload without an activity
		// argument.
		ActionBarHelper.applyTheme(getSupportActionBar(), actionBarTheme);
	}

	@Override
	protected void onStop() {
		super.onStop();
        ActivityHooks.onStop(this);
	}
}
