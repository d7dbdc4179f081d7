package com.belvalia.bdd.api.android.data;

/**
 * The entity object for UserStickerPack.
 */
public class UserStickerPackEbo extends UserStickerPackCoreEbo
{

}
