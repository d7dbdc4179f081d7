/*
 * Comment row for a video. It shows a preview image in a frame sized from the screen width, with a
 * play icon above it. A tap on the image starts the video player with the media url and file name.
 * Rows whose comment has no media are reset.
 */
package com.cydador.bdd.android.ui.comment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.bumptech.glide.load.engine.GlideException;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdt.android.ui.RatioImageView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoCommentItemView extends CommentItemView {
    private static final Logger logger = LoggerFactory.getLogger(VideoCommentItemView.class);
    RatioImageView image;
    ImageView iv_play;

    public VideoCommentItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindCommentInfo(CommentData commentData) {
        if (commentData.media != null) {
            logger.debug("bindCommentInfo");
            iv_play.setVisibility(View.VISIBLE);
            // Brought to the front so the icon draws above the preview image.
            iv_play.bringToFront();
            // Without a preview url the image keeps its old size but its content is cleared, and
            // a tap still starts playback.
            if(commentData.media.getPreViewUrl()!=null){
                adjustAndDisplayVideoPreview(commentData.media.getPreViewUrl());
            } else {
                BDDImageLoader.clearDrawable(image);
            }

            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commentData is captured per bind, and each bind replaces the listener, so a
                    // tap plays the media of the latest bound comment.
                    Starter.startVideoPlayer(getContext(), null, commentData.media.url, true,commentData.media.fileName);
                }
            });
        } else {
            // A recycled row keeps no play icon, preview or click from an earlier video.
            iv_play.setVisibility(View.GONE);
            BDDImageLoader.clearDrawable(image);
            image.setOnClickListener(null);
        }

    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_video;
    }

    /**
     * The frame is 73% of the screen width, with a height of three quarters of that; for a 1080 px
     * screen, 1080 * 0.73 = 788.4 truncates to 788 wide, and 788 * 0.75 = 591 high.
     */
    private void computeBounds(Rect rect) {
        final double RATIO = 0.75;
        int width = (int) (getScreenWidth() * 0.73f);
        rect.set(0, 0, width, (int) (width * RATIO));
    }

    private void computeSize(int originWidth, int originHeight, Rect limitBound, Rect resultBound) {
        float widthRatio = 1.0f * originWidth / limitBound.width();
        float heightRatio = 1.0f * originHeight / limitBound.height();
        float ratio = widthRatio > heightRatio ? widthRatio : heightRatio;
        resultBound.set(0, 0, (int) (originWidth / ratio), (int) (originHeight / ratio));
    }

    private void adjustAndDisplayCommentContentImageView(String url, int originWidth, int originHeight) {
        Rect limitBound = new Rect();
        computeBounds(limitBound);

        Rect resultBound = new Rect();
        if (originWidth <= limitBound.width() && originHeight <= limitBound.height()) {
            resultBound.set(0, 0, originWidth, originHeight);
        } else {
            computeSize(originWidth, originHeight, limitBound, resultBound);
        }
        image.setSize(resultBound.width(), resultBound.height());

        image.getLayoutParams().width = resultBound.width();
        image.getLayoutParams().height = resultBound.height();
        BDDImageLoader.loadPhoto(image, url);
        postInvalidate();
    }

    /**
     * Every preview gets the full frame from computeBounds whatever the video's own aspect ratio;
     * both the RatioImageView size and its layout params are set before loading.
     */
    private void adjustAndDisplayVideoPreview(String url) {
        Rect limitBound = new Rect();
        computeBounds(limitBound);

        Rect resultBound = new Rect();
        resultBound.set(0, 0, limitBound.width(), limitBound.height());
        image.setSize(resultBound.width(), resultBound.height());

        image.getLayoutParams().width = resultBound.width();
        image.getLayoutParams().height = resultBound.height();
        BDDImageLoader.loadPhoto(image, url, new BDDImageLoader.ImageRequestListener() {

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onResourceReady(Object resource) {
                // A loaded preview removes any black background left by an earlier failed load.
                image.setBackground(null);
            }

            @Override
            public void onLoadFailed(Object model, GlideException e) {
                // A failed load leaves a black frame instead of an empty area.
                image.setBackgroundColor(Color.BLACK);
            }
        });
        // Schedules a redraw and may be called from any thread.
        postInvalidate();
    }
}
