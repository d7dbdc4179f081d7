/*
 * Concrete, empty subclass that makes UserActionCoreEbo instantiable.
 */
package com.belvalia.bpm.android.data;

public class UserActionEbo extends UserActionCoreEbo {
}
