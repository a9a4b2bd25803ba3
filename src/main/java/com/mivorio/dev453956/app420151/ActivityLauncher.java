package com.mivorio.dev453956.app420151;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Launches activities from an intent or from a class name in the app's package.
 */
public final class ActivityLauncher
{

	/**
	 * ActivityHooks.prepare() is always called before the launch task is handed to runTask.
	 */
	public static void launchIntent(final Activity activity, final Intent intent)
	{
		ActivityHooks.prepare();
		final LaunchTask task = new LaunchTask(activity, intent);
		ActivityHooks.runTask(activity, task);
	}

	public static void launchActivityByName(final Activity activity,
											 final String className,
											 final String errorPrefix)
	{
		// className is relative to the app package. For example, "Main" resolves to
		// "<package>.Main".
		final String prefixedName = activity.getPackageName() + "." + className;
		try
		{
			final Class<?> requestedClass = Class.forName(prefixedName);
			// Activity subclasses are started with FLAG_ACTIVITY_CLEAR_TOP. Any other class must
			// have an accessible no-argument constructor.
			if (Activity.class.isAssignableFrom(requestedClass)) {
				final Intent i = new Intent(activity, requestedClass);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ActivityHooks.prepare();
				ActivityHooks.runTask(activity, new LaunchTask(activity, i));
			}
			else {
				// not an activity: call its runIntent methods instead
				final Object o = requestedClass.newInstance();
				final Method[] methods = requestedClass.getDeclaredMethods();
				for (Method m : methods) {
					// Every declared method named runIntent is invoked with the activity, and
					// exceptions thrown inside it are swallowed.
					if (m.getName().equals("runIntent")) {
						try {
							m.invoke(o, activity);
						} catch (InvocationTargetException e) {
						}
					}
				}
			}
		}
		catch (ClassNotFoundException e)
		{
            // An unknown or non-instantiable class ends the call without launching anything or
            // throwing; an unknown one is logged.
            String message = "Unknown class '" + prefixedName + "' for '" + errorPrefix + "' activity.";
            Log.e("ActivityLauncher", message);
		}
		catch (InstantiationException | IllegalAccessException e)
		{
		}
	}

}
