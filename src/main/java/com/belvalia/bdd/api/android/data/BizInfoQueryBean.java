/*
 * Instantiable BizInfo filter, adding nothing to the abstract BizInfoCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class BizInfoQueryBean extends BizInfoCoreQueryBean {
}
