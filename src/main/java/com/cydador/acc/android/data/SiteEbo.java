/*
 * Empty concrete subclass that makes SiteCoreEbo instantiable.
 */
package com.cydador.acc.android.data;

public class SiteEbo extends SiteCoreEbo
{
}
