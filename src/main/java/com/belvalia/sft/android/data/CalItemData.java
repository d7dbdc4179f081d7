/*
 * A concrete calendar item that adds nothing to CalItemCoreData.
 */
package com.belvalia.sft.android.data;

public class CalItemData extends CalItemCoreData {
}
