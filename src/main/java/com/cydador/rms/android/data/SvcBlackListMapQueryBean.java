/*
 * Concrete, member-less subclass that makes the abstract SvcBlackListMapCoreQueryBean
 * instantiable.
 */
package com.cydador.rms.android.data;

public class SvcBlackListMapQueryBean extends SvcBlackListMapCoreQueryBean {
}
