/*
 * Comment row whose content is an image. The picture is scaled to fit a box derived from the
 * screen width, shown through the shared image loader, and opens the previewer when tapped. A
 * comment without media leaves the image view and its click listener as they were.
 */
package com.cydador.bdt.android.ui.comment;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.Starter;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdt.android.ui.RatioImageView;
import com.ralvovo.ama.util.ImageLoaderConstant;
import com.ralvovo.ama.widget.BaseImageViewAware;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup()
public class ImageCommentItemView extends CommentItemView {
    @ViewById
    RatioImageView image;

    public ImageCommentItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindCommentInfo(final CommentData commentData) {
        if (commentData.media != null) {
            adjustAndDisplayCommentContentImageView(commentData.media.url, commentData.media.imgWidth, commentData.media.imgHeight);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Starter.startImagePreviewer(getContext(), commentData.media, true);
                }
            });
        }
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_image;
    }

    private void computeBounds(Rect bounds) {
        // The box width is 73% of the screen width and its height is three quarters of that. For a
        // 1000 px screen that gives 730 by 547, since 730 × 0.75 = 547.5 is truncated.
        int boundWidth = (int) (getScreenWidth() * 0.73f);
        int boundHeight = (int) (boundWidth * 0.75);
        bounds.set(0, 0, boundWidth, boundHeight);
    }

    @NonNull
    private void computeSize(int w, int h, Rect bounds, Rect size) {
        // The scale factor is the larger of the two overflow ratios, so both sides fit and the
        // aspect ratio is kept. For example, 1460×547 in a 730×547 box gives factors 2.0 and 1.0,
        // so the output is 730×273.
        float factorW = w * 1.0f / bounds.width();
        float factorH = h * 1.0f / bounds.height();
        float factor = factorW > factorH ? factorW : factorH;
        int wOut = (int)(w / factor);
        int hOut = (int)(h / factor);
        size.set(0, 0, wOut, hOut);
    }

    private void adjustAndDisplayCommentContentImageView(String commentPhotoUrl, int reportedWidth, int reportedHeight) {
        final Rect bounds = new Rect();
        Rect size = new Rect();

        // adjust image size
        computeBounds(bounds);
        // A missing width or height fills the whole box. An image that already fits keeps its own
        // size and is never enlarged.
        if (reportedWidth == 0 || reportedHeight == 0 ) {
            size.set(0, 0, bounds.width(), bounds.height());
        }
        else if (reportedWidth <= bounds.width() && reportedHeight <= bounds.height()) {
            size.set(0, 0, reportedWidth, reportedHeight);
        } else {
            // image too large, must resize
            computeSize(reportedWidth, reportedHeight, bounds, size);
        }

        image.setSize(size.width(), size.height());

        // display the image
        image.getLayoutParams().width = size.width();
        image.getLayoutParams().height = size.height();
        // Reports the computed size as this view's default width and height.
        BaseImageViewAware imageAware = new BaseImageViewAware(image){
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
}
