package com.belvalia.bdd.api.android.data;

/**
 * Dash Change Request query bean.
 *
 */
public class DashChangeReqQueryBean extends DashChangeReqCoreQueryBean {
}
