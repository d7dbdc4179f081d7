/*
 * Concrete sub-task query type; all its criteria come from SystemSubTaskCoreQueryBean.
 */
package com.belvalia.bdc.android.data;

public class SystemSubTaskQueryBean extends SystemSubTaskCoreQueryBean {

}
