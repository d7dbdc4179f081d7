/*
 * Collects the attachments for an entry being created or edited: a memo, link previews, files, and
 * photos or videos. Each kind has its own zone, which becomes visible once it holds content. The
 * host calls afterView once the views are bound; it hooks the zone listeners, fills the zones from
 * existMemo, existPhoto, existPreViewPhoto and existFiles, and records the change code that
 * isDataChange compares later. The attach bar's click callbacks open pickers or the memo/link
 * screen, and onActivityResult turns each result into list views plus entries in linksData,
 * filesData and photosData, while removals of already-saved items go to delFilesData and
 * delPhotosData. syncCommonComponentData packs this state into CommonModuleData, which is also
 * written to the instance state and replayed in onActivityCreated; photo uploads go through
 * ImageUploadHelper and report back through helperCallback.
 */
package com.cydador.bdd.android.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdc.android.data.UrlPreviewFileData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.CommonModuleData;
import com.cydador.bdd.android.data.SavedPhoto;
import com.cydador.bdd.android.util.SamsungTools;
import com.cydador.common.android.widget.UrlPreviewItemView;
import com.cydador.common.android.widget.UrlPreviewItemView_;
import com.cydador.common.android.widget.VisibleLinearLayout;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.cydador.fms.android.ui.FileInfoItemView;
import com.cydador.fms.android.ui.FileInfoItemView_;
import com.ralvovo.ama.util.FileUtil;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.SizeLimitType;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.T3FileSet;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.ui.ActivityRegistered;
import com.ralvovo.ama.ui.AmaFragment;
import com.ralvovo.ama.ui.ImageUploadHelper;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.ErrorMessageUtil_;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.permission.OnPermCheckCallback;
import com.ralvovo.ama.util.permission.PermissionCheckUtil;
import com.ralvovo.ama.util.permission.PermissionType;
import com.ralvovo.ama.widget.AmaListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the content side of the attach bar, receives delete events from link and file item
 * views, and is watched through AttachedSthListener for whether anything is attached.
 */
public class BDD778MAttachedCommonFragment extends AmaFragment implements UrlPreviewItemView.OnCreateItemListener,
        FileInfoItemView.OnDeleteItemListener, BDD778MAttachedBarFragment.UploadViewCallback, VisibleLinearLayout.VisibleChangeListener
        ,BDDCustomCreateFragment.SyncDataListener,ActivityRegistered {

    private static final Logger logger = LoggerFactory.getLogger(BDD778MAttachedCommonFragment.class );
    /**
     * 欄位是否顯示memo(有些是不顯示要要另外設定) 預設都要顯示
     */
    protected Boolean isShowMemo = true;
    /**
     * Used as request codes for the memo/link screen and also passed to that screen as its remark,
     * so onActivityResult can tell a memo result from a link result.
     */
    public static final int MEMO_TYPE = 110;
    public static final int LINK_TYPE = 111;
    /**
     * Bundle key under which onSaveInstanceState stores the CommonModuleData that
     * onActivityCreated reads back.
     */
    private final static String COMMON_DATA = "common_data";
    /**
     * ROW is the photo grid's column count; OFF_SET pixels are taken off the screen width before
     * dividing, so each square cell is (width - 120) / 3, e.g. 1080 px gives 320 px.
     */
    private int ROW = 3;
    private int OFF_SET = 120;
    /**
     * MAX_UPLOAD_NUM bounds new photo picks through getNumOfAvailable; MAX_URL_NUM is the figure
     * shown in the link-limit message.
     */
    private int MAX_UPLOAD_NUM = 9;
    private int MAX_URL_NUM = 5;
    /**
     * The visibility of these four zones drives checkAttached, and the memo zone's visibility is
     * also part of the change code.
     */
    protected VisibleLinearLayout mMemoZone;
    protected VisibleLinearLayout mLinkZone;
    protected VisibleLinearLayout mFileZone;
    protected TextView mContent;
    protected VisibleLinearLayout mPhotoZone;
    /**
     * Photo grid whose PhotoAdapter is set in initView; the many casts of getAdapter() to
     * PhotoAdapter assume initView has already run.
     */
    protected GridView listView;
    /**
     * Holds one UrlPreviewItemView per link; a child's position is the index it reports back to
     * onDelete.
     */
    protected LinearLayout urlList;
    /**
     * Holds one FileInfoItemView per file, each tagged with its T3File; those tags feed the
     * duplicate-name check and savedFiles.
     */
    protected LinearLayout fileList;

    protected DisplayUtil mDisplayUtil;

    /**
     * Drives picking, camera capture and upload of photos; its results come back through
     * helperCallback.
     */
    protected ImageUploadHelper uploadHelper;
    private List<T3File> linksData = new ArrayList<T3File>();  //全部連結
    private List<T3File> filesData = new ArrayList<T3File>();  //全部檔案
    /**
     * Stays null until the first removal of a file that has an appKey, so syncCommonComponentData
     * can report null here.
     */
    private List<T3File> delFilesData; //要移除的檔案
    /**
     * Holds only photos uploaded in this session; onFileRemoved drops an entry when its grid cell
     * is cleared or replaced by an edit.
     */
    private List<UploadFileInfo> photosData = new ArrayList<UploadFileInfo>(); //目前圖片辨別是否已經上傳
    /**
     * Stays null until a photo that carries a T3File (one loaded from existPhoto) is cleared or
     * replaced by an edit.
     */
    private List<T3File> delPhotosData; //要移除的圖檔
    /**
     * Shown while an upload runs; onUploadViewClicked refuses to start another upload while it is
     * visible.
     */
    protected View loading;
    public LayoutInflater layoutInflater;
    protected WallUtils wallUtils;
    public CoreApplication app;
    BuddyAccountManager buddyAccountManager;
    public SkyMobileSetting skyMobileSetting;

    /**
     * These three names are passed to uploadHelper with every upload; svcName is also set on the
     * helper before it handles a result.
     */
    protected String fieldName;
    protected String svcName;
    protected String tableName;

    //從別的畫面進來的現有data
    protected T3FileSet existFiles;
    /**
     * Also serves as the current memo: the memo result overwrites it, clearMemoClicked empties it,
     * and syncCommonComponentData reports it.
     */
    protected String existMemo;
    protected T3FileSet existPhoto;
    /**
     * Its files are shown through fillLink as link previews, not in the photo grid.
     */
    protected T3FileSet existPreViewPhoto;
    /**
     * List handed to PhotoAdapter in initView; syncCommonComponentData converts this list into
     * savedPhotos.
     */
    private List<AttachFiles> photoAdapterObjs = new ArrayList<>();
    protected String tid;   //show avatar名字時會用到，不然會show出代號
    /**
     * Snapshot taken by prepareChangeCode at the end of initView; null until then.
     */
    private String changeCode;
    private AttachedSthListener attachedSthListener;
    /**
     * Grid item currently open in the drawing editor; when the edited image comes back it is
     * uploaded and this item is removed in its place.
     */
    private AttachFiles lastEditFile;

    /**
     * True when at least one of the four zones is visible; the memo zone counts even if it only
     * shows its hint.
     */
    private boolean checkAttached() {
        return mMemoZone.getVisibility() == View.VISIBLE ||
                mLinkZone.getVisibility() == View.VISIBLE ||
                mFileZone.getVisibility() == View.VISIBLE ||
                mPhotoZone.getVisibility() == View.VISIBLE;
    }

    public void setOnAttachedSthListener(AttachedSthListener listener) {
        this.attachedSthListener = listener;
    }

    /**
     * Told after each setVisibility call on any zone whether at least one zone is still visible.
     */
    public interface AttachedSthListener {
        void attachedSth(boolean isAttached);
    }

    /**
     * Runs before initView in afterView, so the zone changes made while filling existing data
     * already reach the listener.
     */
    private void initVisibleChangeListener() {
        mMemoZone.registerVisibleChangeListener(this);
        mLinkZone.registerVisibleChangeListener(this);
        mFileZone.registerVisibleChangeListener(this);
        mPhotoZone.registerVisibleChangeListener(this);
    }

    /**
     * Called by each registered zone when its setVisibility is invoked; does nothing until
     * setOnAttachedSthListener has been called.
     */
    @Override
    public void onSetVisibilityCalled() {
        if (attachedSthListener != null) {
            attachedSthListener.attachedSth(checkAttached());
        }
    }
    /**
     * 抓case狀況給予預設值
     */
    private void initView(){
        //set Photo list adapter
        PhotoAdapter adapter =  new PhotoAdapter(getActivity(), photoAdapterObjs);
        // Set before any fill step because fillPhoto and prepareChangeCode read the grid's
        // adapter.
        listView.setAdapter(adapter);

        //set Memo value
        //除非是設定成不顯示， 沒設定或設定允許顯示都可以
        if(isShowMemo == null || isShowMemo == true) {
            // Only an explicit false keeps the memo zone hidden; otherwise it shows its hint even
            // with no memo text.
            mMemoZone.setVisibility(View.VISIBLE);
            mContent.setHint(getString(R.string.bdd_778m_6_hint_editMemo));
        }

        //set exist Memo
        fillMemo(existMemo);

        //set exist Photo
        if(this.existPhoto != null)
            fillPhoto(this.existPhoto.t3Files);

        //set exist sharedLink
        if(this.existPreViewPhoto != null)
            fillLink(this.existPreViewPhoto.t3Files);

        //set exist files
        if(this.existFiles != null)
            fillFile(this.existFiles.t3Files);

        // Taken after all existing data is filled in, so attachments that were already present do
        // not count as changes.
        changeCode = prepareChangeCode();
    }

    /**
     * Does nothing for null or empty text; mention markup is converted with tid so names rather
     * than codes are shown.
     */
    private void fillMemo(String existMemo) {
        if(StringUtil.isNonEmpty(existMemo)){
            mContent.setText(MentionUtils.parserMentionStringForTextView(getActivity(), this.existMemo, tid));
        }
    }

    /**
     * Each link gets its position as its index, and addCreatePreViewItem also appends it to
     * linksData.
     */
    private void fillLink(List<T3File> t3Files) {
        if(t3Files != null && t3Files.size() > 0){
            mLinkZone.setVisibility(View.VISIBLE);
            for(int i=0;i<t3Files.size(); i++ ) {
                addCreatePreViewItem(i, t3Files.get(i));
            }
        }
    }

    /**
     * Existing photos carry their T3File and show its small-image URL; clearing one later records
     * it in delPhotosData rather than touching photosData.
     */
    private void fillPhoto(List<T3File> t3FileList) {
        if(t3FileList != null && t3FileList.size() > 0) {
            mPhotoZone.setVisibility(View.VISIBLE);
            PhotoAdapter adapter = (PhotoAdapter) listView.getAdapter();
            for(T3File t3File: t3FileList) {
                AttachFiles af = new AttachFiles();
                Uri uri = Uri.parse(t3File.getSmallUrl());
                af.setImageUri(uri);
                af.setCarries(t3File);
                adapter.add(af);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds views only and leaves filesData untouched, so filesData grows only through
     * addCreateFileItem.
     */
    private void fillFile(List<T3File> t3FileList) {
        if(t3FileList != null && t3FileList.size() > 0){
            mFileZone.setVisibility(View.VISIBLE);
            for(int i=0;i<t3FileList.size(); i++ ) {
                addFileListItem(i,(t3FileList.get(i)));
            }
        }
    }

    /**
     * Joins the memo zone visibility, the memo text, each grid item's URI, each link's info and
     * each file name into one string; e.g. a visible zone (0) with memo "hi" and nothing else
     * gives "0hi".
     */
    private String prepareChangeCode() {
        PhotoAdapter adapter = (PhotoAdapter) listView.getAdapter();
        String code = "";
        for (int i = 0; i < adapter.getCount(); i++) {
            AttachFiles obj = adapter.getItem(i);
            Uri uri = obj.getImageUri();
            code += uri;
        }
        String links = "";
        for (T3File bean : linksData) {
            links += bean.info;
        }
        String files = "";
        for (T3File file : filesData) {
            if (file != null) {
                files += file.fileName;
            }
        }
        // Adding an item and then removing it restores the same string, so isDataChange reports no
        // change.
        return mMemoZone.getVisibility() + mContent.getText().toString() + code + links + files;
    }

    /**
     * Must run once, after the views are bound and before any callback or isDataChange call that
     * depends on the adapter or changeCode.
     */
    public void afterView() {
        initVisibleChangeListener();
        initView();
    }

    private AttachFiles getAttachPhoto(Uri imageUri, Object carries) {
        AttachFiles caseItem = new AttachFiles();
        caseItem.setImageUri(imageUri);
        caseItem.setCarries(carries);
        return caseItem;
    }

    /**
     * Hides the memo zone and blanks existMemo, so the next sync reports an empty memo.
     */
    protected void clearMemoClicked(){
        mMemoZone.setVisibility(View.GONE);
        existMemo = "";
    }

    protected void memoModify(){
        toBDD778mMemoAndLinkActivity(true, existMemo, MEMO_TYPE,null);
    }

    /**
     * Passes the action bar subtitle as the name, or an empty string when there is no action bar
     * or subtitle.
     */
    private void toBDD778mMemoAndLinkActivity(boolean showMemo, String memo, int remark, ArrayList linkList) {
        String bddName = "";
        if(getActivity().getActionBar() != null && getActivity().getActionBar().getSubtitle() != null)
            bddName = getActivity().getActionBar().getSubtitle().toString();
        Starter.startBDD778mMemoAndLinkActivity(this, tid, showMemo, memo, remark, linkList, bddName);
    }

    /**
     * Returns how many more photos may be picked, e.g. 7 in the grid gives 2; it is 0 before the
     * adapter is set and can go below zero when existing photos exceed the cap.
     */
    private int getNumOfAvailable() {
        PhotoAdapter adapter = (PhotoAdapter) listView.getAdapter();
        if (adapter != null) {
            return MAX_UPLOAD_NUM - adapter.getCount();
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result is ignored for every request code, including the photo
        // helper's own codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // An empty memo result leaves the previous memo and zone state unchanged.
        if (requestCode == MEMO_TYPE) {
            if (data != null) {
                String memo = data.getStringExtra("memo");
                if(StringUtil.isNonEmpty(memo)){
                    mMemoZone.setVisibility(View.VISIBLE);
                    mContent.setText(MentionUtils.parserMentionStringForTextView(getActivity(), memo, tid));
                    existMemo = memo;
                }
            }
        } else if (requestCode == LINK_TYPE) {
            if (data != null) {
                // Only the first returned link is added, and it is indexed by the current child
                // count so its index equals its position.
                List<T3File> sharedUrlList = (List<T3File>) data.getSerializableExtra("link");
                if (sharedUrlList != null && sharedUrlList.size() > 0) {
                    mLinkZone.setVisibility(View.VISIBLE);
                    addCreatePreViewItem(this.urlList.getChildCount(),sharedUrlList.get(0));
                }
            }
        } else if (requestCode == RequestCodeStore.GET_FILE_PATH) {
            // Handles a missing Intent, a single URI and a multi-select ClipData.
            addCreateFileItem(data);
        } else {
            // Every other request code is taken as a photo, camera or drawing result; the zone is
            // shown first, and onUploadFailed hides it again if the grid is still empty.
            mPhotoZone.setVisibility(View.VISIBLE);
            if(StringUtil.isNonEmpty(svcName)){
                uploadHelper.setSvcName(svcName);
            }
            uploadHelper.handleActivityResult(requestCode, resultCode, data);

            // A non-null URI comes back only from the drawing editor; the edited image is uploaded
            // as a new photo.
            Uri uri = SamsungTools.handleDrawResult(requestCode, resultCode, data);
            if (uri != null) {
                uploadHelper.uploadFile(uri, svcName, tableName, fieldName, false, false, helperCallback);
                // When the image came from an existing cell, that cell is removed and its carried
                // object is recorded as removed, so the edit replaces it rather than duplicating
                // it.
                if (lastEditFile != null) {
                    PhotoAdapter adapter = (PhotoAdapter) listView.getAdapter();
                    onFileRemoved(lastEditFile.getCarries());
                    adapter.remove(lastEditFile);
                    adapter.notifyDataSetChanged();
                    lastEditFile = null;
                }
            }
        }
    }

    /**
     * 由From NoteDetail Share Image To this Page
     */
    public void addImageByNoteToShare(Uri imageUri) {
        // The null check lets this run before the views are bound.
        if(mPhotoZone != null){
            mPhotoZone.setVisibility(View.VISIBLE);
        }
        if(imageUri != null){
            uploadHelper.start(BDD778MAttachedCommonFragment.this, svcName, tableName, fieldName, false, helperCallback, imageUri,true);
        }
    }

    /**
     * 由From NoteDetail Share Link To this Page
     */
    public void addLinkByNoteContent(List<T3File> addLinkdatas) {
        if(mLinkZone != null){
            mLinkZone.setVisibility(View.VISIBLE);
        }
        // Uses only the first element, so the list must hold at least one link.
        addCreatePreViewItem(this.urlList.getChildCount(),addLinkdatas.get(0));
    }

    /**
     * 由From NoteDetail Share File To this Page
     */
    public void addFileByNoteToShare(Uri fileUri) {
        if(mFileZone != null){
            mFileZone.setVisibility(View.VISIBLE);
        }
        // Wraps the URI in an Intent so a shared file goes through the same checks as a picked
        // one.
        Intent data = new Intent();
        data.setData(fileUri);
        addCreateFileItem(data);
    }

    /**
     * Create Upload File Item
     *
     * @param data The File Info
     */
    private void addCreateFileItem(Intent data) {
        // Multi-select results arrive as ClipData with no single URI; each item is sent back
        // through this method as a one-URI Intent.
        if(data != null && data.getData() == null && data.getClipData() != null) {
            ClipData clipData = data.getClipData();
            for(int i = 0; i < clipData.getItemCount(); i++) {
                // The picker allows several files, but no more than 3 may be attached.
                if(fileList.getChildCount() >= 3) {
                    ErrorMessageUtil_.getInstance_(getActivity()).
                            showMessageByClientErrorCode(
                                    getActivity(), 625, new String[]{3 + ""});
                    break;
                }
                Intent item = new Intent();
                item.setData(clipData.getItemAt(i).getUri());
                addCreateFileItem(item);
            }
        }
        if(data != null && data.getData() != null) {
            // A URI that cannot be parsed into a T3File is skipped without a message.
            T3File t3File = FileUtil.parseUriToT3File(getActivity(), data.getData());
            if(t3File != null) {
                //檢查檔名
                for(int i = 0; i < fileList.getChildCount(); i++ ) {
                    View view = fileList.getChildAt(i);
                    // Each child's tag is the T3File set in addFileListItem, so names are compared
                    // against both existing and new files.
                    T3File viewTagBean = (T3File)view.getTag();
                    if(t3File.fileName.equals(viewTagBean.fileName)) {
                        showDialog(getString(R.string.bdd_778m_1_msg_fileNameDuplicate));
                        return;
                    }
                }
                //檢查FileSize
                if (t3File.fileSize > skyMobileSetting.getFileSizeLimitBytes(SizeLimitType.File)) {
                    showDialog(getString(R.string.bdd_778m_1_ppContent_fileSizeTooBig,
                            String.valueOf(skyMobileSetting.getFileSizeLimitMB(SizeLimitType.File))));
                    return;
                }
                // Zero-size files are rejected with a too-small message.
                if (t3File != null && t3File.fileSize > 0) {
                    mFileZone.setVisibility(View.VISIBLE);
                    // The index equals the child count, which is the new view's position.
                    addFileListItem(fileList.getChildCount(), (t3File));
                    filesData.add(t3File);
                } else {
                    showDialog(getString(R.string.bdd_system_common_msg_fileTooSmall));
                }
            }
        }
    }

    /**
     * create url preview item
     */
    private void addCreatePreViewItem(int index, T3File sharedUrl) {
        UrlPreviewItemView urlPreviewItemView = UrlPreviewItemView_.build(getActivity());
        urlPreviewItemView.setListener(this);
        urlPreviewItemView.initData(index, sharedUrl);
        urlPreviewItemView.setMarginBottom();
        urlList.addView(urlPreviewItemView);
        linksData.add(sharedUrl);
    }

    private void addFileListItem(int index, T3File file) {
        if(file != null) {
            FileInfoItemView fileItem = FileInfoItemView_.build(getActivity());
            fileItem.setListener(this);
            fileItem.initData(index, file, false);
            // The tag is read by the duplicate-name check, onDeleteFile's siblings and
            // syncCommonComponentData.
            fileItem.setTag(file);
            fileList.addView(fileItem);
        }
    }

    @Override
    public void onDelete(int index, T3File sharedUrl) {
        if (urlList.getChildCount() < 1) return;
        // The index must match the child's position, which resetAllIndex keeps true after each
        // removal.
        urlList.removeViewAt(index);
        // check if its in links
        int i = getIndexInLinks(sharedUrl);
        // Matching is by info text, so with duplicate links the first match is removed.
        if(i > -1) linksData.remove(i);
        resetAllIndex();
    }

    /**
     * Returns -1 when no link has the same info text.
     */
    private int getIndexInLinks(T3File sharedUrl) {
        for(int i = 0; i < linksData.size(); i++) {
            if(sharedUrl.info.equals(linksData.get(i).info)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onDeleteFile(int index, T3File t3File) {
        if (fileList.getChildCount() < 1) return;
        fileList.removeViewAt(index);
        // check if its in file data
        if(!StringUtil.isNonEmpty(t3File.appKey)) {
            for(T3File bean: filesData) {
                if(bean.fileName.equals(t3File.fileName)) {
                    // Breaking right after the remove avoids modifying the list while it is still
                    // being iterated.
                    filesData.remove(bean);
                    break;
                }
            }
        } else {
            if(delFilesData == null) delFilesData = new ArrayList<>();
            delFilesData.add(t3File);
        }
        // Renumbering keeps each remaining view's index equal to its position for later deletes.
        for(int i = 0; i < fileList.getChildCount(); i++ ) {
            FileInfoItemView viewItem = (FileInfoItemView)fileList.getChildAt(i);
            viewItem.setIndex(i);
        }
        if(fileList.getChildCount() <= 0) {
            mFileZone.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the link zone when no previews remain; otherwise renumbers them to match their
     * positions.
     */
    private void resetAllIndex() {
        if(urlList.getChildCount() <= 0) {
            mLinkZone.setVisibility(View.GONE);
        } else {
            mLinkZone.setVisibility(View.VISIBLE);
            for(int i = 0; i < urlList.getChildCount(); i++ ) {
                UrlPreviewItemView viewItem = (UrlPreviewItemView)urlList.getChildAt(i);
                viewItem.setIndex(i);
            }
        }
    }

    /**
     * to check if uploading
     */
    public boolean checkUploading() {
        // Delegates entirely to the helper's photo-upload state.
        return uploadHelper.checkPhotoUploading();
    }

    /**
     * 檢查資料是否改變
     */
    public boolean isDataChange() {
        // changeCode is set only by initView, so afterView must have run first.
        String currentChangeCode = prepareChangeCode();
        return !changeCode.equals(currentChangeCode);
    }

    /**
     * From BDD778MAttachedBarFragment Call
     */
    @Override
    public void onUploadViewClicked(final View view) {
        // The callback runs only when both camera and storage permissions are granted.
        PermissionCheckUtil.checkWithAlert(getActivity(),new OnPermCheckCallback(){
                @Override
                public void onAllowed() {
                    if(loading.getVisibility() == View.VISIBLE) {
                        MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_778m_4_msg_uploadingBack);
                        return;
                    }
                    // Zero or less means the grid is full and only the limit toast is shown.
                    int number = getNumOfAvailable();
                    if (number > 0) {
                        // The camera path turns off cropping; the album path may pick up to the
                        // remaining number.
                        if (view.getId() == R.id.uploadByCamera) {
                            uploadHelper.setNotCrop();
                            uploadHelper.start(BDD778MAttachedCommonFragment.this, svcName, tableName, fieldName, false, helperCallback, ImageUploadHelper.MODE_CAMERA_VIDEO);
                        } else if (view.getId() == R.id.uploadByAlbum) {
                            uploadHelper.start(BDD778MAttachedCommonFragment.this, svcName, tableName, fieldName, helperCallback, number, 0);
                        }
                    } else {
                        MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_778m_4_msg_photoLimit, MAX_UPLOAD_NUM);
                    }
                }
            },
            PermissionType.ACCESS_CAMERA,
            PermissionType.ACCESS_STORAGE
        );
    }

    /**
     * From BDD778MAttachedBarFragment Call
     */
    @Override
    public void onUrlLinkViewClicked(){
        // The link screen is not opened once five links are present.
        if(linksData.size() == 5) {
            ErrorMessageUtil_.getInstance_(getActivity()).
                    showMessageByClientErrorCode(
                            getActivity(), 627, new String[] {"" + MAX_URL_NUM});
        } else {
            // The current links are passed along to the link screen.
            toBDD778mMemoAndLinkActivity(false, "", LINK_TYPE,(ArrayList)linksData);
        }
    }
    /**
     * From BDD778MAttachedBarFragment Call
     */
    @Override
    public void onMemoViewClicked() {
        toBDD778mMemoAndLinkActivity(true, existMemo, MEMO_TYPE, null);
    }

    /**
     * From BDD778MAttachedBarFragment Call
     */
    @Override
    public void onFileViewClicked() {
        PermissionCheckUtil.checkWithAlert(getActivity(),new OnPermCheckCallback(){
            @Override
            public void onAllowed() {
                // The three-file cap is checked here only while fileList is visible; extra picks
                // from a multi-select are cut off in addCreateFileItem.
                if(fileList.getVisibility() == View.VISIBLE && fileList.getChildCount() >= 3) {
                    ErrorMessageUtil_.getInstance_(getActivity()).
                            showMessageByClientErrorCode(
                                    getActivity(), 625, new String[]{3 + ""});
                } else {
                    Intent selectFileIntent = new Intent();
                    selectFileIntent.setType("*/*");
                    // Multiple selection is requested, so results may come back as ClipData.
                    selectFileIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true);
                    // 4.4 or higher should use OPEN_DOCUMENT
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        selectFileIntent.setAction(Intent.ACTION_GET_CONTENT);
                    } else {
                        selectFileIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                        selectFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    }
                    // The GET_FILE_PATH request code routes the result to addCreateFileItem.
                    startActivityForResult(Intent.createChooser(selectFileIntent,
                            getString(R.string.fms_100m_4_filterHeader_choose)), RequestCodeStore.GET_FILE_PATH);
                }
            }
            },
            PermissionType.ACCESS_STORAGE
        );
    }

    /**
     * For Samsung Sdraw
     */
    @Override
    public void onSDrawViewClicked() {
        SamsungTools.startDraw(this, null);
        // Clearing lastEditFile means the drawing comes back as a new photo and replaces nothing.
        lastEditFile = null;
    }

    /**
     * The getActivity checks skip UI work for results that arrive after the fragment has left its
     * activity.
     */
    private ImageUploadHelper.HelperCallback helperCallback = new ImageUploadHelper.HelperCallback() {

        @Override
        public void onUploadBegin(AsyncTask task, int size) {
            super.onUploadBegin(task, size);
            if(getActivity() == null) return;
            loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onUploadFinished(List<UploadFileInfo> fileInfos, List<Uri> fileUris, int index) {
            // Batch result from a multi-pick; the two lists are paired by position.
            if(getActivity() == null) return;
            notifyUpload(fileInfos, fileUris);
        }

        @Override
        public void onUploadFinished(UploadFileInfo uploadFileInfo, Uri uri) {
            if(getActivity() == null) return;
            // A null info adds nothing and leaves the loading view as it was.
            if (uploadFileInfo != null) {
                List<Uri> sourceList = new ArrayList<Uri>();
                List<UploadFileInfo> infos = new ArrayList<UploadFileInfo>();
                infos.add(uploadFileInfo);
                sourceList.add(uri);
                notifyUpload(infos, sourceList);
            }
        }

        // The UI change is posted to the main thread; the zone is hidden only if the grid ended up
        // empty.
        @Override
        public void onUploadFailed(Throwable t) {
            super.onUploadFailed(t);
            if(getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listView.getCount() <= 0) {
                        mPhotoZone.setVisibility(View.GONE);
                    }
                    loading.setVisibility(View.GONE);
                }
            });

        }

        // Each new cell pairs the local URI with its upload info, which then marks it as a photo
        // added in this session for onFileRemoved and PhotoAdapter.
        private void notifyUpload(final List<UploadFileInfo> fileInfos, final List<Uri> fileUris) {
            loading.setVisibility(View.GONE);
            photosData.addAll(fileInfos);
            PhotoAdapter adapter = (PhotoAdapter) listView.getAdapter();
            for(int i = 0; i < fileInfos.size(); i++) {
                adapter.add(getAttachPhoto(fileUris.get(i), fileInfos.get(i)));
            }
            adapter.notifyDataSetChanged();
        }

        // A cancel hides the loading view but leaves the zone's visibility as it is.
        @Override
        public void onCancel() {
            super.onCancel();
            if(getActivity() == null) return;
            loading.setVisibility(View.GONE);
        }
    };

    /**
     * Photo Delete Click Action
     */
    View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the AttachFiles item set in getView; the removal is recorded before the
            // cell goes, and the zone hides after the last photo.
            AttachFiles currentItem = (AttachFiles) v.getTag();
            if(currentItem != null) {
                PhotoAdapter adapter = (PhotoAdapter) listView.getAdapter();
                onFileRemoved(currentItem.getCarries());
                adapter.remove(currentItem);
                adapter.notifyDataSetChanged();
                //--- if there is no item?
                if(adapter.getCount() == 0) {
                    mPhotoZone.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Photo Edit Click Action
     */
    View.OnClickListener editListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An existing photo is opened in the editor through its full URL and a new one through
            // its local URI; the item is remembered so the result can replace it.
            AttachFiles currentItem = (AttachFiles) v.getTag();
            if (currentItem != null) {
                Uri uri  = null;
                if(currentItem.carries instanceof T3File) {
                    uri = Uri.parse(((T3File)currentItem.carries).url);
                } else {
                    uri = currentItem.getImageUri();
                }
                SamsungTools.startDraw(BDD778MAttachedCommonFragment.this, uri);
                lastEditFile = currentItem;
            }
        }
    };

    /**
     * Sorts a removed photo by what it carries: a T3File is a saved photo to delete, an
     * UploadFileInfo is a new upload to drop, and null is ignored.
     */
    private void onFileRemoved(Object obj) {
        if (obj == null) {
            return;
        } else if (obj instanceof T3File) {
            // Created on first use, so delPhotosData stays null while no saved photo has been
            // removed.
            if (delPhotosData == null) {
                delPhotosData = new ArrayList<>();
            }
            delPhotosData.add((T3File) obj);
        } else if (obj instanceof UploadFileInfo) {
            photosData.remove((UploadFileInfo) obj);
        }
    }

    /**
     * The field lists are handed over by reference, not copied.
     */
    @Override
    public CommonModuleData syncCommonComponentData() {
        CommonModuleData commonComponentData = new CommonModuleData();
        commonComponentData.memo = this.existMemo;
        commonComponentData.linkData = this.linksData;
        commonComponentData.newFileData = this.filesData;
        commonComponentData.delFileData = this.delFilesData;
        commonComponentData.newPhotoData = this.photosData;
        commonComponentData.delPhotoData = this.delPhotosData;
        // savedFiles lists every file view in display order, existing and new alike.
        List<T3File> savedFiles = new ArrayList<>();
        if(fileList != null && fileList.getChildCount() > 0) {
            for(int i = 0; i < fileList.getChildCount(); i++ ) {
                View fileItem = fileList.getChildAt(i);
                savedFiles.add((T3File)fileItem.getTag());
            }
        }
        commonComponentData.savedFiles = savedFiles;
        // Built from photoAdapterObjs; every item must have a non-null image URI.
        commonComponentData.savedPhotos = convertToSavedPhoto(this.photoAdapterObjs);
        return commonComponentData;
    }

    /**
     * Restores the saved lists, then rebuilds only the zones that are not already visible, so
     * views are not added twice.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // restore all data to view

        if (savedInstanceState != null) {
            // Reads the object written by onSaveInstanceState under COMMON_DATA.
            CommonModuleData commonModuleData = (CommonModuleData) savedInstanceState.get(COMMON_DATA);
            if (commonModuleData != null) {
                existMemo = commonModuleData.memo;
                linksData = commonModuleData.linkData;
                filesData = commonModuleData.newFileData;
                delFilesData = commonModuleData.delFileData;
                photosData = commonModuleData.newPhotoData;
                delPhotosData = commonModuleData.delPhotoData;
                if (mMemoZone.getVisibility() != View.VISIBLE) {
                    fillMemo(commonModuleData.memo);
                }
                if (mLinkZone.getVisibility() != View.VISIBLE) {
                    if (commonModuleData.linkData != null && commonModuleData.linkData.size() > 0) {
                        // fillLink adds every restored link to linksData again
                        linksData = new ArrayList<>();
                        fillLink(commonModuleData.linkData);
                    }
                }
                if (mFileZone.getVisibility() != View.VISIBLE) {
                    fillFile(commonModuleData.savedFiles);
                }
                if (mPhotoZone.getVisibility() != View.VISIBLE) {
                    restorePhotoData(commonModuleData);
                }
            }
         }

    }

    /**
     * Only rebuilds grid cells; photosData and delPhotosData are restored separately in
     * onActivityCreated.
     */
    private void restorePhotoData(CommonModuleData commonModuleData) {
        if (commonModuleData.savedPhotos != null && commonModuleData.savedPhotos.size() > 0) {
            if (mPhotoZone.getVisibility() != View.VISIBLE) {
                mPhotoZone.setVisibility(View.VISIBLE);
            }
            PhotoAdapter adapter = (PhotoAdapter) listView.getAdapter();
            adapter.addAll(convertToAttachFiles(commonModuleData.savedPhotos));
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Converts each URI to a string so the photo list can go into a serialized bundle.
     */
    private List<SavedPhoto> convertToSavedPhoto(List<AttachFiles> attachFiles){
        List<SavedPhoto> savedPhotos = new ArrayList<>();
        for (AttachFiles obj: attachFiles){
            SavedPhoto savedPhoto = new SavedPhoto();
            savedPhoto.imageUri = obj.getImageUri().toString();
            savedPhoto.carries = obj.getCarries();
            savedPhotos.add(savedPhoto);
        }
        return savedPhotos;
    }

    /**
     * Inverse of convertToSavedPhoto: parses each stored string back into a Uri and keeps the
     * carried object.
     */
    private List<AttachFiles> convertToAttachFiles(List<SavedPhoto> savedPhotos) {
        List<AttachFiles> attachFiles = new ArrayList<>();
        for (SavedPhoto photo : savedPhotos) {
            AttachFiles obj = new AttachFiles();
            obj.setImageUri(Uri.parse(photo.imageUri));
            obj.setCarries(photo.carries);
            attachFiles.add(obj);
        }
        return attachFiles;
    }

    /**
     * Saves the same snapshot the host gets from syncCommonComponentData, along with the upload
     * helper's own state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        CommonModuleData commonModuleData = syncCommonComponentData();
        outState.putSerializable(COMMON_DATA, commonModuleData);
        uploadHelper.onSaveState(outState);

    }

    /**
     * Reattaches the helper to this fragment and callback before the view is built, so its
     * restored state reports here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            uploadHelper.onStateRestored(this, savedInstanceState, helperCallback);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * One photo grid cell: carries holds a T3File for a saved photo or an UploadFileInfo for one
     * uploaded in this session.
     */
    class AttachFiles {
        private Uri imageUri;
        private Object carries;

        public Uri getImageUri() {
            return imageUri;
        }

        public void setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public Object getCarries() {
            return carries;
        }

        public void setCarries(Object carries) {
            this.carries = carries;
        }
    }


    /**
     * Feeds the photo grid and resizes the grid each time its data changes.
     */
    public class PhotoAdapter extends AmaListAdapter<AttachFiles> {

        public PhotoAdapter(Context context, List<AttachFiles> datas) {
            super(context, datas);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view keeps its size, so the cell size is applied only when a new view is
            // built.
            AttachImageView imageView = (AttachImageView)convertView;

            AttachFiles item = getItem(position);
            if(imageView == null) {
                // Square cell side, e.g. (1080 - 120) / 3 = 320 px.
                Integer attachedItemDimen = Math.round((mDisplayUtil.getScreenWidth() - OFF_SET) / ROW);
                imageView = AttachImageView_.build(getContext());
                View attachImage = imageView.findViewById(R.id.uploadPhoto);
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(attachedItemDimen, attachedItemDimen);
                attachImage.setLayoutParams(imageParams);
            }
            // The clear button is retagged on every bind because recycled views may now show a
            // different item.
            View clearImageView = imageView.findViewById(R.id.iv_clearPhoto);
            clearImageView.setTag(item);
            clearImageView.setOnClickListener(clearListener);
            // Saved photos load from their T3File; new uploads show the image itself when
            // UploadFileInfo reports an image and a video thumbnail otherwise.
            if(item.carries instanceof T3File) {
                imageView.setImage((T3File)item.carries);
            } else if(item.carries instanceof UploadFileInfo) {
                if(item.carries == null) {
                    imageView.setImage(item.getImageUri());
                } else if(((UploadFileInfo)item.carries).isImage()) {
                    imageView.setImage(item.getImageUri());
                } else {
                    imageView.setVideoThumbnail(item.getImageUri());
                }
            }

            // Tapping a cell opens the editor only on devices the drawing tool supports.
            if (SamsungTools.isDeviceSupported(getContext())) {
                imageView.setTag(item);
                imageView.setOnClickListener(editListener);
            }

            return imageView;
        }

        /**
         * Sets the grid's height and columns before notifying, so the grid is always tall enough
         * for its rows.
         */
        @Override
        public void notifyDataSetChanged(){
            Integer attachedItemDimen = Math.round((mDisplayUtil.getScreenWidth() - OFF_SET) / ROW);
            int c = this.getCount();
            // Rows are rounded up, e.g. 4 photos give ceil(4 / 3) = 2 rows, and with 320 px cells
            // the grid is 640 px tall.
            int row = (int) Math.ceil((float)c / ROW);
            listView.getLayoutParams().height = attachedItemDimen * row;
            listView.setColumnWidth(attachedItemDimen);
            listView.setNumColumns(ROW);

            super.notifyDataSetChanged();
        }
    }

    @Override
    public void getUrlPreviewFileData(UrlPreviewFileData data) {

    }

}
