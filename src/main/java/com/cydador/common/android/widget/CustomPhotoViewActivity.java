/*
 * A full-screen pager for a list of photos and videos, with a top bar and a bottom bar, download,
 * gallery and close actions. The caller hands the list over through the static setPhotos before
 * launch. onCreate copies that list out and clears the reference, or it reuses the list kept
 * across a configuration change; with neither, the activity finishes. Pages pass requestOptions to
 * the loader, so afterInject should run before afterView attaches PhotoPagerAdapter. Each built
 * page and each settled swipe calls refreshPageInfo, which rewrites the counter and the download
 * button for the visible item.
 */
package com.cydador.common.android.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvalia.bdd.R;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bda.android.ui.UploadPhotoUtil;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.BDDImageLoaderConstraint;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.ui.HackyViewPager;
import com.ralvovo.ama.ui.photoview.PhotoView;
import com.ralvovo.ama.ui.photoview.PhotoViewAttacher;
import com.ralvovo.ama.util.DownloadUtil;
import com.ralvovo.ama.util.MessageUtil;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.util.ViewHolder;
import com.ralvovo.ama.widget.loadingIndicatorDialog.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomPhotoViewActivity extends AccActivity {
    private static final Logger logger = LoggerFactory.getLogger(CustomPhotoViewActivity.class);
    /**
     * Holds the list only weakly, so it survives only while the caller still references it; if it
     * is collected before onCreate reads it, the activity finishes.
     */
    public static WeakReference<ArrayList<T3File>> paramPhotos = null;
    public static void setPhotos(ArrayList<T3File> photos){
        paramPhotos = new WeakReference<ArrayList<T3File>>(photos);
    }
    ArrayList<T3File> photos;

    /**
     * Default download permission, used only for photos whose own canDownload is null.
     */
    Boolean downloadable = false;

    RelativeLayout upperBar;
    RelativeLayout lowerBar;
    HackyViewPager mPager;
    ImageView close;

    ImageView photosView;
    TextView albumName;
    ImageView download;

    /**
     * Starting page for the pager; null is treated as page 0.
     */
    Integer index;

    String title;

    /**
     * When true, image pages load photo.url instead of getLargeUrl(); it is also passed to the
     * gallery as isUseUrl.
     */
    boolean originalSize = false;

    /**
     * Placeholder resource for image loads; -1 selects the default transparent drawable in
     * afterInject.
     */
    int drawable = -1;

    /**
     * Offscreen page count used only when there are more than this many photos: 5 photos keep 3
     * pages on each side, 3 photos keep 1.
     */
    private static int PRELOAD_LIMIT = 3;

    private RequestOptions requestOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Translucent system bars let the photo draw beneath the status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        if(null != getActionBar())
            getActionBar().hide();

        // photos are handed over through a weak reference instead of the intent extras; a rotation
        // hands over the previous instance's list instead
        if (null != getLastCustomNonConfigurationInstance()) {
            photos = (ArrayList<T3File>) getLastCustomNonConfigurationInstance();
        } else if (null != paramPhotos && null != paramPhotos.get()) {
            // The activity keeps its own copy, and clearing the reference stops a later launch
            // from picking up this list without a new setPhotos call.
            photos = new ArrayList<>(paramPhotos.get());
            paramPhotos.clear();
        } else {
            logger.error("paramPhotos is null, finished activity.");
            // photos stays null here, which is why the adapter count and page info check for null.
            finish();
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return photos;
    }

    void afterInject() {
        logger.debug("drawable=" + drawable);
        if (drawable != -1)
            requestOptions = BDDImageLoaderConstraint.requestOptionWithPlaceholders(drawable);
        else
            requestOptions = BDDImageLoaderConstraint.requestOptionWithPlaceholders(R.drawable.custom_default_transparent);
    }

    /**
     * The adapter is set before setCurrentItem so the starting index can be applied. The counter
     * and gallery icon are shown only for two or more photos.
     */
    public void afterView() {
        PhotoPagerAdapter myPagerAdapter = new PhotoPagerAdapter();
        mPager.setAdapter(myPagerAdapter);
        mPager.setCurrentItem(index == null ? 0 : index.intValue());
        mPager.setOnPageChangeListener(pageChangeListener);
        mPager.setOffscreenPageLimit(photos != null && photos.size() > PRELOAD_LIMIT ? PRELOAD_LIMIT : 1);

        if(photos!=null && photos.size()>1){
            photosView.setVisibility(View.VISIBLE);
            albumName.setVisibility(View.VISIBLE);
        }else{
            photosView.setVisibility(View.GONE);
            albumName.setVisibility(View.GONE);
        }
    }


    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener(){
        @Override
        public void onPageScrollStateChanged(int state) {
            // The counter and download button update once, when a swipe settles, not on every
            // frame of the drag.
            if(state==ViewPager.SCROLL_STATE_IDLE){
                refreshPageInfo();
            }
        }
    };

    PhotoViewAttacher.OnPhotoTapListener onPhotoClick = new PhotoViewAttacher.OnPhotoTapListener() {
        @Override
        public void onPhotoTap(View arg0, float x, float y) {
            // The lower bar follows the upper bar: if the upper bar is visible both are hidden,
            // otherwise both are shown.
            showDetail(upperBar.getVisibility() != View.VISIBLE);
        }
    };

    private void refreshPageInfo(){
        if (photos!=null && photos.size() > 0) {
            // The counter is 1-based: pager item 2 of a 5-item list shows "3/5".
            albumName.setText((mPager.getCurrentItem() + 1) + "/" + (photos.size()));

            // A photo's own canDownload, when set, overrides downloadable.
            Boolean canDownload = photos.get(mPager.getCurrentItem()).canDownload;
            // For example, downloadable true with canDownload false hides the button, and
            // canDownload null falls back to downloadable.
            if (canDownload != null ? canDownload : downloadable) {
                download.setVisibility(View.VISIBLE);
            } else {
                download.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null when the pager position is past the end of the list, and the download handler
     * then does nothing.
     */
    private T3File getCurrentPhoto(){
        int pos = mPager.getCurrentItem();
        if(pos < photos.size()){
            return photos.get(pos);
        }else{
            return null;
        }
    }

    private void showDetail(boolean show){
        upperBar.setVisibility(show ? View.VISIBLE : View.GONE);
        lowerBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the same list to the gallery through its own static setter, along with the title, the
     * download flag and the URL choice.
     */
    void onGalleryClicked(){
        CustomGalleryViewActivity_.setPhotos(photos);
        CustomGalleryViewActivity_.intent(this).title(title).allowDownload(downloadable).isUseUrl(originalSize).start();

    }

    void onDownloadClicked(){
        T3File photo = getCurrentPhoto();
        logger.debug("downlaod photo: "+photo);
        if(photo==null)
            return;

        // Videos are fetched from photo.url under their file name; images use getExistUrl.
        if(UploadPhotoUtil.checkIsVideo(photo)){
            DownloadUtil.INSTANCE.download(CustomPhotoViewActivity.this, photo.fileName, Uri.parse(photo.url), DownloadUtil.FileType.Video);
            MessageUtil.showToastNoTrack(this, R.string.bdd_system_common_msg_downloading);
        }else{
            //check if file name is null, add .jpg at last
            if(null == photo.fileName){
                DownloadUtil.INSTANCE.downloadJpeg(CustomPhotoViewActivity.this, null, Uri.parse(getExistUrl(photo)));
            }else {
                DownloadUtil.INSTANCE.download(CustomPhotoViewActivity.this, photo.fileName, Uri.parse(getExistUrl(photo)), DownloadUtil.FileType.Photo);
            }
            MessageUtil.showToastNoTrack(this, R.string.bdd_system_common_msg_downloadImage);
        }
    }

    /**
     * If the normal back handling throws IllegalStateException, the activity is finished directly
     * instead.
     */
    void onCloseClicked() {
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            logger.debug(e.getLocalizedMessage());
            finish();
        }
    }

    /**
     * Prefers the original URL and falls back to the large-size URL.
     */
    private String getExistUrl(T3File photo){
        return photo.url!=null?photo.url:photo.getLargeUrl();
    }

    /*
     * PagerAdapter
     **/
    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list gives zero pages, so the pager shows nothing.
            return photos == null ? 0 : photos.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final T3File photo = photos.get(position);

            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.photoview_container, null);
            final PhotoView photoView = (PhotoView) ViewHolder.get(view, R.id.photoview);
            final AVLoadingIndicatorView spinner = ViewHolder.get(view, R.id.photoview_spinner);

            final ImageView iv_play = ViewHolder.get(view, R.id.iv_play);

            // On a video page the play button stays hidden while the preview loads and reappears
            // whether the load succeeds or fails. With no preview URL, it is shown at once.
            if (UploadPhotoUtil.checkIsVideo(photo)) {
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Starter.startVideoPlayer(CustomPhotoViewActivity.this, null, photo.url, true, photo.fileName);
                    }
                });

                photoView.setOnPhotoTapListener(onPhotoClick);
                if (!StringUtil.isEmpty(photo.getPreViewUrl()))
                    BDDImageLoader.loadPhotoWithOptions(photoView, photo.getPreViewUrl(), requestOptions, new BDDImageLoader.ImageRequestListener() {
                        @Override
                        public void onLoadStart() {
                            spinner.setVisibility(View.VISIBLE);
                            iv_play.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResourceReady(Object drawable) {
                            spinner.setVisibility(View.GONE);
                            iv_play.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(Object arg0, GlideException arg1) {
                            spinner.setVisibility(View.GONE);
                            iv_play.setVisibility(View.VISIBLE);
                        }
                    });
                else
                    iv_play.setVisibility(View.VISIBLE);
            } else {
                iv_play.setVisibility(View.GONE);
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.setOnPhotoTapListener(onPhotoClick);
                // A null URL skips loading, so the page keeps only what its layout shows.
                String url = originalSize?photo.url:photo.getLargeUrl();
                if (url != null)
                    BDDImageLoader.loadPhotoWithOptions(photoView, url, requestOptions, new BDDImageLoader.ImageRequestListener() {
                        @Override
                        public void onLoadStart() {
                            spinner.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResourceReady(Object drawable) {
                            spinner.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(Object arg0, GlideException arg1) {
                            spinner.setVisibility(View.GONE);
                        }
                    });
            }

            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The pager builds pages ahead of the current one, so the download button is set from
            // the visible photo, not from this page's.
            refreshPageInfo();

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page view itself is the key returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Keys are the page views themselves, so identity comparison is enough.
            return view == object;
        }
    }

}
