/*
 * Concrete group list map data adding nothing to its base.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class MobileGroupListMapData extends MobileGroupListMapCoreData {
}
