/*
 * Concrete ApiDoc query bean; criteria and default ordering come from ApiDocCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class ApiDocQueryBean extends ApiDocCoreQueryBean {
}
