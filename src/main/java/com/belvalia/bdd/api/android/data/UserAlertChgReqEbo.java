package com.belvalia.bdd.api.android.data;

/**
 *  UserAlertChgReq EBO class. Contains core (superclass) data and application specific data.
 */
public class UserAlertChgReqEbo extends UserAlertChgReqCoreEbo {
}
