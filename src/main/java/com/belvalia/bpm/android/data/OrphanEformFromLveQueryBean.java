/*
 * Instantiable query bean adding nothing to the abstract OrphanEformFromLveCoreQueryBean.
 */
package com.belvalia.bpm.android.data;

public class OrphanEformFromLveQueryBean extends OrphanEformFromLveCoreQueryBean {
}
