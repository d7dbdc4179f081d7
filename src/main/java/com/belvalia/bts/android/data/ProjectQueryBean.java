/*
 * Concrete project query bean; all criteria come from ProjectCoreQueryBean.
 */
package com.belvalia.bts.android.data;

public class ProjectQueryBean extends ProjectCoreQueryBean {
   
}
