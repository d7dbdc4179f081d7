/*
 * A concrete shift type query bean, instantiable through the inherited protected constructor.
 */
package com.belvalia.sft.android.data;

public class ShiftTypeQueryBean extends ShiftTypeCoreQueryBean {
}
