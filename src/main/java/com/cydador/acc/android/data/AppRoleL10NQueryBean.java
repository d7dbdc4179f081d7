/*
 * Concrete query bean over localized app role rows, adding nothing to AppRoleL10NCoreQueryBean.
 */
package com.cydador.acc.android.data;

public class AppRoleL10NQueryBean extends AppRoleL10NCoreQueryBean { }
