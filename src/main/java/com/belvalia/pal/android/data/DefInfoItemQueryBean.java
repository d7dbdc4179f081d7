/*
 * Concrete subclass that makes DefInfoItemCoreQueryBean instantiable without adding members.
 */
package com.belvalia.pal.android.data;

public class DefInfoItemQueryBean extends DefInfoItemCoreQueryBean{
}
