/*
 * A concrete, instantiable form of BaseCacheInfoCoreData that adds no members.
 */
package com.belvalia.bdd.api.android.data;

public class BaseCacheInfoData extends BaseCacheInfoCoreData {
}
