package com.belvalia.bdd.api.android.data;

/**
 * The query bean for UserStickerPack.
 */
public class UserStickerPackQueryBean extends UserStickerPackCoreQueryBean
{

}
