/*
 * Concrete album query type adding nothing to AlbumCoreQueryBean.
 */
package com.belvalia.bda.android.data;

public class AlbumQueryBean extends AlbumCoreQueryBean
{
}
