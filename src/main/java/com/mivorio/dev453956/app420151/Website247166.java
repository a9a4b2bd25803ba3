/*
 * Shows web content in a WebView inside an action-bar activity. onCreate configures the WebView
 * and picks what to load: first a page path from the intent, checked by isWithinAssetFolder and
 * appended to the Website247166 asset URL; if there is none, the state saved by
 * onSaveInstanceState; and if there is no saved state, the URL in a string resource. Lifecycle
 * callbacks are forwarded to ActivityHooks. Pause and resume also pause or resume the WebView by
 * reflection and stop or start cookie syncing on the CookieSyncManager instance created in
 * onCreate. The refresh item is kept when the menu is built so that a spinner can be swapped into
 * it.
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

public class Website247166 extends SherlockActivity {

    // -1 until resolved in onCreate
    int themeId = -1;
    private int spareInt = -1;

    boolean unusedFlag = false;

    /**
     * Static, so every instance of this activity shares one loader; onCreate asks it for the
     * "button_grid" icon for the action bar.
     */
    private static IconLoader iconResolver = new IconLoader();
    WebView webView;
    private MenuItem refreshItem;
    /**
     * Package-private, so other classes can set it; onCreateOptionsMenu reads it to show the
     * spinner when progress started before the menu, and so refreshItem, existed.
     */
    boolean progressVisible = false;
    /**
     * Read only in onCreate, so changing it later leaves the configured WebView untouched.
     */
    boolean geolocationEnabled = false;

    /**
     * One flag drives four settings in onCreate, so built-in zoom, zoom support, overview mode and
     * wide viewport are on or off together.
     */
    private boolean zoomControls = true;

    /**
     * Performs a method in webView using reflection. If the method does not exist nothing happens.
     * @param methodName name of method that needs to be called
     */
    private void callWebViewMethod(String methodName) {
        // The method is looked up by name at run time, so a WebView without a public no-argument
        // method of that name is skipped instead of failing; a null webView, before onCreate sets
        // it, is also a silent no-op.
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod(methodName);
                method.invoke(webView);
            } catch (NoSuchMethodException ignored) {
                // our WebView does not have the method - never mind
            } catch (IllegalAccessException ignored) {
                // method not allowed - don't care
            } catch (InvocationTargetException ignored) {
                // WebView method can't be invoked - hence, not performed
            }
        }
    }

    /**
     * Checks that a navigation page does not step out of the asset folder.
     * @param page page path relative to the asset folder
     * @return true if no path segment refers to a parent folder
     */
    private static boolean isWithinAssetFolder(String page) {
        // Decoding and turning backslashes into slashes come before the split so that disguised
        // parent steps are caught. For example, "/a/%2E%2E/b" becomes "/a/../b", splits into "",
        // "a", "..", "b" and returns false, while "/page.html" gives "" and "page.html" and
        // returns true.
        String decoded = Uri.decode(page).replace('\\', '/');
        for (String segment : decoded.split("/")) {
            if (segment.equals("..")) {
                return false;
            }
        }
        return true;
    }

    protected final void showProgress() {
        if (refreshItem != null) {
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
        ActivityHooks.onBackPressed(this);
        // default action
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.setContentView(R.layout.website247166);

        // Resolved only while still -1, so a value already set on the field is kept; onStart
        // reuses the result.
        if (themeId == -1) {
            themeId = ActionBarHelper.resolveTheme(this);
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupActionBar(actionBar, false, iconResolver.loadIcon(this, "button_grid"));
            ActionBarHelper.applyTheme(this, actionBar, themeId);
        }
        CookieSyncManager.createInstance(this); // need this before using WebView

        webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new Website247166ChromeClient(this));

        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }

        webView.setWebViewClient(new Website247166ViewClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);

        webView.getSettings().setDatabaseEnabled(true);
        String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
        webView.getSettings().setDatabasePath(databasePath);
        webView.getSettings().setDomStorageEnabled(true);
        // Plugin state is set only on API levels above ECLAIR_MR1 (7).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        webView.getSettings().setBuiltInZoomControls(zoomControls);
        webView.getSettings().setSupportZoom(zoomControls);
        webView.getSettings().setLoadWithOverviewMode(zoomControls);
        webView.getSettings().setUseWideViewPort(zoomControls);

        webView.setDownloadListener(new Website247166DownloadListener(this));

        String navigationPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navigationPage = intent.getStringExtra("com.mivorio.dev453956.app420151.NAVIGATION_PAGE");
            // A rejected path is treated like an absent extra, so the activity falls back to saved
            // state or the default content.
            if (navigationPage != null && !isWithinAssetFolder(navigationPage)) {
                navigationPage = null;
            }
        }
        // A valid navigation page wins over saved state; the bundle is restored only when no page
        // was passed.
        if ((navigationPage == null) || (navigationPage.equals(""))) {
            if (bundle != null) {
                // restore WebView
                webView.restoreState(bundle);
            } else {
                // First run: load the default content
                webView.loadUrl(getString(R.string.Website247166_webview_content));
            }
        } else {
            String url = "file:///android_asset/Website247166" + navigationPage;
            webView.loadUrl(url);
        }

        ActivityHooks.setupContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);

        AnalyticsTracker.trackActivity(this);
    }

    @Override
    protected Dialog onCreateDialog(int i) {
        Dialog dialog;
        switch (i) {
        case 0:
            dialog = AboutDialog.createAboutDialog(this);
            break;

        default:
            dialog = super.onCreateDialog(i);
            break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getSupportMenuInflater();
        menuInflater.inflate(R.menu.webview_options_menu, menu);
        menuInflater.inflate(R.menu.default_options_menu, menu);

        // Keep the refresh item so that progress can be shown in it
        refreshItem = menu.findItem(R.id.refresh);
        // Replays a spinner requested before the menu existed, since showProgress did nothing
        // while refreshItem was null.
        if (progressVisible) showProgress();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        ActivityHooks.onDestroy(this);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history; only when that history is empty does the key
        // go to the default activity handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
        // Refresh reloads the current page and reports the item as handled. Any other item goes to
        // ActionBarHelper first, and to the superclass only if the helper declines it.
        case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }
            break;

        default:
            if (!ActionBarHelper.handleMenuItem(this, item)) {
                result = super.onOptionsItemSelected(item);
            }
            break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        // Hooks run before the superclass pause; then the WebView is paused and cookie syncing is
        // stopped, using the instance created in onCreate.
        ActivityHooks.onPause(this);

        super.onPause();
        callWebViewMethod("onPause");
        // Stop the syncing of cookies
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int i, Dialog dialog) {
        super.onPrepareDialog(i, dialog);

    }

    @Override
    protected void onResume() {
        super.onResume();
        callWebViewMethod("onResume");
        // Start the syncing of cookies
        CookieSyncManager.getInstance().startSync();

        ActivityHooks.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Writes into the same bundle that onCreate later passes to restoreState when no
        // navigation page is given.
        super.onSaveInstanceState(bundle);
        // Save WebView state
        webView.saveState(bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();

        ActivityHooks.onStart(this);

        ActionBar supportActionBar = getSupportActionBar();
        // Re-applies the theme resolved in onCreate on every start, through the overload that
        // takes no activity.
        ActionBarHelper.applyTheme(supportActionBar, themeId);
    }

    @Override
    protected void onStop() {
        super.onStop();

        ActivityHooks.onStop(this);
    }
}
