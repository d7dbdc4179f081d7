package com.cydador.bdd.android.ui.emoji;

import android.content.Context;

/**
 * Adapter of the favourites page. Its list mixes the add button with stickers, so the two kinds
 * get separate view types and the grid never recycles the add button as a sticker cell or the
 * other way round.
 */
public class FavorStickerAdapter extends StickerAdapter {

    public FavorStickerAdapter(Context context, StickerPackVo data) {
        super(context, data);
    }

    @Override
    public int getViewTypeCount() {
        // ADD_BUTTON and STICKER
        return 2;
    }
}
