/*
 * Concrete, empty subclass that makes the abstract SvcCfgCoreEbo instantiable; every field and
 * toString() come from it.
 */
package com.cydador.rms.android.data;

public class SvcCfgEbo extends SvcCfgCoreEbo  {
}
