/*
 * Concrete app role entity; all fields and toString come from AppRoleCoreEbo.
 */
package com.cydador.acc.android.data;

public class AppRoleEbo extends AppRoleCoreEbo { }
