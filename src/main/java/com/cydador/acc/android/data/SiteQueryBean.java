/*
 * Empty concrete subclass that makes SiteCoreQueryBean instantiable.
 */
package com.cydador.acc.android.data;

public class SiteQueryBean extends SiteCoreQueryBean
{
}
