/*
 * Shows one album's photos as a grid of three per row inside a pull-to-refresh list, with a header
 * for the memo, photo count, creation time and post ID, and lets the user upload, select, delete,
 * move and download photos. afterViews builds the upload key, header and empty view, then starts
 * doDataQuery, which either loads the album's details or pages photos for a default album; both
 * routes end in refreshPhotoList, which redraws the header through initProfile and rebuilds or
 * notifies the PhotoAdapter. albumEbo is the shared state: its photoList feeds each new adapter,
 * and upload broadcasts, activity results and the photo viewer's returned album replace or change
 * it before calling refreshPhotoList again. Batch mode, toggled by onBatchOptionClick, drives the
 * toolbar, the options menu and the check marks on each photo. albumEbo or pageData must be set
 * before afterViews, or no setup happens.
 */
package com.cydador.bda.android.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.PhotoEbo;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.InfoTypeEnum;
import com.cydador.acc.android.data.PageData;
import com.cydador.acc.android.ui.BDD713M1InGroupFrameActivity_;
import com.cydador.acc.android.ui.LoadingEffectBridge;
import com.cydador.acc.android.ui.LoadingEffectSupport;
import com.cydador.acc.android.ui.SingleFragmentActivity_;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.ConfirmDialog;
import com.cydador.acc.android.util.DataBroadcastUtil;
import com.cydador.acc.android.util.TenantNameUtils;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.Group;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.ui.BDDCustomDetailFragment;
import com.cydador.bdd.android.ui.WallUtils;
import com.cydador.bdd.android.util.DialogHelper;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.PaidLockUtil;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.cydador.bdd.android.util.UiUtils;
import com.cydador.bdd.android.util.Utils;
import com.cydador.common.android.widget.ActionGuideUtil;
import com.cydador.common.android.widget.DetailMoreButtonMenu;
import com.cydador.common.android.widget.mention.MentionUtils;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.DialogTypeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.SkyOkHttpProxy;
import com.ralvovo.ama.ui.AmaListFragment;
import com.ralvovo.ama.util.ConnectivityUtil;
import com.ralvovo.ama.util.CurrentStatePreference;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.MessageUtil_;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.widget.NewPullDownRefreshView;
import com.ralvovo.ama.widget.PDRListView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Also implements the list's refresh and load-more callbacks, the confirm dialog's positive action
 * for the two delete ids below, and cancelling the loading dialog, which cancels queued
 * upload-save tasks.
 */
public class BDDCustom400M3Fragment extends AmaListFragment<BDD713M1InGroupFrameActivity_> implements PDRListView.IPDRListViewListener, ConfirmDialog.ConfirmDialogListener, DialogInterface.OnCancelListener {
    private static final Logger logger = LoggerFactory.getLogger(BDDCustom400M3Fragment.class);
    private static final String SAVE_PHOTO_UPLOAD_THREAD = "SAVE_PHOTO_UPLOAD_THREAD";
    /**
     * Ids given to ConfirmDialog and handed back to onPositivePressed, which uses them to choose
     * between deleting the selected photos and deleting the whole album.
     */
    private static final int ID_DELETE_PHOTOS = 0x1111;
    private static final int ID_DELETE_ALBUM = 0x3333;
    /**
     * Passed as the row size to every PhotoAdapter built in refreshPhotoList.
     */
    private static final int PHOTO_ROW = 3;
    protected TextView photoCnt;
    protected PDRListView pdrListView;
    protected NewPullDownRefreshView emptyView;
    protected SmoothProgressBar progressBar;
    protected TextView updateTime;
    protected TextView tv_memo;
    protected TextView itemSepId;
    protected LinearLayout header;
    protected View toolBar;
    protected View cmtLikeBar;
    protected RelativeLayout empty_container;
    AlbumPhotoUtil albumUtil;
    UploadPhotoUtil uploadPhotoUtil;
    protected TenantNameUtils tenantNameUtils;
    protected PaidLockUtil paidLockUtil;
    protected WallUtils wallUtils;
    protected DisplayUtil mDisplayUtil;
    protected BuddyDao buddyDao;
    protected GroupDao groupDao;
    /**
     * Owner id used for queries, uploads and subtitles; when null, the upload key falls back to
     * the album's own tid.
     */
    protected String tid;
    protected boolean isMySelf;
    protected boolean isMyMoment;
    /**
     * Filled from the current domain id in afterViews when not supplied; it is the first part of
     * the upload key.
     */
    protected String did;
    protected boolean isMyWall;
    /**
     * Album on screen; its photoList is handed to each new PhotoAdapter, and it is replaced
     * wholesale by query results, upload broadcasts and the viewer's result.
     */
    AlbumEbo albumEbo;
    protected boolean isBizAdmin;
    protected PageData pageData;
    protected boolean isBizGroup;
    protected boolean isBuddyAtUserMoment;
    protected boolean isUserMoment;
    /**
     * Together with the album's uploadPhoto flag, decides whether the empty view offers an
     * add-photo link.
     */
    Boolean isDetailPage = false;
    protected boolean isWallPage = false;
    /**
     * One-shot requests read in refreshPhotoList: when true, the comment panel or the upload
     * picker opens after the first load and the flag is set to false; null counts as false.
     */
    Boolean showComment;
    Boolean showUpdatePhoto;
    /**
     * Sent as delIndex in the result intent only when collectForRefreshList is called with true;
     * otherwise -1 is sent.
     */
    protected int delEboIndex = -1;
    /**
     * Overwritten in refreshPhotoList from the tenant type of the album's item whenever that type
     * is known, then passed to CommentLikeUtil.
     */
    public boolean isMoment = false;
    /**
     * Selection mode: while true, tapping a photo toggles its isChecked flag instead of opening
     * the viewer, and the toolbar replaces the comment/like bar.
     */
    private boolean isBatchMode;
    /**
     * Keeps a second retry dialog from opening while one is shown; either dialog button resets it.
     */
    private boolean isShowRetryDialog = false;
    /**
     * Preference key built as did, tid and album id joined by underscores, for example "d1_t9_42";
     * a non-empty stored value marks an upload that can be retried, and that value is the id
     * passed to retryUploadService.
     */
    private String uploadKey = "";
    /**
     * False on the first onResume so the load already started by afterViews is not run twice; set
     * to true at the end of every onResume.
     */
    private boolean resumeNeedRefresh = false;
    BuddyAccountManager buddyAccountManager;
    protected LayoutInflater layoutInflater;
    protected BuddyAccountManager bam;
    CommentLikeUtil util;
    CoreApplication mApp;
    SkyMobileSetting mSkyMobileSetting;
    /**
     * Zero-based page of the last paged query; load-more stays enabled while it is below totalPage
     * - 1, so with totalPage 3 pages 1 and 2 can still be fetched after page 0.
     */
    private int currentPage;
    private int totalPage;
    private ProgressDialog loadingDialog;
    /**
     * Builds the dialog from getActivity(), so it needs an attached fragment and must run before
     * showProgress, which uses the dialog without a null check.
     */
    protected void afterInject() {
        loadingDialog = new ProgressDialog(getActivity());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return null;
    }
    /**
     * Binds each PhotoEbo to a grid cell built by PhotoView_.build.
     */
    public class PhotoAdapter extends GridInListAdapter<PhotoEbo> {
        PhotoAdapter(Context context, int textViewResourceId, List<PhotoEbo> objects, int rowSize) {
            super(context, textViewResourceId, objects, rowSize);
        }
        @Override
        View getGridItemView() {
            return (View) PhotoView_.build(getContext());
        }
        @Override
        void onItemRefreshed(View itemView, PhotoEbo item) {
            if (itemView instanceof PhotoView) {
                PhotoView photoView = (PhotoView)itemView;
                if (UploadPhotoUtil.checkIsVideo(item.photo)) {
                    photoView.bindVideo(item, isBatchMode);
                } else {
                    photoView.bind(item, isBatchMode);
                }
                photoView.setTag(item);
                photoView.setOnClickListener(onPhotoClicked);
                if (!isFromAllPhoto()) {
                    photoView.setOnLongClickListener(onPhotoLongClicked);
                }
            }
        }
    }
    public void afterViews() {
        // With neither an album nor page data, there is nothing to load, so no listeners or views
        // are set up.
        if (albumEbo == null && pageData == null) {
            return;
        }
        if (null == did) {
            did = mSkyMobileSetting.getCurrentDomainId();
        }
        // Gives photoList an empty list up front so later add, remove and clear calls on it can
        // run before the first query returns.
        if (null != albumEbo && null == albumEbo.photoList) {
            albumEbo.photoList = new ArrayList<PhotoEbo>();
        }
        // With only pageData the key uses its tid and record id; with an album, the fragment's tid
        // is preferred over the album's, e.g. did "d1", tid null, album tid "t9", albumOid 42
        // gives "d1_t9_42".
        if (null == albumEbo) {
            uploadKey = did+"_"+pageData.tid+"_"+pageData.recordOid;
        }else{
            final String id = tid == null ? albumEbo.tid : tid;
            uploadKey = did+"_"+id+"_"+albumEbo.albumOid;
        }
        pdrListView.setPDRListViewListener(BDDCustom400M3Fragment.this);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The header is inflated once and added before any adapter is set; tv_memo is looked up
        // inside it.
        View headerView = inflater.inflate(R.layout.bdd_custom400m3_listview_header, null);
        tv_memo = (TextView) headerView.findViewById(R.id.tv_memo);
        pdrListView.addHeaderView(headerView);
        initEmptyView();
        // When the host activity supports loading effects, both the list and the empty view report
        // progress through it instead of the fragment's own bar.
        if (getActivity() instanceof LoadingEffectSupport) {
            pdrListView.setCustomProgressBar(new LoadingEffectBridge(this));
            emptyView.setCustomProgressBar(new LoadingEffectBridge(this));
        } else {
            pdrListView.setCustomProgressBar(progressBar);
            emptyView.setCustomProgressBar(progressBar);
        }
        // Load-more starts off; refreshPhotoList turns it on once the page counts are known.
        pdrListView.setEnableLoadMore(false);
        UiUtils.setBottomFooter(getActivity(),pdrListView, true, 45);
        pdrListView.showRefresh();
        pdrListView.setEmptyView(emptyView);
        // A pull on the empty view refreshes without clearing the adapter first.
        emptyView.setINewPDRListener(new NewPullDownRefreshView.INewPDRListener() {
            @Override
            public void onRefresh() {
                pdrListView.showRefresh();
                doDataQuery(false);
            }
        });
        // The first load clears any adapter contents before querying.
        doDataQuery(true);
    }
    /**
     * Keeps a placeholder PhotoEbo flagged isUploading at index 0 while the upload util reports
     * this album as uploading, so the grid shows an uploading cell first. Checking element 0
     * before adding prevents a second placeholder on repeated refreshes; when the upload is no
     * longer running, only a placeholder at index 0 is removed.
     */
    private void uploadStatus(){
        if(albumEbo == null){
            return;
        }
        if(albumEbo.albumOid != null && albumEbo.photoList != null && uploadPhotoUtil.checkIsUploading(albumEbo.albumOid)){
            // 相冊正在上傳
            if(albumEbo.photoList.size() == 0
                    || (!albumEbo.photoList.get(0).isUploading)){
                // 當前相冊正在上傳沒加進去
                PhotoEbo photoEbo = new PhotoEbo();
                photoEbo.isUploading = true;
                albumEbo.photoList.add(0, photoEbo);
            }
        }else{
            // 相冊上傳取消
            if(albumEbo.photoList != null && albumEbo.photoList.size() > 0 && albumEbo.photoList.get(0).isUploading){
                albumEbo.photoList.remove(0);
            }
        }
    }
    /**
     * Creates the comment/like helper once, and only for albums that are not the default album;
     * later calls just refresh it with the current albumEbo. Then fills the header fields and
     * invalidates the options menu so onPrepareOptionsMenu rebuilds the more-menu from the new
     * button flags. Needs a non-null albumEbo, which refreshPhotoList checks before calling.
     */
    private void initProfile() {
        if(util == null &&  !isFromAllPhoto()){
            util = new CommentLikeUtil();
            util.initWithReadNum(getActivity(),albumEbo, (int)bam.getUserOid(), isBuddyGroup(),isMoment,isFromBizGroup());
        }else{
            if(util != null){
                util.refresh(albumEbo);
            }
        }
        header.setVisibility(View.VISIBLE);
        setMemo();
        setPhotoCnt(albumEbo.photoCount);
        setUpdateTime();
        setAlbumName();
        setItemSepId();
        // A page count returned with the album details replaces the value left by an earlier paged
        // query.
        if(albumEbo !=null && albumEbo.totalPage != null){
            totalPage = albumEbo.totalPage;
        }
        getActivity().invalidateOptionsMenu();
    }
    private void setItemSepId() {
        // The label is shown only when the album has a sequence; nothing here hides it again.
        if(albumEbo.itemSeq != null){
            itemSepId.setVisibility(View.VISIBLE);
            // 作為文本"打死"都不要做i18n
            itemSepId.setText("Post-ID:" + albumEbo.itemSeq);
        }

    }
    /**
     * Without a tid there is no group to look up, so it answers false.
     */
    private boolean isBuddyGroup() {
        if(tid == null){
            return false;
        }
        return
            buddyDao.isBuddyGroup(tid);
    }
    /**
     * A null or empty memo hides the view; otherwise mentions in the memo are rendered through
     * MentionUtils in the context of tid.
     */
    private void setMemo() {
        if(albumEbo.getMemo() == null || albumEbo.getMemo().equals("")){
            tv_memo.setVisibility(View.GONE);
        }else{
            tv_memo.setText(MentionUtils.parserMentionStringForTextView(getActivity(), albumEbo.getMemo(), tid));
            tv_memo.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Default albums keep the current title. For the subtitle the first match wins: my moments,
     * then my shelf, then business group with its display name, then the tenant name for tid; with
     * none of these the subtitle stays as it was.
     */
    private void setAlbumName() {
        if(getActivity() == null || getActivity().getActionBar() == null){
            return;
        }
        String albumName = albumEbo!=null && albumEbo.name!=null ?  albumEbo.name : "";
        if(!isFromAllPhoto()){
            getActivity().getActionBar().setTitle(albumName);
        }
        if(isMyMoment){
            String momentName = getString(R.string.bdd_system_common_btn_myMoments);
            getActivity().getActionBar().setSubtitle(tenantNameUtils.buildActionBarSubtitle(momentName));
        }else if(isMySelf){
            getActivity().getActionBar().setSubtitle(getString(R.string.bdd_system_common_txt_myShelf));
        }else if(isFromBizGroup()){
            final String titleAndLabel = tenantNameUtils.buildActionBarSubtitle(getString(R.string.bdd_system_common_txt_buddyMoment, getBizGroupDisplayName(tid)));
            getActivity().getActionBar().setSubtitle(titleAndLabel);
        }
            else if(tid != null){
            getActivity().getActionBar().setSubtitle(groupDao.getTenantName(tid));
        }
    }
    /**
     * True only when defaultAlbum is Boolean.TRUE; a null album or a null flag gives false. This
     * case switches loading to paged retrieval and changes the title, count, menu, move button and
     * long-press behaviour.
     */
    private boolean isFromAllPhoto() {
        return albumEbo != null && albumEbo.defaultAlbum != null && albumEbo.defaultAlbum;
    }
    /**
     * Default albums show totalRecs from the last paged query, e.g. 57 gives "(57)"; other albums
     * show photoCount, and a null count leaves the text unchanged.
     */
    private void setPhotoCnt(Integer photoCount) {
        if(isFromAllPhoto()){
            photoCnt.setText("("+totalRecs+")");
        }else{
            if(photoCount != null){
                photoCnt.setText("("+photoCount+")");
            }
        }
    }
    /**
     * Without a creation time both the time and the comment/like bar are hidden; in batch mode the
     * bar is left as refreshToolView set it.
     */
    private void setUpdateTime() {
        if(albumEbo.createTime != null){
            updateTime.setText(DateUtil.getFormatedTime(getActivity(), albumEbo.createTime, DateUtil.TIME_FORMAT_4));
            updateTime.setVisibility(View.VISIBLE);
            if(!isBatchMode){
                cmtLikeBar.setVisibility(View.VISIBLE);
            }
        }else{
            updateTime.setVisibility(View.GONE);
            cmtLikeBar.setVisibility(View.GONE);
        }
    }

    /**
     * Resets paging to page 0 before any query, so a later load-more starts again from the second
     * page.
     */
    private void doDataQuery(boolean showProgress) {
        currentPage = 0;
        totalPage = 0;
        if (null != emptyView) {
            emptyView.setVisibility(View.GONE);
        }
        // do query
        if (isFromAllPhoto()) {
            // Default albums load page 0 and replace the list; the album id is not needed on this
            // path.
            getRetrivePhotos(null, 0, true);
        } else {
            getAlbumDetails(showProgress);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the receiver reacts to start, success and
        // failure results from the photo upload service.
        DataBroadcastUtil.register(getActivity(), PhotoUploadService_.class, receiver);
    }
    @Override
    public void refresh() {
        pdrListView.showRefresh();
        doDataQuery(true);
    }
    /**
     * When showProgress is true the adapter is emptied first. With only pageData, a temporary
     * AlbumEbo carries tid and the record id into the request; on success the returned entity
     * becomes albumEbo. Failures with codes outside the three below fall through and redraw with
     * whatever albumEbo already held.
     */
    protected void getAlbumDetails(boolean showProgress) {
        if (showProgress) {
            cleanList();
        }
        if (albumEbo == null && pageData == null) {
            return;
        }


        RestResult<AlbumEbo> re = null;
        if (null == albumEbo) {
            // This local shadows the field, so the field stays null unless the request succeeds;
            // with a null field refreshPhotoList returns at once.
            AlbumEbo albumEbo = new AlbumEbo();
            albumEbo.tid =pageData.tid;
            albumEbo.albumOid = pageData.recordOid.intValue();
            re = albumUtil.getAlbumDetail(albumEbo, albumEbo.getTid());
        } else {
            re = albumUtil.getAlbumDetail(albumEbo, albumEbo.getTid());
        }
        if (re.isSuccess()) {
            albumEbo = re.getEntity();
        } else {
            RestException e = re.getRestException();
            logger.debug("", e);
            // these error codes are handed over to the wall utils
            if(e.getErrorCode() == 11307 || e.getErrorCode() == 1946 || e.getErrorCode() == 11731){
                wallUtils.handleQueryDetails(e, getActivity(), tid);
                return;
            }
        }
        // An album returned without a photo list gets an empty one, and the activity result is
        // set, with isWallPage choosing whether delEboIndex or -1 is reported.
        if(albumEbo != null && albumEbo.photoList == null ){
            albumEbo.photoList = new ArrayList<PhotoEbo>();
            collectForRefreshList(isWallPage);
        }
        refreshPhotoList(true,false);
    }
    /**
     * Does nothing when detached or before the first adapter exists.
     */
    protected void cleanList() {
        if (getActivity() == null) return;
        PhotoAdapter listAdapter = (PhotoAdapter) getListAdapter();
        if (listAdapter != null) {
            listAdapter.clear();
            listAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Record total from the last successful paged query; shown as the default album's count and
     * used as photoCount when opening the viewer for an album without one.
     */
    private int totalRecs;
    /**
     * Photos of the user's own wall for a default album are fetched by did, all others by tid and
     * album id. On success the page count and total are stored and the page replaces or extends
     * photoList. On failure the list indicators stop and, for load-more, currentPage is stepped
     * back so the same page is asked for next time, e.g. onLoadMore raised it from 1 to 2 and a
     * failure returns it to 1.
     */
    protected void getRetrivePhotos(Integer albumOid, Integer page, boolean clearList) {
        RestResult<Page<PhotoEbo>> re = null;
        if (isMyWall) {
            if(isFromAllPhoto()){
                // The album id is not used on this path; doDataQuery passes null for it.
                re = albumUtil.retrivePhotoFromMyWall(did,page);
            }else{
                re = albumUtil.retrivePhoto(tid, albumOid, page);
            }
        }else{
            re = albumUtil.retrivePhoto(tid, albumOid, page);
        }
        if (re.isSuccess()) {
            totalPage = re.getEntity().getTotalPages();
            totalRecs = re.getEntity().getTotalRecs();
            List<PhotoEbo> data = re.getEntity().getList();
            // clearList is true for the first page, so that page replaces earlier contents while
            // later pages are appended.
            if (clearList)
                albumEbo.photoList.clear();
            albumEbo.photoList.addAll(data);
            refreshPhotoList(clearList,false);
        } else {
            hideProgress();
            // This runs in the background, so the list's indicators are stopped on the UI thread.
            pdrListView.post(new Runnable() {
                @Override
                public void run() {
                    pdrListView.stopRefresh();
                    pdrListView.stopLoadMore();
                }
            });
            if (!clearList) {
                currentPage--;
            }
        }
    }
    /**
     * Main redraw path. The upload placeholder is synced before any adapter is built so it is
     * included; the profile header and menu are refreshed; pending one-shot requests run; then the
     * adapter is rebuilt or notified and load-more is set from the page counts.
     */
    protected void refreshPhotoList(boolean clearList, boolean autoSelectBottom) {
        if (getActivity() == null || albumEbo == null) {
            return;
        }
        uploadStatus();
        // The flag follows the tenant type of the album's item only when that type is known;
        // otherwise the earlier value stays.
        Boolean isAccount = TenantTypeUtil.isAccount(albumEbo.getItemId());
        if (isAccount !=null){
            isMoment = isAccount;
        }
        pdrListView.stopRefresh();
        // The more-menu is closed because initProfile invalidates the options menu, which builds a
        // new one from the current flags.
        if(detailMoreButtonMenu != null){
            detailMoreButtonMenu.dismiss();
        }

        showProgress(false);

        initProfile();
        // Opens the upload picker once after the first load, then clears the request.
        if(showUpdatePhoto != null && showUpdatePhoto ){
            uploadPhotoUtil.uploadImages(this, did, tid, albumEbo, getGroupNameByTid(tid));
            showUpdatePhoto = false;
        }
        if(showComment != null && showComment ){
            if(util != null){
                util.showComment();
            }
            showComment = false;
        }
        PhotoAdapter listAdapter = (PhotoAdapter) getListAdapter();
        // A new adapter is built on the first load or when clearList is true; otherwise the
        // existing one is only notified of in-place changes such as an appended page or removed
        // photos.
        if (listAdapter == null || clearList) {
            List<PhotoEbo> data = albumEbo.photoList;
            if (data == null)
                return;
            listAdapter = new PhotoAdapter(getActivity(), 0, data, PHOTO_ROW);
            setListAdapter(listAdapter);
            // An empty album leaves batch mode if it was on, hides the header and returns before
            // load-more is set.
            if(data.size() == 0){
                if(this.isBatchMode){
                    this.onBatchOptionClick();
                }
                header.setVisibility(View.GONE);
                return;
            }
        }
        listAdapter.notifyDataSetChanged();
        // For example currentPage 0 with totalPage 1 gives false, and with totalPage 2 gives true.
        boolean enableLoadMore = currentPage < totalPage - 1;
        pdrListView.setEnableLoadMore(enableLoadMore);
        // Moves the list selection to just after the header.
        if (autoSelectBottom) {
            pdrListView.setSelectionAfterHeaderView();
        }
    }

    /**
     * Builds the empty-list card once in afterViews, so its message and link reflect the flags at
     * that time. The message is picked in order: my moments, user moment (buddy or no-access
     * text), business group, my shelf, then the generic add-photos text. The add-photo link
     * appears and responds only on the detail page with uploading allowed.
     */
    private void initEmptyView() {
        View cardLayout = LayoutInflater.from(getActivity())
                .inflate(R.layout.services_operation_guild, null);
        View services_guide = cardLayout.findViewById(R.id.no_service_layout);
        ImageView services_img_guide = (ImageView) cardLayout.findViewById(R.id.no_image_sevices_list);
        TextView services_text_guide = (TextView) cardLayout.findViewById(R.id.no_text_desc_sevices_list);
        TextView services_button_guide = (TextView) cardLayout.findViewById(R.id.text_create_sevices);
        services_img_guide.setBackgroundResource(R.drawable.btn_bda402m_default);
        services_text_guide
                .setText((isMyMoment) ? R.string.bdd_780m_2_empPageContent_allPhotosMy
                        : (isUserMoment) ? (isBuddyAtUserMoment) ? R.string.bdd_780m_2_empPageContent_allPhotosBud
                        : R.string.bdd_867m_hint_noAuthForMomentAlbum
                        : (isBizGroup) ? R.string.bdd_780m_2_empPageContent_allPhotosOA
                        : (isMySelf) ? R.string.bdd_781m_2_empPageContent_albumPhotos
                        : R.string.bda_400m_3_empPageContent_addPhotos);
        // setFlags replaces all paint flags, leaving only underline set.
        services_button_guide.getPaint().setFlags(
                Paint.UNDERLINE_TEXT_FLAG
        );
        services_button_guide.setText(R.string.bda_400m_3_btn_addPhoto);
        services_button_guide.setVisibility(isDetailPage && uploadPhotoEnable() ? View.VISIBLE
                : View.GONE);
        if(isDetailPage && uploadPhotoEnable()){
            services_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadPhotoUtil.uploadImages(BDDCustom400M3Fragment.this, did, tid, albumEbo, getGroupNameByTid(tid));
                }
            });
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The card sits 80dp below the top, converted to pixels for the layout params.
        params.topMargin = (int) mDisplayUtil.getPxFromDp(80);
        params.alignWithParent = true;
        empty_container.addView(cardLayout, params);
    }
    @Override
    public void onPause() {
        super.onPause();
        BackgroundExecutor.cancelAll(SAVE_PHOTO_UPLOAD_THREAD, false);
        if(albumEbo == null){
            return;
        }
        if(albumEbo.photoList != null){
            albumEbo.photoPreviewList = new ArrayList<String>();
            for(PhotoEbo item  : albumEbo.photoList ){
                if(item.photo!=null && item.photo.getSmallUrl() != null){
                    albumEbo.photoPreviewList.add(item.photo.getSmallUrl());
                }
                // Photos without a small URL, such as the uploading placeholder, are skipped and
                // do not count toward the three.
                if(albumEbo.photoPreviewList.size() >= 3){
                    break;
                }
            }
        }
        SkyOkHttpProxy.INSTANCE.updateMemoryCacheItem(albumEbo);
    }
    @Override
    public void onCancel(DialogInterface arg0) {
        BackgroundExecutor.cancelAll(SAVE_PHOTO_UPLOAD_THREAD, true);
    }
    @Override
    public void onRefresh() {
        doDataQuery(false);
    }
    @Override
    public void onResume() {
        super.onResume();
        if(albumEbo == null && pageData == null){
            return;
        }
        if (resumeNeedRefresh) {
            pdrListView.showRefresh();
            onRefresh();
        }
        if (!isFromAllPhoto()) {
            // Before an album is loaded, the record id from pageData identifies it.
            final int recordId = albumEbo == null ? pageData.recordOid.intValue() :albumEbo.albumOid.intValue();
            if (!uploadPhotoUtil.checkIsUploading(recordId)
                    && ConnectivityUtil.isConnected(getActivity())
                    && !(CurrentStatePreference.getCurrentStatePreference()
                    .getString(uploadKey, "")).equals("")) {
                logger.debug("uploadKey++++resume");
                showConfirmRetryDialog();
            }
        }
        resumeNeedRefresh = true;
    }
    /**
     * Cancel removes the upload key so the prompt stops appearing; Retry reads the stored id and
     * restarts the upload service for this album. Both buttons reset the guard.
     */
    private void showConfirmRetryDialog() {
        if (isShowRetryDialog)
            return;
        isShowRetryDialog = true;
        final DialogHelper dialogHelper = DialogHelper.getMessageDialog(
                getActivity(), DialogTypeEnum.DialogType.Two_Button_Horizontal_4_Message,
                null, getResources().getString(R.string.bda_400m_3_ppContent_retryUpload));
        dialogHelper.setButtonText(new CharSequence[]{getString(R.string.bdd_system_common_btn_cancel),
                getString(R.string.bdd_system_common_btn_retry)});
        dialogHelper.setButtonListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.dismiss();
                logger.debug("clearAlbumUploadInfo uploadKey in dialog");
                CurrentStatePreference.getCurrentStatePreference()
                        .remove(uploadKey);
                isShowRetryDialog = false;
            }

        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHelper.dismiss();
                final String id = CurrentStatePreference.getCurrentStatePreference()
                        .getString(uploadKey, "");
                uploadPhotoUtil.retryUploadService(id, did, tid, albumEbo, getGroupNameByTid(tid));
                isShowRetryDialog = false;
            }
        });
        dialogHelper.show();
    }
    @Override
    public void onLoadMore() {
        currentPage++;
        getRetrivePhotos(albumEbo.albumOid, currentPage, false);
    }
    /**
     * Batch mode swaps the comment/like bar for the toolbar. Delete, move and download are enabled
     * only when at least one photo is checked; default albums hide move with INVISIBLE, which
     * keeps its space in the layout.
     */
    private void refreshToolView() {
        cmtLikeBar.setVisibility(isBatchMode ? View.GONE : View.VISIBLE);
        toolBar.setVisibility(isBatchMode ? View.VISIBLE : View.GONE);
        boolean isEnable = (getSelectedPhotos().size() > 0);
        toolBar.findViewById(R.id.iv_delete).setEnabled(isEnable);
        if(isFromAllPhoto()){
            toolBar.findViewById(R.id.iv_move).setVisibility(View.INVISIBLE);
        }else{
            toolBar.findViewById(R.id.iv_move).setEnabled(isEnable);
        }
        toolBar.findViewById(R.id.iv_download).setEnabled(isEnable);
    }
    /**
     * Only a failure hides the progress here; onPositivePressed finishes the activity right after
     * this call.
     */
    protected void deleteCurrentAlbum() {
        RestResult<Void> re = albumUtil.deleteAlbum(albumEbo.albumOid, tid);
        if (!re.isSuccess()) {
            hideProgress();
        }
    }
    protected void hideProgress() {
        showProgress(false);
    }
    /**
     * Applies an edited name and memo to the title and header, then shows a success toast.
     */
    protected void updateAlbumInfo() {
        setAlbumName();
        setMemo();
        MessageUtil_.getInstance_(getActivity()).showAToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == RequestCodeStore.EDIT_CREATE_ALBUM && data != null){
            albumEbo.name = data.getStringExtra("name");
            albumEbo.content = data.getStringExtra("memo");
            updateAlbumInfo();
        }
        // The viewer's result is applied whenever data is present, whatever the result code.
        if(requestCode == RequestCodeStore.ALBUM_PHOTO_VIEW_PAGER && data != null){
            AlbumEbo albumEbo = (AlbumEbo) data.getSerializableExtra("albumEbo");
            if(albumEbo != null){
                this.albumEbo = albumEbo;
                this.totalPage = data.getIntExtra("totalPage", 0);
                this.currentPage = data.getIntExtra("currentPage", 0);
                refreshPhotoList(true, false);
            }
        }else if(requestCode == RequestCodeStore.ALBUM_PHOTO_MOVETO && data != null){
            ArrayList<Integer> photoOids = data.getIntegerArrayListExtra("photoOid");
            if(photoOids != null){
                getAlbumDetails(true);
            }
            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_successful);
            hideProgress();
            Bundle param = new Bundle();
            param.putBoolean("isNeedRefresh", true);
            // Asks the album list screen to reload so moved photos show under their new album.
            DataBroadcastUtil.notifyDataChanged(getActivity(), BDDCustom400M1Fragment.class, param);
        }else{
            uploadPhotoUtil.handleResult(requestCode, resultCode, data);
        }
    }
    /**
     * For a default album, any broadcast with extras reloads everything. Otherwise only broadcasts
     * for this album, or any when no album is loaded yet, are handled: success replaces the album
     * with the broadcast copy and rebuilds with the selection moved to the top, start redraws in
     * place so the placeholder appears, retry success rebuilds and shows a toast, and failure may
     * open the retry prompt.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent) {
                Bundle bundle = intent.getExtras();
                if (null != bundle) {
                    if (isFromAllPhoto()) {
                        // Receive notify from photo upload,refresh the album.
                        doDataQuery(true);
                        return;
                    }
                    // A broadcast without TARGET_ALBUM_OID reads as 0 from getInt.
                    if (albumEbo == null || bundle.getInt("TARGET_ALBUM_OID") == albumEbo.albumOid.intValue()) {
                        // check item
                        if (albumEbo == null && pageData==null)
                            return;
                        // Result codes sent by the photo upload service.
                        int uploadResult = bundle.getInt("UPLOAD_RESULT");

                        if (uploadResult == UploadPhotoUtil.MSG_UPLOAD_SUCESSFUL) {
                            albumEbo = (AlbumEbo) bundle.getSerializable(AlbumEbo.class.getCanonicalName());
                            refreshPhotoList(true,true);
                        }else if (uploadResult == UploadPhotoUtil.MSG_UPLOAD_START) {
                            refreshPhotoList(false,false);
                        } else if (uploadResult == UploadPhotoUtil.MSG_UPLOAD_RETRY_SUCESSFUL) {
			    refreshPhotoList(true, true);
                            MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_uploadComplete);
                        } else if (uploadResult == UploadPhotoUtil.MSG_UPLOAD_FAIL) {
                            // Uses the same three conditions as onResume before offering a retry.
                            final int recordId = albumEbo == null ? pageData.recordOid.intValue() :albumEbo.albumOid;
                            if (!uploadPhotoUtil.checkIsUploading(recordId)
                                    && ConnectivityUtil.isConnected(getActivity())
                                    && !(CurrentStatePreference
                                    .getCurrentStatePreference()
                                    .getString(uploadKey, "")).equals("")	) {
                                showConfirmRetryDialog();
                            }
                        }
                    }
                }
            }
        }
    };
    protected MenuItem menu_cancel;
    protected MenuItem menu_uploadphoto;
    protected MenuItem menu_more;
    /**
     * Removes from the adapter every photo whose photoOid is in the list, collecting first so
     * removal does not shift the indices being scanned. photoCount drops by the list's size, e.g.
     * 5 with two ids becomes 3; the grid is redrawn in place and batch mode is turned off if it
     * was on.
     */
    protected void rmSelectedOids(ArrayList<Integer> photoOids) {
        if (getActivity() == null) {
            return;
        }
        PhotoAdapter listAdapter = (PhotoAdapter) getListAdapter();
        List<PhotoEbo> deletePhotoEboList = new ArrayList<PhotoEbo>();
        if (listAdapter == null)
            return;
        for (int i = 0; i < listAdapter.getItemCount(); i++) {
            PhotoEbo photoEbo = listAdapter.getItem(i);
            Integer oid = photoEbo.photoOid;
            if (photoOids.contains(oid)){
                deletePhotoEboList.add(photoEbo);
            }
        }
        for(PhotoEbo photoEbo : deletePhotoEboList){
            listAdapter.remove(photoEbo);
        }
        albumEbo.photoCount = albumEbo.photoCount - photoOids.size();
        refreshPhotoList(false, false);
        if (isBatchMode) {
            onBatchOptionClick();
        }
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if(isFromAllPhoto()){
            return;
        }
        if (this.isBatchMode) {
            menu_cancel.setVisible(true);
            menu_uploadphoto.setVisible(false);
            menu_more.setVisible(false);
        } else {
            menu_cancel.setVisible(false);
            if(uploadPhotoEnable()){
                menu_uploadphoto.setVisible(true);
            }else{
                menu_uploadphoto.setVisible(false);
            }
            menu_more.setVisible(true);
            showMoreButtonActionGuide(0);

        }
        if(albumEbo != null){
            initPopWindow();
        }
    }
    /**
     * Only an explicit true under uploadPhoto allows uploading; a null album, map or value gives
     * false.
     */
    private boolean uploadPhotoEnable(){
        boolean ret = false;
        if(albumEbo != null && albumEbo.btnDisplayMap != null){
            Boolean b = albumEbo.btnDisplayMap.get("uploadPhoto");
            if(b != null){
                ret = b;
            }
        }
        return  ret;
    }
    /**
     * info always comes first; the rest follow in a fixed order from the button flags, and
     * editphoto also needs isBizAdmin.
     */
    private void  initPopWindow(){
        // the menu is rebuilt on every call from the album's button flags
        ArrayList<String> mListItem = new ArrayList<>();
        mListItem.add("info");
        if(albumEbo.btnDisplayMap == null){
            detailMoreButtonMenu = new DetailMoreButtonMenu(getActivity(),mListItem,onClickListener);
            return;
        }
        Boolean b1 = albumEbo.btnDisplayMap.get("rename");
        // A missing key and a null value both leave the entry out.
        if(albumEbo.btnDisplayMap.containsKey("rename") && b1 !=null && b1){
            mListItem.add("editalbum");
        }
        Boolean b2 = albumEbo.btnDisplayMap.get("update");
        if(albumEbo.btnDisplayMap.containsKey("update") && b2 !=null && b2 && isBizAdmin){
            mListItem.add("editphoto");
        }
        Boolean b3 = albumEbo.btnDisplayMap.get("delete");
        if(albumEbo.btnDisplayMap.containsKey("delete") && b3 !=null && b3){
            mListItem.add("deletealbum");
        }
        Boolean b4 = albumEbo.btnDisplayMap.get("help");
        if(albumEbo.btnDisplayMap.containsKey("help") && b4 !=null && b4){
            mListItem.add("help");
        }
        Boolean b5 = albumEbo.btnDisplayMap.get("report");
        if(albumEbo.btnDisplayMap.containsKey("report") && b5 !=null && b5 ){
            mListItem.add("report");
        }
        if(mListItem.size() != 0){
            detailMoreButtonMenu = new DetailMoreButtonMenu(getActivity(),mListItem,onClickListener);
        }
    }
    private DetailMoreButtonMenu detailMoreButtonMenu;
    /**
     * Closes the menu, then acts on the clicked view's id. Delete album goes through a
     * ConfirmDialog whose positive press reaches onPositivePressed with ID_DELETE_ALBUM; edit
     * opens the create/edit screen for a result that onActivityResult handles under
     * EDIT_CREATE_ALBUM.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            detailMoreButtonMenu.dismiss();
            if (v.getId() == R.id.edit_photo) {
                onBatchOptionClick();
            } else if (v.getId() == R.id.custom_delete) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), R.string.bda_400m_3_ppContent_deleteAlbum,ID_DELETE_ALBUM, BDDCustom400M3Fragment.this, false, null);
                confirmDialog.setYesButtonContent(getString(R.string.bdd_system_common_btn_delete));
                confirmDialog.setNoButtonContent(getString(R.string.bdd_system_common_btn_cancel));
                confirmDialog.show();
            } else if (v.getId() == R.id.edit_album) {
                AlbumInfoDialog_.builder().tid(tid).albumEbo(albumEbo).build().show(getFragmentManager(), "");
            } else if (v.getId() == R.id.custom_update) {
                final Bundle args = BDDCustom400CreateEditFragment_.builder().albumEbo(albumEbo)
                        .functionType(BDDCustom400CreateEditFragment.FunctionType.Edit).tid(tid).isMySelf(isMySelf).isMyMoment(isMyMoment).args();
                final Intent intent = SingleFragmentActivity_.intent(getActivity())
                        .fragmentClass(BDDCustom400CreateEditFragment_.class.getCanonicalName()).args(args).get();
                startActivityForResult(intent, RequestCodeStore.EDIT_CREATE_ALBUM);
            }
            else if(v.getId() == R.id.custom__report){
                BDDCustomDetailFragment.startReportFragment(getActivity(),albumEbo.itemId,albumEbo.createUserUid);
            }else if(v.getId() == R.id.custom__help){
                startServiceHelpFragment();
            }
        }
    };
    /**
     * Drops the menu just below the action bar: the top of the visible frame plus the bar height,
     * e.g. 63 plus 147 gives y = 210. Nothing shows if no menu has been built yet.
     */
    protected void onMoreBtnClick() {
        if(getActivity() == null){
            return;
        }
        Rect rect = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        if(detailMoreButtonMenu != null)
            detailMoreButtonMenu.showAtLocation(window.getDecorView(), Gravity.TOP, 0, rect.top + (getActivity().getActionBar() != null ? getActivity().getActionBar().getHeight() : 0));
    }
    /**
     * The uploading placeholder ignores taps. In batch mode a tap toggles the photo's check and
     * refreshes the toolbar; otherwise the viewer opens, using each photo's own tid for the user's
     * own wall default album and the fragment's tid for all other albums.
     */
    public View.OnClickListener onPhotoClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PhotoEbo photoEbo = (PhotoEbo) v.getTag();
            if(photoEbo.isUploading){
                return;
            }
            if (BDDCustom400M3Fragment.this.isBatchMode) {
                photoEbo.isChecked = !photoEbo.isChecked;
                refreshToolView();
                ((PhotoAdapter) getListAdapter()).notifyDataSetChanged();
            } else {
                if(isMyWall && isFromAllPhoto()){
                    startGalleryPage(photoEbo);
                }else{
                    logger.debug("ismywall="+isMyWall);
                    startGalleryPage(photoEbo, tid);
                }
            }
        }
    };
    /**
     * A paid lock, checked by did or else tid, shows the locked dialog instead. Offline, nothing
     * happens.
     */
    protected void onPostOptionClick() {
        if(paidLockUtil.isLockedStateByDid(did == null ?tid:did)){
            paidLockUtil.showLockedDialog(getActivity());
            return;
        }
        if ( ConnectivityUtil.isConnected(getActivity())) {
            uploadPhotoUtil.uploadImages(this, did, tid, albumEbo, getGroupNameByTid(tid));
        }
    }
    /**
     * While this album is uploading, shows the current upload message instead of changing modes.
     * Leaving batch mode clears every check mark so the next selection starts empty.
     */
    protected void onCancelClick() {
        if(uploadPhotoUtil.checkIsUploading(albumEbo.albumOid)){
            uploadPhotoUtil.showCurrentUploadMsg(this);
            return;
        }
        PhotoAdapter listAdapter = (PhotoAdapter) getListAdapter();
        if (listAdapter == null)
            return;
        this.isBatchMode = !this.isBatchMode;
        if (this.isBatchMode) {
            listAdapter.notifyDataSetChanged();
            getActivity().invalidateOptionsMenu();
        } else {
            for(int i=0;i < listAdapter.getItemCount();i++){
                listAdapter.getItem(i).isChecked = false;
            }
            listAdapter.notifyDataSetChanged();
            refreshToolView();
            getActivity().invalidateOptionsMenu();
        }
        refreshToolView();
    }
    /**
     * While this album is uploading, shows the current upload message instead of toggling.
     * Entering batch mode redraws cells with check boxes; leaving it clears isChecked on every
     * item. Both paths invalidate the menu so cancel or upload/more are shown to match the new
     * mode.
     */
    protected void onBatchOptionClick() {
        if(uploadPhotoUtil.checkIsUploading(albumEbo.albumOid)){
            uploadPhotoUtil.showCurrentUploadMsg(this);
            return;
        }
        PhotoAdapter listAdapter = (PhotoAdapter) getListAdapter();
        if (listAdapter == null)
            return;
        this.isBatchMode = !this.isBatchMode;
        if (this.isBatchMode) {
            listAdapter.notifyDataSetChanged();
            getActivity().invalidateOptionsMenu();
        } else {
            // Clearing every check here keeps earlier selections from reappearing when batch mode
            // is entered again.
            for(int i=0;i < listAdapter.getItemCount();i++){
                listAdapter.getItem(i).isChecked = false;
            }
            listAdapter.notifyDataSetChanged();
            refreshToolView();
            getActivity().invalidateOptionsMenu();
        }
        refreshToolView();
    }
    /**
     * Toggles batch mode and, when the result is batch mode, toggles the pressed photo. Outside
     * batch mode a long press enters it with that photo checked; inside batch mode it leaves it,
     * and nothing is toggled.
     */
    private View.OnLongClickListener onPhotoLongClicked = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            BDDCustom400M3Fragment.this.onBatchOptionClick();
            if (BDDCustom400M3Fragment.this.isBatchMode) {
                PhotoEbo dto = (PhotoEbo) v.getTag();
                dto.isChecked = !dto.isChecked;
                refreshToolView();
                ((PhotoAdapter) getListAdapter()).notifyDataSetChanged();
            }
            // Returning true consumes the press, so the normal click does not run.
            return true;
        }
    };
    @Override
    public void onPositivePressed(int id, Object obj) {
        switch (id) {
            case ID_DELETE_PHOTOS:
                deletePhoto();
                break;
            case ID_DELETE_ALBUM:
                deleteCurrentAlbum();
                collectForRefreshList(true);
                getActivity().finish();
                break;
        }
    }
    /**
     * Result for the calling screen: doDel and delBehavior are always true, and delIndex is
     * delEboIndex only when isDoDel is true. Nothing is set once detached.
     */
    private void collectForRefreshList(boolean isDoDel) {
        Intent intent = new Intent();
        intent.putExtra("doDel", true);
        intent.putExtra("delIndex", isDoDel ? delEboIndex : -1);
        intent.putExtra("delBehavior", true);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }
    /**
     * Index is the photo's position in photoList, counting an uploading placeholder at index 0, or
     * -1 if absent. A null or zero photoCount is replaced by totalRecs. The paging state passed
     * here comes back as totalPage and currentPage in the viewer's result.
     */
    private void startGalleryPage(PhotoEbo photoEbo, String tid2) {
        if (albumEbo == null || albumEbo.photoList == null)
            return;
        Integer idx =albumEbo.photoList.indexOf(photoEbo);
        if(albumEbo.photoCount == null || albumEbo.photoCount == 0){
            albumEbo.photoCount = totalRecs;
        }
        albumUtil.startViewPager(this,albumEbo,tid2, idx, isFromAllPhoto(), isMyWall, totalPage, currentPage);
    }
    /**
     * Same as above but uses the photo's own tid, for default albums on the user's own wall.
     */
    private void startGalleryPage(PhotoEbo photoEbo) {
        if (albumEbo == null || albumEbo.photoList == null)
            return;
        Integer idx = albumEbo.photoList.indexOf(photoEbo);
        if(albumEbo.photoCount == null || albumEbo.photoCount == 0){
            this.albumEbo.photoCount = totalRecs;
        }
        albumUtil.startViewPager(this,albumEbo,photoEbo.tid, idx, isFromAllPhoto(), isMyWall, totalPage, currentPage);
    }
    // mgr the progressbar.
    public void showProgress(boolean show) {
        // Shows the non-cancellable loading dialog only when attached and not already showing;
        // hiding always dismisses it.
        if (show) {
            if (getActivity() == null) {
                return;
            }
            if (loadingDialog.isShowing()) {
                return;
            }
            loadingDialog.setTitle(null);
            loadingDialog.setMessage(getString(R.string.ama_loading_data));
            loadingDialog.setCancelable(false);
            loadingDialog.setOnCancelListener(this);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }
    /**
     * Asks for confirmation before deleting; if any selected photo is marked not removable, a
     * different message is used, e.g. four selected with one blocked gives 4 against 3.
     * filterCantDelete works on the new list from getSelectedPhotos, so the adapter keeps all
     * items.
     */
    protected void onDeleteClicked() {
        List<PhotoEbo> selected = getSelectedPhotos();
        if(selected.size() == 0){
            return;
        }
        int msgId = R.string.bda_400m_3_ppContent_deletePhoto;
        if(selected.size() != filterCantDelete(selected).size()){
            msgId =R.string.bda_400m_3_ppContent_;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(),msgId,ID_DELETE_PHOTOS,
                this, false, null);
        confirmDialog.setYesButtonContent(getString(R.string.bdd_system_common_btn_delete));
        confirmDialog.setNoButtonContent(getString(R.string.bdd_system_common_btn_cancel));
        confirmDialog.show();
    }
    /**
     * Sends the checked photo ids to albumUtil.movePhoto and leaves batch mode; the move result is
     * handled under ALBUM_PHOTO_MOVETO in onActivityResult.
     */
    protected void onMoveToClicked(){
        List<PhotoEbo> selected = getSelectedPhotos();
        if(selected.size() == 0){
            return;
        }
        final Bundle args = new Bundle();
        args.putString("tid", tid);
        ArrayList<Integer> photoOids = new ArrayList<>();
        for (PhotoEbo photo : selected) {
            photoOids.add(photo.photoOid);
        }
        albumUtil.movePhoto(this, photoOids,tid, albumEbo.albumOid);
        onBatchOptionClick();
    }
    /**
     * Hands each checked photo to albumUtil.manageDownLoad, then shows the download toast and
     * leaves batch mode.
     */
    protected void onDownloadClicked() {
        List<PhotoEbo> selected = getSelectedPhotos();
        if(selected.size() == 0){
            return;
        }
        for (PhotoEbo photo : selected) {
            albumUtil.manageDownLoad(getActivity() ,photo);
        }
        MessageUtil.showToastNoTrack(getActivity(), R.string.bdd_system_common_msg_downloadComplete);
        hideProgress();
        onBatchOptionClick();
    }
    /**
     * Returns a new list of the checked photos in adapter order; needs an adapter to be set.
     */
    private List<PhotoEbo> getSelectedPhotos(){
        List<PhotoEbo> photoEboList = new ArrayList<PhotoEbo>();
        PhotoAdapter listAdapter = (PhotoAdapter) getListAdapter();
        for(int i = 0; i < listAdapter.getItemCount(); i++){
            PhotoEbo photoEbo = listAdapter.getItem(i);
            if(photoEbo != null && photoEbo.isChecked){
                photoEboList.add(photoEbo);
            }
        }
        return  photoEboList;
    }
    /**
     * Removes, in place, entries whose remove flag is explicitly false; a missing map, key or
     * value counts as removable. Returns the same list it was given.
     */
    private List<PhotoEbo> filterCantDelete(List<PhotoEbo> photoEboList){
        Iterator<PhotoEbo> iterator = photoEboList.iterator();
        while (iterator.hasNext()){
            PhotoEbo photoEbo = iterator.next();
            boolean remove = true;
            if(photoEbo.btnDisplayMap != null && photoEbo.btnDisplayMap.get("remove") != null){
                Boolean b = photoEbo.btnDisplayMap.get("remove");
                if(b!=null){
                    remove = b;
                }
            }
            if(!remove){
                iterator.remove();
            }
        }
        return  photoEboList;
    }
    public void resumeBatchOptionAfterDelete(){
        // Runs on the UI thread; the refresh may already have left batch mode for an empty album.
        if (this.isBatchMode) {
            this.onBatchOptionClick();
        }
    }
    /**
     * albumUtil.canDeletePhoto narrows the selection to deletable ids. After a successful delete
     * the album is reloaded without clearing the list, then batch mode is left if the reload has
     * not already done so. With no deletable ids a cannot-delete toast appears.
     */
    protected void deletePhoto() {
        showProgress(true);
        List<Integer> photoOids = albumUtil.canDeletePhoto(getSelectedPhotos());
        if(photoOids.size() > 0){
            RestResult<Integer> re =  albumUtil.deletePhoto(photoOids, albumEbo.defaultAlbum, tid);
            if(re.isSuccess()){
                MessageUtil.showToastNoTrack(getActivity(),  R.string.bda_400m_3_msg_deleted);
                hideProgress();
                // force re-get the data
                getAlbumDetails(false);
                resumeBatchOptionAfterDelete();
            }else {
                hideProgress();
            }
        }else{
            hideProgress();
            MessageUtil.showToastNoTrack(getActivity(), R.string.bda_400m_3_msg_cannotDelete);
        }
    }
    @Override
    public void onDestroy() {
        // Unregisters the upload receiver registered in onCreate and closes the more-button guide.
        super.onDestroy();
        DataBroadcastUtil.unregister(getActivity(), receiver);
        dismissMoreButtonActionGuide();
    }
    /**
     * My shelf uses a fixed label. Otherwise the group's tenant name is tried, then "@ " plus the
     * buddy's display name when the buddy has an extended profile, else "". A database error is
     * printed and the next lookup is tried.
     */
    private String getGroupNameByTid(String tid){
        if(isMySelf){
            return getString(R.string.bdd_781m_1_header_myShelf);
        }
        String groupName ="";
        try {
            Group group = groupDao.queryForId(tid);
            if(group != null){
                return group.tenantName;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        try {
            Buddy buddy = buddyDao.queryFullBuddyByTid(tid);
            if(buddy != null && buddy.userExtProfile != null){
                return "@ "+ displayNameRetriever.obtainUserDisplayName(buddy.buddyUserOid, did, "A1191");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return  groupName;
    }

    private DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    /**
     * An unknown tenant type counts as false; albumEbo must be non-null.
     */
    private boolean isFromBizGroup() {
        Boolean isBizGroup = TenantTypeUtil.isBizGroup(albumEbo.getItemId());
        if(isBizGroup != null){
            return isBizGroup;
        }
        return false;
    }
    private String getBizGroupDisplayName(String tid) {
        String itemName = displayNameRetriever.obtainGroupName(tid);
        return itemName;
    }

    /**
     * Shows the tooltip for the more menu item at the given index, under a fixed key that
     * dismissMoreButtonActionGuide also uses.
     */
    private void showMoreButtonActionGuide(int index) {
        ActionGuideUtil.with(getActivity(),
                new ActionGuideUtil.TargetMenuItem(getActivity(), index),
                "KEY_SVC_DETAIL_PAGE_MORE_BUTTON", R.string.bdd_system_common_info_more, ActionGuideUtil.TooltipPosition.BOTTOM)
                .setCaveMode(ActionGuideUtil.CaveStyle.RECT)
                .showWhenCondition();
    }

    private void dismissMoreButtonActionGuide() {
        ActionGuideUtil.dismiss("KEY_SVC_DETAIL_PAGE_MORE_BUTTON");
    }   private void startServiceHelpFragment() {
        // Opens a web view with the album help page, titled from the BdaMore info type.
        Starter.startWebViewFragment(getActivity(), InfoTypeEnum.BdaMore.toString(getActivity()), Utils.getAlbumUrl());
    }
}
