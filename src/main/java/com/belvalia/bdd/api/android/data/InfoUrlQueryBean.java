/*
 * Concrete, empty subclass of the abstract info-url query bean.
 */
package com.belvalia.bdd.api.android.data;

public class InfoUrlQueryBean extends InfoUrlCoreQueryBean {

}
