/*
 * Concrete photo query type adding nothing to PhotoCoreQueryBean.
 */
package com.belvalia.bda.android.data;

public class PhotoQueryBean extends PhotoCoreQueryBean
{
}
