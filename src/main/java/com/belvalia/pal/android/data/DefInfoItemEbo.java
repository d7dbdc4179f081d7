/*
 * Concrete subclass that makes DefInfoItemCoreEbo instantiable without adding members.
 */
package com.belvalia.pal.android.data;

public class DefInfoItemEbo extends DefInfoItemCoreEbo{
}
