/*
 * Concrete app log entity built entirely on AppLogCoreEbo, adding nothing.
 */
package com.cydador.acc.android.data;

public class AppLogEbo extends AppLogCoreEbo { }
