/*
 * Lets the user pick a file, or edit an existing file record's name and description, and post it
 * under the current tid. refreshData fills the name, size and type icon either from a picked Uri
 * (remote or local) or from the existing ebo, and checkFileStatus records whether that size is
 * allowed. On confirm, onDoneOptionClick checks storage permission and the recorded status.
 * sendNotification then either saves the edited record through SaveFromUpdateFmsTask, or builds a
 * new record and runs CheckDuplicateTask. When no duplicate is found, that task calls
 * startUploadService, which stores the record and hands it to FileUploadService. The fields uri,
 * ebo, localEbo, fileSource, fileStatus and isReSelectFile carry state between these steps.
 */
package com.cydador.fms.android.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.belvalia.bdd.R;
import com.belvalia.fms.android.data.DuplicateResultData;
import com.belvalia.fms.android.data.FileStorageEbo;
import com.belvalia.fms.android.data.FileStorageIsDuplicateArgData;
import com.belvalia.fms.android.resource.FMS100MRsc;
import com.cydador.acc.android.ui.ACCCustom702M1Activity;
import com.cydador.acc.android.ui.AccAsyncTask;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.RecentPostPreferenceUtil;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.RecentPostData;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.BDDCustomCreateFragment;
import com.cydador.bdd.android.ui.BDDScvCreateActivity_;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.common.android.widget.mention.ContactsCompletionView;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SizeLimitType;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.AttachThingUtils;
import com.ralvovo.ama.util.FileNameInputFilter;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FMS100MCreateFileFragment extends BDDCustomCreateFragment<BDDScvCreateActivity_> {
    /**
     * Outcome of the last size check. Large means the size is over the file limit; Small means a
     * local file of zero bytes. onDoneOptionClick blocks posting on either value.
     */
    private enum FileStatus{//文件状态
        Normal, Small, Large;
    }

    private static final Logger logger = LoggerFactory.getLogger(FMS100MCreateFileFragment.class);
    private DialogHelper dia;
    private FMS100MRsc fms100MRsc;
    /**
     * Set by checkFileStatus on every local or remote pick and left at Normal in edit mode without
     * a new pick.
     */
    private FileStatus fileStatus = FileStatus.Normal;
    /**
     * Becomes Error when a local Uri cannot be resolved to a path; onDoneOptionClick then silently
     * refuses to post.
     */
    private FileUploadService.Source fileSource = FileUploadService.Source.Local;
    private AttachThingUtils attachThingUtils = AttachThingUtils.INSTANCE;
    protected EditText mTitle;
    protected ContactsCompletionView mContent;
    protected TextView mSize;
    protected ImageView mTypeLabelImg;
    protected TextView reSelect;
    private String ext;
    protected Uri uri;
    protected FileStorageEbo ebo;
    /**
     * Cap on the name field, used both by the length filter and to clamp the cursor in
     * setFileNameInEdit.
     */
    private static final int MAX_FILE_NAME_LEN = 240;
    /**
     * Set only when a file is picked while editing, so sendNotification builds a new record
     * instead of saving the old one.
     */
    private boolean isReSelectFile;
    protected FileStorageEbo localEbo;     //弹出发帖框，最后一步操作时，点击发布，则调用检查稿件是否重复接口，状态为loading
    protected boolean isOpenFromDashBoard;  //判断是否从dashboard进入的
    protected boolean isOpenFromChat;
    protected boolean isFromShareIn;

    @Override
    protected void afterInject() {
        fms100MRsc = RestRscHolder.getObjectMap(FMS100MRsc.class);
    }

    /**
     * Nothing runs after finish() with an empty tid, so the views below are not set up.
     */
    public void afterViews() {
        logger.debug("tid="+tid);
        // finish only schedules closing the screen, so the setup below is skipped with an empty
        // tid.
        if(StringUtil.isEmpty(tid)){//tid为空时关闭页面
            getActivity().finish();
            return;
        }

        ActionBar actionbar = getActivity().getActionBar();
        if(actionbar != null){
            // A non-null ebo at this point means an existing file is being edited, which picks the
            // edit header over the upload header.
            actionbar.setTitle(ebo != null ? getString(R.string.fms_100m_6_header_editFile) : getString(R.string.fms_100m_4_header_uploadFile));
            actionbar.setSubtitle(isFromMySelf? getString(R.string.bdd_system_common_txt_myShelf) : tenantNameUtils.getTenantOrBuddyName(tid));
        }

        reSelect.setText(Html.fromHtml("<u>" + getString(R.string.fms_100m_4_btn_reselect) + "</u>"));
        MentionUtils.buildMentionEditTextAdapterAndTokenClickListener(getActivity(), tid, did, mContent);
        mContent.setFmsOrAlbumBackGroud(mContent);
        mContent.setDropDownAnchor(R.id.type_label_img);
        refreshData();
        // Filters are attached after refreshData, so a name set during this first fill is not cut
        // by them; later picks through onActivityResult are.
        mTitle.setFilters(getInputFilter());

        // Snapshot taken after refreshData, so in edit mode the prefilled name and description
        // become the baseline that isDataChange compares against.
        changeCode = mTitle.getText().toString() + mContent.getText().toString();
    }

    private InputFilter[] getInputFilter() {
        return new InputFilter[]{
                new InputFilter.LengthFilter(MAX_FILE_NAME_LEN),
                new FileNameInputFilter()
        };
    }

    /**
     * Three sources are possible. A picked Uri takes precedence over the edited ebo, so after a
     * reselect the new file's size and type replace the old ones. With neither set, nothing
     * changes.
     */
    private void refreshData(){
        if(uri == null && ebo == null)
            return;

        if(uri != null){
            Context context = requireContext();
            // Remote files get their name, size and extension from FileUtil's remote info instead
            // of a File on disk.
            if(FileUtil.isRemoteFile(context, uri)) {
                fileSource = FileUploadService.Source.Cloud;

                FileUtil.RemoteFileInfo rf = FileUtil.getRemoteFileInfo(context, uri);
                if (rf != null) {
                    if(ebo == null) {
                        // When editing, the user's current name is kept and only the size and type
                        // follow the new file.
                        setFileNameInEdit(rf.getFileNamePart());
                    }

                    long size = rf.getFileSize();
                    mSize.setText(FileUtil.formatFileSize(size));
                    // The raw byte count is kept in the tag because buildEbo reads the length from
                    // it, not from the formatted text.
                    mSize.setTag(size);

                    setTypeImg(rf.getExtension());

                    // isRemote is true here, so a remote size of 0 is treated as Normal rather
                    // than Small.
                    checkFileStatus(size, true);
                }
            }
            else {
                String path = FileUtil.getPathFromUri(context, uri);

                // When the path is null, the name, size and icon keep their previous values and
                // only the source changes to Error.
                if (path != null) {
                    fileSource = FileUploadService.Source.Local;

                    File file = new File(path);

                    if (ebo == null) {//编辑文件不需要改变名字
                        setFileNameInEdit(FileUtil.getFileNameNoExtension(file.getName()));
                    }
                    mSize.setText(FileUtil.formatFileSize(file.length()));
                    mSize.setTag(file.length());

                    setTypeImg(FileUtil.getFileExtension(file.getName()));

                    checkFileStatus(file.length(), false);
                    logger.debug("debug for filesize -> "+file.length());
                } else {
                    logger.warn("Parse uri failed: " + uri);
                    fileSource = FileUploadService.Source.Error;
                }
            }
        } else {//编辑文件
            // Edit mode without a new pick sets no size tag, so the record is saved through
            // SaveFromUpdateFmsTask and buildEbo is not reached.
            setFileNameInEdit(FileUtil.getFileNameNoExtension(ebo.subject));
            if(ebo.length != null){
                mSize.setText(FileUtil.formatFileSize(ebo.length.intValue()));
            }
            MentionUtils.parserMentionStringForEditTextView(getActivity(), mContent, ebo.content, tid);
            setTypeImg(ebo.ext);
        }
    }

    /**
     * The size limit comes from mSettings for FmsFile. For example, if the limit were 100 bytes,
     * 150 gives Large, 0 from a local file gives Small, and 0 from a remote file gives Normal.
     */
    private void checkFileStatus(long size, boolean isRemote) {
        if(size > mSettings.getFileSizeLimitBytes(SizeLimitType.FmsFile)){
            fileStatus = FileStatus.Large;
            showCheckDialog(0);
        }else if(size <= 0 && !isRemote){
            fileStatus = FileStatus.Small;
            showCheckDialog(3);
        }else{
            fileStatus = FileStatus.Normal;
        }
    }

    private void setTypeImg(String ext) {
        this.ext = ext;
        mTypeLabelImg.setImageResource(attachThingUtils.getFileDrawableResource(ext));
    }

    /**
     * Dialog type 0 is the too-big prompt, where confirm opens the picker again; 2 is the
     * same-name message from CheckDuplicateTask; 3 is the too-small message.
     */
    private void showCheckDialog(int type){
        if(type == 0){
            dia = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.fms_100m_9_ppContent_fileSizeTooBig, mSettings.getFileSizeLimitMB(SizeLimitType.FmsFile)));
            dia.setButtonText(getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_confirm));
            // The first listener belongs to the cancel button and only closes the dialog. The
            // second belongs to confirm, which starts a new pick before closing.
            dia.setButtonListeners(v -> dia.dismiss(),
                    v -> {
                        onClickReselect();
                        dia.dismiss();
                    });
            dia.show();
        }else if(type == 1){
            dia = DialogHelper.getMessageDialog(getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message, null, getString(R.string.fms_100m_4_ppContent_stopUpload));
            dia.setButtonText(getString(R.string.bdd_system_common_btn_cancel), getString(R.string.bdd_system_common_btn_confirm));
            dia.show();
        }else if(type == 2) {
            showDialog(getString(R.string.fms_100m_6_ppContent_sameFileName));
        }else if(type == 3){
            showDialog(getString(R.string.bdd_system_common_msg_fileTooSmall));
        }
    }

    /**
     * The recent-target entry is saved even if the permission check or a later step stops the
     * post.
     */
    protected void onDoneOptionClick() {
        if(isFromMySelf == false) {
            RecentPostData recentPostBuddyGroup = new RecentPostData(did, tid);
            RecentPostPreferenceUtil.saveRecentPostData(recentPostBuddyGroup);
            CacheUpdatedActionHelper.broadRecentBuddyGroupChange(getActivity());
        }

        PermissionCheckUtil.checkWithAlert(getActivity(), new OnPermCheckCallback() {
            @Override
            public void onAllowed() {
                if(uri == null && ebo == null)
                    return;

                // An unresolved local Uri ends the flow here without any message.
                if(fileSource == FileUploadService.Source.Error)
                    return;

                // The dialog is shown again because the status from the last pick still stands
                // until another file is chosen.
                if(fileStatus == FileStatus.Large){
                    showCheckDialog(0);
                    return;
                }else if(fileStatus == FileStatus.Small){
                    showCheckDialog(3);
                    return;
                }

                if(ebo != null){//编辑文件
                    // Editing goes through sendNotificationConfirm, while a new upload calls
                    // sendNotification directly with passNotice false.
                    sendNotificationConfirm();
                }else{//上传新文件
                    sendNotification(false);
                }

            }
        }, PermissionType.ACCESS_STORAGE);
    }

    /**
     * Runs after the duplicate check passes. Only one upload may run at a time, so a live service
     * stops this with a toast before anything is saved.
     */
    private void startUploadService() {
        if (checkUploadServiceAlive()) {
            MessageUtil.showToastNoTrack(getActivity(), R.string.fms_100m_2_msg_oneFileOnly);
            return;
        }
        // The record is stored with its loading status before the service starts, so it exists
        // locally even before the upload runs.
        FileSharedPreferenceUtil.saveObject(localEbo);//本地保存ebo

        // Shared-in files skip the navigation and start uploading at once, returning RESULT_OK to
        // the caller.
        if(isFromShareIn){//文件从外部分享进来
            startUploadFileService(localEbo);
            if(getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, null);
                getActivity().finish();
            }
            return;
        }

        // Otherwise the target screen is opened first: the file list for the user's own space, or
        // the group screen on the Other or Chat tab depending on where this screen was opened
        // from.
        if(isFromMySelf) {//返回文件列表
            Starter.startDashboardFileList(getActivity(), tid, isFromMySelf);
        } else if (!isOpenFromChat){
            ACCCustom702M1Activity.saveCurSvc(tid, "fms");
            Starter713.startBDD713M1(getActivity(), tid, BDD713M1InGroupFrameActivity.Tab.Other, false);
        } else {
            ACCCustom702M1Activity.saveCurSvc(tid, "fms");
            Starter713.startBDD713M1(getActivity(), tid, BDD713M1InGroupFrameActivity.Tab.Chat, false);
        }

        // The upload starts one second after the navigation call, and this screen closes at the
        // same time. localEbo is read when the delay ends.
        new Handler().postDelayed(() -> {
            startUploadFileService(localEbo);
            if(getActivity() != null) {
                getActivity().finish();
            }
        }, 1000);
    }


    /**
     * Only records still marked as loading are sent. buildEbo always sets that mark, so records
     * from this screen pass the check.
     */
    private void startUploadFileService(FileStorageEbo ebo) {
        if (ebo == null || ebo.memberCnt != FileSharedPreferenceUtil.STATUS_LOADING)
            return;

        FileUploadService_.IntentBuilder_ builder = FileUploadService_.intent(mApp);
        // The Uri and the source are recovered from the fields where buildEbo stored them,
        // activityUuid and updateUserOid, with any ordinal other than Cloud's treated as Local.
        builder.uploadFileAction(Uri.parse(ebo.activityUuid), ebo,
                    ebo.updateUserOid == FileUploadService.Source.Cloud.ordinal() ?  FileUploadService.Source.Cloud : FileUploadService.Source.Local);
        builder.start();
    }

    /**
     * Before KitKat this uses GET_CONTENT, and later versions use OPEN_DOCUMENT limited to
     * openable files. The choice comes back through onActivityResult under GET_FILE_PATH.
     */
    protected void onClickReselect(){
        Intent intent = new Intent();
        intent.setType("*/*");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        startActivityForResult(Intent.createChooser(intent, getString(R.string.fms_100m_4_filterHeader_choose)), RequestCodeStore.GET_FILE_PATH);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data or no Uri is ignored, so the current selection stays as it was.
        if (requestCode == RequestCodeStore.GET_FILE_PATH && data != null && data.getData() != null) {
            if(ebo != null){//编辑界面点击混选uri，说明重新选择了文件
                isReSelectFile = true;
            }
            uri = data.getData();
            refreshData();
        }
    }

    /**
     * Builds the record for a new upload or a re-picked edit. Some fields are reused to carry
     * upload data, and the caller has already checked that uri is non-null.
     */
    private FileStorageEbo buildEbo(){
        FileStorageEbo ebo = new FileStorageEbo();
        ebo.ext = this.ext;
        ebo.subject = mTitle.getText().toString();
        ebo.content = MentionUtils.buildMentionStringForPostToServer(mContent,getActivity());
        // String.valueOf turns an unset tag into "null", for example after a remote pick with no
        // file info, and that case stores a length of 0.
        String tempSize = String.valueOf(mSize.getTag());
        if (!StringUtil.isEmpty(tempSize)&&!"null".equalsIgnoreCase(tempSize)) {
            ebo.length = Integer.valueOf(tempSize);
        }else{
            ebo.length = 0;
        }
        ebo.tid = tid;
        // Copying the edited record's fileOid makes a re-picked file update the existing record
        // instead of creating a new one.
        ebo.fileOid = (this.ebo == null) ? null : this.ebo.fileOid; //ebo.fileOid为null则进行新建，有值则编辑
        ebo.createUserUid = bam.getUid();
        ebo.memberCnt = FileSharedPreferenceUtil.STATUS_LOADING;
        // The current time in milliseconds serves as the item id of the locally stored record.
        ebo.itemId = String.valueOf(System.currentTimeMillis());
        ebo.activityUuid = uri.toString();//把uri存在activityUuid字段上，便于拿化上传文件
        ebo.updateUserOid = fileSource.ordinal(); //把上传类型(source标识文件是本地还是网络路径)存在updateUserOid字段上
        return ebo;
    }

    @Override
    protected BroadcastReceiver getReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent != null) {
                    Bundle bundle = intent.getExtras();
                    if(bundle != null) {
                        // A missing result key reads as 0, and only the upload-success code closes
                        // the screen.
                        int result = bundle.getInt("FILE_UPLOAD_RESULT");
                        if(result == FileUploadService.MSG_FILE_UPLOAD_SUCESSFUL) {
                            getActivity().finish();
                        }
                    }
                }
            }
        };
    }

    @Override
    public void sendNotification(boolean passNotice) {
        this.passNotice = passNotice;
        // Editing without a new pick only updates the name, description and passNotice on the
        // existing record and saves it. A new file or a re-pick must pass the duplicate-name check
        // first.
        if(ebo != null && !isReSelectFile){//编辑文件，上传请求
            ebo.subject = mTitle.getText().toString();
            ebo.content = MentionUtils.buildMentionStringForPostToServer(mContent, getActivity());
            ebo.passNotice = this.passNotice;
            new SaveFromUpdateFmsTask(getActivity()).execute(ebo);
        }else{//新增文件，上传请求
            if(uri == null)
                return;
            localEbo = buildEbo();
            localEbo.passNotice = this.passNotice;
            new CheckDuplicateTask(getActivity()).execute(localEbo);
        }
    }

    @Override
    public void startUpdateOrCreateEbo() {
        //Do nothing...
    }

    @Override
    public void clearDetailEbo() {
        //Do nothing...
    }

    @Override
    public WallActivityIntf getDetailEbo() {
        return null;
    }

    /**
     * A new upload always counts as changed. In edit mode the current name plus description are
     * compared with the snapshot taken in afterViews.
     */
    @Override
    protected boolean isDataChange() {
        if (ebo == null) {
            return true;
        } else {
            String code = mTitle.getText().toString() + mContent.getText().toString();
            return !changeCode.equals(code);
        }
    }

    @Override
    public String getMenuTitle() {
        return getString((ebo != null) ? R.string.bdd_system_common_btn_save1 : R.string.bdd_system_common_btn_post);
    }

    private void setFileNameInEdit(String fileName){
        mTitle.setText(fileName);
        // The cursor goes to the end of the name, clamped to 240. For example, a 300-character
        // name set before the filters are attached puts the cursor at 240.
        mTitle.setSelection(fileName.length() <= MAX_FILE_NAME_LEN ? fileName.length() : MAX_FILE_NAME_LEN);//设置光标位置
    }

    /**
     * Saves an edited file record, sending the tid as the id.
     */
    private class SaveFromUpdateFmsTask extends AccAsyncTask<FileStorageEbo, Void, RestResult<FileStorageEbo>> {
        SaveFromUpdateFmsTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<FileStorageEbo> doInBackground(FileStorageEbo... args) {
            RestResult<FileStorageEbo> rr;
            FileStorageEbo ebo = args[0];
            Ids ids = new Ids().tid(tid);
            rr = fms100MRsc.saveFromUpdate100M5Sync(ebo, ids);
            // A failed result is turned into null, so onPostExecute only acts on success.
            return !rr.isSuccess() ? null : rr;
        }

        @Override
        protected void onPostExecute(RestResult<FileStorageEbo> rr) {
            super.onPostExecute(rr);
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            } else if (rr != null && rr.isSuccess()) {
                FileStorageEbo result = rr.getEntity();
                // ebo here is the fragment's edited record. A changed lastUpdateTime marks the
                // file list and the wall for refresh before the saved entity is returned to the
                // caller.
                if(result != null && !result.lastUpdateTime.equals(ebo.lastUpdateTime)){
                    wallUtils.setFileNeedsRefresh(true);
                    wallUtils.setNeedsRefresh(true);
                }
                Intent data = new Intent();
                data.putExtra("data", rr.getEntity());
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        }
    }

    /**
     * Asks the server whether the name and extension are already used under the tid. When editing,
     * it passes the current fileOid.
     */
    private class CheckDuplicateTask extends AccAsyncTask<FileStorageEbo, Void, RestResult<DuplicateResultData>> {
         CheckDuplicateTask(Context context) {
            super(context);
        }

        @Override
        protected RestResult<DuplicateResultData> doInBackground(FileStorageEbo... args) {
            FileStorageIsDuplicateArgData data = new FileStorageIsDuplicateArgData();
            data.subject = args[0].subject;
            data.ext = args[0].ext;
            if(ebo != null){
                data.fileOid = ebo.fileOid;
            }

            Ids ids = new Ids().tid(tid);
            return fms100MRsc.isDuplicateSync(data, ids);
        }

        @Override
        protected void onPostExecute(RestResult<DuplicateResultData> rr) {
            super.onPostExecute(rr);
            // Only a positive duplicate flag shows the same-name dialog. A null result or entity
            // falls through and starts the upload.
            if(rr != null && rr.getEntity()!=null && rr.getEntity().value){
                showCheckDialog(2);
            }else{
                if (getActivity() == null) {
                    return;
                } else{
                    startUploadService();
                }
            }
        }
    }
}
