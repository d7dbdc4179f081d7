/*
 * Adds no members; every field and method comes from BuddySuggestCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class BuddySuggestQueryBean extends BuddySuggestCoreQueryBean {

}
