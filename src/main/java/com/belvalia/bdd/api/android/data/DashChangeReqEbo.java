package com.belvalia.bdd.api.android.data;

/**
 * Dash Change Request enterprise bean object.
 * 
 */
public class DashChangeReqEbo extends DashChangeReqCoreEbo {
    
}
