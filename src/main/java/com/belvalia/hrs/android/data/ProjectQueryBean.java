/*
 * Concrete project filter that adds nothing to ProjectCoreQueryBean.
 */
package com.belvalia.hrs.android.data;

public class ProjectQueryBean extends ProjectCoreQueryBean {
}
