/*
 * upload() records the album and progress in the preference, then uploads the files one by one
 * through the general resource, stopping at the first failure. It passes all uploaded file infos
 * to AlbumPhotoUtil.uploadPhotos in one call. Only a successful save with no file left counts as
 * success; otherwise the stored list is narrowed when the save worked and a failure is broadcast.
 * A partial wake lock and a foreground progress notification are held for the whole run, and the
 * finally block releases them and clears the shared progress keys. onCreate must run first, since
 * it builds the wake lock, the notification builder and the manager.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdd.R;
import com.cydador.acc.android.notification.NotifyChannel;
import com.cydador.acc.android.util.BddNotificationManager;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.util.CurrentStatePreference;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.api.support.app.AbstractIntentService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uploads photos chosen in the image selector into an album, one upload at a time. While it runs,
 * the album name, album oid and "done/total" progress are kept in the current-state preference
 * under the UploadPhotoUtil keys, and every step is broadcast to the album pages with an
 * UPLOAD_RESULT code (UploadPhotoUtil.MSG_UPLOAD_*) and the TARGET_ALBUM_OID. The paths not yet
 * added to the album are kept under did_tid_albumOid until the upload succeeds, so the album page
 * can offer a retry.
 */
public class PhotoUploadService extends AbstractIntentService {
    private static final Logger logger = LoggerFactory.getLogger(PhotoUploadService.class);

    private static final String SERVICE_NAME = PhotoUploadService.class.getName();
    private static final String TAG = "PhotoUploadService";
    /**
     * Two ids are used so the ongoing progress notification can be cancelled while the result
     * stays visible under its own id.
     */
    private static final int PHOTO_UPLOAD_NOTIFICATION_ID = 1120;
    private static final int PHOTO_UPLOAD_NOTIFICATION_ID_DONE = 1121;
    /**
     * Separates the pending paths kept for a retry; a line break does not occur in a file path.
     */
    private static final String PATH_SEPARATOR = "\n";

    /**
     * Both fields are used in upload() without a null check, so they must be set before any upload
     * runs.
     */
    CoreApplication app;
    protected AlbumPhotoUtil albumPhotoUtil;

    private PowerManager.WakeLock wakeLock;
    private BddNotificationManager notificationManager;
    private NotificationCompat.Builder notification;

    public PhotoUploadService() {
        super(PhotoUploadService.SERVICE_NAME);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.notificationManager = new BddNotificationManager(this);
        // One builder serves both the progress and the result notifications. Each show method
        // therefore sets every field it relies on, including clearing the progress bar.
        this.notification = new NotificationCompat.Builder(this, NotifyChannel.Silent.getId());
        final PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Acquired and released in pairs inside upload(), so the CPU stays awake for one upload
        // run at a time.
        this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
    }

    protected void uploadPhotoAction(ArrayList<String> uploadImageList, AlbumEbo albumEbo, String did, String tid,
                                     String groupName) {
        upload(uploadImageList, albumEbo, did, tid, groupName, false);
    }

    /**
     * path is the value kept for the album by an earlier, unfinished upload.
     */
    protected void RetryUploadPhotoAction(String path, AlbumEbo albumEbo, String did, String tid, String groupName) {
        // A null or empty stored value means nothing to retry: no upload and no broadcast.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // Splits the stored value back into paths. For example, "/a.jpg\n/b.jpg" becomes [/a.jpg,
        // /b.jpg].
        upload(new ArrayList<String>(Arrays.asList(path.split(PATH_SEPARATOR))), albumEbo, did, tid, groupName, true);
    }

    private void upload(List<String> paths, AlbumEbo albumEbo, String did, String tid, String groupName,
                        boolean isRetry) {
        // Empty input or a missing album returns before anything is stored, broadcast or shown.
        if (paths == null || paths.isEmpty() || albumEbo == null) {
            return;
        }
        // The same key the album page builds, so its retry prompt finds the pending paths.
        final String albumTid = tid == null ? albumEbo.tid : tid;
        // For example, did "d1", tid "t9" and albumOid 5 give "d1_t9_5". A null albumOid makes the
        // last part "null".
        final String uploadKey = did + "_" + albumTid + "_" + albumEbo.albumOid;
        // A null albumOid is broadcast and stored as -1.
        final int albumOid = albumEbo.albumOid == null ? -1 : albumEbo.albumOid;
        final CurrentStatePreference pref = CurrentStatePreference.getCurrentStatePreference();
        final String albumName = albumEbo.name != null ? albumEbo.name : groupName;

        // The full list is stored before the first upload and is trimmed or removed only after the
        // album save.
        pref.put(uploadKey, TextUtils.join(PATH_SEPARATOR, paths));
        pref.put(UploadPhotoUtil.PREFERENCE_KEY_ABLUMNAME, albumName == null ? "" : albumName);
        pref.put(UploadPhotoUtil.PREFERENCE_KEY_ABLUMOID, albumOid);
        // Starts at "0/N", for example "0/3" for three photos.
        updateProgress(pref, 0, paths.size());
        sendMsg(UploadPhotoUtil.MSG_UPLOAD_START, albumOid, null);

        wakeLock.acquire();
        try {
            // Puts the service in the foreground with an empty progress bar before the first file
            // is sent.
            showProgressNotification(albumName, 0, paths.size());

            List<UploadFileInfo> uploaded = new ArrayList<UploadFileInfo>();
            List<String> pending = new ArrayList<String>(paths);
            // Files go up in order, and the first failure stops the loop. For example, with three
            // paths where the second fails, uploaded holds the first file's infos, pending is [p2,
            // p3] and progress stays "1/3".
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                RestResult<List<UploadFileInfo>> result = app.getGeneralRsc().uploadMultiFiles(
                        Uri.fromFile(new File(path)), "bda", "photo", "Photo", null, null);
                if (!result.isSuccess() || result.getEntity() == null) {
                    logger.debug("upload of a photo failed, stopping at " + i + "/" + paths.size());
                    break;
                }
                uploaded.addAll(result.getEntity());
                // remove(Object) drops the first equal path, so a duplicated path is removed once
                // for each successful copy.
                pending.remove(path);
                updateProgress(pref, i + 1, paths.size());
                showProgressNotification(albumName, i + 1, paths.size());
                sendMsg(UploadPhotoUtil.MSG_UPLOAD_PROGRESS_UPDATE, albumOid, null);
            }

            RestResult<AlbumEbo> saved = null;
            // With nothing uploaded, saved stays null and the failure branch runs with the stored
            // list untouched.
            if (!uploaded.isEmpty()) {
                saved = albumPhotoUtil.uploadPhotos(albumEbo, albumTid, uploaded);
            }

            // Success needs both a successful album save and every file uploaded; a saved album
            // with files still pending is reported as a failure.
            if (saved != null && saved.isSuccess() && pending.isEmpty()) {
                pref.remove(uploadKey);
                showDoneNotification(R.string.bdd_system_common_msg_uploadComplete, albumName);
                sendMsg(isRetry ? UploadPhotoUtil.MSG_UPLOAD_RETRY_SUCESSFUL : UploadPhotoUtil.MSG_UPLOAD_SUCESSFUL,
                        albumOid, saved.getEntity());
            } else {
                // Photos already added to the album are not sent again on retry.
                if (saved != null && saved.isSuccess()) {
                    pref.put(uploadKey, TextUtils.join(PATH_SEPARATOR, pending));
                }
                // Also reached when the album save failed. In that case the full list written at
                // the start is kept, so a retry sends every file again.
                showDoneNotification(R.string.bdd_system_common_msg_uploadIncomplete, albumName);
                sendMsg(UploadPhotoUtil.MSG_UPLOAD_FAIL, albumOid, null);
            }
        } catch (Throwable e) {
            // Any exception from an upload or the album save ends here. The stored paths stay as
            // last written.
            logger.error("photo upload failed", e);
            showDoneNotification(R.string.bdd_system_common_msg_uploadIncomplete, albumName);
            sendMsg(UploadPhotoUtil.MSG_UPLOAD_FAIL, albumOid, null);
        } finally {
            // Runs on every exit path, so the album pages no longer see an upload in progress. The
            // per-album pending key is not touched here.
            pref.remove(UploadPhotoUtil.PREFERENCE_KEY_ABLUMNAME);
            pref.remove(UploadPhotoUtil.PREFERENCE_KEY_ABLUMOID);
            pref.remove(UploadPhotoUtil.PREFERENCE_KEY_UPLOADPROGRESS);
            wakeLock.release();
            // Passes false so leaving the foreground does not remove notifications itself; the
            // progress one was already cancelled by showDoneNotification.
            stopForeground(false);
        }
    }

    private void updateProgress(CurrentStatePreference pref, int done, int total) {
        // Stored as "done/total", for example "2/5".
        pref.put(UploadPhotoUtil.PREFERENCE_KEY_UPLOADPROGRESS, done + "/" + total);
    }

    /**
     * Code 3 and 7 carry the saved album under AlbumEbo's canonical class name.
     */
    private void sendMsg(int result, int albumOid, AlbumEbo albumEbo) {
        // Every message carries the result code and the album oid, so receivers can tell which
        // album's upload it refers to.
        Bundle b = new Bundle();
        b.putInt(UploadPhotoUtil.UPLOAD_RESULT, result);
        b.putInt(UploadPhotoUtil.TARGET_ALBUM_OID, albumOid);
        if (albumEbo != null) {
            b.putSerializable(AlbumEbo.class.getCanonicalName(), albumEbo);
        }
        DataBroadcastUtil.notifyDataChanged(this, getClass(), b);
    }

    private void showProgressNotification(String albumName, int done, int total) {
        notification.setContentTitle(this.getString(R.string.bdd_system_common_msg_uploading))
                .setContentText(albumName)
                .setSmallIcon(this.getNotificationIcon())
                .setProgress(total, done, false)
                .setAutoCancel(false)
                .setOngoing(true);
        // Calling startForeground again with the same id replaces the shown notification, which is
        // how the bar advances. For example, setProgress(5, 2, false) shows two of five.
        startForeground(PHOTO_UPLOAD_NOTIFICATION_ID, notification.build());
    }

    private void showDoneNotification(int titleResId, String albumName) {
        // The progress notification is cancelled first so only the result remains, posted under
        // the separate done id.
        notificationManager.cancel(PHOTO_UPLOAD_NOTIFICATION_ID);
        notification.setContentTitle(this.getString(titleResId))
                .setContentText(albumName)
                .setSmallIcon(this.getNotificationIcon())
                .setProgress(0, 0, false)
                .setAutoCancel(true)
                .setOngoing(false);
        notificationManager.notify(PHOTO_UPLOAD_NOTIFICATION_ID_DONE, notification.build());
    }

    private int getNotificationIcon() {
        // SDK levels from Lollipop upward get the status bar icon, and earlier ones get the app
        // icon.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.ic_bdd904s_stautsbar : R.drawable.ic_bdd732m_belvalia;
    }

    @Override
    protected void onHandleIntent(android.content.Intent intent) {
    }
}
