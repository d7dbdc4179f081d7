/*
 * Shows a comment whose content is a sticker. If the comment carries media, its width, height and
 * URL size the image view and load it right away. Otherwise the sticker is looked up by id through
 * StickerService, and its size and URL are applied once the lookup succeeds. boundCommentData
 * records the comment most recently bound, so a lookup that finishes after the view was reused for
 * another comment is dropped.
 */
package com.cydador.bdt.android.ui.comment;

import android.content.Context;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.Sticker;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.StickerUrlSource;
import com.cydador.bdd.android.service.StickerService;
import com.cydador.bdd.android.ui.sticker.StickerManager;
import com.cydador.bdd.android.ui.sticker.StickerView;
import com.ralvovo.ama.data.T3File;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup
public class StickerCommentItemView extends CommentItemView {

    @Bean
    StickerService stickerService;

    @ViewById
    StickerView stickerView;

    /**
     * Holds the comment most recently passed to bindCommentInfo. The callback compares it by
     * identity, so a rebind even with equal data counts as a new comment.
     */
    private CommentData boundCommentData;

    public StickerCommentItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindCommentInfo(final CommentData commentData) {
        boundCommentData = commentData;
        final String stickerId = commentData.stickerId;
        final T3File media = commentData.media;
        final int imgWidth;
        final int imgHeight;
        final String url;
        if(media!=null) {
            imgWidth = media.imgWidth;
            imgHeight = media.imgHeight;
            url = media.url;
            // The size is applied before loading so the image view already has the sticker's
            // dimensions when the bitmap arrives. For example, a 200x150 media entry sizes the
            // view from those two numbers, not from the loaded image.
            StickerManager.setStickerSize(stickerView.getDefaultImageView(), imgWidth, imgHeight);
            BDDImageLoader.loadPhoto(stickerView.getDefaultImageView(), new StickerUrlSource(url, false));
        }
        else {
            // Asynchronous lookup; the view may be rebound to another comment before the callback
            // runs, so onSuccess ignores results for a comment that is no longer bound.
            stickerService.getStickerById(getContext(), stickerId, new StickerService.GetStickerListener() {
                @Override
                public void onSuccess(Sticker sticker) {
                    if (boundCommentData != commentData) {
                        return;
                    }
                    // The service's width and height replace the media dimensions used in the
                    // other branch. The URL is wrapped the same way, so both paths load through
                    // the same source type.
                    StickerManager.setStickerSize(stickerView.getDefaultImageView(), sticker.width, sticker.height);
                    BDDImageLoader.loadPhoto(stickerView.getDefaultImageView(), new StickerUrlSource(sticker.url, false));
                }

                @Override
                public void onError(Exception exception) {
                    //TODO handle exception ? or give a error sticker
                }
            });
        }
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_sticker;
    }
}
