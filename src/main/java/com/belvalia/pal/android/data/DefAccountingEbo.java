/*
 * Concrete subclass that makes DefAccountingCoreEbo instantiable without adding members.
 */
package com.belvalia.pal.android.data;

public class DefAccountingEbo extends DefAccountingCoreEbo{
}
