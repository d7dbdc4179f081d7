/*
 * Comment row that shows a sticker image, taken from the comment's attached media or, when there
 * is none, fetched by sticker id from StickerService. Both paths size stickerView from the
 * sticker's width and height before loading its url. boundCommentData remembers the latest
 * binding, so a late lookup result cannot overwrite a row that was reused for another comment.
 */
package com.cydador.bdd.android.ui.comment;

import android.content.Context;
import android.widget.ImageView;

import com.belvalia.bdc.android.data.CommentData;
import com.belvalia.bdd.R;
import com.cydador.acc.android.data.chat.Sticker;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.source.StickerUrlSource;
import com.cydador.bdd.android.service.StickerService;
import com.cydador.bdd.android.ui.sticker.StickerManager;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.util.StringUtil;

public class StickerCommentItemView extends CommentItemView {
    ImageView   stickerView;

    StickerService stickerService;

    /**
     * Compared by reference, not by content: two equal but distinct CommentData objects count as
     * different bindings.
     */
    private CommentData boundCommentData;

    public StickerCommentItemView(Context context) {
        super(context);
    }

    @Override
    protected void bindCommentInfo(final CommentData data) {
        boundCommentData = data;
        String stickerId = data.stickerId;

        T3File media = data.media;
        // Media wins when both are present; with neither media nor a non-empty sticker id,
        // stickerView is not touched.
        if(media!=null){
            int width = media.imgWidth;
            int height = media.imgHeight;
            String url = media.url;
            // Sizing comes before the load, so the image goes into a view that already has its
            // final dimensions.
            StickerManager.setStickerSize(stickerView,width,height);

            StickerUrlSource d = new StickerUrlSource(url, false);
            BDDImageLoader.loadPhoto(stickerView, d);

        }else if(!StringUtil.isEmpty(stickerId)){
            // Asynchronous lookup; on error the sticker view is left as it was, and a result for a
            // comment no longer bound to this recycled row is ignored.
            stickerService.getStickerById(getContext(), stickerId, new StickerService.GetStickerListener() {
                @Override
                public void onError(Exception exception) {
                }

                @Override
                public void onSuccess(Sticker sticker) {
                    if (boundCommentData != data) {
                        return;
                    }

                    StickerManager.setStickerSize(stickerView,sticker.width,sticker.height);
                    StickerUrlSource d = new StickerUrlSource(sticker.url, false);
                    BDDImageLoader.loadPhoto(stickerView, d);
                }
            });

        }
    }

    @Override
    int getContentLayoutResourceId() {
        return R.layout.bdd_custom850m_item_sticker;
    }

    public ImageView getStickerView() {
        return stickerView;
    }
}
