/*
 * Concrete project-log filter that adds nothing to ProjectLogCoreQueryBean.
 */
package com.belvalia.hrs.android.data;

public class ProjectLogQueryBean extends ProjectLogCoreQueryBean {
}
