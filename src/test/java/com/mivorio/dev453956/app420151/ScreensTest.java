/*
 * Robolectric tests that drive the app's screens as a user would. Each activity is started with
 * setup and the main looper is run for 100 ms so the ActionBarSherlock menu exists. Its WebView,
 * menu and dialogs are then inspected through shadows and through reflection on private fields
 * such as refreshItem and mSherlock.mMenu. Several tests loop over every screen the manifest
 * declares, so a new screen is covered once it is declared and has an asset folder with
 * index.html. The helpers at the top resolve names, build intents and read state for the tests
 * below.
 */
package com.mivorio.dev453956.app420151;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

  static final String PACKAGE = "com.mivorio.dev453956.app420151";
  /**
   * The extra the screens read as the page to open inside their own asset folder, e.g. "/a.html".
   */
  static final String PAGE_EXTRA = PACKAGE + ".NAVIGATION_PAGE";

  static Class<? extends Activity> screen(String name) throws ClassNotFoundException {
    // Accepts a simple or a full name. Website247130 becomes the package plus ".Website247130",
    // while a manifest name already starting with the package is used unchanged. asSubclass throws
    // if the class is not an Activity.
    return Class.forName(name.startsWith(PACKAGE) ? name : PACKAGE + "." + name).asSubclass(Activity.class);
  }

  static ActivityController<? extends Activity> start(Class<? extends Activity> type, Intent intent) {
    // setup runs create, start, postCreate, resume and visible; settle then runs the delayed work
    // that builds the menu.
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
    settle();
    return controller;
  }

  static ActivityController<? extends Activity> open(String name, String page) throws Exception {
    Intent intent = new Intent();
    // A null page leaves the extra out entirely; an empty string is still put, and the screens
    // treat it as the start page.
    if (page != null) {
      intent.putExtra(PAGE_EXTRA, page);
    }
    return start(screen(name), intent);
  }

  /** Runs the main looper on, far enough for the window to build the options menu. */
  static void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
  }

  static WebView webView(Activity activity) {
    return (WebView) activity.findViewById(R.id.webView1);
  }

  static String loadedUrl(Activity activity) {
    return shadowOf(webView(activity)).getLastLoadedUrl();
  }

  static MenuItem refreshItem(Activity activity) {
    // Reads the activity's private Refresh item by reflection; the spinner tests check its action
    // view.
    return ReflectionHelpers.getField(activity, "refreshItem");
  }

  static Menu menu(Activity activity) {
    // The menu is held by the ActionBarSherlock helper in mSherlock, so two private fields are
    // read in turn.
    return ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mSherlock"), "mMenu");
  }

  /** Selects an options item the way a tap does: through the window's options panel. */
  static void select(Activity activity, int id) {
    activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
    settle();
  }

  static List<String> declaredScreens() throws Exception {
    // GET_ACTIVITIES fills the activities array from the manifest, so loops over this list reach
    // each declared screen.
    ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
        .getPackageInfo(PACKAGE, PackageManager.GET_ACTIVITIES).activities;
    List<String> names = new java.util.ArrayList<>();
    for (ActivityInfo info : activities) {
      names.add(info.name);
    }
    return names;
  }

  static String startPage(String name) {
    String simple = name.substring(name.lastIndexOf('.') + 1);
    return "file:///android_asset/" + simple + "/index.html";
  }

  static int drawableId(android.graphics.drawable.Drawable drawable) {
    return shadowOf(drawable).getCreatedFromResId();
  }

  @Test
  public void launcherScreenOpensWithItsStartPageAndActionBar() throws Exception {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
    // Exactly one activity may answer the launcher intent.
    assertEquals(1, found.size());

    Activity activity = start(screen(found.get(0).activityInfo.name), launch).get();

    assertEquals(PACKAGE + ".Website247126", activity.getClass().getName());
    assertEquals(activity.getString(R.string.Website247126_webview_content), loadedUrl(activity));
    // Checking both the string resource and the literal pins the resource to this asset start
    // page.
    assertEquals("file:///android_asset/Website247126/index.html", loadedUrl(activity));
    View decor = activity.getWindow().getDecorView();
    ImageView home = decor.findViewById(android.R.id.home);
    assertEquals(R.drawable.button_grid, drawableId(home.getDrawable()));
    // The action bar container id is looked up by name in the android package, since it is not a
    // constant in android.R.
    View bar = decor.findViewById(activity.getResources().getIdentifier("action_bar_container", "id", "android"));
    assertEquals(R.drawable.actionbar_background, drawableId(ReflectionHelpers.getField(bar, "mBackground")));
    assertEquals("Refresh", refreshItem(activity).getTitle().toString());
    assertEquals("About", menu(activity).findItem(R.id.about).getTitle().toString());
  }

  @Test
  public void everyDeclaredScreenLoadsItsOwnStartPage() throws Exception {
    List<String> names = declaredScreens();
    // The manifest declares 25 screens; adding or removing one means changing this count.
    assertEquals(25, names.size());
    for (String name : names) {
      Activity activity = open(name, null).get();
      assertEquals(name, startPage(name), loadedUrl(activity));
      assertNotNull(name, refreshItem(activity));
      // AssetManager.open throws if the file is missing, so opening and closing it proves each
      // start page exists.
      activity.getAssets().open(name.substring(PACKAGE.length() + 1) + "/index.html").close();
    }
  }

  @Test
  public void navigationPageLoadsFromTheScreensAssetFolder() throws Exception {
    // A page extra is joined to the screen's own asset folder; an empty one falls back to the
    // start page.
    assertEquals("file:///android_asset/Website247126/a.html", loadedUrl(open("Website247126", "/a.html").get()));
    assertEquals("file:///android_asset/Website247150/a.html", loadedUrl(open("Website247150", "/a.html").get()));
    assertEquals(startPage("Website247150"), loadedUrl(open("Website247150", "").get()));
  }

  @Test
  public void parentSegmentsFallBackToTheStartPageIn126And162Families() throws Exception {
    // For both screens, a parent segment loads the start page instead of the named file. This
    // holds whether the segment is plain, percent-encoded as %2E%2E or written with backslashes.
    for (String name : new String[] {"Website247130", "Website247163"}) {
      assertEquals(startPage(name), loadedUrl(open(name, "/../secret.html").get()));
      assertEquals(startPage(name), loadedUrl(open(name, "/%2E%2E/secret.html").get()));
      assertEquals(startPage(name), loadedUrl(open(name, "\\..\\secret.html").get()));
      // Three dots is an ordinary segment name, not a parent reference, so that page loads as
      // asked.
      assertEquals("file:///android_asset/" + name + "/.../b.html", loadedUrl(open(name, "/.../b.html").get()));
    }
  }

  @Test
  public void refreshReloadsAndTheSpinnerFollowsPageLoads() throws Exception {
    for (String name : declaredScreens()) {
      Activity activity = open(name, null).get();
      WebView webView = webView(activity);
      select(activity, R.id.refresh);
      // Each screen's Refresh item calls reload exactly once.
      assertEquals(name, 1, shadowOf(webView).getReloadInvocations());

      // Calling the registered WebViewClient directly checks that the spinner is the Refresh
      // item's action view during a load and is removed when it finishes.
      shadowOf(webView).getWebViewClient().onPageStarted(webView, startPage(name), null);
      assertNotNull(name, refreshItem(activity).getActionView());
      shadowOf(webView).getWebViewClient().onPageFinished(webView, startPage(name));
      assertNull(name, refreshItem(activity).getActionView());

      // A load that starts before the menu exists shows the spinner once the menu is built.
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen(name), new Intent()).create();
      WebView early = webView(controller.get());
      shadowOf(early).getWebViewClient().onPageStarted(early, startPage(name), null);
      controller.start().postCreate(null).resume().visible();
      settle();
      assertNotNull(name, refreshItem(controller.get()).getActionView());
    }
  }

  @Test
  public void backStepsThroughHistoryThenFinishes() throws Exception {
    Activity activity = open("Website247142", null).get();
    WebView webView = webView(activity);
    // Two history entries, start page then b.html, so the first back press has a page to return
    // to.
    shadowOf(webView).pushEntryToHistory(startPage("Website247142"));
    shadowOf(webView).pushEntryToHistory("file:///android_asset/Website247142/b.html");

    pressBack(activity);
    // The first press goes back in WebView history and leaves the screen open.
    assertEquals(1, shadowOf(webView).getGoBackInvocations());
    assertEquals(startPage("Website247142"), webView.getUrl());
    assertFalse(activity.isFinishing());

    pressBack(activity);
    // With no history left, the second press finishes the activity instead, and the goBack count
    // stays at 1.
    assertEquals(1, shadowOf(webView).getGoBackInvocations());
    assertTrue(activity.isFinishing());
  }

  static void pressBack(Activity activity) {
    // Sends a full press, down then up, as a hardware back key does.
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  @Test
  public void aboutItemOpensTheAboutDialog() throws Exception {
    Activity activity = open("Website247156", null).get();
    select(activity, R.id.about);

    // getLatestDialog gives the last dialog Robolectric saw shown, here the one the About item
    // opened.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("About Websites", shadowOf(dialog).getTitle().toString());
    assertEquals("Version 1.0", text(dialog, R.id.app_version));
    assertEquals("Developed by sampledev", text(dialog, R.id.app_developer));
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.app_developer).getVisibility());
    assertEquals("Build 4.4.0/323", text(dialog, R.id.build_version));
    assertEquals("Copyright © 2015", text(dialog, R.id.copyright));
    assertEquals("This app was made with Mivorio.", text(dialog, R.id.about_mivorio));
    // These three views exist in the dialog's layout but must be GONE.
    for (int hidden : new int[] {R.id.about_separator, R.id.custom_text, R.id.analytics_notice}) {
      assertEquals(View.GONE, dialog.findViewById(hidden).getVisibility());
    }

    Uri developerPage = Uri.parse("http://www.developer.example/profiles/sampledev");
    // The logo and the banner must each start an ACTION_VIEW intent for the developer page; each
    // click is matched against the next started activity.
    for (int link : new int[] {R.id.mivorio_logo, R.id.mivorio_banner}) {
      dialog.findViewById(link).performClick();
      Intent opened = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, opened.getAction());
      assertEquals(developerPage, opened.getData());
    }
  }

  static String text(AlertDialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  @Test
  public void recreatedScreenRestoresItsPageHistory() throws Exception {
    ActivityController<? extends Activity> controller = open("Website247168", null);
    shadowOf(webView(controller.get())).pushEntryToHistory(startPage("Website247168"));
    shadowOf(webView(controller.get())).pushEntryToHistory("file:///android_asset/Website247168/b.html");

    // recreate destroys and rebuilds the activity through saved state. The rebuilt WebView must be
    // back at b.html and still able to go back.
    controller.recreate();
    settle();

    WebView restored = webView(controller.get());
    assertEquals("file:///android_asset/Website247168/b.html", restored.getUrl());
    assertTrue(restored.canGoBack());
  }

  @Test
  public void downloadOpensItsUrlWithActionView() throws Exception {
    for (String name : declaredScreens()) {
      Activity activity = open(name, null).get();
      // Every screen's download listener must start ACTION_VIEW for the download URL, whatever the
      // other arguments are.
      shadowOf(webView(activity)).getDownloadListener()
          .onDownloadStart("http://localhost/file.zip", "agent", "attachment", "application/zip", 10);
      Intent opened = shadowOf(activity).getNextStartedActivity();
      assertEquals(name, Intent.ACTION_VIEW, opened.getAction());
      assertEquals(name, Uri.parse("http://localhost/file.zip"), opened.getData());
    }
  }

  @Test
  public void locationRequestsAreAnsweredWithTheScreensSetting() throws Exception {
    for (String name : declaredScreens()) {
      Activity activity = open(name, null).get();
      final Object[] answer = new Object[3];
      // The callback only records its three arguments so the answer can be checked afterwards.
      shadowOf(webView(activity)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
          new GeolocationPermissions.Callback() {
            @Override
            public void invoke(String origin, boolean allow, boolean retain) {
              answer[0] = origin;
              answer[1] = allow;
              answer[2] = retain;
            }
          });
      assertEquals(name, "http://localhost", answer[0]);
      // Every screen answers false here, so geolocation is off in all of them; the retain flag is
      // recorded but not checked.
      assertEquals(name, Boolean.FALSE, answer[1]);
    }
  }

  @Test
  public void launchByNameStartsScreensAndRunsOtherClasses() throws Exception {
    Activity activity = open("Website247126", null).get();

    // A screen's simple name starts that activity with FLAG_ACTIVITY_CLEAR_TOP set.
    ActivityLauncher.launchActivityByName(activity, "Website247130", "test");
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(PACKAGE + ".Website247130", started.getComponent().getClassName());
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

    // calls is static and shared across tests, so it is reset before counting.
    RunIntentTarget.calls = 0;
    ActivityLauncher.launchActivityByName(activity, "RunIntentTarget", "test");
    // Both runIntent overloads are called, two in all, and the exception from the second does not
    // reach the test.
    assertEquals(2, RunIntentTarget.calls);

    // An unknown class name and a class with no no-argument constructor both start nothing and
    // throw nothing.
    ActivityLauncher.launchActivityByName(activity, "NoSuchScreen", "test");
    ActivityLauncher.launchActivityByName(activity, "NoConstructorTarget", "test");
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}

/** Not an activity: launchActivityByName calls each of its runIntent methods. */
class RunIntentTarget {
  /**
   * Counts runIntent calls across all instances.
   */
  static int calls;

  public void runIntent(Activity activity) {
    calls++;
  }

  public void runIntent(Object activity) {
    calls++;
    // Thrown on purpose so the test shows the launcher catches failures from runIntent.
    throw new IllegalStateException("swallowed");
  }
}

/** Not an activity and with no no-argument constructor: launchActivityByName does nothing. */
class NoConstructorTarget {
  NoConstructorTarget(int value) {
  }
}
