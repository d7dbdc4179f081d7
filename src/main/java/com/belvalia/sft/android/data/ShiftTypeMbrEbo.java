/*
 * A concrete membership record that adds nothing to ShiftTypeMbrCoreEbo.
 */
package com.belvalia.sft.android.data;

public class ShiftTypeMbrEbo extends ShiftTypeMbrCoreEbo {
}
