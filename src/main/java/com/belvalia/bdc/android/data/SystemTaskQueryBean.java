/*
 * Concrete task query type; all its criteria come from SystemTaskCoreQueryBean.
 */
package com.belvalia.bdc.android.data;

public class SystemTaskQueryBean extends SystemTaskCoreQueryBean {

}
