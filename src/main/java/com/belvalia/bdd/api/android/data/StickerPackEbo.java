package com.belvalia.bdd.api.android.data;

/**
 * A StickerPack describes a collection of stickers.
 */
public class StickerPackEbo extends StickerPackCoreEbo {
}
