/*
 * Concrete query bean inheriting everything from OrphanEformFromErsCoreQueryBean unchanged.
 */
package com.belvalia.bpm.android.data;

public class OrphanEformFromErsQueryBean extends OrphanEformFromErsCoreQueryBean {
}
