/*
 * Concrete, member-less subclass that makes the abstract SvcBlackListMapCoreEbo instantiable.
 */
package com.cydador.rms.android.data;

public class SvcBlackListMapEbo extends SvcBlackListMapCoreEbo  {
}
