/*
 * Concrete service configuration query bean that adds no fields.
 */
package com.cydador.crm.android.data;

public class SvcCfgQueryBean extends SvcCfgCoreQueryBean {

}
