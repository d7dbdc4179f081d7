/*
 * Concrete, instantiable check-in query bean that adds nothing to its abstract parent.
 */
package com.belvalia.ckn.android.data;

public class CheckInQueryBean extends CheckInCoreQueryBean {
}
