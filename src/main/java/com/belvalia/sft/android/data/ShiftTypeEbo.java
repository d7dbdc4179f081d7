/*
 * A concrete, instantiable shift type record that adds nothing to ShiftTypeCoreEbo.
 */
package com.belvalia.sft.android.data;

public class ShiftTypeEbo extends ShiftTypeCoreEbo {
}
