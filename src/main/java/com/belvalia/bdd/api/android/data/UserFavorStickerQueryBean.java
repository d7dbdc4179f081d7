/*
 * Concrete query bean adding nothing to UserFavorStickerCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class UserFavorStickerQueryBean extends com.belvalia.bdd.api.android.data.UserFavorStickerCoreQueryBean {}
