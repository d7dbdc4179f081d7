package com.cydador.bda.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bda.android.data.PhotoEbo;
import com.belvalia.bdd.R;
import com.bumptech.glide.request.RequestOptions;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.BDDImageLoaderConstraint;

/**
 * Grid cell of the album page: a photo or video thumbnail with a check box for batch mode. The
 * placeholder entry of a running upload shows the upload progress instead of a picture. Views are
 * bound only after the generated subclass inflates its layout.
 */
public class PhotoView extends FrameLayout {

    private static final RequestOptions options =
            BDDImageLoaderConstraint.requestOptionWithPlaceholders(R.drawable.img_bda400m_photo_empty_02);

    protected FrameLayout imageFrame;
    protected ImageView iv_play;
    protected ImageView photo;
    protected CheckBox selected;
    protected View uploadTips;
    protected View mask;

    protected UploadPhotoUtil uploadPhotoUtil;

    public PhotoView(Context context) {
        super(context);
    }

    public void bind(PhotoEbo photoEbo, boolean isBatchMode) {
        iv_play.setVisibility(GONE);
        mask.setVisibility(GONE);
        bindPhoto(photoEbo, isBatchMode);
    }

    /**
     * Same as bind, with the play icon and the dark mask over the thumbnail.
     */
    public void bindVideo(PhotoEbo photoEbo, boolean isBatchMode) {
        bindPhoto(photoEbo, isBatchMode);
        if (!photoEbo.isUploading) {
            iv_play.setVisibility(VISIBLE);
            mask.setVisibility(VISIBLE);
        }
    }

    private void bindPhoto(PhotoEbo photoEbo, boolean isBatchMode) {
        if (photoEbo.isUploading) {
            // The upload placeholder can't be selected and has no picture of its own yet.
            uploadTips.setVisibility(VISIBLE);
            selected.setVisibility(GONE);
            iv_play.setVisibility(GONE);
            mask.setVisibility(GONE);
            photo.setImageResource(R.drawable.img_bda400m_photo_empty_02);
            uploadPhotoUtil.updateProgress((TextView) uploadTips.findViewById(R.id.tv_upload_progress));
            return;
        }

        uploadTips.setVisibility(GONE);
        // The check box is only shown in batch mode; its state follows the entity's flag, which the
        // page toggles on tap.
        selected.setVisibility(isBatchMode ? VISIBLE : GONE);
        selected.setChecked(photoEbo.isChecked);

        if (photoEbo.photo != null && photoEbo.photo.getSmallUrl() != null) {
            BDDImageLoader.loadPhotoWithOptions(photo, photoEbo.photo.getSmallUrl(), options);
        } else {
            photo.setImageResource(R.drawable.img_bda400m_photo_empty_02);
        }
    }
}
