package com.mivorio.dev453956.app420151;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

final class AboutDialog {
  static AlertDialog createAboutDialog(Context context)
  {
    String title = context.getString(R.string.about_dialog_title, context.getString(R.string.app_name));
    // The themed wrapper is used both to inflate the view and to build the AlertDialog, so both
    // get the AboutDialog style; strings and the click listener still use the plain context.
    Context themedContext = new ContextThemeWrapper(context, R.style.AboutDialog);
    View aboutView = View.inflate(themedContext, R.layout.about_dialog, null);

    TextView appVersion = (TextView)aboutView.findViewById(R.id.app_version);
    if (appVersion != null) {
      // Html.fromHtml renders markup in the formatted resource; if the package lookup fails, the
      // version part is an empty string.
      appVersion.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, getVersionName(context))));
    }
    TextView appDeveloper = (TextView)aboutView.findViewById(R.id.app_developer);
    if (appDeveloper != null) {
      // LinkMovementMethod makes the anchor produced by fromHtml respond to taps; without it the
      // link would show but do nothing.
      appDeveloper.setMovementMethod(LinkMovementMethod.getInstance());
      appDeveloper.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by, "<b><a href=\"http://www.developer.example/profiles/sampledev\">sampledev</a></b>")));
      appDeveloper.setVisibility(View.VISIBLE);
    }
    TextView buildVersion = (TextView)aboutView.findViewById(R.id.build_version);
    if (buildVersion != null) {
      buildVersion.setText(context.getString(R.string.about_dialog_build_version, "4.4.0/323"));
    }
    TextView copyright = (TextView)aboutView.findViewById(R.id.copyright);
    if (copyright != null) {
      copyright.setText(context.getString(R.string.about_dialog_copyright, "2015"));
    }
    // A single listener instance is attached below to both the logo and the banner, so either one
    // triggers the same action.
    View.OnClickListener mivorioListener = new MivorioLinkListener(context);

    View separator = aboutView.findViewById(R.id.about_separator);
    if (separator !=null) {
      separator.setVisibility(View.GONE);
    }

    TextView aboutMivorio = (TextView)aboutView.findViewById(R.id.about_mivorio);
    if (aboutMivorio != null) {
      // As with the developer line, the movement method must be set for the embedded anchor to be
      // clickable.
      aboutMivorio.setMovementMethod(LinkMovementMethod.getInstance());
      aboutMivorio.setText(Html.fromHtml(context.getString(R.string.about_dialog_mivorio_blurb, "<b><a href=\"http://www.developer.example/profiles/sampledev\">Mivorio</a></b>")));
    }

    View mivorioLogo = aboutView.findViewById(R.id.mivorio_logo);
    if (mivorioLogo != null) {
      mivorioLogo.setOnClickListener(mivorioListener);
    }
    View mivorioBanner = aboutView.findViewById(R.id.mivorio_banner);
    if (mivorioBanner != null) {
      mivorioBanner.setOnClickListener(mivorioListener);
    }

    TextView customTextView = (TextView)aboutView.findViewById(R.id.custom_text);
    if (customTextView != null) {
      customTextView.setVisibility(View.GONE);
    }
    AnalyticsTracker.isEnabled();
    View analyticsNotice = aboutView.findViewById(R.id.analytics_notice);
    if (analyticsNotice != null) {
      analyticsNotice.setVisibility(View.GONE);
    }

    // A null listener on the positive button means OK simply dismisses the dialog.
    return new AlertDialog.Builder(themedContext).setTitle(title).setView(aboutView).setPositiveButton(android.R.string.ok, null).setIcon(R.drawable.ic_launcher_icon).create();
 }
  
  /**
   * Asks the package manager for this app's own package info and returns its versionName; if
   * NameNotFoundException is thrown, the initial empty string is returned instead.
   */
  private static String getVersionName(Context context) {
    String result = "";
    try {
      PackageManager manager = context.getPackageManager();
      PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      result = info.versionName;
    } catch (PackageManager.NameNotFoundException ignored) { }
    return result;
  }
}
