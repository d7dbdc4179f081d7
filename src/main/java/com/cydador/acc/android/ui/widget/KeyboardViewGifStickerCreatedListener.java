/*
 * Passes a newly created sticker to the keyboard's sticker click callback as a StickerVo, as if
 * the user had tapped it. A creation error does nothing.
 */
package com.cydador.acc.android.ui.widget;

import com.cydador.acc.android.data.chat.Sticker;
import com.cydador.bdd.android.service.StickerService;
import com.cydador.bdd.android.ui.emoji.StickerVo;

class KeyboardViewGifStickerCreatedListener implements StickerService.CreateStickerListener {

    final KeyboardView keyboardView;

    KeyboardViewGifStickerCreatedListener(KeyboardView keyboardView){
        this.keyboardView = keyboardView;
    }

    @Override
    public void onSuccess(Sticker sticker) {
        // The callback is read from the KeyboardView at the time of success; when none is set, the
        // sticker is dropped.
        if(null != keyboardView.stickerClickCallback){
            keyboardView.stickerClickCallback.onStickerClick(new StickerVo(sticker));
        }
    }

    @Override
    public void onError(Exception e) {

    }
}
