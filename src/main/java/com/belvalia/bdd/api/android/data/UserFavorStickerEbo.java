/*
 * Concrete entity class adding nothing to UserFavorStickerCoreEbo's fields.
 */
package com.belvalia.bdd.api.android.data;

public class UserFavorStickerEbo extends com.belvalia.bdd.api.android.data.UserFavorStickerCoreEbo {
}
