/*
 * Concrete, empty subclass that makes UserActionCoreQueryBean instantiable.
 */
package com.belvalia.bpm.android.data;

public class UserActionQueryBean extends UserActionCoreQueryBean {
}
