/*
 * Concrete, instantiable form of the abstract info item record, adding no members.
 */
package com.belvalia.pal.android.data;

public class SimpleInfoItemData extends SimpleInfoItemCoreData {
}
