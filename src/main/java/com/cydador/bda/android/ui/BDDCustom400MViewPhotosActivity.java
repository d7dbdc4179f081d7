/*
 * Full-screen pager that shows the photos of one album, or a single photo opened from a
 * notification, with the poster's name, avatar, time, a page counter and delete, download and
 * report buttons. When an album extra is given, afterView builds a PhotoPagerAdapter over
 * albumEbo.photoList and jumps to index. When only a photo extra is given, it fetches the photo's
 * details, and on the notification path initProfile wraps that one photo in a new album. Scrolling
 * near the end of the loaded list queues a serial background load of the next page, which is
 * appended to the shared photoList on the UI thread. Deleting a photo, loading a page, or a change
 * reported by the comment/like helper makes onBackPressed return RESULT_OK with the album and the
 * page counters.
 */
package com.cydador.bda.android.ui;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvalia.bda.android.data.AlbumEbo;
import com.belvalia.bda.android.data.PhotoEbo;
import com.belvalia.bda.android.resource.BDA402MRsc;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.acc.android.ui.BDD741M1ReportFragment;
import com.cydador.acc.android.ui.Starter;
import com.cydador.acc.android.util.ConfirmDialog;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.DispGroupData;
import com.cydador.bdd.android.data.cache.Buddy;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.GroupPhotoSource;
import com.cydador.bdd.android.imageloader.source.MemberPhotoSource;
import com.cydador.bdd.android.imageloader.source.UserPhotoSource;
import com.cydador.bdd.android.ui.WallUtils;
import com.cydador.bdd.android.ui.userInfoView.MemberViewStarter;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.TenantTypeUtil;
import com.cydador.bdd.android.util.Utils;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.ui.HackyViewPager;
import com.ralvovo.ama.ui.photoview.PhotoViewAttacher;
import com.ralvovo.ama.util.DateUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.RequestCodeStore;
import com.ralvovo.ama.util.SkyMobileSetting;
import com.ralvovo.ama.util.StringUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.api.BackgroundExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity
public class BDDCustom400MViewPhotosActivity extends AccActivity implements ConfirmDialog.ConfirmDialogListener{
    // Serial id of the background task that loads more photos
	private static final String RETRIVE_PHOTOS = "RETRIVE_PHOTOS";

	private static final Logger logger  = LoggerFactory.getLogger(BDDCustom400MViewPhotosActivity.class);
	protected BuddyAccountManager bam;
	/**
	 * Loading of the next page starts once the pager is within TriggerOfLoad+1 photos of the end.
	 * For example, with 20 photos loaded it starts at position 16 or later.
	 */
	private static final Integer TriggerOfLoad =3;
	protected BuddyDao mBuddyDao;
	protected GroupDao groupDao;
	private BDA402MRsc bda402MRsc;
	protected SkyMobileSetting setting;
	protected AlbumPhotoUtil albumPhotoUtil;
	protected DownloadManager downloadManager;

	/**
	 * On the album path this is replaced by the photo at the current pager position. On the
	 * single-photo path it is replaced by the fetched details.
	 */
	@Extra
	protected PhotoEbo photoEbo;

	@Extra
	protected String did;

	@Extra
	protected String tid;

	@Extra
	protected AlbumEbo albumEbo;

	/**
	 * Starting pager position, used only on the album path. It is unboxed there, so it must be
	 * non-null whenever albumEbo is passed.
	 */
	@Extra
	protected Integer index;

	@Extra
	protected boolean isFromAllPhoto;

	/**
	 * Album paging counters. A next page is requested only while currentPage is below totalPage-1,
	 * so loading stops once currentPage reaches totalPage-1. Both are unboxed while scrolling and
	 * must be non-null on the album path.
	 */
	@Extra
	protected Integer totalPage;

	@Extra
	protected Integer currentPage;

    @ViewById
    public LinearLayout lowerBar;
    @ViewById
    public RelativeLayout upperBar;
    @ViewById
    public ImageView userPhoto;
    @ViewById
    public TextView userName;
    @ViewById
    public TextView updateTime;
    @ViewById
    public TextView page;
    @ViewById
    public TextView tv_tenantName;
    @ViewById
    public TextView tv_albumName;
    @ViewById
    public TextView title;
    @ViewById
    protected HackyViewPager mPager;
    @ViewById
    public ImageView close;
    /**
     * Shared dialog used both as the progress spinner and as the delete confirmation.
     * onDeleteClicked replaces it, and onBackPressed dismisses whichever one is current.
     */
    ConfirmDialog dialog;
    /**
     * Created on the first initProfile call and refreshed on later ones. Its needRefresh result
     * decides, together with the field below, whether a result is returned.
     */
    CommentLikeUtil util;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;
    @Extra
    protected boolean isFromNotify = false;
    @Extra
    protected boolean isFromMyWall = false;
    /**
     * Last non-empty item id seen. It is kept when a later photo has none, and isMoment reads it.
     */
    private String itemId;

    /**
     * Set after a successful delete or page load so that the caller receives the changed album.
     */
    boolean needRefresh =false;

	protected WallUtils wallUtils;
	/**
	 * Re-renders the poster's name when the profile or buddy caches change. It is registered only
	 * between onResume and onPause, and acts only when the album carries a creator member.
	 */
	private final BroadcastReceiver cacheUpdatedActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (albumEbo != null && albumEbo.createUserMemberEbo != null) {
                setUserName();
            }
        }
    };
    @AfterViews
    public void afterView(){
        // The domain id always comes from the current setting, overriding any did passed as an
        // extra.
        did = setting.getCurrentDomainId();
        bda402MRsc = RestRscHolder.getObjectMap(BDA402MRsc.class);
        if(albumEbo !=null){
            logger.debug("albumoid="+albumEbo.albumOid+"  isfromallphont="+isFromAllPhoto);
            PhotoPagerAdapter adapter = new PhotoPagerAdapter();
            mPager.setAdapter(adapter);
            mPager.setCurrentItem(index);
            mPager.setOnPageChangeListener(pageChangeListener);
            // The header is built from the photo at the starting position, not from the photoEbo
            // extra.
            photoEbo = getCurrentPhotoEbo();
            // In the all-photos view the album name is not written into the title.
            if(!isFromAllPhoto){
                title.setText(albumEbo.name);
            }
            initProfile(photoEbo);
        }else if(photoEbo !=null){
            // The pager stays hidden until the details arrive. On the notification path
            // initProfile makes it visible again.
            dialog = new ConfirmDialog(this);
            dialog.showProgressDialog();
            if(mPager!=null){
                mPager.setVisibility(View.GONE);
            }
            getPhotoInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the photo is moved to another album, the move result is forwarded with the current
        // album attached and the viewer closes.
        if(requestCode ==RequestCodeStore.ALBUM_PHOTO_MOVETO && resultCode ==RESULT_OK){
            setResult(RESULT_OK,data);
            data.putExtra("albumEbo",albumEbo);
            finish();
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // An empty tid ends the activity right away, since the REST call, the DAO lookups and the
        // photo sources are all keyed by it.
        if(StringUtil.isEmpty(tid)){
            finish();
        }

    }

    @Override
	protected void onResume() {
        super.onResume();
		// Listens for both profile updates and buddy updates. The receiver is unregistered in
		// onPause before super.onPause().
		CacheUpdatedActionHelper.registerReceiver(this, cacheUpdatedActionReceiver, "ACTION_updateUserProfile", "ACTION_updateBuddy");
    }

	@Override
	protected void onPause() {
		CacheUpdatedActionHelper.unregisterReceiver(this, cacheUpdatedActionReceiver);
		super.onPause();
	}

    @Click(R.id.close)
    protected void onCloseClicked() {
		onBackPressed();
    }

    protected void getPhotoInfo(){
        Ids ids = new Ids().tid(tid);
        // Photo details are fetched with a synchronous call keyed by the tenant id. A failure is
        // handed to wallUtils along with the tenant id.
        RestResult<PhotoEbo> result = bda402MRsc.viewFromList400M10Sync(photoEbo,ids);
        if(result.isSuccess()){
            photoEbo = result.getEntity();
            initProfile(photoEbo);
        }else{
			wallUtils.handleQueryDetails(result.getRestException(), this, tid);
        }
    }

    @Click({R.id.userPhoto,R.id.userName})
    public void goUserProfile(){
        // Posts in business groups open no member profile.
        if(isFromBizGroup()){
            return;
        }
        PhotoEbo photo = getCurrentPhotoEbo();
        if(photo!=null&&photo.getUserOid()!=null){
            // The guard checks getUserOid, but getUid is what is passed to the member view.
            MemberViewStarter.start(this, did, tid, getCurrentPhotoEbo().getUid(), null);
        }
    }

    /**
     * Runs after the photo details are fetched and on every page that settles. It rebinds the
     * header, the tenant label, the counter, the comment/like helper and the button visibility to
     * the given photo.
     */
    protected void initProfile(PhotoEbo photoEbo) {
        this.photoEbo = photoEbo;

        if (!StringUtil.isEmpty(photoEbo.getItemId())) {
            itemId = this.photoEbo.getItemId();
        }

        // A photo without a tenant takes the activity's tid, which setTenantName then uses.
        if(photoEbo.tid == null) {
        	photoEbo.tid = tid;
        }

        if(photoEbo.createTime!=null){
            updateTime.setText(DateUtil.getFormatedTime(this,photoEbo.createTime, DateUtil.TIME_FORMAT_2));
        }

        if (photoEbo.createUserOid != null) {
            setUserName();
            setUserPhoto();
        }

        // The tenant label is shown only on my wall, and only when the current domain is not my
        // own.
        if(isFromMyWall&&!isMySelf()){
            setTenantName(photoEbo.tid);
        }else{
            tv_tenantName.setVisibility(View.GONE);
        }

        setPageInfo();
        // The helper is created once with the user oid cast to int. Later photos only refresh it.
        if(util==null){
            util = new CommentLikeUtil();
            util.init(this, photoEbo, (int) bam.getUserOid());
        }else{
            util.refresh(photoEbo);
        }
        if(isComeFromNotify()){
			// albumEbo 有可能会没数据, 所以重新添加一次
        	mPager.setVisibility(View.VISIBLE);
			// The adapter check means the one-photo wrapper album is built once, so later calls
			// keep the same album.
			if (mPager.getAdapter() == null) {
				if (dialog != null) {
					dialog.dismiss();
				}

				albumEbo = new AlbumEbo();
				albumEbo.photoList = new ArrayList<PhotoEbo>();
				albumEbo.photoList.add(this.photoEbo);

				PhotoPagerAdapter adapter = new PhotoPagerAdapter();
				mPager.setAdapter(adapter);
				if(photoEbo.albumEbo != null && photoEbo.albumEbo.name != null) {
					title.setText(photoEbo.albumEbo.name);
				}
			}
        }

		// Visibility is driven by the keys remove, download and report. A missing key leaves that
		// button as it was.
		if (photoEbo.btnDisplayMap != null) {
			logger.debug("btnDisplayMap="+photoEbo.btnDisplayMap.toString());
			if (photoEbo.btnDisplayMap.get("remove") != null) {
				this.findViewById(R.id.iv_delete).setVisibility(photoEbo.btnDisplayMap.get("remove") ? View.VISIBLE : View.INVISIBLE);
			}
			if (photoEbo.btnDisplayMap.get("download") != null) {
				this.findViewById(R.id.iv_download).setVisibility(photoEbo.btnDisplayMap.get("download") ? View.VISIBLE : View.INVISIBLE);
			}
            // The report button is shown or hidden only in the BelvaLia build. Hiding uses GONE
            // here, but INVISIBLE for delete and download, so the space those two take stays in
            // the bar.
            if (Utils.isBelvaLia(this) && photoEbo.btnDisplayMap.get("report") != null) {
                this.findViewById(R.id.iv_report).setVisibility(photoEbo.btnDisplayMap.get("report") ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Returns null when the tenant has no buddy entry or when the query throws SQLException.
     */
    protected com.cydador.bdd.android.data.cache.Buddy getBuddyInfo(String tid){
        com.cydador.bdd.android.data.cache.Buddy buddy = null;
        try {
            buddy = mBuddyDao.queryFullBuddyByTid(tid);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return buddy;
    }

    private void setTenantName(String tid){
    	com.cydador.bdd.android.data.cache.Buddy buddy = getBuddyInfo(tid);

        // A buddy tenant shows the buddy-and-me string with the buddy's display name. Otherwise
        // the group's tenant name is shown in brackets. If neither is found, it returns before
        // making the label visible.
        if(buddy!=null){

            tv_tenantName.setText(getString(R.string.bdd_system_common_txt_buddyAndMe, displayNameRetriever.obtainUserDisplayName(buddy.buddyUserUid, did, "A1186")));
        }else{

            DispGroupData dispGroupData = groupDao.queryMyDispGroupData(tid);
            if (dispGroupData != null && dispGroupData.getTenantName() != null) {
                tv_tenantName.setText("[ " + dispGroupData.getTenantName() + " ]");
            } else {
            	return;
            }
        }
    	tv_tenantName.setVisibility(View.VISIBLE);
    }
    
	/**
	 * Buddy posts, moments and posts in my own domain use the user photo keyed by did. Everything
	 * else uses the member photo keyed by the tenant. Both use the Tiny size.
	 */
	protected String getPhotoUrl(String tid, String uid) {
		if (isFromBuddy() || isMoment() || isMySelf()) {
			return new UserPhotoSource(uid, did, ImageSizeEnum.Tiny).toUri();
		} else {
			return new MemberPhotoSource(uid, tid, ImageSizeEnum.Tiny).toUri();
		}
	}

    private boolean isFromBuddy(){
        try {
            // Runs a database lookup on every call. A SQLException counts as not being a buddy.
            return tid != null && mBuddyDao.queryFullBuddyByTid(tid) != null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }


    private boolean isComeFromNotify(){
        return isFromNotify;
    }


    /**
     * Toggled by tapping the photo. Both bars always share one state.
     */
    protected void showDetail(boolean isShow){
        lowerBar.setVisibility(isShow? View.VISIBLE:View.GONE);
        upperBar.setVisibility(isShow? View.VISIBLE:View.GONE);
    }

    /**
     * The counter is the pager position plus one over the album's photoCount, so position 2 of 40
     * shows "3/40". When photoCount is null, the text is left unchanged.
     */
    private void setPageInfo() {
        if (isComeFromNotify()) {
            page.setVisibility(View.GONE);
        } else if (albumEbo.photoCount != null) {
            page.setVisibility(View.VISIBLE);
            page.setText((mPager.getCurrentItem() + 1 ) + "/" + albumEbo.photoCount);
        }
    }

	@Click(R.id.iv_delete)
    protected void onDeleteClicked(){
        // This activity is the listener, so pressing yes calls onPositivePressed, which deletes
        // the current photo.
        dialog = new ConfirmDialog(this, R.string.bda_400m_3_ppContent_deletePhoto,1, this, false,null);
        dialog.setYesButtonContent(getString(R.string.bdd_system_common_btn_delete));
        dialog.setNoButtonContent(getString(R.string.bdd_system_common_btn_cancel));
        dialog.show();

    }

    @Background
    protected void deletePhoto(){
        // Runs off the UI thread, so the progress dialog is posted back through the @UiThread
        // method.
        showLoading();
        PhotoEbo delPhotoEbo = getCurrentPhotoEbo();
        if(delPhotoEbo!=null){
            List<Integer> list = new ArrayList<Integer>();
            list.add(delPhotoEbo.photoOid);
            // Only the current photo's oid is sent. On success the photo leaves the local list and
            // the screen closes through removePhotoList. On failure only the dialog is dismissed.
            if(albumPhotoUtil.deletePhoto(list, false, tid).isSuccess()) {
                needRefresh=true;
                removePhotoList(delPhotoEbo);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPager.getAdapter().notifyDataSetChanged();
                    }
                });
            }else{
				if (dialog != null) {
					dialog.dismiss();
				}
            }
        }
    }

    public void removePhotoList(PhotoEbo delPhotoEbo){
		MessageUtil.showToastNoTrack(this, R.string.bda_400m_3_msg_deleted);

		// The photo is not removed from the list for the one-photo wrapper album built on the
		// notification path.
		if(!isComeFromNotify()){
            albumEbo.photoList.remove(delPhotoEbo);
            albumEbo.photoCount -=1;
        }
        // Leaves right after the removal, and needRefresh is already set, so the caller receives
        // the shortened album.
        onBackPressed();
    }

    @UiThread
    public void showLoading(){
        dialog.showProgressDialog();
    }

    @Click(R.id.iv_download)
    protected void onDownloadClicked(){
        // The toast appears as soon as manageDownLoad returns, not when the download finishes.
        albumPhotoUtil.manageDownLoad(this,getCurrentPhotoEbo());
        MessageUtil.showToastNoTrack(this,R.string.bdd_system_common_msg_downloading);
    }

    @Click(R.id.iv_report)
    protected void onReportClicked() {
        PhotoEbo photo = getCurrentPhotoEbo();

        // Report needs the photo file and passes the item id, the creator uid and the large URL.
        if(photo != null && photo.photo != null) {
        Starter.startBDD741M1ReportFragment(this,
                new BDD741M1ReportFragment.SvcPhotoItemReportData(photo.itemId, photo.createUserUid, photo.photo.getLargeUrl()));
        }
    }

    /**
     * Reads albumEbo.photoList directly on every call, so appended pages and removed photos are
     * seen after notifyDataSetChanged.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
			if (albumEbo == null || albumEbo.photoList == null) {
				return 0;
			}
			return albumEbo.photoList.size();
		}

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final PhotoEbo photoEbo = albumEbo.photoList.get(position);
            BrowsePhotoView imageView = BrowsePhotoView_.build(container.getContext());
            // Videos get a play button that opens the player with the file URL and name, and show
            // the preview image. Images show the large URL only when it exists.
            if(UploadPhotoUtil.checkIsVideo(photoEbo.photo)){
                imageView.setPlayOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Starter.startVideoPlayer(BDDCustom400MViewPhotosActivity.this, null, photoEbo.photo.url, true,photoEbo.photo.fileName);
                    }
                });
                imageView.setOnTapListener(onPhotoClick);
                imageView.setPhotoForVideo(photoEbo.photo.getPreViewUrl());
            }else{
                imageView.setOnTapListener(onPhotoClick);
                if (photoEbo.photo!=null && photoEbo.photo.getLargeUrl() !=null) {
                    imageView.setPhoto(photoEbo.photo.getLargeUrl());
                }
            }


            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * A tap flips both bars to the opposite of the lower bar's current visibility.
     */
    PhotoViewAttacher.OnPhotoTapListener onPhotoClick = new PhotoViewAttacher.OnPhotoTapListener() {

        @Override
        public void onPhotoTap(View view, float x, float y) {
            showDetail(lowerBar.getVisibility() != View.VISIBLE);
        }
    };

    /**
     * Delete is the only confirmation this activity opens with itself as the listener, so the
     * request code is ignored.
     */
    @Override
    public void onPositivePressed(int requestCode, Object extra) {
        deletePhoto();
    }

    private PhotoEbo getCurrentPhotoEbo(){
        // Needs albumEbo and its photoList to be present, and the pager position to be within the
        // list.
        return albumEbo.photoList.get(mPager.getCurrentItem());
    }

	@Override
	public void onBackPressed() {
		// The notification path finishes without setting any result.
		if(dialog!=null){
            dialog.dismiss();
        }

		if (isComeFromNotify()) {
			finish();
			return;
		}

		boolean needCLUpdate = false;

		if (util != null) {
			needCLUpdate = util.needRefresh();
		}

		// The result carries the album together with both page counters, so the caller can
		// continue paging from the point reached here.
		if (needRefresh || needCLUpdate) {
			Intent intent = new Intent();
			intent.putExtra("albumEbo", albumEbo);
			intent.putExtra("totalPage", totalPage);
			intent.putExtra("currentPage", currentPage);
			setResult(RESULT_OK, intent);
		}

		finish();
	}

	/**
	 * Written by the background load and read in scroll callbacks on the UI thread.
	 */
	volatile boolean isLoading = false;
    ViewPager.OnPageChangeListener pageChangeListener =new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Example: totalPage 5, currentPage 1, 20 photos loaded. Then 4 > 1 and 20 > 3, so any
            // position of 16 or more starts a load.
            if(totalPage-1 >currentPage && albumEbo.photoList.size() >TriggerOfLoad &&position>=albumEbo.photoList.size()-(TriggerOfLoad+1)) {
                if (!isLoading) {
                    isLoading = true;
                    getRetrivePhotos();
                }
                // Reaching the last loaded photo while a load is still running shows a toast.
                if(isLoading && position==albumEbo.photoList.size()-1){
                    MessageUtil.showToastNoTrack(BDDCustom400MViewPhotosActivity.this, R.string.bda_400m_3_msg_uploadUploading);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The header is rebound when the scroll starts settling, not in onPageSelected.
            if(state == ViewPager.SCROLL_STATE_SETTLING) {
                initProfile(getCurrentPhotoEbo());
            }
        }
    };

	/* Load more photo by scroll */
	@Background(id = RETRIVE_PHOTOS, serial = RETRIVE_PHOTOS)
	protected void getRetrivePhotos(){
		// The flag is raised on the UI thread before this task is queued, so further scroll
		// events do not queue duplicate loads. The serial executor id keeps calls in order rather
		// than parallel.
		isLoading =true;
		// Asserts that the code is running on the RETRIVE_PHOTOS serial thread.
		BackgroundExecutor.checkBgThread(RETRIVE_PHOTOS);
		// The page counter is advanced before the request and rolled back on failure, so a later
		// scroll retries that page.
		currentPage = currentPage+1;
		RestResult<Page<PhotoEbo>> restResult = albumPhotoUtil.retrivePhoto(tid, albumEbo.albumOid, currentPage);
		if(restResult.isSuccess()) {
			// totalPage is taken from the server's response, so a change in the album's size moves
			// the stop point.
			totalPage = restResult.getEntity().getTotalPages();
			List<PhotoEbo> list = restResult.getEntity().getList();
			isLoading = false;
			needRefresh = true;
			// The list is appended on the UI thread, where the adapter also reads it.
			addList(list);
		}else{
			currentPage = currentPage-1;
			isLoading = false;
		}
	}

	@UiThread
	protected  void addList(List<PhotoEbo> list){
        albumEbo.photoList.addAll(list);
        notifyDataChange();
    }

	@UiThread
	protected void notifyDataChange(){
		PagerAdapter adapter = mPager.getAdapter();
		// The adapter is null-checked before it is notified. PagerAdapter keeps existing pages by
		// default, so the change mostly affects the page count.
		if (adapter != null) {
        adapter.notifyDataSetChanged();
    }
    }

    private void setUserName(){
        if(isFromBizGroup()){
            // Business-group posts show the group's name instead of the poster's name.
            userName.setText(displayNameRetriever.obtainGroupName(tid));
        }else{
            userName.setText(getDisplayName(tid, photoEbo.createUserUid, isFromBuddy() || isMoment() || isMySelf()));
        }
    }

    protected String getDisplayName(String tenantId, String userUid, boolean isBuddy){
        String ret = null;
        if (isBuddy) {
            // Buddies, moments and my own domain resolve a user name through did. Other posts
            // resolve a member name within the tenant.
            ret = displayNameRetriever.obtainUserDisplayName(userUid, did, "A1187");
        } else {
            ret = displayNameRetriever.obtainMemberDisplayName(tenantId, userUid, "A1188");
        }
        return ret;
    }

    private void setUserPhoto(){
        if(isFromBizGroup()){
            BDDImageLoader.loadPhoto(userPhoto, new GroupPhotoSource(tid, ImageSizeEnum.Tiny));
        }else{
        	BDDImageLoader.loadPhoto(userPhoto, getPhotoUrl(tid, photoEbo.createUserUid));
        }
    }

    protected boolean isFromBizGroup(){
        // A null answer from TenantTypeUtil counts as not being a business group.
        Boolean isBiz = TenantTypeUtil.isBizGroup(photoEbo.itemId);
        if (isBiz != null) {
            return isBiz;
        }
        return false;
    }

    private Boolean isMoment() {
        if (StringUtil.isEmpty(itemId)) {
            return false;
        }
        // A null account check counts as not being a moment.
        return TenantTypeUtil.isAccount(itemId) != null ? TenantTypeUtil.isAccount(itemId) : false;
    }

    private Boolean isMySelf() {
    	// Compares the current domain id against the setting's own-domain check.
    	return setting.isMyShelf(did);
    }

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Home finishes without setting a result, unlike back. Every item is reported as handled.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
		}
		return true;
	}
}
