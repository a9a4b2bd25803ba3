/*
 * Displays a WebView page inside an action-bar activity, picking an asset page named by an intent
 * extra, else saved WebView state, else a URL from string resources. onCreate configures the view
 * once, and the lifecycle callbacks pause or resume the WebView and cookie syncing while
 * forwarding each event to ActivityHooks. Back walks web history before the activity's own
 * handling, and the refresh menu item reloads the page. The refresh menu item is stored so a
 * spinner can replace its icon, with showProgress applying one at menu creation.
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

public class Website247146
    extends SherlockActivity
{
    WebView webView;
    /**
     * -1 marks an unresolved theme; onCreate fills it in only in that case, and onStart reapplies
     * it.
     */
    int themeIndex = -1;
    private int lastSavedIndex = -1;
    /**
     * Only set once the options menu exists; until then the progress helpers do nothing.
     */
    private MenuItem refreshItem;
    boolean reloadPending = false;
    /**
     * If true when the menu is built, onCreateOptionsMenu shows the spinner immediately.
     */
    boolean showProgress = false;
    private static IconLoader iconLoader = new IconLoader();
    boolean geolocationEnabled = false;
    /**
     * Drives all four zoom-related settings in onCreate together.
     */
    private boolean zoomEnabled = true;

    // Calls a no-argument WebView method by name; ignored where the platform lacks it.
    private void invokeWebViewMethod(final String name) {
        // Null before onCreate, so early calls are no-ops; errors from lookup or from the method
        // itself are swallowed.
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * Shows the indeterminate progress layout in the refresh item's place; hideActionProgress
     * clears the action view to restore the icon.
     */
    protected final void showActionProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideActionProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Hooks run first, then the default handling, which finishes the activity.
        ActivityHooks.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookups of webView1 and contentLayout below rely on this layout being set first.
        setContentView(R.layout.website247146);
        if (themeIndex == -1) {
            themeIndex = ActionBarHelper.resolveTheme(this);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            ActionBarHelper.setupActionBar(supportActionBar, false, iconLoader.loadIcon(this, "button_grid"));
            ActionBarHelper.applyTheme(this, supportActionBar, themeIndex);
        }
        // Needed before onPause and onResume call getInstance, which fails without a created
        // instance.
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient247146(this));
        // Read once here; setting the flag after onCreate has no effect on this WebView.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new WebClient247146(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Example: package a.b yields /data/data/a.b/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // API 8 and later, the levels above ECLAIR_MR1 that provide setPluginState.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState( WebSettings.PluginState.ON );
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new DownloadClient247146(this));
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is missing; null and empty both mean no page
        // below.
        String pageName = "";
        if (intent != null) {
            pageName = intent.getStringExtra("com.mivorio.dev453956.app420151.NAVIGATION_PAGE");
        }
        // A page extra beats saved state, so recreating the activity with the extra drops restored
        // history; otherwise the resource URL is the fallback.
        if (pageName != null && !pageName.equals("")) {
            String urlPath = "file:///android_asset/Website247146" + pageName;
            webView.loadUrl(urlPath);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website247146_webview_content));
        }
        ActivityHooks.setupContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), AdPosition.NONE);
        AnalyticsTracker.trackActivity(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            // Id 0 is the about dialog; any other id goes to the platform default, which returns
            // null.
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
        MenuInflater menuInflater = getSupportMenuInflater();
        // Refresh is looked up after both menus are inflated and is null if neither contains it.
        menuInflater.inflate(R.menu.webview_options_menu, menu);
        menuInflater.inflate(R.menu.default_options_menu, menu);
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history available, back goes to the prior page and the press is consumed, skipping
        // the activity's default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh and items handled by ActionBarHelper or the superclass keep this true; an item
        // none of them handles makes it false.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                if (!ActionBarHelper.handleMenuItem(this, item)) {
                    if (!super.onOptionsItemSelected(item)) {
                        result = false;
                    }
                }
                break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        // Pause steps: hooks, platform, WebView, cookie sync; onResume performs them in reverse.
        ActivityHooks.onPause(this);
        super.onPause();
        invokeWebViewMethod( "onPause" );
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView, then cookie syncing, and calls the hooks last.
        invokeWebViewMethod( "onResume" );
        CookieSyncManager.getInstance().startSync();
        ActivityHooks.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate only when no page extra is given.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityHooks.onStart(this);
        // Reapplies the stored theme on every start, using the overload without a context.
        ActionBarHelper.applyTheme(getSupportActionBar(), themeIndex);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityHooks.onStop(this);
    }
   }
