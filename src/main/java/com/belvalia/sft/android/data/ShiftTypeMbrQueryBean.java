/*
 * A concrete membership query bean, instantiable through the inherited protected constructor.
 */
package com.belvalia.sft.android.data;

public class ShiftTypeMbrQueryBean extends ShiftTypeMbrCoreQueryBean {
}
