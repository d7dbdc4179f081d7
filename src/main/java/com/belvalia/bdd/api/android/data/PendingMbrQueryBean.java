/*
 * Concrete query bean whose constructor keeps the parent's descending dataOid ordering.
 */
package com.belvalia.bdd.api.android.data;

public class PendingMbrQueryBean extends PendingMbrCoreQueryBean {
    public PendingMbrQueryBean() {
    }
}
