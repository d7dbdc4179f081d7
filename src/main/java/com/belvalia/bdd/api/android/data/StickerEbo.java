/*
 * Concrete form of StickerCoreEbo with no members, so sticker records can be created.
 */
package com.belvalia.bdd.api.android.data;

public class StickerEbo extends StickerCoreEbo {

}
