/*
 * Shows a video comment as a preview image with a play icon drawn over it; tapping the image opens
 * the video player with the media URL and file name. The preview is always sized to a box 73% of
 * the screen width wide with a 4:3 ratio, and the loader is told that size before the view is
 * measured. A failed load paints the image black, and a successful one clears that background.
 * adjustAndDisplayCommentContentImageView and computeSize instead fit an image of known size into
 * the same box, keeping its aspect ratio.
 */
package com.cydador.bdt.android.ui.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdt.android.ui.RatioImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.widget.BaseImageViewAware;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EViewGroup
public class VideoCommentItemView extends CommentItemView {
    private static final Logger logger = LoggerFactory.getLogger(VideoCommentItemView.class);

    @ViewById(resName = "image")
    RatioImageView image;

    @ViewById(resName = "iv_play")
    ImageView iv_play;

    public VideoCommentItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindCommentInfo(final CommentData commentData) {
        // Without media the row shows no video content, and views recycled from an earlier bind
        // are cleared.
        if (commentData.media != null) {
            logger.debug("bindCommentInfo");
            iv_play.setVisibility(VISIBLE);
            // Moves the play icon to the top of its parent's drawing order so the preview image
            // does not cover it.
            iv_play.bringToFront();

            if (commentData.media.getPreViewUrl()!=null) {
                adjustAndDisplayVideoPreview(commentData.media.getPreViewUrl());
            } else {
                image.setImageDrawable(null);
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL and file name are read from the captured comment when the tap
                    // happens, not when the comment is bound.
                    Starter.startVideoPlayer(getContext(), null, commentData.media.url, true, commentData.media.fileName);
                }
            });
        } else {
            iv_play.setVisibility(GONE);
            image.setImageDrawable(null);
            image.setOnClickListener(null);
        }
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_video;
    }

    private void computeBounds(final Rect boundRect) {
        // Example: on a 1080-pixel-wide screen, 1080 * 0.73 = 788.4 truncates to 788, and 788 *
        // 0.75 gives a height of 591.
        int boundWidth = (int) ((getScreenWidth() * 0.73f));
        int boundHeight = (int) (boundWidth * 0.75);

        boundRect.set(0, 0, boundWidth, boundHeight);
    }

    @NonNull
    private void computeSize(int width, int height, Rect boundRect, Rect realSize) {
        // Each factor is how many times larger the image is than the box on that axis. Both sides
        // are later divided by the larger factor.
        float factorW = (width * 1.0f) / boundRect.width();
        float factorH = (height * 1.0f) / boundRect.height();

        // scale by the larger factor so both sides fit the bounds
        if (!(factorW > factorH)) {
            factorW = factorH;
        }

        int w = (int) (width / factorW);
        // Example: 1600x900 in a 788x591 box gives factorW 2.03 and factorH 1.52. Dividing both by
        // 2.03 gives 788x443, which fits the box with the ratio kept.
        int h = (int) (height / factorW);

        realSize.set(0, 0, w, h);
    }

    private void adjustAndDisplayCommentContentImageView(final String commentPhotoUrl, int width, int height) {
        Rect boundRect = new Rect();
        computeBounds(boundRect);

        final Rect size = new Rect();
        // An image that already fits keeps its native size and is never scaled up. Only larger
        // ones go through computeSize.
        if (width <= boundRect.width() && height <= boundRect.height()) {
            size.set(0, 0, width, height);
        }
        else {
            computeSize(width, height, boundRect, size); // size is real size
        }

        // The layout params are changed in place. This needs the image to already have params from
        // its inflated layout.
        image.setSize(size.width(), size.height());
        image.getLayoutParams().width = size.width();
        image.getLayoutParams().height = size.height();

        // The loader asks for these defaults when the view has no measured size yet, so the bitmap
        // is decoded for the computed box.
        BaseImageViewAware imageAware = new BaseImageViewAware(image) {
            @Override
            protected int getDefaultHeight() {
                return size.height();
            }

            @Override
            protected int getDefaultWidth() {
                return size.width();
            }
        };

        BddImageLoader.displayImage(commentPhotoUrl, imageAware, ImageLoaderConstant.cloneDefaultDisplayImageOptionsBuilder().build());
        postInvalidate();
    }

    private void adjustAndDisplayVideoPreview(final String commentPhotoUrl) {
        Rect boundRect = new Rect();
        computeBounds(boundRect);

        final Rect size = new Rect();
        // Unlike the content image path, the preview always fills the whole bound box whatever the
        // source's own size.
        size.set(0, 0, boundRect.width(), boundRect.height());

        image.setSize(size.width(), size.height());
        image.getLayoutParams().width = size.width();
        image.getLayoutParams().height = size.height();

        BaseImageViewAware imageAware = new BaseImageViewAware(image) {
            @Override
            protected int getDefaultHeight() {
                return size.height();
            }

            @Override
            protected int getDefaultWidth() {
                return size.width();
            }
        };

        BddImageLoader.displayImage(commentPhotoUrl, imageAware, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // The black background stands in for the missing preview, and the play icon stays
                // visible on top.
                image.setBackgroundColor(Color.BLACK);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Clears the background so a black fill left on a recycled row by an earlier
                // failed load goes away once a preview arrives.
                image.setBackground(null);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
        postInvalidate();
    }
}
