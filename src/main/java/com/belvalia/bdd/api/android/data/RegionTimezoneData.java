/*
 * Concrete, empty subclass that makes region timezone data instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class RegionTimezoneData extends RegionTimezoneCoreData {
}
