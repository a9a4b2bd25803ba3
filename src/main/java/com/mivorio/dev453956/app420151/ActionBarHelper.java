package com.mivorio.dev453956.app420151;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Applies the app's action-bar theme and handles the reserved items of the default options menu.
 */
final class ActionBarHelper
{

	/**
	 * The theme is the resource id of the action bar's background.
	 */
	static int resolveTheme(final Activity activity)
	{
		return R.drawable.actionbar_background;
	}

	static void applyTheme(final Activity activity, final ActionBar actionBar, final int theme)
	{
		applyTheme(actionBar, theme);
	}

	static void applyTheme(final ActionBar actionBar, final int theme)
	{
		actionBar.setBackgroundDrawable(actionBar.getThemedContext().getResources().getDrawable(theme));
	}

	static void setupActionBar(final ActionBar actionBar, final boolean homeAsUp, final Drawable icon)
	{
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		actionBar.setIcon(icon);
	}

	/**
	 * About shows dialog 0; every other item is left to the caller.
	 */
	static boolean handleMenuItem(final Activity activity, final MenuItem item)
	{
		if (item.getItemId() == R.id.about)
		{
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
