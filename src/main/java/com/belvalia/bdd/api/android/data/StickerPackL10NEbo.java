package com.belvalia.bdd.api.android.data;

/**
 * Localized StickerPack description
 */
public class StickerPackL10NEbo extends StickerPackL10NCoreEbo {
}
