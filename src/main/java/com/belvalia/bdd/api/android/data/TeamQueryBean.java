/*
 * Concrete, instantiable form of the abstract Team query criteria bean.
 */
package com.belvalia.bdd.api.android.data;

public class TeamQueryBean extends TeamCoreQueryBean {

}
