/*
 * Concrete album parameter type adding nothing to AlbumParamCoreData.
 */
package com.belvalia.bda.android.data;

public class AlbumParamData extends AlbumParamCoreData
{
}
