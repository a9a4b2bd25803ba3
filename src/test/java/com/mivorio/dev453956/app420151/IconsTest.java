/*
 * Robolectric tests for icon loading. They cover IconLoader resolving a drawable by name, its
 * worker thread that loads icons by index and posts each result to the main looper, and the weakly
 * held icon TypedArray it recycles and reloads. They also cover LruIconCache storing drawables as
 * bitmaps. The load and awaitWorker helpers let a test wait for the worker and then run the posted
 * hand-off in a fixed order.
 */
package com.mivorio.dev453956.app420151;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconsTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void loadIconByNameGivesThatDrawable() {
    Drawable icon = new IconLoader().loadIcon(context, "button_grid");
    // getCreatedFromResId is Robolectric's record of the resource a drawable came from, so this
    // proves the name maps to R.drawable.button_grid.
    assertEquals(R.drawable.button_grid, shadowOf(icon).getCreatedFromResId());
  }

  /** Requests icon index for view on the background thread and waits until it is handed on. */
  private static void load(IconLoader loader, int index, ImageView view) throws InterruptedException {
    loader.loadIcon(index, new ImageViewDrawableTarget(view, index));
    awaitWorker(loader);
    // The result is posted to the main thread, so only idling the main looper delivers it to the
    // target.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Waits for the worker; it clears loader.thread under the queue's lock once it is done. */
  private static void awaitWorker(IconLoader loader) throws InterruptedException {
    Thread worker;
    synchronized (loader.requests) {
      worker = loader.thread;
    }
    // A null read means no worker is running, so there is nothing to join.
    if (worker != null) {
      worker.join();
    }
  }

  @Test
  public void backgroundLoadHandsTheIconToTheViewStillTaggedForIt() throws Exception {
    LruIconCache cache = new LruIconCache(context);
    IconLoader loader = new IconLoader(cache, context);
    final Thread[] loadedOn = new Thread[1];
    loader.loadIcon(1, new DrawableCallback() {
      @Override
      public void onDrawableLoaded(Drawable drawable) {
        loadedOn[0] = Thread.currentThread();
      }
    });
    awaitWorker(loader);
    // After the join the callback has still not run, because it waits on the main looper; the next
    // idle runs it there.
    assertNull(loadedOn[0]);
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(Looper.getMainLooper().getThread(), loadedOn[0]);
    assertTrue(cache.contains(1));

    // The array is held weakly: once it is collected the worker gets it again from the context.
    loader.iconsRef.clear();
    ImageView current = new ImageView(context);
    current.setTag(0);
    // Tag 0 matches index 0, so the view gets the 48-pixel-wide bitmap and the target clears the
    // tag.
    load(loader, 0, current);
    assertTrue(current.getDrawable() instanceof BitmapDrawable);
    assertEquals(48, current.getDrawable().getIntrinsicWidth());
    assertNull(current.getTag());

    ImageView reused = new ImageView(context);
    reused.setTag(1);
    // The view's tag has moved on to 1, so the icon for index 0 is dropped and the view keeps its
    // tag and stays empty.
    load(loader, 0, reused);
    assertNull(reused.getDrawable());
    assertEquals(1, reused.getTag());
  }

  @Test
  public void recycleAndReloadRenewTheIconArray() throws Exception {
    IconLoader loader = new IconLoader(new LruIconCache(context), context);
    TypedArray first = loader.iconsRef.get();
    // Once recycled, the array throws on use; catching that RuntimeException is the proof of
    // recycling.
    loader.recycleIcons();
    try {
      first.length();
      fail("the array was not recycled");
    } catch (RuntimeException expected) {
    }

    IconLoader reloaded = new IconLoader(new LruIconCache(context), context);
    // reloadIcons builds a fresh array from the resources; in these resources it has two entries.
    reloaded.reloadIcons(context.getResources());
    assertEquals(2, reloaded.iconsRef.get().length());
    ImageView view = new ImageView(context);
    view.setTag(1);
    load(reloaded, 1, view);
    assertTrue(view.getDrawable() instanceof BitmapDrawable);
  }

  @Test
  public void lruIconCacheKeepsBitmapAndOtherDrawables() {
    LruIconCache cache = new LruIconCache(context);
    assertFalse(cache.contains(3));
    assertNull(cache.get(3));

    Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
    // A BitmapDrawable is stored as is: get returns a drawable wrapping the same Bitmap instance.
    cache.put(3, new BitmapDrawable(context.getResources(), bitmap));
    assertTrue(cache.contains(3));
    assertSame(bitmap, ((BitmapDrawable) cache.get(3)).getBitmap());

    // A ColorDrawable has no size (-1 by -1): it is drawn into a 1x1 bitmap.
    cache.put(4, new ColorDrawable(Color.RED));
    Bitmap drawn = ((BitmapDrawable) cache.get(4)).getBitmap();
    assertEquals(1, drawn.getWidth());
    assertEquals(1, drawn.getHeight());
  }
}
