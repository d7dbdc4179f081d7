/*
 * Concrete app-to-service mapping entity, inheriting all fields and toString from
 * AppSvcMapCoreEbo.
 */
package com.cydador.acc.android.data;

public class AppSvcMapEbo extends AppSvcMapCoreEbo { }
