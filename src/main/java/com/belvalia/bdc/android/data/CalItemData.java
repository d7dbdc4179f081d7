/*
 * Concrete subclass so that CalItemCoreData can be instantiated.
 */
package com.belvalia.bdc.android.data;

public class CalItemData extends CalItemCoreData {
}
