/*
 * Callbacks the sticker pager fires for sticker taps, add-button taps and long presses on
 * favourites.
 */
package com.cydador.bdd.android.ui.emoji;

import android.view.View;

public interface StickerItemClickListener {

    void onStickerClick(View view, StickerVo stickerVo);

    void onFavorAddClick(View addFavorView);

    void onFavorStickerLongClick(View view, StickerVo stickerVo);

}
