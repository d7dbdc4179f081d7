/*
 * Concrete query bean that adds nothing to the criteria of LinkCoreQueryBean.
 */
package com.belvalia.lnk.android.data;

public class LinkQueryBean extends LinkCoreQueryBean {

}
