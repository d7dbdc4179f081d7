/*
 * Opens the companion app whose package name differs from this app's by "buddy" versus "work". If
 * the device has an activity in that package, its launch intent is started. Otherwise a background
 * task asks CountryUtils_ whether the device is in China, and checkInstall then opens either a
 * download web page or the Google Play listing, falling back to the store's web page.
 */
package com.cydador.bdd.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;
import com.ralvovo.ama.util.AppType;
import com.ralvovo.ama.util.CountryUtils_;
import com.ralvovo.ama.util.LongTermAsyncTask;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LaunchOtherAppUtil {

    private static final Logger logger = LoggerFactory.getLogger(LaunchOtherAppUtil.class);



    private Context context;

    private CoreApplication app;

    public LaunchOtherAppUtil(Context context) {
        this.context = context;
        this.app = CoreApplication_.getInstance();
    }



    public void goOtherApp() {
        PackageManager pm = context.getPackageManager();
        // For example, package "com.x.buddy" in a buddy-type app becomes "com.x.work", and the
        // reverse happens in a work-type app.
        String packageName = getTruePackageName(app.getPackageName());
        Intent intent = new Intent().setPackage(packageName);
        // An intent holding only a package matches any activity in that package; a null or empty
        // list is taken to mean the app is not installed.
        List<ResolveInfo> appList = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        if (null == appList || appList.size()<1) {
            CheckLocateTask checkLocateTask = new CheckLocateTask(context);
            checkLocateTask.packageName = packageName;
            checkLocateTask.execute();
        } else {
            Intent mIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(mIntent);
        }

    }

    private String getTruePackageName(String tPackage) {
        String pkgStr1 = AppType.isBuddyType(context)?"buddy":"work";
        String pkgStr2 = AppType.isBuddyType(context)?"work":"buddy";
        // replace changes every occurrence of the substring, and a name without it comes back
        // unchanged.
        String result = tPackage.replace(pkgStr1, pkgStr2);
        return result;
    }

    private void checkInstall(boolean isChina, String packageName) {
        if (isChina) {
            // Default URL, kept only when the app is neither BelvaLia nor BuddyGo.
            String url = "http://www."+(AppType.isBuddyType(context)?"appalpha":"appbeta")+".example/download";
            // Each branch picks the host label from the app type, the same way the package swap
            // does; the isBuddyGo branch uses a different host over https.
            if (AppType.isBelvaLia(context)) {
                url = "http://www."+(AppType.isBuddyType(context)?"appalpha":"appbeta")+".example/download";
            } else if (AppType.isBuddyGo(context)) {
                url = "https://us."+(AppType.isBuddyType(context)?"appalpha":"appbeta")+".example/download" ;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } else {
            try {
                // The market URI needs an installed store app; without one,
                // ActivityNotFoundException leads to the web listing instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id="+packageName)));
            }
            catch (ActivityNotFoundException anfe) {
                // If the web listing can't be opened either, the exception is dropped and nothing
                // is shown.
                try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id="
                                +packageName)));
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Looks up the location in doInBackground and passes the answer to checkInstall in
     * onPostExecute.
     */
    private class CheckLocateTask extends LongTermAsyncTask<Context, Void, Boolean> {

        /**
         * goOtherApp sets this before execute; checkInstall uses it to build the store listing.
         */
        public String packageName;

        CheckLocateTask(Context context) {
            super(context);
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Context... params) {

            boolean result = false;
            try {
                CountryUtils_ countryUtils = CountryUtils_.getInstance_(getContext());
                // Any exception here leaves result false, so a failed lookup takes the store path
                // rather than the download page.
                result = countryUtils.isLocateAtChina();
            } catch (Exception e) {
                e.printStackTrace();
                logger.debug("get location fail");
            }

            return result;
        }

        @Override
        protected void onPostExecute(Boolean isLocateAtChina) {
            super.onPostExecute(isLocateAtChina);
            if (null != isLocateAtChina) {
                checkInstall(isLocateAtChina, packageName);
            }
        }
    }

}
