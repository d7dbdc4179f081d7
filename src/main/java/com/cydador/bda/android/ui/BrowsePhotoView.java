/*
 * Shows one image in a tap-aware photo view, with a loading indicator and, for videos, a play icon
 * and a dimming mask on top. setPhoto and setPhotoForVideo both load a URL through BDDImageLoader
 * with shared options. Each passes a listener that shows the indicator when loading starts and
 * hides it when the load succeeds or fails. The video variant also reveals the play icon and mask
 * once loading ends. The photo, iv_play, mask and progress fields must be non-null before these
 * methods run, since only setPlayOnClickListener checks for null.
 */
package com.cydador.bda.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.BDDImageLoaderConstraint;
import com.ralvovo.ama.ui.photoview.PhotoViewAttacher;
import com.ralvovo.ama.util.StringUtil;
import com.ralvovo.ama.widget.loadingIndicatorDialog.AVLoadingIndicatorView;

public class BrowsePhotoView  extends FrameLayout {
    protected com.ralvovo.ama.ui.photoview.PhotoView photo;
    protected ImageView iv_play;
    protected View mask;
    protected AVLoadingIndicatorView progress;

    /**
     * Built once and shared by every instance, so all loads use the same transparent default
     * drawable as the placeholder.
     */
    private static final RequestOptions options = BDDImageLoaderConstraint.requestOptionWithPlaceholders(R.drawable.custom_default_transparent);

    public BrowsePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BrowsePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrowsePhotoView(Context context) {
        super(context);
    }

    public void setOnTapListener(PhotoViewAttacher.OnPhotoTapListener listener){
        photo.setOnPhotoTapListener(listener);
    }

    /**
     * Does nothing when iv_play is null, so callers need not check first.
     */
    public void setPlayOnClickListener(View.OnClickListener listener){
        if(iv_play != null){
            iv_play.setOnClickListener(listener);
        }
    }

    public void setPhoto(String url){
        // Hides any play icon and mask left from an earlier video so a still photo shows bare.
        this.iv_play.setVisibility(GONE);
        this.mask.setVisibility(GONE);
        BDDImageLoader.loadPhotoWithOptions(photo, url, options, new BDDImageLoader.ImageRequestListener() {
            @Override
            public void onLoadStart(){
                progress.setVisibility(VISIBLE);
                // Raises the indicator above the other children in the frame so the photo cannot
                // cover it.
                progress.bringToFront();
            }

            @Override
            public void onResourceReady(Object resource){
                progress.setVisibility(GONE);
            }

            @Override
            public void onLoadFailed(Object model, GlideException e){
                progress.setVisibility(GONE);
            }
        });
    }

    /**
     * url 為空字串時只顯示播放圖示與遮罩，不載入縮圖；
     * 否則載入縮圖，完成或失敗後再顯示播放圖示與遮罩。
     */
    public void setPhotoForVideo(String url){
        if(StringUtil.isEmpty(url)){
            this.iv_play.setVisibility(VISIBLE);
            this.mask.setVisibility(VISIBLE);
        }else{
            BDDImageLoader.loadPhotoWithOptions(photo, url, options, new BDDImageLoader.ImageRequestListener() {
                @Override
                public void onLoadStart(){
                    progress.setVisibility(VISIBLE);
                    progress.bringToFront();
                }

                @Override
                public void onResourceReady(Object resource){
                    progress.setVisibility(GONE);
                    // Shown only after the load ends, on success and on failure alike.
                    iv_play.setVisibility(VISIBLE);
                    mask.setVisibility(VISIBLE);
                }

                @Override
                public void onLoadFailed(Object model, GlideException e){
                    progress.setVisibility(GONE);
                    iv_play.setVisibility(VISIBLE);
                    mask.setVisibility(VISIBLE);
                }
            });
        }
    }
}
