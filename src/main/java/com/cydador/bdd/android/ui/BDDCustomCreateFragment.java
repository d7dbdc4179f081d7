/*
 * Base fragment for screens that create or edit an item carrying a memo, links, files and photos.
 * A save goes through checkReady2Upload: it refuses while an upload is still running, then
 * syncData pulls the current state from the SyncDataListener and startUpdateOrCreateEbo (a
 * subclass hook) runs. syncData stores the memo, links, new files and new photos in fields, and
 * removes deleted files and photos from the item returned by getDetailEbo. startUploadService
 * hands fileList to FileUploadService_ and shows a blocking progress dialog. The receiver
 * registered in onCreate closes that dialog when the service reports back: on success it finishes
 * the activity with RESULT_OK, and on failure it reports the error and calls clearDetailEbo.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.cydador.acc.android.util.TenantNameUtils;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.CommonModuleData;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.evt.android.data.PrivacyEnum;
import com.cydador.fms.android.ui.FileUploadService;
import com.cydador.fms.android.ui.FileUploadService_;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.ErrorMessageUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.SkyServiceUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.LoadingIndicatorDialog;

import org.androidannotations.annotations.AfterInject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BDDCustomCreateFragment<T> extends AmaFragment{
    private Logger logger = LoggerFactory.getLogger(BDDCustomCreateFragment.class);
    protected boolean isFromMySelf;
    protected MenuItem menuDone;
    protected MemberDao memberDao;
    protected String did;
    protected String tid;
    protected InputMethodManager imm;
    protected LayoutInflater layoutInflater;
    protected WallUtils wallUtils;
    protected TenantNameUtils tenantNameUtils;
    protected String changeCode;
    protected BuddyDao buddyDao;
    protected LoadingIndicatorDialog progress;
    protected CoreApplication mApp;
    protected SkyMobileSetting mSettings;
    protected BuddyAccountManager bam;
    protected ErrorMessageUtil errorMessageUtil;

    //context data
    protected List<String> urlList;
    /**
     * New files from the last syncData; startUploadService passes this list to the upload service,
     * so syncData must run first.
     */
    protected List<T3File> fileList;
    /**
     * New photo data from the last syncData, replaced on every sync.
     */
    public List<UploadFileInfo> tempInfo;
    protected String mMemoContent;
    /**
     * Source of the data for syncData; while it is null, syncData does nothing and the synced
     * fields keep their earlier values.
     */
    private SyncDataListener syncDataListener;
    /**
     * Registered in onCreate and unregistered in onDestroy; stays null when getReceiver returns
     * null.
     */
    private BroadcastReceiver receiver;

    /**
     * Set in onAttach only when the host activity implements this type; otherwise the no-argument
     * checkReady2Upload just logs an error.
     */
    private uploadPhotoImpt uploadPhotoImpt;

    protected boolean passNotice = false;


    @AfterInject
    protected void afterInject(){
        did = mSettings.getCurrentDomainId();
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // menuDone must be assigned before the menu is prepared; its title comes from the subclass
        // through getMenuTitle.
        menuDone.setTitle(getMenuTitle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass can override getReceiver to return null, which skips both registration here
        // and unregistration in onDestroy.
        receiver = getReceiver();
        if(receiver != null){
            DataBroadcastUtil.register(getActivity(), FileUploadService_.class, receiver);
        }
        // The dialog is created once and cannot be cancelled by the user, so it stays up until the
        // upload receiver dismisses it.
        if(progress == null){
            progress = new LoadingIndicatorDialog(getActivity());
            progress.setCancelable(false);
            progress.setCanceledOnTouchOutside(false);
        }
    }

    protected BroadcastReceiver getReceiver(){
        return  new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent data) {
                if (data != null) {
                    Bundle b = data.getExtras();
                    if (b != null) {
                        // Bundle.getInt returns 0 for a missing key; result codes other than the
                        // two cases below are ignored and leave the dialog showing.
                        int result = b.getInt("FILE_UPLOAD_RESULT");
                        int errorcode = b.getInt("FILE_UPLOAD_ERRORCODE");
                        String msg = b.getString("FILE_UPLOAD_MESSAGE");
                        switch (result) {
                            // upload succeeded
                            case FileUploadService.MSG_FILE_UPLOAD_SUCCEED_4_COMMON:
                                progress.dismiss();
                                // Success closes the hosting activity and reports RESULT_OK to the
                                // screen that started it.
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                                break;
                            // upload failed
                            case FileUploadService.MSG_FILE_UPLOAD_FAILED_4_COMMON:
                                progress.dismiss();
                                // The service's error code and message are wrapped in a
                                // RestException so the shared handler can show the error.
                                RestException e = new RestException(errorcode, msg);
                                SkyServiceUtil.handleException(context, e);

                                // 上傳檔案失敗時，應該還是被清空。
                                clearDetailEbo();
                                break;
                        }
                    }
                }
            }
        };
    }

    /**
     * syncFiles and syncPhotos remove deleted attachments from this item, and they skip that step
     * when it returns null.
     */
    public abstract WallActivityIntf getDetailEbo();


    public abstract void clearDetailEbo();


    /**
     * Supplies a snapshot of the shared component's memo, links, and new and deleted files and
     * photos.
     */
    public interface SyncDataListener {
        CommonModuleData syncCommonComponentData();
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        if (activity instanceof uploadPhotoImpt) {
            uploadPhotoImpt = (uploadPhotoImpt) activity;
        }
    }


    /**
     * Called by checkReady2Upload right after syncData, so the synced fields are current when it
     * runs.
     */
    public abstract void startUpdateOrCreateEbo();


    /**
     * Receives the user's choice from sendNotificationConfirm: the first button passes false, the
     * second passes true.
     */
    public abstract void sendNotification(boolean status);


    /**
     * Blocks the save with a toast while the host activity reports an upload in progress;
     * otherwise it syncs before it saves.
     */
    public void checkReady2Upload(){
        if(uploadPhotoImpt != null){
            if(uploadPhotoImpt.checkFileUploading()){
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_778m_4_msg_uploadingBack);
            }else{
                syncData();
                startUpdateOrCreateEbo();
            }
        }else{
            logger.error("client error:should implement BDD778MAttachedCommonFragment", new Throwable());
        }
    }


    /**
     * Same flow as the no-argument version, but it asks the given fragment whether it is still
     * uploading.
     */
    public void checkReady2Upload(BDD778MAttachedCommonFragment BDD778MAttachedCommonFragment){
        if(BDD778MAttachedCommonFragment != null){
            if(BDD778MAttachedCommonFragment.checkUploading()){
                MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_778m_4_msg_uploadingBack);
            }else{
                syncData();
                startUpdateOrCreateEbo();
            }
        }else{
            logger.error("client error:should implement BDD778MAttachedCommonFragment", new Throwable());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard whenever the fragment leaves the foreground.
        hideSoftKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(receiver != null)
            DataBroadcastUtil.unregister(getActivity(), receiver);
    }

    /**
     * Opens the member picker in SingleFragmentActivity_; the picked members come back through
     * onActivityResult with requestCode, and selectedUidList is left out of the arguments when it
     * is null.
     */
    protected void goToAssignMember(int itemIndex, boolean isSelectAllMemberList, ArrayList<String> selectedUidList, int requestCode) {
        hideSoftKeyboard();
        Bundle args = new Bundle();
        args.putString("title", this.getString(R.string.bdd_856m_1_header_chooseMembers));

        args.putString("did", did);
        args.putString("tid", tid);
        args.putInt("itemIndex", itemIndex);
        args.putBoolean("isSelectAllMemberList", isSelectAllMemberList);
        if (selectedUidList != null) {
            args.putStringArrayList("selectedUidList", selectedUidList);
        }
        Intent toAssignIntent = new Intent(getActivity(), SingleFragmentActivity_.class);
        // The host activity creates the fragment named by this class name and passes it the args
        // bundle.
        toAssignIntent.putExtra("fragmentClass", BDD856AssignMembersFragment_.class.getCanonicalName());
        toAssignIntent.putExtra("args", args);
        startActivityForResult(toAssignIntent, requestCode);
    }

    public abstract String getMenuTitle();


    /**
     * Scans every running service, with no cap on the count, for the upload service class name.
     */
    protected boolean checkUploadServiceAlive() {
        ActivityManager manager = (ActivityManager) getCoreApplication().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.cydador.fms.android.ui.FileUploadService_".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    protected void startUploadService(WallActivityIntf defaultEbo, String did, String tid, String itemId){
        // When an upload service is already running, this returns without showing the dialog or
        // starting anything.
        if (checkUploadServiceAlive()) {
            return;
        }
        // The dialog is dismissed by the receiver from getReceiver when the service broadcasts a
        // result.
        progress.show();
        FileUploadService_.IntentBuilder_ builder = FileUploadService_.intent(mApp);
        builder.uploadFilesAction(fileList, defaultEbo, did, tid, itemId);

        builder.start();
    }

    /**
     * Default is no change; subclasses may override it.
     */
    protected boolean isDataChange(){
        return false;
    }

    /**
     * Asks whether to notify about the edit and forwards the answer to sendNotification.
     */
    public void sendNotificationConfirm(){
        DialogHelper messageDialogHelper =
                DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                        null, getResources().getString(R.string.bdd_system_common_ppContent_notifyEdit));


        messageDialogHelper.setButtonText(new CharSequence[]{
                getString(R.string.bdd_system_common_btn_yesSvcEdit),
                getString(R.string.bdd_system_common_btn_noSvcEdit),
        });

        messageDialogHelper.setButtonListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialogHelper.dismiss();
                sendNotification(false);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialogHelper.dismiss();
                sendNotification(true);
            }
        });
        messageDialogHelper.show();
    }

    /**
     * Empty hook; showPrivacyDialog calls it with true for the Protected choice and false for the
     * Private choice.
     */
    protected void sendPrivacySelect(boolean isProtected){
    }

    /**
     * Builds a two-choice dialog by hand; layoutInflater must be set before this is called.
     */
    protected void showPrivacyDialog(){
        View customContent = layoutInflater.inflate(R.layout.dialog_two_button_vertical,null);

        DialogHelper dialogHelper =
                new DialogHelper(getActivity(), DialogTypeEnum.DialogType.Default, customContent);

        customContent.setBackgroundResource(R.drawable.custom_dialog_bg_gray);

        Button button1 = (Button)customContent.findViewById(R.id.button1);
        Button button2 = (Button)customContent.findViewById(R.id.button2);

        // Removes the default button backgrounds so each button shows as a left-aligned icon and
        // label row.
        button1.setBackground(null);
        button2.setBackground(null);


        button1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_bdt650m_allmember),
                null, null, null);
        button2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_bdt650m_assignee03),
                null, null, null);

        button1.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        button2.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        // A 10dp left padding, converted to pixels, keeps the icon off the dialog edge.
        int paddingPx = (int) DisplayUtil_.getInstance_(this.getActivity()).getPxFromDp(10);

        button1.setPadding(paddingPx,0,0,0);
        button2.setPadding(paddingPx,0,0,0);

        button1.setText(PrivacyEnum.Protected.toString(getActivity()));
        button2.setText(PrivacyEnum.Private.toString(getActivity()));
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.dismiss();
                sendPrivacySelect(true);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.dismiss();
                sendPrivacySelect(false);
            }
        });
        dialogHelper.show();

    }

    protected boolean isBuddyGroup() {
        // An empty tid returns false without querying buddyDao.
        return !StringUtil.isEmpty(tid) &&  buddyDao.isBuddyGroup(tid);
    }

    /**
     * The listener's snapshot must be non-null; it fills the memo, links, files and photos in that
     * order.
     */
    private void setupCommonComponentData(CommonModuleData data) {
        mMemoContent = data.memo;
        syncLinks(data);
        syncFiles(data);
        syncPhotos(data);
    }
    /**
     * Reuses urlList when present and keeps only each link's info string; data.linkData must be
     * non-null.
     */
    private void syncLinks(CommonModuleData data) {
        List<T3File> currentLinks = data.linkData;
        if(urlList == null){
            urlList = new ArrayList<>();
        }else {
            urlList.clear();
        }
        if(currentLinks.size()>0){
            for(T3File file : currentLinks){
                urlList.add(file.info);
            }
        }
    }

    /**
     * For each deleted file, removes the first entry with an equal url from the item's file list.
     * For example, urls a, b, c with b deleted leave a, c; when urls repeat, only one copy is
     * removed per deleted entry.
     */
    private void syncFiles(CommonModuleData data) {
        List<T3File> currentFiles = data.newFileData;
        List<T3File> delFiles = data.delFileData;

        if(null != delFiles && delFiles.size()>0 && null != getDetailEbo()){
            for(T3File aDelFile : delFiles){
                Iterator<T3File> iter = getDetailEbo().getFiles().t3Files.iterator();

                while (iter.hasNext()) {
                    if(iter.next().url.equals(aDelFile.url)){
                        iter.remove();
                        break;
                    }
                }
            }
        }
        // The listener's list is assigned as is, not copied, and replaces any earlier fileList.
        fileList = currentFiles;
    }


    /**
     * Same removal-by-url pass as syncFiles, applied to the item's service photos; the new photo
     * info goes to tempInfo.
     */
    private void syncPhotos(CommonModuleData data) {
        List<UploadFileInfo> currentPhotos = data.newPhotoData;
        List<T3File> delPhotos = data.delPhotoData;

        if(null != delPhotos && delPhotos.size()>0 && null != getDetailEbo()){
            for(T3File aDelFile : delPhotos){
                Iterator<T3File> iter = getDetailEbo().getSvcPhotos().t3Files.iterator();

                while (iter.hasNext()) {
                    if(iter.next().url.equals(aDelFile.url)){
                        iter.remove();
                        break;
                    }
                }
            }
        }
        tempInfo = currentPhotos;
    }

    protected void syncData() {
        if (syncDataListener != null) {
            setupCommonComponentData(syncDataListener.syncCommonComponentData());
        }
    }
    protected void hideSoftKeyboard() {
        // imm must be set; the keyboard is hidden only when a focused view with a window token
        // exists.
        if ((this.getActivity() != null) && (imm.isActive())) {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                IBinder binder = currentFocus.getWindowToken();
                if (binder != null) {
                    imm.hideSoftInputFromWindow(binder, 0);
                }
            }
        }
    }

    public void setSyncDataListener(SyncDataListener syncDataListener) {
        this.syncDataListener = syncDataListener;
    }
}
