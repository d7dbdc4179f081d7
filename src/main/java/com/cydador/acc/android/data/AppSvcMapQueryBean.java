/*
 * Concrete query bean for app-to-service mappings, adding nothing to AppSvcMapCoreQueryBean.
 */
package com.cydador.acc.android.data;

public class AppSvcMapQueryBean extends AppSvcMapCoreQueryBean { }
