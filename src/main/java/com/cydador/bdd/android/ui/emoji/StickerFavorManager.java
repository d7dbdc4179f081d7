/*
 * Holds the favourite stickers as one shared list whose first entry is always an AddFavor
 * placeholder. The grid shows that placeholder as the add button. getInstance creates the list
 * once, and update replaces everything after the placeholder.
 */
package com.cydador.bdd.android.ui.emoji;

import android.content.Context;

import java.util.List;

public class StickerFavorManager extends StickerPackVo {

    private static final byte[] LOCK = new byte[0];
    private Context context;

    /**
     * For example, a size of 4 drops indices 1 to 3 and keeps the AddFavor, then appends the new
     * list. At size 1 nothing is removed.
     */
    public void update(List<StickerVo> data) {
        if (size() > 1) {
            removeRange(1, size());
        }
        addAll(data);
    }

    public class AddFavor extends StickerVo {
    }

    public StickerFavorManager(Context context) {
        this.context = context;
        add(new AddFavor());
    }

    private static StickerFavorManager sInstance = null;

    /**
     * The context is used only by the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static StickerFavorManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new StickerFavorManager(context);
                }
            }
        }
        return sInstance;
    }


}
