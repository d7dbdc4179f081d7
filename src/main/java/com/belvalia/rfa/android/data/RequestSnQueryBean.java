/*
 * Instantiable query bean adding nothing to RequestSnCoreQueryBean's criteria.
 */
package com.belvalia.rfa.android.data;

public class RequestSnQueryBean extends RequestSnCoreQueryBean  {

}
