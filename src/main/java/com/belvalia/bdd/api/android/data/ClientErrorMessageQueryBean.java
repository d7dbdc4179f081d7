package com.belvalia.bdd.api.android.data;

/** QueryBean ClientErrorMessage (common). 
 *
 */
public class ClientErrorMessageQueryBean extends ClientErrorMessageCoreQueryBean {
}
