/*
 * Concrete query bean; all filters come from DevStateChgLogCoreQueryBean.
 */
package com.belvalia.ccn.android.data;

public class DevStateChgLogQueryBean extends DevStateChgLogCoreQueryBean 
{
    
}
