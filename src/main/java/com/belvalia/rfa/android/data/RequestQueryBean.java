/*
 * Concrete query bean for Request records; adds nothing to RequestCoreQueryBean.
 */
package com.belvalia.rfa.android.data;

public class RequestQueryBean extends RequestCoreQueryBean
{
}
