/*
 * Concrete ApiDoc entity; all fields come from ApiDocCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class ApiDocEbo extends ApiDocCoreEbo {
}
