/*
 * Concrete, instantiable form of OrphanEformFromRfaCoreQueryBean, adding no criteria.
 */
package com.belvalia.bpm.android.data;

public class OrphanEformFromRfaQueryBean extends OrphanEformFromRfaCoreQueryBean {

}
