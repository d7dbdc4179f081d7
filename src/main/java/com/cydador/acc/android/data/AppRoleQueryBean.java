/*
 * Concrete app role query bean; filters and sort defaults come from AppRoleCoreQueryBean.
 */
package com.cydador.acc.android.data;

public class AppRoleQueryBean extends AppRoleCoreQueryBean { }
