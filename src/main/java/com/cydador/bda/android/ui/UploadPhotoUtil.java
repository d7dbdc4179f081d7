/*
 * Decides whether a photo upload can start and reports on the one that is running. The upload is
 * treated as busy while a service named PhotoUploadService_ appears in the running-service list.
 * When no upload is running, uploadImages stores the target album, did, tid and group name, then
 * opens the image selector once storage permission is granted. The fragment must pass its result
 * to handleResult on the same instance, which starts the upload service with the chosen paths and
 * the stored target. The album name, album oid and progress text of the current upload are read
 * from CurrentStatePreference.
 */
package com.cydador.bda.android.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.imgselector.MultiImageSelectorActivity;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.tray.accessor.ItemNotFoundException;

//检查是否有任务上传
//显示当前(多个)任务上传结果
public class UploadPhotoUtil
{
    /**
     * Keys under which the current upload's album name, album oid and progress text are read from
     * CurrentStatePreference.
     */
    public static final String PREFERENCE_KEY_ABLUMNAME = "PREFERENCE_KEY_ABLUMNAME";
    public static final String PREFERENCE_KEY_ABLUMOID  = "PREFERENCE_KEY_ABLUMOID";
    public static final String PREFERENCE_KEY_UPLOADPROGRESS  = "PREFERENCE_KEY_UPLOADPROGRESS";

    public static final String TARGET_ALBUM_OID         = "TARGET_ALBUM_OID";

    public static final String UPLOAD_RESULT            = "UPLOAD_RESULT";

    /**
     * Passed to the selector as the maximum number of images that can be picked.
     */
    private static final int MAX_UPLOAD_NUM = 20;

    public static final int MSG_UPLOAD_SUCESSFUL = 3;
    public static final int MSG_UPLOAD_FAIL = 4;
    public static final int MSG_UPLOAD_START = 5;
    public static final int MSG_UPLOAD_PROGRESS_UPDATE = 6;
    public static final int MSG_UPLOAD_RETRY_SUCESSFUL = 7;

    CoreApplication app;
    BuddyAccountManager buddyAccountManager;
    Context context;
    SkyMobileSetting setting;

    /**
     * Upload target kept between uploadImages and handleResult; it is set only when no upload is
     * running, and startUploadService uses whatever was stored last, which is null if uploadImages
     * never set it.
     */
    AlbumEbo tempAlbumEbo;
    String tempDid;
    String tempTid;
    String tempGroupName;

    public void uploadImages(Fragment fragment, String did, String tid, AlbumEbo albumEbo, String groupName)
    {
        // While an upload runs, only a toast naming its album is shown and no selector opens, so a
        // second upload cannot be started here.
        if (checkUploadServiceAlive())
        {
            showCurrentUploadMsg(fragment);
        } else
        {
            tempDid = did;
            tempAlbumEbo = albumEbo;
            tempTid = tid;
            tempGroupName = groupName;
            // Camera entry shown, mode 1, no preselected images, at most MAX_UPLOAD_NUM (20)
            // picks.
            startWithCustomGallery(fragment, true, 1, null, MAX_UPLOAD_NUM);
        }
    }

    /**
     * True only when the service is running and the stored album oid matches; for example, with
     * stored oid 12 an argument of 12 gives true and 13 gives false. A missing oid reads as -1.
     */
    public boolean checkIsUploading(int uploadAlbumId)
    {
        if (checkUploadServiceAlive())
        {
            int curUploadAlbumId = getCurrentUploadAlbumOid();
            return curUploadAlbumId == uploadAlbumId;
        }

        return false;
    }

    public void showCurrentUploadMsg(Fragment fragment)
    {
        MessageUtil.showToastNoTrack(fragment.getActivity(), R.string.bda_400m_3_msg_uploadUploading
                ,getCurrentUploadAlbumName());
    }

    /**
     * A null TextView is ignored; with no stored progress text the view is hidden, otherwise it is
     * shown with that text.
     */
    protected void updateProgress(TextView textView)
    {
        if(textView != null)
        {
            String updateProgress = getCurrentUploadCompletedStatus();
            if(updateProgress == null)
            {
                textView.setVisibility(View.GONE);
            } else
            {
                textView.setVisibility(View.VISIBLE);
                textView.setText(updateProgress);
            }
        }

    }

    /**
     * Opens the image selector once the storage permission is granted.
     *
     * @param fragment     fragment that starts the selector and receives the result
     * @param isShowCamera whether to show the camera entry
     * @param mode         selection mode
     * @param curImages    images selected by default, may be null
     * @param maxNum       maximum number of images to select
     */
    private void startWithCustomGallery(final Fragment fragment, boolean isShowCamera, int mode, ArrayList<String> curImages, int maxNum)
    {
        // The selector intent is built only inside onAllowed, so nothing opens if storage
        // permission is refused.
        PermissionCheckUtil.checkWithAlert(fragment.getActivity(), new OnPermCheckCallback()
        {
            @Override
            public void onAllowed()
            {
                Intent intent = new Intent(UploadPhotoUtil.this.context, MultiImageSelectorActivity.class);
                // whether show camera
                intent.putExtra("show_camera", isShowCamera);
                // max select image amount
                intent.putExtra("max_select_count", maxNum);
                // select mode
                intent.putExtra("select_count_mode", mode);
                // loader type
                intent.putExtra("loader", MultiImageSelectorActivity.LOADER_IMAGE_VIDEO);
                // Preselected images are passed only when the list is non-null and non-empty.
                if(curImages != null && curImages.size() > 0)
                {
                    // default select images (support array list)
                    intent.putExtra("default_list", curImages);
                }

                if(fragment != null)
                {
                    //权限成功了一定会调用
                    fragment.startActivityForResult(intent, RequestCodeStore.GALLERY_MULTI_CHOICE);
                }
            }
        }, PermissionType.ACCESS_STORAGE);
    }

    /**
     * Starts the upload service with the images chosen in the selector.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * @return always true
     */
    public boolean handleResult(int requestCode, int resultCode, Intent data)
    {
        // Cancelled or failed selections return true without starting anything; only a result for
        // GALLERY_MULTI_CHOICE starts the upload.
        if(resultCode != Activity.RESULT_OK)
            return true;

        if (requestCode == RequestCodeStore.GALLERY_MULTI_CHOICE && resultCode == Activity.RESULT_OK)
        {
            ArrayList<String> uploadImageList = data.getStringArrayListExtra("select_result");
            startUploadService(uploadImageList);
        }

        return true;
    }

    private void startUploadService(ArrayList<String> uploadImageList)
    {
        // Uses the target fields stored by the last uploadImages call on this instance.
        PhotoUploadService_.intent(app).uploadPhotoAction(uploadImageList, tempAlbumEbo, tempDid, tempTid, tempGroupName).start();
    }

    public void retryUploadService(String path, String did, String tid, AlbumEbo albumEbo, String groupName)
    {
        // A retry is silently dropped while the upload service is still running.
        if(!checkUploadServiceAlive())
            PhotoUploadService_.intent(app).RetryUploadPhotoAction(path, albumEbo, did, tid, groupName).start();
    }

    /**
     * Returns null when no album name is stored.
     */
    private String getCurrentUploadAlbumName()
    {
        try
        {
            return CurrentStatePreference.getCurrentStatePreference().getString(PREFERENCE_KEY_ABLUMNAME);
        } catch (ItemNotFoundException e)
        {
            //no value
        }
        return null;
    }

    /**
     * Returns -1 when no album oid is stored.
     */
    private int getCurrentUploadAlbumOid()
    {
        try
        {
            return CurrentStatePreference.getCurrentStatePreference().getInt(PREFERENCE_KEY_ABLUMOID);
        } catch (ItemNotFoundException e)
        {
            //no value
        }
        return -1;
    }

    /**
     * Returns null when no progress text is stored, which makes updateProgress hide its view.
     */
    private String getCurrentUploadCompletedStatus()
    {
        try
        {
            return CurrentStatePreference.getCurrentStatePreference().getString(PREFERENCE_KEY_UPLOADPROGRESS);
        } catch (ItemNotFoundException e)
        {
            //no value
        }

        return null;
    }

    private boolean checkUploadServiceAlive()
    {
        // Integer.MAX_VALUE removes the list limit; the match is on the exact fully-qualified
        // class name, so renaming or moving PhotoUploadService_ would make this always return
        // false.
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> svcList = am.getRunningServices(Integer.MAX_VALUE);

        for (ActivityManager.RunningServiceInfo serviceInfo : svcList)
        {
            final String serviceName = serviceInfo.service.getClassName();
            if ("com.cydador.bda.android.ui.PhotoUploadService_".equals(serviceName))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * The extension is the text after the last dot, for example "clip.mp4" gives "mp4"; with no
     * dot, lastIndexOf gives -1 and the whole string is used. The url must be non-null.
     */
    public static boolean checkIsVideo(String url)
    {
        int i = url.lastIndexOf(".");
        String ext = url.substring(i + 1);
        String mimeType = FileUtil.getMimeTypeFromExt(ext);
        if(!StringUtil.isEmpty(mimeType) && mimeType.startsWith("video"))
            return true;

        return false;
    }

    /**
     * A null item is not a video; a mimeType of exactly "video" wins, otherwise the url's
     * extension is checked as in the other overload.
     */
    public static boolean checkIsVideo(T3File infoGridItemImage)
    {
        if(infoGridItemImage == null)
            return false;

        if(infoGridItemImage.mimeType != null && infoGridItemImage.mimeType.equals("video"))
            return true;

        if(!StringUtil.isEmpty(infoGridItemImage.url))
        {
            int i = infoGridItemImage.url.lastIndexOf(".");
            String ext = infoGridItemImage.url.substring(i + 1);
            String mimeType = FileUtil.getMimeTypeFromExt(ext);
            if (!StringUtil.isEmpty(mimeType) && mimeType.startsWith("video"))
                return true;
        }

        return false;
    }
}
