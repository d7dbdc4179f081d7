/*
 * Instantiable query bean adding nothing to the abstract OrphanEformFromOtsCoreQueryBean.
 */
package com.belvalia.bpm.android.data;

public class OrphanEformFromOtsQueryBean extends OrphanEformFromOtsCoreQueryBean {
}
