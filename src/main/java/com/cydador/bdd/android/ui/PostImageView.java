/*
 * Shows one photo or video thumbnail inside a frame, with an optional play icon, dark mask and
 * caption. Each setPhoto variant first calls init to clear state a reused view might carry, then
 * picks a URL from the T3File and loads it through BDDImageLoader. Videos show the play icon and
 * mask and load their preview; photos load by a size preference that differs per method. View
 * fields are bound by PostImageView_ after inflation, so methods must be called only after that. A
 * successful load gives the image frame its border.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.bumptech.glide.load.engine.GlideException;
import com.cydador.bda.android.ui.UploadPhotoUtil;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.ralvovo.ama.data.T3File;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.post_image_view)
public class PostImageView extends FrameLayout {
    @ViewById(R.id.fl_photo_area)
    protected FrameLayout frame;

    @ViewById(R.id.mask)
    protected View mask;

    @ViewById(R.id.iv_svcPhoto)
    protected ImageView image;

    @ViewById(R.id.iv_play)
    protected ImageView iv_play;

    @ViewById(R.id.description)
    protected TextView description;

    @ViewById(R.id.image_frame)
    protected FrameLayout imageFrame;

    public PostImageView(Context context) {
        super(context);
    }

    /**
     * Clears the image, hides the play icon, mask and caption and restores center-crop, so a
     * reused view does not show the previous item's state.
     */
    public void init() {
        mask.setVisibility(View.GONE);
        iv_play.setVisibility(View.GONE);
        description.setVisibility(View.GONE);
        image.setImageResource(0);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setPhoto(String localPath) {
        // Without a context there is nothing to load into, so the call does nothing.
        if (getContext() == null) {
            return;
        }
        init();
        // The local path is loaded directly, with no video check.
        BDDImageLoader.loadPhoto(image, localPath, imageRequestListener);
    }

    public void setPhotoWithMediumUrl(T3File t3File) {
        if (getContext() == null) {
            return;
        }
        init();
        // A null file leaves the view as init cleared it.
        if (t3File == null) {
            return;
        }
        if (UploadPhotoUtil.checkIsVideo(t3File)) {
            // The black background shows behind the preview, or alone when there is no preview
            // URL.
            image.setBackgroundColor(Color.BLACK);
            iv_play.setVisibility(VISIBLE);
            mask.setVisibility(VISIBLE);
            if (t3File.getPreViewUrl() != null) {
                BDDImageLoader.loadPhoto(image, t3File.getPreViewUrl(), imageRequestListener);
            } else {
                image.setBackgroundColor(Color.BLACK);
            }
        } else {
            iv_play.setVisibility(GONE);
            mask.setVisibility(GONE);
            // Falls back from medium to small to tiny: if medium is null and small is set, small
            // is loaded; if both are null, the tiny URL is loaded whatever its value.
            if (t3File.getMediumUrl() != null) {
                BDDImageLoader.loadPhoto(image, t3File.getMediumUrl(), imageRequestListener);
            } else if (t3File.getSmallUrl() != null) {
                BDDImageLoader.loadPhoto(image, t3File.getSmallUrl(), imageRequestListener);
            } else {
                BDDImageLoader.loadPhoto(image, t3File.getTinyUrl(), imageRequestListener);
            }
        }
    }

    public void setPhoto(T3File file) {
        if (getContext() == null) {
            return;
        }
        init();
        if (file == null) {
            return;
        }
        if (UploadPhotoUtil.checkIsVideo(file)) {
            image.setBackgroundColor(Color.BLACK);
            iv_play.setVisibility(VISIBLE);
            mask.setVisibility(VISIBLE);
            if (file.getPreViewUrl() != null) {
                BDDImageLoader.loadPhoto(image, file.getPreViewUrl(), imageRequestListener);
            } else {
                image.setBackgroundColor(Color.BLACK);
            }
        } else {
            iv_play.setVisibility(GONE);
            mask.setVisibility(GONE);
            // Only the small URL is tried here; if it is null the image stays empty.
            if (file.getSmallUrl() != null) {
                BDDImageLoader.loadPhoto(image, file.getSmallUrl(), imageRequestListener);

            }
        }
    }

    public void setPhotoWithLargeUrl(T3File t3File) {
        if (getContext() == null) {
            return;
        }
        init();
        if (t3File == null) {
            return;
        }
        if (UploadPhotoUtil.checkIsVideo(t3File)) {
            image.setBackgroundColor(Color.BLACK);
            iv_play.setVisibility(VISIBLE);
            mask.setVisibility(VISIBLE);
            if (t3File.getPreViewUrl() != null) {
                BDDImageLoader.loadPhoto(image, t3File.getPreViewUrl(), imageRequestListener);
            } else {
                image.setBackgroundColor(Color.BLACK);
            }
        } else {
            iv_play.setVisibility(GONE);
            mask.setVisibility(GONE);
            // Same fallback as setPhotoWithMediumUrl, with the large URL tried first.
            if (t3File.getLargeUrl() != null) {
                BDDImageLoader.loadPhoto(image, t3File.getLargeUrl(), imageRequestListener);
            } else if (t3File.getMediumUrl() != null) {
                BDDImageLoader.loadPhoto(image, t3File.getMediumUrl(), imageRequestListener);
            } else if (t3File.getSmallUrl() != null) {
                BDDImageLoader.loadPhoto(image, t3File.getSmallUrl(), imageRequestListener);
            } else {
                BDDImageLoader.loadPhoto(image, t3File.getTinyUrl(), imageRequestListener);
            }
        }
    }

    public void setText(String text) {
        if (getContext() == null) {
            return;
        }
        // Shows the mask together with the caption; init hides both again.
        mask.setVisibility(VISIBLE);
        description.setVisibility(VISIBLE);
        description.setText(text);
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        if (getContext() == null) {
            return;
        }
        image.setScaleType(scaleType);
        // FIT_CENTER leaves the frame with no background; every other scale type gets a white one.
        if (scaleType == ImageView.ScaleType.FIT_CENTER) {
            frame.setBackgroundResource(0);
        } else {
            frame.setBackgroundResource(R.color.common_white_color);
        }
    }

    /**
     * Only a successful load changes the view, giving the frame its border; start and failure do
     * nothing.
     */
    private final BDDImageLoader.ImageRequestListener imageRequestListener = new BDDImageLoader.ImageRequestListener() {
        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoadFailed(Object loadObj, GlideException e) {
        }

        @Override
        public void onResourceReady(Object loadObj) {
            imageFrame.setBackgroundResource(R.drawable.image_bg_border);
        }
    };
}
