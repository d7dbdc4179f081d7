package com.belvalia.bdd.api.android.data;

/**
 * Concrete query type; all filters come from StickerCoreQueryBean.
 */
public class StickerQueryBean extends StickerCoreQueryBean {
}
