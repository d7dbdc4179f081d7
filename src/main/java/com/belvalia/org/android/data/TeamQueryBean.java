/*
 * Concrete team query bean; all criteria and defaults come from TeamCoreQueryBean.
 */
package com.belvalia.org.android.data;

public class TeamQueryBean extends TeamCoreQueryBean {

}
