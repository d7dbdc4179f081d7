package com.cydador.bdd.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.belvalia.bdd.api.android.data.LocaleEnum;
import com.belvalia.bdd.api.android.resource.BDD706MRsc;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.Utils;
import com.cydador.bdd.android.versionupgrade.VersionUpgradeUtil;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.LongTermApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.SkyMobileConstant;
import com.ralvovo.ama.util.StringUtil;

import java.util.List;
import java.util.Locale;

public class BDDCustom706M1FragmentAbout extends Fragment {
   /**
    * Client version label, written in onResume; onDestroyView in the subclass sets it back to
    * null.
    */
   TextView mVersion;

   /**
    * Server version label, written only when the async request returns a non-empty version.
    */
   TextView mServerVersion;

   protected TextView          terms;

   protected TextView          privacy;

   protected TextView          copyright;

   TextView          testimony;

   TextView          quickStart;

   TextView          infoBlog;

   // Views shown only when an upgrade is suggested
   List<View> updateViews;

   /**
    * Uses the platform ActionBar of the host activity, and skips the title when the fragment has
    * no activity or the activity has no action bar.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      final Activity activity = getActivity();

      if (activity != null) {
         final ActionBar actionBar = activity.getActionBar();
         if (actionBar != null) {
            actionBar.setTitle(getString(R.string.bdd_706m_2_header_about));
            actionBar.setDisplayShowTitleEnabled(true);
         }
      }
   }

   /**
    * Precondition: every view field and updateViews are assigned, because nothing here is
    * null-checked; onViewChanged meets this by calling afterViews last.
    */
   protected void afterViews() {
      copyright.setText(getString(R.string.bdd_system_common_info_copyright, getString(R.string.app_name)));

      // Upgrade views are only ever made visible here; when no upgrade is suggested they keep
      // whatever visibility the layout gives them.
      if (VersionUpgradeUtil.isSuggestToUpgrade()) {
         for (final View v : updateViews) {
            v.setVisibility(View.VISIBLE);
         }
      }
      if (AppType.isWorkType(getActivity())) {
         // Enum name() returns the constant's identifier, so a default locale with country "TW"
         // matches "tw" and the testimony link is shown.
         if (Locale.getDefault().getCountry().equalsIgnoreCase(LocaleEnum.tw.name())) {
            testimony.setText(InfoTypeEnum.InfoTestimony.toString(getActivity()));
         }
         else {
            testimony.setVisibility(View.GONE);
         }

         infoBlog.setText(InfoTypeEnum.InfoBlog.toString(getActivity()));
      }
      else {
         testimony.setVisibility(View.GONE);
         quickStart.setVisibility(View.GONE);
         infoBlog.setVisibility(View.GONE);
      }
   }



   @Override
   public void onResume() {
      super.onResume();

      // Both version labels are refreshed on every resume, not once per view.
      final Context activity = getActivity();

      if (activity != null) {
         try {
            PackageInfo pinfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);

            // The store abbreviation is appended directly with no separator.
            final String version = pinfo.versionName + Utils.getAppStoreTypeAbbrName(activity);

            mVersion.setText(getString(R.string.bdd_706m_2_info_clientVersion, version));
         }
         catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
         }
      }

      // Runs even when there is no activity; the callback is tied to this fragment through the
      // callback constructor.
      RestRscHolder.getObjectMap(BDD706MRsc.class).getSvrVersionAsync(
            null,
            new LongTermApiCallback<SkyObjWrapper<String>>(this) {
               @Override
               public void onSuccess(RestResult<SkyObjWrapper<String>> result) {
                  final String version = result.getEntity().getValue();
                  // mServerVersion is checked because the reply can arrive after onDestroyView has
                  // cleared the field.
                  if (!(StringUtil.isEmpty(version)) && mServerVersion!=null){
                     // The label reads the localized caption, one space, then the raw server
                     // string.
                     String verString = getString(R.string.bdd_706m_2_info_ServerVersion)+" "+version;
                      mServerVersion.setText(verString);

                  }

               }
            });


   }

   /**
    * Wired to the R.id.update view; the upgrade runs through VersionUpgradeUtil.INSTANCE.
    */
   void onUpdate(){
      VersionUpgradeUtil.INSTANCE.updateAsync();
   }

   /**
    * Each web-link handler passes a localized title from InfoTypeEnum and a URL from Utils to
    * Starter.
    */
   void onClickTerms(){
      Starter.startWebViewFragment(getActivity(), InfoTypeEnum.InfoTerms.toString(getActivity()), Utils.getTermUrl());
   }

   void onClickPrivacy(){
      Starter.startWebViewFragment(getActivity(), InfoTypeEnum.InfoPrivacy.toString(getActivity()), Utils.getPrivacyUrl());
   }

   /**
    * Wired to the tv_belvalia view, which has no field of its own.
    */
   void onClickAbout(){
      SkyMobileConstant.startIntroScreen(getActivity());
   }

   void onClickQuickStart(){
      Starter.startWebViewFragment(getActivity(), InfoTypeEnum.InfoQuickStart.toString(getActivity()), Utils.getInfoTypeUrl(InfoTypeEnum.InfoQuickStart));
   }

   void onClickTestimony(){
      Starter.startWebViewFragment(getActivity(), InfoTypeEnum.InfoTestimony.toString(getActivity()), Utils.getTestiMonyUrl());
   }

   void onClickInfoBlog(){
      Starter.startWebViewFragment(getActivity(), InfoTypeEnum.InfoBlog.toString(getActivity()), Utils.getInfoBlogUrl());
   }
}
