/*
 * Concrete query bean for sticker pack rows, adding nothing to its base.
 */
package com.belvalia.bdd.api.android.data;

public class StickerPackQueryBean extends StickerPackCoreQueryBean {
}
