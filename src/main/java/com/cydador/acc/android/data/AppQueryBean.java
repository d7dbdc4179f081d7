/*
 * Concrete app query bean; every filter comes unchanged from AppCoreQueryBean.
 */
package com.cydador.acc.android.data;

public class AppQueryBean extends AppCoreQueryBean { }
