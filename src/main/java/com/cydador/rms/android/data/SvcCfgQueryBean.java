/*
 * Concrete, member-less subclass that makes the abstract SvcCfgCoreQueryBean instantiable.
 */
package com.cydador.rms.android.data;

public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {
}
