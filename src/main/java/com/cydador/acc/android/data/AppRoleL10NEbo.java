/*
 * Concrete localized app role entity, identical to AppRoleL10NCoreEbo with nothing added.
 */
package com.cydador.acc.android.data;

public class AppRoleL10NEbo extends AppRoleL10NCoreEbo { }
