/*
 * Instantiable query bean adding nothing to the abstract OrphanEformFromLvsCoreQueryBean.
 */
package com.belvalia.bpm.android.data;

public class OrphanEformFromLvsQueryBean extends OrphanEformFromLvsCoreQueryBean {
}
