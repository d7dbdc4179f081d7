/*
 * Comment row whose body is an image. It fits the media's size into a box derived from the screen
 * width, sizes the RatioImageView to match, loads the URL and opens the previewer on tap.
 */
package com.cydador.bdd.android.ui.comment;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdt.android.ui.RatioImageView;

public class ImageCommentItemView extends CommentItemView {

    RatioImageView image;

    public ImageCommentItemView(Context context) {
        super(context);
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_image;
    }

    @Override
    protected void bindCommentInfo(final CommentData commentData) {
        // A comment without media returns without touching the image view.
        if (commentData.media == null) {
            return;
        }

        adjustAndDisplayCommentContentImageView(commentData.media.url, commentData.media.imgWidth, commentData.media.imgHeight);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Starter.startImagePreviewer(getContext(), commentData.media, true);
            }
        });
    }

    /**
     * The box is 73% of the screen width wide and three quarters of that high; for example, 1080
     * gives 788 by 591.
     */
    private void computeBounds(Rect r) {
        int maxWidth = (int) (getScreenWidth() * 0.73f);
        int maxHeight = (int) (maxWidth * 0.75);

        r.set(0, 0, maxWidth, maxHeight);

    }

    private void computeSize(int imgWidth, int imgHeight, Rect bounds, Rect r) {
        // Uses the larger of the width and height ratios, so both sides fit the box. For example,
        // 1600 by 600 in 788 by 591 gives ratios 2.03 and 1.02, so scale is 2.03 and the result is
        // 788 by 295.
        float scale = ((float) imgWidth * 1.0f / (float) bounds.width() > (float) imgHeight * 1.0f / (float) bounds.height()) ? ((float) imgWidth * 1.0f / (float) bounds.width()) : ((float) imgHeight * 1.0f / (float) bounds.height());

        r.set(0, 0, (int) ((float) imgWidth / scale), (int) ((float) imgHeight / scale));

    }

    private void adjustAndDisplayCommentContentImageView(String path, int imgWidth, int imgHeight) {
        Rect bounds = new Rect();

        computeBounds(bounds);

        Rect size = new Rect(); // the displayed size
        // A zero width or height fills the whole box. An image that already fits is shown at its
        // own size and is never enlarged.
        if ((imgWidth == 0) || (imgHeight == 0)) {
            size.set(0, 0, bounds.width(), bounds.height());
        } else if ((imgWidth <= bounds.width()) && (imgHeight <= bounds.height())) {
            size.set(0, 0, imgWidth, imgHeight);
        } else {
            computeSize(imgWidth, imgHeight, bounds, size);
        }

        // The ratio view's size and its layout params are both set, so measuring uses the computed
        // size.
        image.setSize(size.width(), size.height());
        image.getLayoutParams().width = size.width();
        image.getLayoutParams().height = size.height();

        BDDImageLoader.loadPhoto(image, path);
        this.postInvalidate();
    }

}
