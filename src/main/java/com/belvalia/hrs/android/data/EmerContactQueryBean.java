/*
 * Concrete, instantiable form of EmerContactCoreQueryBean with no added members.
 */
package com.belvalia.hrs.android.data;

public class EmerContactQueryBean extends EmerContactCoreQueryBean {
}
