/*
 * Empty concrete subclass that makes SimpleSiteInfoCoreData instantiable.
 */
package com.cydador.acc.android.data;

public class SimpleSiteInfoData extends SimpleSiteInfoCoreData
{
}
