/*
 * Uploads files in the background and reports each stage through data-change broadcasts and
 * notifications. uploadFileAction sends one FileStorageEbo's file to the "fms" storage endpoint,
 * either straight from its Uri or after copying it to a temp file, and then saves the ebo with the
 * returned file info. uploadFilesAction uploads a batch of T3File entries and attaches the results
 * to a task, event, poll or post. Both first check connectivity and hold a partial wake lock while
 * they work. During a single-file upload, a one-second runnable reports the shared completed
 * count, a static shouldContinue flag lets progress callbacks abort the transfer, and a
 * connectivity receiver fails the current file when the network drops.
 */
package com.cydador.fms.android.ui;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.bdt.android.data.TaskEbo;
import com.belvalia.bdt.android.resource.BDT650MRsc;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.resource.FMS100MRsc;
import com.cydador.acc.android.notification.NotifyChannel;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_;
import com.cydador.acc.android.util.BddNotificationManager;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.cydador.bdd.android.rsc.NTS550MRscProxy;
import com.cydador.bdd.android.ui.WallUtils;
import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.resource.BDP600MRsc;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.resource.EVT501MRsc;
import com.cydador.nts.android.data.PostEbo;
import com.cydador.nts.android.resource.NTS550MRsc;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SizeLimitType;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.FileUploadCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.support.app.AbstractIntentService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The upload work lives in the protected ...Action methods rather than in onHandleIntent, and
 * per-upload state is kept in instance fields shared with the notification and broadcast helpers.
 */
public class FileUploadService extends AbstractIntentService {
  private static final Logger logger = LoggerFactory.getLogger(FileUploadService.class);


  /**
   * Bundle keys. Every broadcast here puts one of the MSG_* codes under FILE_UPLOAD_RESULT; the
   * other keys carry error details and the target ebo's toString value.
   */
  public static final String FILE_UPLOAD_RESULT = "FILE_UPLOAD_RESULT";
  public static final String FILE_UPLOAD_MESSAGE = "FILE_UPLOAD_MESSAGE";
  public static final String FILE_UPLOAD_ERRORCODE = "FILE_UPLOAD_ERRORCODE";
  public static final String TARGET_FILE_ID = "TARGET_FILE_ID";
  public static final int MSG_FILE_UPLOAD_SUCESSFUL = 1;
  public static final int MSG_FILE_UPLOAD_FAIL = 2;
  public static final int MSG_FILE_UPLOAD_PROGRESS_UPDATE = 3;
  public static final int MSG_FILE_UPLOAD_START = 4;
  public static final int MSG_FILE_UPLOAD_CANCELED = 5;
  /**
   * This pair of result codes is sent only by the batch path in uploadFilesAction, which shows no
   * notification.
   */
  public static final int MSG_FILE_UPLOAD_SUCCEED_4_COMMON = 6;
  public static final int MSG_FILE_UPLOAD_FAILED_4_COMMON = 7;
  public static final int MSG_FILE_UPLOAD_DONE = 8;
  /**
   * The connectivity receiver passes this value as the error code under FILE_UPLOAD_ERRORCODE, not
   * as a result code.
   */
  public static final int MSG_FILE_UPLOAD_FAIL_BY_CONNECTION_ERROR = 9;
  public static final int MSG_FILE_UPLOAD_START_RETRY = 16;
  /**
   * Static and volatile because it is read by progress callbacks on the upload's thread. It is set
   * back to true in uploadFileAction's finally block; otherwise the next upload's first progress
   * callback would abort at once.
   */
  public static volatile boolean shouldContinue = true;
  /**
   * The first id is the ongoing foreground progress notification. The second holds result
   * notifications (complete, error, size limit), which stay after the service stops.
   */
  private static final int FILE_UPLOAD_NOTIFICATION_ID = 1110;
  private static final int FILE_UPLOAD_NOTIFICATION_ID_DONE = 1111;
  private static final String SERVICE_NAME = FileUploadService.class.getName();
  private static final String TAG = "FileUploadService";
  /**
   * Created in onCreate. Each upload action acquires it before its transfer and releases it in its
   * finally block.
   */
  private PowerManager.WakeLock wakeLock;
  /**
   * The notification progress maximum, taken from the ebo's length; completed is compared against
   * it.
   */
  private int fileSize = 0;
  /**
   * Written by the upload callbacks, read by the one-second runnable. The long count is narrowed
   * to int, so counts above Integer.MAX_VALUE wrap.
   */
  private int completed = 0;
  /**
   * Created with the no-arg constructor while the service object is built, so posted runnables run
   * on that thread's looper.
   */
  private Handler handler = new Handler();
  /**
   * Maximum characters of the subject kept when naming a cloud file's temp copy.
   */
  private int MAX_LOCAL_FILE_NAME = 50;
  /**
   * Set at the start of uploadFileAction and not cleared in this class. The notification builders,
   * the progress runnable, the connectivity receiver and cancelUploadFileAction all read it.
   */
  private FileStorageEbo fileStorageEbo;

  /**
   * Reposts itself every 1000 ms until one of sendCompletedMsg, sendCancelMsg or sendFaildMsg
   * removes it. sendFileUploadDoneMsg does not, so ticks continue during the save request.
   */
  private Runnable runnable = new Runnable() {
    public void run() {
      sendProgressUpdateMsg(completed);
      handler.postDelayed(this, 1000);
    }
  };

  /**
   * Chosen from T3File.type by getFileSource for batches (0 is Local, 1 is Cloud) and passed in
   * directly for single uploads. Error is not returned by getFileSource.
   */
  public enum Source {
    Local,
    Cloud,
    Error
  }

  CoreApplication app;
  protected WallUtils wallUtils;
  /**
   * Supplies the FmsFile size limit, in bytes for the check in uploadFileAction and in MB for the
   * error text.
   */
  SkyMobileSetting setting;

  public FileUploadService() {
    super(FileUploadService.SERVICE_NAME);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    this.notificationManager = new BddNotificationManager(this);
    this.notification = new NotificationCompat.Builder(this, NotifyChannel.Silent.getId());
    final PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
    this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
    // Paired with unregisterReceiver in onDestroy. The receiver fails the current upload when
    // connectivity is lost.
    registerReceiver(mConnectEventReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  protected NTS550MRscProxy nts550MRscProxy;

  private BddNotificationManager notificationManager;
  private NotificationCompat.Builder notification;


  /**
   * With no network it returns without any broadcast. Otherwise it refreshes the stored status,
   * clears both notifications, announces the retry, and reruns the normal upload, which checks the
   * network again.
   */
  protected void retryUploadFileAction(Uri uri, FileStorageEbo fileEbo,Source fileSource) {
    boolean isNetworkOK = checkNetworkState();
    if(!isNetworkOK){
      return;
    }
    logger.debug("retryUploadFileAction");
    FileSharedPreferenceUtil.updateStatus(fileEbo);
    updateNotificationCancel();
    sendStartRetryUploadingMsg(fileEbo);
    this.uploadFileAction(uri, fileEbo, fileSource);
  }

  /**
   * Order: upload the file, broadcast DONE, then save the ebo through the create or update
   * endpoint and broadcast the final outcome. Every exit sends completed, cancel or fail, except
   * the silent return on no network.
   */
  protected void uploadFileAction(Uri uri, FileStorageEbo fileStorageEbo, Source source) {
    boolean isNetworkOK = checkNetworkState();
    if(!isNetworkOK){
      return;
    }
    this.fileStorageEbo = fileStorageEbo;
    // fms there only 1 file
    this.fileSize = fileStorageEbo.length;
    List<UploadFileInfo> returnFileList = new ArrayList<UploadFileInfo>();
    List<UploadFileInfo> allUploadFiles = new ArrayList<UploadFileInfo>();
    // Acquired inside the network check so the early return never leaves it held; released in the
    // finally block.
    wakeLock.acquire();
    try {
      // First progress tick after one second. fileStorageEbo is already set above, which
      // sendProgressUpdateMsg needs.
      handler.postDelayed(runnable, 1000);

      RestResult<List<UploadFileInfo>> uploadResult = null;
      if (source == Source.Local) {
        uploadResult = app.getGeneralRsc().uploadMultiFiles(uri, "fms", "storage", "FileStorage",
                                                                    new FileUploadCallback(){

                                                                      @Override
                                                                      public void updatePregress(long completed) {
                                                                        FileUploadService.this.completed = Long.valueOf(completed).intValue();
                                                                        if (!shouldContinue) {
                                                                          // aborts the running upload; recognised below as a cancel
                                                                          throw new ArithmeticException("/ by zero");
                                                                        }
                                                                      }
                                                                    },
                                                                    null);
      } else if (source == Source.Cloud) {
        String fileName = fileStorageEbo.subject;
        // For example, an 80-character subject with ext "pdf" becomes its first 50 characters plus
        // ".pdf", a 54-character file name.
        if(fileName.length() > MAX_LOCAL_FILE_NAME) {
          fileName = fileName.substring(0, MAX_LOCAL_FILE_NAME);
        }
        File file = com.ralvovo.ama.util.FileUtil.saveUriToTmpFile(app, uri, fileName + "." + fileStorageEbo.ext);
        // Checked on the temp copy because a cloud Uri's size is only known after download. An
        // oversized file is removed from the stored list, so it is not retried.
        if(file.length() > setting.getFileSizeLimitBytes(SizeLimitType.FmsFile)) {
          FileSharedPreferenceUtil.removeObject(fileStorageEbo);
          sendBadSizeErrorMsg();
          // This return sits inside the try, so the finally block still releases the wake lock and
          // resets shouldContinue.
          return;
        }
        uploadResult = app.getGeneralRsc().uploadMultiFiles(Uri.fromFile(file), "fms", "storage",
                                                                    "FileStorage", new FileUploadCallback() {
                                                                      @Override
                                                                      public void updatePregress(long completed) {
                                                                        FileUploadService.this.completed = Long.valueOf(completed).intValue();
                                                                        if (!shouldContinue) {
                                                                          // aborts the running upload; recognised below as a cancel
                                                                          throw new ArithmeticException("/ by zero");
                                                                        }
                                                                      }
                                                                    }, null);
      }
      // A null result, when source is neither Local nor Cloud, skips this check and continues with
      // an empty file list.
      if (uploadResult != null) {
        if (!uploadResult.isSuccess()) {
          // A failed or cancelled transfer has no files: report it as the save failure below does.
          RestException uploadException = uploadResult.getRestException();
          if(!StringUtil.isEmpty(uploadException.getMessage()) && uploadException.getMessage()
                  .contains("java.lang.ArithmeticException")) {
            sendCancelMsg(fileStorageEbo);
          } else {
            sendFaildMsg(uploadException.getErrorCode(), uploadException.getLocalizedMessage(), fileStorageEbo);
          }
          return;
        }
        // The returned upload info replaces the empty list and is attached to the ebo below.
        returnFileList = uploadResult.getEntity();
      }
      // Sent once the upload has succeeded but before the save. Receivers get the ebo as it stands
      // before the fields below are cleared.
      sendFileUploadDoneMsg();

      allUploadFiles.addAll(returnFileList);

      // These fields are nulled on the shared ebo before the request. Later broadcasts carry the
      // same object, so receivers also see them as null.
      fileStorageEbo.memberCnt = null;
      fileStorageEbo.updateUserOid = null;
      fileStorageEbo.activityUuid = null;
      fileStorageEbo.createTime = null;
      fileStorageEbo.setFileInfoList(returnFileList);

      FMS100MRsc fms100Rsc = RestRscHolder.getObjectMap(FMS100MRsc.class);
      RestResult<FileStorageEbo> invokeResult = null;
      Ids urlIds = new Ids();
      urlIds.tid(fileStorageEbo.tid);
      // A null fileOid means the storage entry does not exist yet, so it is created; otherwise the
      // existing entry is updated. Both are keyed by the ebo's tid.
      if (fileStorageEbo.fileOid == null) {
        invokeResult = fms100Rsc.saveFromCreate100M4Sync(fileStorageEbo, urlIds);
      } else {
        invokeResult = fms100Rsc.saveFromUpdate100M5Sync(fileStorageEbo, urlIds);
      }

      // Only a successful save removes the stored entry and marks the wall and file lists for
      // refresh.
      if (invokeResult.isSuccess()) {
        FileSharedPreferenceUtil.removeObject(fileStorageEbo);
        wallUtils.setNeedsRefresh(true);
        wallUtils.setFileNeedsRefresh(true);
        sendCompletedMsg(fileStorageEbo);
      } else {
        if(!StringUtil.isEmpty(invokeResult.getRestException().getMessage()) && invokeResult.getRestException().getMessage()
                .contains("java.lang.ArithmeticException")) {
          sendCancelMsg(fileStorageEbo);
        } else {
          sendFaildMsg(invokeResult.getRestException().getErrorCode(), invokeResult.getRestException().getLocalizedMessage(),
                       fileStorageEbo);
        }
      }

    } catch (Throwable e) {
      e.printStackTrace();
      // Same cancel detection for a thrown error, which the upload also throws as it is. Any
      // other throwable becomes a generic system-error failure with code -1.
      if(e instanceof ArithmeticException || !StringUtil.isEmpty(e.getMessage()) && e.getMessage()
              .contains("java.lang.ArithmeticException")){
        sendCancelMsg(fileStorageEbo);
      }else{
        sendFaildMsg(-1, app.getString(R.string.bdd_system_common_msg_systemError), fileStorageEbo);
      }
    } finally {
      // Runs on every exit, including the returns inside the try.
      wakeLock.release();
      shouldContinue = true;
    }

  }

  /**
   * Uploads each file in list order, collects the returned info, then saves it onto the given wall
   * entity. Outcomes go out only as the 4_COMMON broadcasts, with no notification and no progress
   * ticks.
   */
  protected void uploadFilesAction(List<T3File> fileInfoList, WallActivityIntf ebo, String appId, String entityKey,
                                   String caption) {
    boolean isNetworkOK = checkNetworkState();
    if(!isNetworkOK){
      return;
    }
    wakeLock.acquire();
    List<UploadFileInfo> returnFileList = new ArrayList<UploadFileInfo>();

    try {
      // A failed file sends a failure broadcast and the loop continues with the next one. Only
      // successful uploads add entries to returnFileList.
      for (int index = 0; index < fileInfoList.size(); index++) {
        T3File t3File = fileInfoList.get(index);
        // A type other than 0 or 1 throws here, ending the whole batch in the catch below.
        Source source = getFileSource(t3File.type);
        if (source == Source.Local) {
          RestResult<List<UploadFileInfo>> result = app.getGeneralRsc()
                                                             .uploadMultiFiles(Uri.parse(t3File.url), appId, caption,
                                                                               entityKey, null, null);
          if (result.isSuccess()) {
            returnFileList.addAll(result.getEntity());
          } else {
            RestException exception = result.getRestException();
            sendFailedMsgWithoutNotif(exception.getErrorCode(), exception.getLocalizedMessage());
          }
        } else if (source == Source.Cloud) {
          File file = com.ralvovo.ama.util.FileUtil.saveUriToTmpFile(app, Uri.parse(t3File.url), t3File.fileName);
          RestResult<List<UploadFileInfo>> result = app.getGeneralRsc()
                                                             .uploadMultiFiles(Uri.fromFile(file), appId, caption,
                                                                               entityKey, null, null);
          if (result.isSuccess()) {
            returnFileList.addAll(result.getEntity());
          } else {
            RestException exception = result.getRestException();
            sendFailedMsgWithoutNotif(exception.getErrorCode(), exception.getLocalizedMessage());
          }
        }
      }

      // Runs even if some or all files failed, attaching whatever was collected.
      saveOrUpdateEbo(ebo, returnFileList);
      sendCompletedMsgWithoutNotif();
    } catch (Throwable e) {
      // Any throwable, including the IllegalArgumentException from saveOrUpdateEbo, is reported
      // with code -1. Exceptions built without a message give a null text here.
      sendFailedMsgWithoutNotif(-1, e.getLocalizedMessage());
      e.printStackTrace();
    } finally {
      wakeLock.release();
    }

  }

  /**
   * Always clears both notifications. A cancel broadcast is sent here only when no upload has set
   * fileStorageEbo in this instance. Otherwise a cancel message comes only from the upload path,
   * once it sees shouldContinue false.
   */
  protected void cancelUploadFileAction(FileStorageEbo fileEbo) {
    logger.debug("cancelUploadFileAction");
    updateNotificationCancel();
    if(fileStorageEbo == null){
      logger.debug(" upload progress is failed before, just cancel the UI hardly.");
      sendCancelMsg(fileEbo);
    }
  }

  /**
   * For each supported entity type, the new files are appended to its file list. A null oid picks
   * the create endpoint and a non-null one picks update. The type-specific wall refresh flag is
   * then set, followed by the general one.
   */
  private void saveOrUpdateEbo(WallActivityIntf ebo, List<UploadFileInfo> returnFileList) {
    Ids urlIds = new Ids();
    urlIds.tid(ebo.getTid());

    if (ebo instanceof TaskEbo) {
      TaskEbo taskEbo = (TaskEbo) ebo;
      taskEbo.getFileInfoList().addAll(returnFileList);

      BDT650MRsc bdt650MRsc = RestRscHolder.getObjectMap(BDT650MRsc.class);

      if (taskEbo.taskOid == null) {
        bdt650MRsc.saveFromCreate650M4Sync(taskEbo, urlIds);
      } else {
        bdt650MRsc.saveFromUpdate650M5Sync(taskEbo, urlIds);
      }
      wallUtils.setTaskNeedsRefresh(true);
    } else if (ebo instanceof EventEbo) {
      EventEbo eventEbo = (EventEbo) ebo;
      eventEbo.getFileInfoList().addAll(returnFileList);
      EVT501MRsc evt501MRsc = RestRscHolder.getObjectMap(EVT501MRsc.class);
      if (eventEbo.eventOid == null) {
        evt501MRsc.saveFromCreate501M4Sync(eventEbo, urlIds);
      } else {
        evt501MRsc.saveFromUpdate501M4Sync(eventEbo, urlIds);
      }
      wallUtils.setEventNeedsRefresh(true);
    } else if (ebo instanceof PollEbo) {
      PollEbo pollEbo = (PollEbo) ebo;
      pollEbo.getFileInfoList().addAll(returnFileList);
      BDP600MRsc bdp600MRsc = RestRscHolder.getObjectMap(BDP600MRsc.class);
      if (pollEbo.pollOid == null) {
        bdp600MRsc.saveFromCreate600M4Sync(pollEbo, urlIds);
      } else {
        bdp600MRsc.saveFromUpdate600M4Sync(pollEbo, urlIds);
      }
      wallUtils.setPollNeedsRefresh(true);
    } else if (ebo instanceof PostEbo) {
      PostEbo postEbo = (PostEbo) ebo;
      postEbo.getFileInfoList().addAll(returnFileList);
      NTS550MRsc nts550MRsc = RestRscHolder.getObjectMap(NTS550MRsc.class);
      if (postEbo.postOid == null) {
        // Creating a post goes through nts550MRscProxy, while updating it uses the NTS550MRsc
        // resource directly.
        nts550MRscProxy.saveFromCreate550M4(postEbo, urlIds);
      } else {
        nts550MRsc.saveFromUpdate550M4Sync(postEbo, urlIds);
      }
      wallUtils.setNoteNeedsRefresh(true);
    } else {
      // Any other WallActivityIntf is rejected before the general refresh flag is set.
      throw new IllegalArgumentException();
    }
    wallUtils.setNeedsRefresh(true);
  }

  /**
   * Maps the T3File type code: 0 is Local, 1 is Cloud, anything else throws IllegalStateException.
   */
  private Source getFileSource(int type) {
    if (type == 0) {
      return Source.Local;
    } else if (type == 1) {
      return Source.Cloud;
    } else {
      throw new IllegalStateException();
    }
  }

  /**
   * Carries the ebo under its canonical class name, the same key the other single-file messages
   * use.
   */
  private void sendFileUploadDoneMsg() {
    Bundle b = new Bundle();
    b.putInt(FILE_UPLOAD_RESULT, MSG_FILE_UPLOAD_DONE);
    b.putSerializable(FileStorageEbo.class.getCanonicalName(),fileStorageEbo);
    DataBroadcastUtil.notifyDataChanged(this,getClass(),b);
  }

  /**
   * Batch success. It carries no file id because the batch has no single target.
   */
  private void sendCompletedMsgWithoutNotif() {
    Bundle b = new Bundle();
    b.putInt(FILE_UPLOAD_RESULT, MSG_FILE_UPLOAD_SUCCEED_4_COMMON);
    DataBroadcastUtil.notifyDataChanged(this,getClass(),b);
  }

  private void sendFailedMsgWithoutNotif(int errorCode, String errorMessage) {
    Bundle b = new Bundle();
    b.putInt(FILE_UPLOAD_RESULT, MSG_FILE_UPLOAD_FAILED_4_COMMON);
    b.putInt(FILE_UPLOAD_ERRORCODE, errorCode);
    b.putString(FILE_UPLOAD_MESSAGE, errorMessage);
    DataBroadcastUtil.notifyDataChanged(this, getClass(), b);
  }

  /**
   * The ebo's toString value under TARGET_FILE_ID lets receivers match the broadcast to a list
   * item.
   */
  protected void sendStartRetryUploadingMsg(FileStorageEbo fileEbo) {
    Bundle b = new Bundle();
    b.putInt(FILE_UPLOAD_RESULT, MSG_FILE_UPLOAD_START_RETRY);
    b.putString(TARGET_FILE_ID, fileEbo.toString());
    b.putSerializable(FileStorageEbo.class.getCanonicalName(),fileEbo);
    DataBroadcastUtil.notifyDataChanged(this, getClass(), b);
  }

  /**
   * Updates the foreground notification first, then broadcasts. It reads fileStorageEbo, so it is
   * valid only after uploadFileAction has set it.
   */
  public void sendProgressUpdateMsg(int progress) {
    updateNotificationProgress(progress);
    Bundle b = new Bundle();
    // fire broadcast to make progress bar on the screen
    b.putInt(FILE_UPLOAD_RESULT, MSG_FILE_UPLOAD_PROGRESS_UPDATE);
    b.putString(TARGET_FILE_ID, fileStorageEbo.toString());
    DataBroadcastUtil.notifyDataChanged(this, getClass(), b);
  }

  /**
   * Shows the completion notification, broadcasts, and stops the progress runnable. These are the
   * final steps of a successful single upload.
   */
  protected void sendCompletedMsg(FileStorageEbo fileEbo) {
    updateNotificationCompleted();
    Bundle b = new Bundle();
    b.putInt(FILE_UPLOAD_RESULT, MSG_FILE_UPLOAD_SUCESSFUL);
    b.putString(TARGET_FILE_ID, fileEbo.toString());
    b.putSerializable(FileStorageEbo.class.getCanonicalName(),fileEbo);
    DataBroadcastUtil.notifyDataChanged(this, getClass(), b);
    handler.removeCallbacks(runnable);
  }

  /**
   * Drops the file from the stored list before broadcasting, so a cancelled file is not offered
   * for retry.
   */
  protected void sendCancelMsg(FileStorageEbo fileEbo) {
    FileSharedPreferenceUtil.removeObject(fileEbo);
    Bundle b = new Bundle();
    b.putInt(FILE_UPLOAD_RESULT, MSG_FILE_UPLOAD_CANCELED);
    b.putString(TARGET_FILE_ID, fileEbo.toString());
    b.putSerializable(FileStorageEbo.class.getCanonicalName(),fileEbo);
    DataBroadcastUtil.notifyDataChanged(this, getClass(), b);
    handler.removeCallbacks(runnable);
  }

  /**
   * Unlike cancel, it calls updateStatus and keeps the entry, so the file can be retried. The
   * runnable is stopped so no progress tick overwrites the failure notification.
   */
  protected void sendFaildMsg(int errorCode, String errorMessage, FileStorageEbo fileEbo) {
    FileSharedPreferenceUtil.updateStatus(fileEbo);
    // Error codes the SkyServiceUtil check accepts get no error notification; both notifications
    // are only cleared.
    if(SkyServiceUtil.isDomainCannotUploadFilesOrPhotos(errorCode)){
      updateNotificationCancel();
    }else{
      updateNotificationError();
    }
    Bundle b = new Bundle();
    b.putInt(FILE_UPLOAD_RESULT, MSG_FILE_UPLOAD_FAIL);
    b.putInt(FILE_UPLOAD_ERRORCODE, errorCode);
    b.putString(FILE_UPLOAD_MESSAGE, errorMessage);
    b.putString(TARGET_FILE_ID, fileEbo.toString());
    b.putSerializable(FileStorageEbo.class.getCanonicalName(), fileEbo);
    DataBroadcastUtil.notifyDataChanged(this, getClass(), b);
    handler.removeCallbacks(runnable);
  }

  private void sendBadSizeErrorMsg() {
    // The limit in MB is passed as the format argument of the size-too-big message.
    String errorMessage = this.getString(R.string.fms_100m_9_ppContent_fileSizeTooBig, setting.getFileSizeLimitMB(SizeLimitType.FmsFile));
    sendFaildMsg(-1, errorMessage, fileStorageEbo);
    // The builder is shared, so any content intent that sendFaildMsg set just before stays on this
    // notification.
    notification.setContentTitle(this.getString(R.string.bdd_system_common_msg_uploadIncomplete))
        .setContentText(errorMessage)
        .setSmallIcon(this.getNotificationIcon()).setAutoCancel(true).setOngoing(false);
    // Uses the result id, replacing the error notification with the size message, so it stays
    // after the service stops.
    notificationManager.notify(FILE_UPLOAD_NOTIFICATION_ID_DONE, notification.build());
  }

  /**
   * Starts the service in the foreground with an indeterminate bar (third setProgress argument
   * true) whose maximum is the file length.
   */
  @SuppressWarnings("deprecation")
  private void createNotification() {
    notification.setContentTitle(this.getString(R.string.bdd_system_common_msg_uploading))
        .setContentText(this.getString(R.string.fms_system_common_msg_fileName, this.fileStorageEbo.subject))
        .setContentIntent(PendingIntent.getBroadcast(this, 0, new Intent(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT))
        .setSmallIcon(this.getNotificationIcon()).setProgress(this.fileStorageEbo.length, 0, true).setOngoing(true);
    startForeground(FILE_UPLOAD_NOTIFICATION_ID, notification.build());
  }

  @SuppressWarnings("deprecation")
  private void updateNotificationProgress(int progress) {
    notification.setContentTitle(this.getString(R.string.bdd_system_common_msg_uploading))
        .setContentText(this.getString(R.string.fms_system_common_msg_fileName, this.fileStorageEbo.subject))
        .setSmallIcon(this.getNotificationIcon()).setProgress(fileSize, progress, false).setOngoing(true);
    startForeground(FILE_UPLOAD_NOTIFICATION_ID, notification.build());
  }

  @SuppressWarnings("deprecation")
  private void updateNotificationError() {
    // Tapping the error opens the group frame on its Other tab for this tid, with the failed ebo
    // passed as errEbo. The flags start a fresh task.
    Intent intent = BDD713M1InGroupFrameActivity_.intent(this)
            .tid(fileStorageEbo.tid)
            .assignedSvc("fms")
            .errEbo(fileStorageEbo)
            .showTab(BDD713M1InGroupFrameActivity.Tab.Other)
            .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .get();

    notification.setContentTitle(this.getString(R.string.bdd_system_common_msg_uploadIncomplete))
            .setContentText(this.getString(R.string.fms_system_common_msg_fileName, this.fileStorageEbo.subject))
            .setContentIntent(PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT))
            .setAutoCancel(true)
            .setSmallIcon(this.getNotificationIcon())
            .setOngoing(false)
            .setProgress(0, 0, false);

    logger.debug("NotificationManager updateNotificationError " + notification.toString());
    notificationManager.notify(FILE_UPLOAD_NOTIFICATION_ID_DONE, notification.build());
  }

  @SuppressWarnings("deprecation")
  private void updateNotificationCancel(){
    notificationManager.cancel(FILE_UPLOAD_NOTIFICATION_ID_DONE);
    notificationManager.cancel(FILE_UPLOAD_NOTIFICATION_ID);
  }

  @SuppressWarnings("deprecation")
  private void updateNotificationCompleted(){
    // Same target as the error intent but without errEbo.
    Intent intent = BDD713M1InGroupFrameActivity_.intent(this).tid(fileStorageEbo.tid). assignedSvc("fms")
            .showTab(BDD713M1InGroupFrameActivity.Tab.Other)
            .flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).get();

    notification.setContentTitle(this.getString(R.string.bdd_system_common_msg_uploadComplete))
                .setContentText(this.getString(R.string.fms_system_common_msg_fileName, this.fileStorageEbo.subject))
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .setSmallIcon(this.getNotificationIcon())
                .setProgress(0, 0, false)
                .setOngoing(false);

    logger.debug("NotificationManager updateNotificationCompleted " + notification.toString());
    notificationManager.notify(FILE_UPLOAD_NOTIFICATION_ID_DONE, notification.build());
  }

  private int getNotificationIcon() {
    // From Lollipop on, the status-bar icon is used; earlier versions use the other drawable.
    boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    return useWhiteIcon ? R.drawable.ic_bdd904s_stautsbar : R.drawable.ic_bdd732m_belvalia;
  }

  @Override
  public void onDestroy(){
    super.onDestroy();
    logger.debug("onDestroy");
    // Undoes the registration made in onCreate.
    unregisterReceiver(this.mConnectEventReceiver);
  }

  private BroadcastReceiver mConnectEventReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      final String action = intent.getAction();
      if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
        // A missing EXTRA_NO_CONNECTIVITY defaults to false, so such a broadcast counts as
        // connected.
        boolean isConnected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        if (isConnected) {
          logger.debug("Connectivity recovered");
        }else{
          logger.debug("lost connectivity");
          // if there is an file updating
          if(fileStorageEbo != null){
            logger.debug("set error status for current file updating");
            sendFaildMsg(MSG_FILE_UPLOAD_FAIL_BY_CONNECTION_ERROR, context.getString(R.string.lost_connectivity), fileStorageEbo);
            // Stops the service after the failure broadcast.
            stopSelf();
          }
        }
      }
    }
  };

  /**
   * Returns false when there is no active network. Callers then return without any broadcast or
   * notification.
   */
  private boolean checkNetworkState(){
    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    return activeNetwork != null ? activeNetwork.isAvailable() : false;
  }

  @Override
  protected void onHandleIntent(Intent intent) {
  }
}
