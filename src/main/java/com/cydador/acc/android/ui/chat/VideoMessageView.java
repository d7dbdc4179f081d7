/*
 * Chat row for a video, built on the photo row's thumbnail loading, with a play icon, a
 * failed-play image and a two-phase upload bar added. The image-load callbacks hide the play icon
 * while loading and show it again when the load ends. After that, showFailedImage applies the
 * stored play-failed flag. The mask follows the play icon's visibility.
 */
package com.cydador.acc.android.ui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.UploadState;
import com.nostra13.universalimageloader.core.assist.FailReason;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class VideoMessageView extends PhotoMessageView {

    @ViewById(resName="iv_play")
    public View iv_play;

    /**
     * Remembered so that every load end can reapply the failed image; clearing it does not hide an
     * image already shown.
     */
    private boolean isPlayFailed = false;
        
    public VideoMessageView(Context context, boolean senderStyle) {
        super(context, senderStyle);
    }

    @Override
    public View getRootView() {
        return root_view;
    }

    @Override
    protected int getBodyLayout(){
        return R.layout.bdd761m_video_message_view;
    }

    /**
     * A failed play shows the failed image at once; each later load end keeps it through
     * showFailedImage(isPlayFailed).
     */
    public void setPlayFailed(boolean isPlayFailed) {
        this.isPlayFailed = isPlayFailed;
        if(this.isPlayFailed){
            showFailedImage(true);
        }
    }

    @Override
        protected int getDefaultImageResource() {
            return R.drawable.ic_video_erro;
        }

    /**
     * Passes a full compression value; only the NeedCompression branch reads it, and there it
     * would show half the bar.
     */
    @Override
        public void setUploadProgress(UploadState uploadState, float progress) {
            setProgress(uploadState, 1.0f, progress);
        }

    // compression fills the first half of the bar, upload the second half
    public void setProgress(final UploadState status, final float compressionProgress, final float uploadProgress) {
        // Example: a compression value of 0.6 gives 0.3. Compression is not clamped, so values
        // outside 0 to 1 go straight to the bar.
        if (status == UploadState.NeedCompression) {
            pb_uploadProgress.setVisibility(View.VISIBLE);
            float progress = compressionProgress * 0.5f;

            pb_uploadProgress.setProgress(progress);
        } else if (status == UploadState.InProgress) {
            // Upload is clamped to 0..1 and mapped to 0.5..1: 0.4 gives 0.7, 1.4 gives 1.0 and
            // -0.2 gives 0.5.
            float tmpUploadProgress = (uploadProgress < 0.0f)? 0.0f: uploadProgress;
            tmpUploadProgress = (tmpUploadProgress > 1.0f)? 1.0f: tmpUploadProgress;
            float progress = 0.5f + (tmpUploadProgress * 0.5f);

            pb_uploadProgress.setVisibility(View.VISIBLE);
            pb_uploadProgress.setProgress(progress);
        } else {
            // Any other state, null included, hides the bar.
            pb_uploadProgress.setVisibility(View.GONE);
        }

        updateMaskView();
    }

    @Override
    protected ImageView getDefaultImageView() {
        return (ImageView) findViewById(R.id.iv_defaultImage1);
    }

    /**
     * Loading hides both the play icon and the failed image until one of the callbacks below ends
     * the load.
     */
    @Override
    public void onImageLoadingStarted(String imageUri, View view) {
        super.onImageLoadingStarted(imageUri, view);
        iv_play.setVisibility(View.GONE);
        showFailedImage(false);
    }

    @Override
    public void onImageLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onImageLoadingComplete(imageUri, view, loadedImage);
        iv_play.setVisibility(View.VISIBLE);
        showFailedImage(isPlayFailed);
    }

    @Override
        public void onImageLoadingCancelled(String imageUri, View view) {
            super.onImageLoadingCancelled(imageUri, view);
            iv_play.setVisibility(View.VISIBLE);
            showFailedImage(isPlayFailed);
        }

    @Override
        public void onImageLoadingFailed(String imageUri, View view, FailReason failReason) {
            super.onImageLoadingFailed(imageUri, view, failReason);
            iv_play.setVisibility(View.VISIBLE);
            showFailedImage(isPlayFailed);
        }

    /**
     * Toggles the iv_defaultImage1 view. Showing it also hides the play icon, which turns the mask
     * off through showMask.
     */
    private void showFailedImage(boolean show) {
        getDefaultImageView().setVisibility((show)? View.VISIBLE: View.GONE);
        if(show){
            iv_play.setVisibility(View.GONE);
        }
        updateMaskView();
    }

    @Override
    protected boolean showMask() {
        return iv_play.getVisibility() == View.VISIBLE;
    }

}
