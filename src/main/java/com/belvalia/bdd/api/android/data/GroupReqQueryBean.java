/*
 * Concrete, instantiable query bean that takes every filter and its default ordering from
 * GroupReqCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class GroupReqQueryBean extends GroupReqCoreQueryBean {


}
