/*
 * Shows a chat photo message. It loads an image URL into the photo view, shows upload progress on
 * a progress button, and shows or hides a mask view over the image. The mask depends on two
 * things: whether the image has loaded, which the four loading callbacks record in isImageLoaded,
 * and whether the default image view or the progress button is visible. The loading callbacks and
 * setUploadProgress each end with updateMaskView, so the mask follows the latest change to either.
 * Subclasses can force the mask on, once the image has loaded, by overriding showMask.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.UploadState;
import com.cydador.bdd.android.util.BddImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.ralvovo.ama.widget.TinyImageViewAware;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class PhotoMessageView extends ImageLoadingMessageView implements UploadAbleMessage {

    @ViewById(resName = "pb_uploadProgress")
    public ProgressButton pb_uploadProgress;
    @ViewById(resName = "photo")
    public ImageView photoImg;
    @ViewById(resName = "root_view")
    public ViewGroup root_view;
    @ViewById(resName = "view_mask")
    public View view_mask;

    /**
     * True only after a completed load and until the next start, cancel or failure; while it is
     * false the mask stays hidden whatever else is visible.
     */
    private boolean isImageLoaded = false;

    public PhotoMessageView(final Context context, boolean senderStyle) {
        super(context, senderStyle);
    }

    @Override
    public View getRootView() {
        return root_view;
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.bdd761m_photo_message_view;
    }

    /**
     * The photo view is wrapped in TinyImageViewAware for the loader, and each call asks the
     * superclass for fresh loading and progress listener objects.
     */
    public void displayImage(String smallImageUrl, DisplayImageOptions photoMsgDispOpt) {
        BddImageLoader.displayImage(smallImageUrl, new TinyImageViewAware(photoImg), photoMsgDispOpt, getNewImageLoadingListener(), getNewImageLoadingProgressListener());
    }

    @Override
    public void setUploadProgress(UploadState uploadState, float uploadProgress) {
        // A null state hides the progress button and leaves its last progress value untouched.
        if (uploadState != null) {
            // Clamps progress into 0..1, so -0.2 becomes 0 and 1.3 becomes 1 before it reaches the
            // button.
            if (uploadProgress < 0) {
                uploadProgress = 0;
            }
            if (uploadProgress > 1) {
                uploadProgress = 1;
            }
            pb_uploadProgress.setVisibility(View.VISIBLE);
            // NeedCompression shows the button at zero, InProgress shows the clamped fraction, and
            // any other state hides the button.
            if (uploadState == UploadState.NeedCompression) {
                pb_uploadProgress.setProgress(0);
            } else if (uploadState == UploadState.InProgress) {
                pb_uploadProgress.setProgress(uploadProgress);
            } else {
                pb_uploadProgress.setVisibility(View.GONE);
            }
        } else {
            pb_uploadProgress.setVisibility(View.GONE);
        }

        // The mask reads the progress button's visibility, so it is recomputed after that
        // visibility changes.
        updateMaskView();
    }

    @Override
    public void onImageLoadingStarted(String imageUri, View view) {
        super.onImageLoadingStarted(imageUri, view);
        isImageLoaded = false;
        updateMaskView();
    }

    @Override
    public void onImageLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onImageLoadingComplete(imageUri, view, loadedImage);
        isImageLoaded = true;
        updateMaskView();
    }

    @Override
    public void onImageLoadingCancelled(String imageUri, View view) {
        super.onImageLoadingCancelled(imageUri, view);
        isImageLoaded = false;
        updateMaskView();
    }

    @Override
    public void onImageLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onImageLoadingFailed(imageUri, view, failReason);
        isImageLoaded = false;
        updateMaskView();
    }

    /**
     * Mask shown only when the image is loaded and one of three holds: default image visible,
     * progress button visible, or showMask true; e.g. loaded while InProgress gives a visible
     * mask, loaded after upload with no default image gives none.
     */
    protected void updateMaskView() {
        if (!isImageLoaded) {
            view_mask.setVisibility(View.GONE);
        } else {
            if (getDefaultImageView().getVisibility() == View.VISIBLE || pb_uploadProgress.getVisibility() == View.VISIBLE || showMask()) {
                view_mask.setVisibility(View.VISIBLE);
            } else {
                view_mask.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hook for subclasses, off by default, so by default the mask appears only for the default
     * image or upload progress.
     */
    protected boolean showMask() {
        return false;
    }
}
