package com.belvalia.bdd.api.android.data;

/**
 *   UserAlertChgReq Query Bean class. Contains only core (superclass) data.
 */
public class UserAlertChgReqQueryBean extends UserAlertChgReqCoreQueryBean {
}
