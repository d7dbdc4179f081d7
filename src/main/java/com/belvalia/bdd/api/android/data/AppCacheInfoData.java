/*
 * Concrete app-cache record that adds nothing to AppCacheInfoCoreData, so it can be instantiated.
 */
package com.belvalia.bdd.api.android.data;

public class AppCacheInfoData extends AppCacheInfoCoreData {
}
