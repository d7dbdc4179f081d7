/*
 * Concrete form of StickerInfoCoreData with no members, for passing sticker display data.
 */
package com.belvalia.bdd.api.android.data;

public class StickerInfoData extends StickerInfoCoreData {


}
