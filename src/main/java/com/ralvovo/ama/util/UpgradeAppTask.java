/*
 * Runs a country check in the background and then either downloads an app package through
 * DownloadManager or calls PackageUtils.showPlayStore. doInBackground asks CountryUtils whether
 * the device is located in China and treats any exception as false. On a true result,
 * onPostExecute picks a download link from the app variant reported by AppType, enqueues it, and
 * registers a receiver that opens the package installer when that download completes. On any other
 * result it shows the store page for the app's own package name. In both cases an
 * AuthenticatorActivity context is finished afterwards.
 */
package com.ralvovo.ama.util;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.belvalia.bdd.R;
import com.cydador.acc.android.authentication.AuthenticatorActivity;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.CoreApplication_;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpgradeAppTask extends LongTermAsyncTask<Context, Void, Boolean> {
    private static final Logger logger = LoggerFactory.getLogger(SkyServiceUtil.class);
    /**
     * app supplies the package name and the variant checks. context is used by broadcastStuff and
     * executeDownloadApp to reach the DownloadManager service.
     */
    CoreApplication app = CoreApplication_.getInstance();
    Context context = null;

    public UpgradeAppTask(Context c) {
        super(c);
        this.context = c;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Context... params) {
        Boolean isChina;
        try {
            // Any failure of the location check counts as not in China, so the task falls through
            // to the store branch.
            isChina = CountryUtils_.getInstance_(getContext()).isLocateAtChina();
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
            logger.debug("get location fail");
            isChina = false;
        }
        return isChina;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        //download app
        if (result != null && result) {
            // Reached only for a true result; a null or false result goes to the store branch
            // below.
            MessageUtil.showToastWithoutMixpanel(this.getContext(), R.string.bdd_system_common_msg_downloading);
            // The variant checks run in order, and the first match picks both the link and the
            // title. The title also names the saved file, so a title T is saved as T.apk.
            if(AppType.isWorkDo(app)){
                long refernece = executeDownloadApp("https://download.app-a.example/apk/first.apk", "WorkDo");
                broadcastStuff(refernece);
            } else if(AppType.isBelvaLia(app)){
                long refernece = executeDownloadApp("https://download.app-b.example/apk/second.apk", "BelvaLia");
                broadcastStuff(refernece);
            } else if(AppType.isBuddyGo(app)){
                long refernece = executeDownloadApp("https://download.app-b.example/apk/third.apk", "BuddyGo");
                broadcastStuff(refernece);
            } else if(AppType.isWorkGo(app)){
                long refernece = executeDownloadApp("https://download.app-a.example/apk/fourth.apk", "WorkGo");
                broadcastStuff(refernece);
            } else {
                // An unrecognised variant shows an error toast and downloads nothing, but the
                // activity is still finished below.
                MessageUtil.showSystemErrorToastWithoutMixpanel(getContext());
                logger.error("force upgrade implemented only in Work or Buddy");
            }
        }
        else {
            PackageUtils.showPlayStore(getContext(), app.getPackageName());
        }
        // Runs after every branch, so an AuthenticatorActivity context is finished whether a
        // download, the store or the error toast was chosen.
        if (context instanceof AuthenticatorActivity) {
            ((AuthenticatorActivity) context).finish();
        }
    }

    /**
     * Registers, on the application context, a receiver for every download-complete broadcast. It
     * acts only on the broadcast whose id equals refernece: it unregisters itself, then launches a
     * package-archive VIEW intent for the downloaded file.
     */
    private void broadcastStuff(final long refernece){
        final DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                long myDwonloadID = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (refernece == myDwonloadID) {
                    ctxt.unregisterReceiver(this);
                    Intent intentIn = new Intent(Intent.ACTION_VIEW);
                    Uri downloadFileUri = downloadManager
                            .getUriForDownloadedFile(refernece);
                    intentIn.setDataAndType(downloadFileUri,
                            "application/vnd.android.package-archive");
                    // NEW_TASK is needed because ctxt is not an Activity context.
                    intentIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        ctxt.startActivity(intentIn);
                    } catch (ActivityNotFoundException ex) {
                        logger.error("ActivityNotFoundException", ex);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        this.getContext().getApplicationContext().registerReceiver(onComplete, intentFilter);

    }
    /**
     * Enqueues the download with a notification that stays visible after completion and saves the
     * file under AppType.getDownloadPath in external public storage. The returned id is the value
     * broadcastStuff matches against.
     */
    private long executeDownloadApp(String link, String downTitle){
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(link);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(downTitle);
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(AppType.getDownloadPath(context), downTitle + ".apk");
        long refernece = downloadManager.enqueue(request);
        return refernece;
    }
}
