/*
 * Runs a single WebView-based screen. onCreate inflates the view, themes the action bar and sets
 * up WebView settings and the chrome, web and download clients. It then chooses the start page
 * from the intent anchor, the saved state or a string resource. Lifecycle callbacks delegate to
 * ActivityHooks, while pause and resume also start and stop the WebView and CookieSyncManager. The
 * menu's refresh item is remembered to reload the page and to carry a progress spinner, and BACK
 * steps through page history before leaving.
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

public class Website247154 extends SherlockActivity {
    
    /**
     * One static loader is used by all instances.
     */
    private static IconLoader iconLoader = new IconLoader();

    /**
     * Left at -1 until onCreate resolves it; onStart then reuses the resolved value.
     */
    int actionBarStyle = -1;
    private int secondaryStyle = -1;

    // Web config
    boolean pageLoaded = false;
    /**
     * Read when the menu is built, so a spinner requested earlier is shown as soon as the menu
     * exists.
     */
    boolean showProgress = false;
    WebView webView;
    /**
     * Consulted only in onCreate, so it must be set before then to have any effect.
     */
    boolean geolocationEnabled = false;
    /**
     * A single switch for the four zoom and viewport settings.
     */
    private boolean zoomEnabled = true;
    
    
    /**
     * Invokes the named public no-argument WebView method reflectively. Lookup or invocation
     * failures are swallowed, and a null webView means no call is made.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException | IllegalAccessException
                    | InvocationTargetException e) {
                // ignore, method not available
            }
        }
    }
    

    /* Event Hooks */

    protected final void showActionProgress() {
        // Does nothing until onCreateOptionsMenu has stored refreshItem.
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideActionProgress() {
        // Setting the action view to null shows the ordinary refresh icon again.
        if (refreshItem != null)
            refreshItem.setActionView(null);
    }

    @Override
    public void onBackPressed() {
        // The hooks see the press before super handles it.
        ActivityHooks.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Set view
        setContentView(R.layout.website247154);
        
        // Cache the action bar style
        if (actionBarStyle == -1) {
            actionBarStyle = ActionBarHelper.resolveTheme(this);
        }
        // Setup actionbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
                ActionBarHelper.setupActionBar(actionBar,  false, iconLoader.loadIcon(this, "button_grid"));
                ActionBarHelper.applyTheme(this, actionBar, actionBarStyle);
        }

        
        // Web specific
        CookieSyncManager.createInstance(this);
        // The lookup depends on setContentView having run just above.
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new Website247154ChromeClient(this));
        
        // Enable geolocation if configured
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);    
        }

        
        
        
        webView.setWebViewClient(new Website247154WebClient(this));

        
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Stores web databases under the app's data folder, e.g. /data/data/<package
        // name>/databases/.
        webView.getSettings().setDatabasePath(
                "/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Guarded because setPluginState requires API 8, one above ECLAIR_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        
        // Handle downloads
        webView.setDownloadListener(new Website247154DownloadListener(this));
        
        /* Load contents */
        String anchor = "";

        Intent navIntent = getIntent();
        if (navIntent != null) {
            // Yields null if the extra is not present.
            anchor = navIntent
                    .getStringExtra("com.mivorio.dev453956.app420151.NAVIGATION_PAGE");
        }

        // The anchor outranks saved state, so a navigation extra always loads a fresh asset page.
        if (anchor != null && !anchor.equals("")) {
            String navScheme = "file:///android_asset/";
            String basePage = "Website247154";
            String fullyQualifiedUrl = navScheme + basePage + anchor;
            webView.loadUrl(fullyQualifiedUrl);
        } else if (savedInstanceState != null) {
            // Restores the history written by onSaveInstanceState.
            webView.restoreState(savedInstanceState);
        } else {
            // The default page on a first launch without an anchor.
            webView.loadUrl(getString(R.string.Website247154_webview_content));
        }
        
        
        ActivityHooks.setupContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);
        
        
        AnalyticsTracker.trackActivity(this);
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        // Id 0 maps to the about dialog; other ids use the inherited handling.
        case 0:
            return AboutDialog.createAboutDialog(this);

        default:
            return super.onCreateDialog(id);
        }
    }

    private MenuItem refreshItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        // Both menu resources fill the same Menu.
        inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);

        // Cached for later swaps of its action view.
        refreshItem = menu.findItem(R.id.refresh);

        if (showProgress) {
            showActionProgress();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityHooks.onDestroy(this);
        super.onDestroy();
    }
    
    /**
     * While the WebView can go back, BACK navigates there and is consumed; otherwise the
     * activity's own handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCoded, KeyEvent event) {
        // if keycode is BACK and we can go back in webview history
        if (keyCoded == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // navigate in WebView to previous page
            webView.goBack();
            return true; // if event handled
        }
        // if not BACK button or cannot go back in WebView, then super class
        // handles
        return super.onKeyDown(keyCoded, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True is returned for refresh regardless of whether a WebView exists.
        boolean result = true;
        switch (item.getItemId()) {
        case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }
            break;            
        default:
            // super is asked only when ActionBarHelper leaves the item unhandled.
            if ( !ActionBarHelper.handleMenuItem(this, item) ) {
                result = super.onOptionsItemSelected(item);
            }

        }
        return result;
    }

    @Override
    protected void onPause() {
        // Hooks first, then super, then the WebView and cookie sync are paused.
        ActivityHooks.onPause(this);
        super.onPause();

        // specific
        invokeWebViewMethod("onPause");
        // Relies on createInstance in onCreate having run before getInstance.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        // Reverse order to onPause, with the hooks running last.
        super.onResume();

        // specific
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

        ActivityHooks.onResume(this);
    }
    

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the WebView history into the bundle that onCreate reads back.
        super.onSaveInstanceState(outState);
        // Save the WebView state
        webView.saveState(outState);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        ActivityHooks.onStart(this);
        
        // Uses the style cached in onCreate, which has always run by now.
        ActionBarHelper.applyTheme(getSupportActionBar(), actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityHooks.onStop(this);
    }
}
