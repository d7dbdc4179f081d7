package com.belvalia.bdd.api.android.data;

/** Domain object for 'ClientErrorMessage' (customized class for client) 
 *
 */
public class ClientErrorMessageEbo extends ClientErrorMessageCoreEbo {
}
