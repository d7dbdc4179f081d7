/*
 * Chat row that shows a sticker image, using the sticker body layout and a default sticker
 * drawable. The image is loaded through BddImageLoader into the StickerView's default image view,
 * with the loading and progress listeners the parent view supplies.
 */
package com.cydador.acc.android.ui.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.ui.sticker.StickerManager;
import com.cydador.bdd.android.ui.sticker.StickerView;
import com.cydador.bdd.android.util.BddImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.ralvovo.ama.photo.StickerLoader;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@SuppressLint("ViewConstructor")
@EViewGroup
public class StickerMessageView extends ImageLoadingMessageView {

    @ViewById(resName="root_view")
    public ViewGroup     root_view;

    @ViewById(resName="sticker")
    protected StickerView stickerView;

    public StickerMessageView(Context context, boolean senderStyle) {
        super(context, senderStyle);
    }

    @Override
    protected int getDefaultImageResource() {
        return R.drawable.ic_sticker_default;
    }

    /**
     * Returns the bound root_view rather than the topmost view of the hierarchy, which
     * View.getRootView normally gives.
     */
    @Override
    public View getRootView() {
        return root_view;
    }

    @Override
    protected int getBodyLayout(){
        return R.layout.bdd761m_sticker_message_view;
    }

    public StickerView getStickerView(){
        return stickerView;
    }

    /**
     * Messages sent by this user load from the URL built by createUrlBuilder, and others from
     * createCacheUrlBuilder. Each call creates new listener objects. stickerView must already be
     * bound, or the getStickerView() call throws.
     */
    public void displaySticker(boolean isSendByMe, String stickerUrl){
        if (isSendByMe) {
            BddImageLoader.displayImage(StickerLoader.createUrlBuilder(stickerUrl).toString(), new ImageViewAware(getStickerView().getDefaultImageView()), null, getNewImageLoadingListener(), getNewImageLoadingProgressListener());
        }
        else {
            BddImageLoader.displayImage(StickerLoader.createCacheUrlBuilder(stickerUrl).toString(), new ImageViewAware(getStickerView().getDefaultImageView()), null, getNewImageLoadingListener(), getNewImageLoadingProgressListener());
        }
    }
}
