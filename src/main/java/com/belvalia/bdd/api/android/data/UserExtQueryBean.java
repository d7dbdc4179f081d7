/*
 * Concrete query bean adding nothing to the inherited UserExtCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class UserExtQueryBean extends UserExtCoreQueryBean {
}
