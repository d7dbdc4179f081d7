/*
 * Concrete CommunityCatCoreQueryBean with no additions; the criteria fields come from the parent.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class CommunityCatQueryBean extends CommunityCatCoreQueryBean {

}
