/*
 * Runs as a JUnit test under Robolectric with native graphics, so the window can be drawn into a
 * real bitmap. The single test picks the activity to start and runs it through setup and 100 ms of
 * main-looper time. It then reads the title, the last loaded URL and the ActionBarSherlock menu by
 * reflection, and finally saves the picture.
 */
package com.mivorio.dev453956.app420151;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.actionbarsherlock.view.Menu;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: Robolectric plays Android's part. It starts the manifest's MAIN/LAUNCHER screen, or
 * the declared screen that -Dscreen names, with -Dpage as its NAVIGATION_PAGE extra, through its
 * lifecycle; prints what the screen shows and saves a picture of its window as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  @Test
  public void start() throws Exception {
    String pkg = "com.mivorio.dev453956.app420151";
    PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
    // An unset or empty screen property picks the launcher activity; otherwise the simple name is
    // resolved through the manifest.
    String screen = System.getProperty("screen", "");
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
    if (screen.isEmpty()) {
      // get(0) takes the first launcher match and throws if there is none.
      screen = packages.queryIntentActivities(intent, 0).get(0).activityInfo.name;
    } else {
      // getActivityInfo throws NameNotFoundException for an undeclared name, so only manifest
      // screens start. The intent becomes a plain one with no action or category.
      screen = packages.getActivityInfo(new ComponentName(pkg, pkg + "." + screen), 0).name;
      intent = new Intent();
    }
    // The page extra is added only when the property is set; an empty value is still passed.
    if (System.getProperty("page") != null) {
      intent.putExtra(pkg + ".NAVIGATION_PAGE", System.getProperty("page"));
    }

    Activity activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
    // Lets the delayed menu build run before the menu is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

    System.out.println("activity: " + activity.getClass().getName());
    System.out.println("title:    " + activity.getTitle());
    System.out.println("page:     " + shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl());
    Menu menu = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mSherlock"), "mMenu");
    for (int i = 0; i < menu.size(); i++) {
      System.out.println("menu:     " + menu.getItem(i).getTitle());
    }

    View window = activity.getWindow().getDecorView();
    // createBitmap throws for a zero width or height, so this relies on the window laid out by
    // setup.
    Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
    window.draw(new Canvas(picture));
    // FileOutputStream does not create the target directory, so it must already exist.
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      // PNG is lossless, so the quality value 100 has no effect.
      picture.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("picture:  target/screen.png");
  }
}
