/*
 * Concrete social info query bean that adds nothing to its base.
 */
package com.cydador.crm.android.data;

public class SocialInfoQueryBean extends SocialInfoCoreQueryBean {

}
