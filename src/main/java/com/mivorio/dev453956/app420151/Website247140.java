/*
 * Shows one WebView screen whose first page is a bundled asset named by an intent extra, the
 * WebView state saved before the activity was recreated, or a default URL from a string resource.
 * onCreate sets up the action bar, then attaches this screen's chrome, page and download clients
 * and its settings before loading. The other callbacks depend on onCreate having assigned webView.
 * They also depend on onCreateOptionsMenu having stored refreshItem, which the progress methods
 * swap between its icon and a spinner. Lifecycle events go to ActivityHooks, and pause and resume
 * also drive the WebView and cookie syncing.
 */
package com.mivorio.dev453956.app420151;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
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

/**
 * Activity for the "Website247140" activity.
 */
public class Website247140 extends SherlockActivity {
    /**
     * Static, so every instance of this class shares it; onCreate asks it for the "button_grid"
     * icon given to the action bar.
     */
    private static IconLoader iconProvider = new IconLoader();

    /**
     * Set in onCreateOptionsMenu and null until the menu exists, which is why showProgress and
     * hideProgress test it first.
     */
    private MenuItem refreshItem;
    /**
     * Assigned in onCreate from R.id.webView1; onKeyDown and onSaveInstanceState use it without a
     * null check, so they rely on onCreate having run.
     */
    WebView webView;

    /**
     * -1 means no style chosen yet; onCreate resolves it once, and onStart reapplies whatever
     * value it then holds.
     */
    int actionBarStyle = -1;
    private int pendingStyle = -1;

    boolean loadPending = false;

    /**
     * When true as the menu is built, the refresh item shows the spinner at once instead of its
     * icon.
     */
    boolean progressOnMenu = false;

    /**
     * Read only in onCreate, so changing it later leaves an existing WebView's geolocation setting
     * unchanged.
     */
    boolean geolocationEnabled = false;
	
    /**
     * Drives four zoom and viewport settings in onCreate, so they always switch on or off
     * together.
     */
    private boolean zoomEnabled = true;

    /**
     * 
     * method:	invokeWebViewMethod
     * 
     * <p>
     * Invokes a no-argument WebView method by name, ignoring it if it is
     * not available.
     * </p>
     *
     * @param methodName	the name of the method to invoke.
     */
    private void invokeWebViewMethod(String methodName) {
        // Does nothing before onCreate assigns the WebView. The call goes through reflection, and
        // a missing method, refused access or an exception thrown inside the method are all
        // swallowed, so the lifecycle callback continues.
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
                // ignore
            } catch (IllegalAccessException e) {
                // ignore
            } catch (InvocationTargetException e) {
                // ignore
            }
        }
    }

    protected final void showProgress() {
        if (refreshItem != null) {
            // Swaps the refresh icon for the indeterminate progress layout; hideProgress undoes
            // this by setting the action view to null.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The hook runs before super, because the default back handling can finish the activity.
        ActivityHooks.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.website247140);

        // Resolves the theme only when no style is set yet, so a value assigned before onCreate is
        // kept.
        if (actionBarStyle == -1) {
            actionBarStyle = ActionBarHelper.resolveTheme(this);
        }

        final ActionBar ab = getSupportActionBar();

        if (ab != null) {

            // Both steps need an action bar; when there is none the page still loads.
            ActionBarHelper.setupActionBar(ab, false,
                    iconProvider.loadIcon(this, "button_grid"));

            ActionBarHelper.applyTheme(this, ab, actionBarStyle);

        }

        // Creates the sync manager that onResume and onPause later fetch with getInstance.
        CookieSyncManager.createInstance(this);

        // The calls below dereference this view without checking it, so the layout must contain
        // webView1.
        webView = (WebView)findViewById(R.id.webView1);

        final WebChromeClient chromeClient = new Website247140ChromeClient(this);
        webView.setWebChromeClient(chromeClient);

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new Website247140WebClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Database files go under this app's own data directory, built from the package name.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName()
                                              + "/databases/");

        webView.getSettings().setDomStorageEnabled(true);

        // Plugin state is set only on API levels above ECLAIR_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
	
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new Website247140DownloadListener(this));
		
        // Starts as "" so that a missing intent falls through to the later branches.
        String dest = "";
        final Intent intent = this.getIntent();

        if (intent != null) {
            dest = intent.getStringExtra("com.mivorio.dev453956.app420151.NAVIGATION_PAGE");
        }

        if ((dest != null) && !dest.equals("")) {
            String loadUrl  = "file:///android_asset/Website247140" + dest;
            webView.loadUrl(loadUrl);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website247140_webview_content));
        }

        // Ads
        final LinearLayout adLayout = (LinearLayout)findViewById(R.id.contentLayout);
        // Hands the contentLayout container to ActivityHooks with AdPosition.NONE.
        ActivityHooks.setupContentLayout(this, adLayout, AdPosition.NONE);

        // Analytics
        AnalyticsTracker.trackActivity(this);

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog d;

        // Id 0 builds the about dialog; every other id gets the default Activity handling.
        switch (id) {
        case 0:
            d = AboutDialog.createAboutDialog(this);
            break;
        default:
            d = super.onCreateDialog(id);
        }

        return d;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater mi = getSupportMenuInflater();
        // Both resources inflate into one menu before refresh is looked up. If neither defines it,
        // refreshItem stays null and the progress methods do nothing.
        mi.inflate(R.menu.webview_options_menu, menu);
        mi.inflate(R.menu.default_options_menu, menu);

        refreshItem = menu.findItem(R.id.refresh);

        // A progress state set before the menu existed shows as soon as the menu is built.
        if (progressOnMenu) {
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
        boolean handled = false;
        // Back first steps through the WebView's own history; only when there is no earlier page
        // does the key reach the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
        // Reports the item as handled even when webView is null.
        case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }
            handled = true;
            break;
        default:
            // Other items go to ActionBarHelper first, and to the superclass only if it declines
            // them.
            handled = ActionBarHelper.handleMenuItem(this, item);

            if (!handled) {
                handled = super.onOptionsItemSelected(item);
            }
            break;
        }

        return handled;
    }


    @Override
    protected void onPause() {
        // The hook runs before super here; the WebView is paused and cookie syncing stopped
        // afterwards, and onResume starts syncing again.
        ActivityHooks.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // Every id goes to the default preparation, so no dialog is changed between showings.
        switch (id) {
        default:
            super.onPrepareDialog(id, dialog);
            break;
        }

        return;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the WebView and restarts the cookie syncing that onPause stopped, before the
        // hook runs.
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();

        ActivityHooks.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's history in the bundle that onCreate restores when no page extra is
        // given.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityHooks.onStart(this);

        // Reapplies the stored style on every start, using the overload without the activity; the
        // action bar passed may be null, unlike in onCreate, where it is checked.
        ActionBarHelper.applyTheme(getSupportActionBar(), actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The hook runs after super here, the reverse of onStart.
        ActivityHooks.onStop(this);
    }

}
