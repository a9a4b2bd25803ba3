/*
 * Shows one WebView screen. onCreate themes the action bar and configures the WebView for
 * JavaScript, DOM and database storage, plugins on newer APIs, and zoom. It attaches chrome, web
 * and download clients that each receive this activity, then chooses what to load. A page extra on
 * the intent loads that path under the Website247168 asset folder; otherwise a saved bundle
 * restores the previous WebView state, or else the URL from a string resource loads. Back walks
 * the WebView history, refresh reloads, and lifecycle callbacks forward to ActivityHooks and pause
 * or resume the WebView and cookie sync.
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

public class Website247168 extends SherlockActivity {
  /**
   * Static, so one loader is shared by every instance of this activity; it supplies the action bar
   * icon.
   */
  private static IconLoader drawableLoader = new IconLoader();
  WebView webView;
  /**
   * -1 means not yet resolved; onCreate fills it from ActionBarHelper, and onStart reapplies it.
   */
  int actionBarStyle = -1;
  private int pendingStyle = -1;
  boolean restoreEnabled = false;
  /**
   * Read when the options menu is built to decide whether the refresh item starts out as a
   * progress spinner.
   */
  boolean loading = false;
  /**
   * Checked only once in onCreate, so changing it afterwards does not affect the existing WebView.
   */
  boolean geolocationEnabled = false;
  /**
   * Drives all four zoom and viewport settings together in onCreate.
   */
  private boolean zoomEnabled = true;
  /**
   * Null until onCreateOptionsMenu runs, so showProgress and hideProgress do nothing before the
   * menu exists.
   */
  private MenuItem refreshItem;

  /**
   * Finds a public no-argument WebView method by name through reflection and calls it on webView.
   * Access failures, and exceptions thrown inside the method itself (wrapped as
   * InvocationTargetException), are swallowed as well.
   */
  private void invokeWebViewMethod(String name) {
    // Note: does nothing if WebView does not have name method
    if (webView != null) {
      try {
        Method method = WebView.class.getMethod(name);
        method.invoke(webView);
      } 
      catch (NoSuchMethodException ignored) { } 
      catch (IllegalAccessException ignored) { } 
      catch (InvocationTargetException ignored) { }
    }
  }

  /**
   * Swaps the refresh item's view for an indeterminate progress layout; hideProgress clears it
   * back to the normal item.
   */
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
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.website247168);

    // Only resolves the style when no value has been set yet.
    if (actionBarStyle == -1) {
      actionBarStyle = ActionBarHelper.resolveTheme(this);
    }
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      ActionBarHelper.setupActionBar(actionBar, false, drawableLoader.loadIcon(this, "button_grid"));

      ActionBarHelper.applyTheme(this, actionBar, actionBarStyle);
    }

    // Creates the cookie sync singleton that onPause and onResume later fetch with getInstance.
    CookieSyncManager.createInstance(this);

    webView = (WebView)findViewById(R.id.webView1);
    webView.setWebChromeClient(new ChromeClient247168(this));
    if (geolocationEnabled) {
      webView.getSettings().setGeolocationEnabled(true);
    }
    webView.setWebViewClient(new WebClient247168(this));

    WebSettings ws = webView.getSettings();
    ws.setJavaScriptEnabled(true);
    ws.setJavaScriptCanOpenWindowsAutomatically(true);

    ws.setLightTouchEnabled(true);
    ws.setDatabaseEnabled(true);

    // Places WebView databases under the app's private data directory; for package a.b this is
    // /data/data/a.b/databases/.
    ws.setDatabasePath("/data/data/" + getPackageName() + "/databases/");

    ws.setDomStorageEnabled(true);

    // Plugins are switched on only above ECLAIR_MR1, that is API level 8 and up.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
      ws.setPluginState(WebSettings.PluginState.ON);
    }

    ws.setBuiltInZoomControls(zoomEnabled);
    ws.setSupportZoom(zoomEnabled);
    ws.setLoadWithOverviewMode(zoomEnabled);
    ws.setUseWideViewPort(zoomEnabled);

    webView.setDownloadListener(new DownloadListener247168(this));

    String url = "";
    Intent intent = getIntent();
    if (intent != null) {
      url = intent.getStringExtra("com.mivorio.dev453956.app420151.NAVIGATION_PAGE");
    }
    // A missing extra gives null from getStringExtra, and an empty one counts as missing too.
    if ((url!=null) && (!url.equals(""))) {
      url = "file:///android_asset/Website247168" + url;
      webView.loadUrl(url);
    } else {
      // The saved state is used only when no page extra is present, so an extra wins even when the
      // activity is recreated.
      if (savedInstanceState!=null) {
        webView.restoreState(savedInstanceState);
      } else {
        webView.loadUrl(getString(R.string.Website247168_webview_content));
      }
    }
    
    ActivityHooks.setupContentLayout(this, (LinearLayout) findViewById(R.id.contentLayout), AdPosition.NONE);

    AnalyticsTracker.trackActivity(this);
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    switch(id) {
      // Dialog id 0 is the about dialog; any other id goes to the superclass.
      case 0 : return AboutDialog.createAboutDialog(this);
    }
    return super.onCreateDialog(id);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater mi = getSupportMenuInflater();
    mi.inflate(R.menu.webview_options_menu, menu);
    mi.inflate(R.menu.default_options_menu, menu);
    // The refresh item is looked up after both menus are inflated into the same menu.
    refreshItem = menu.findItem(R.id.refresh);
    // If a load began before the menu existed, the earlier showProgress call did nothing, so the
    // spinner is shown here instead.
    if(loading) {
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
    switch(keyCode) {
      case KeyEvent.KEYCODE_BACK :
        // Back is consumed only while the WebView has history; otherwise the key goes to the
        // superclass and the activity closes as usual.
        if(webView.canGoBack()) {
          webView.goBack();
          handled = true;
        }
    }
    return handled ? true : super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Refresh is always reported as handled; other items go to ActionBarHelper first and reach the
    // superclass only if it declines them.
    boolean handled = true;
    switch(item.getItemId()) {
      case R.id.refresh :
        if (webView!=null) {
          webView.reload();
        }
        break;
      default :
          if (!ActionBarHelper.handleMenuItem(this, item)) {
            handled = super.onOptionsItemSelected(item);
          }
    }
    return handled;
  }

  @Override
  protected void onPause() {
    // The pause order runs hooks, then the superclass, then the WebView, then cookie sync;
    // onResume runs these in reverse.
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
    // The WebView state is stored beside the activity's own, and onCreate restores it when no
    // page extra is supplied.
    webView.saveState(outState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    ActivityHooks.onStart(this);
    // The style is reapplied on every start, not only at creation.
    ActionBarHelper.applyTheme(getSupportActionBar(), actionBarStyle);
  }

  @Override
  protected void onStop() {
    super.onStop();
    ActivityHooks.onStop(this);
  }
}
