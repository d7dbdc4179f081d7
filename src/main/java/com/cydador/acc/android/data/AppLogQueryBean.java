/*
 * Concrete query bean for app log entries, inheriting every filter field unchanged.
 */
package com.cydador.acc.android.data;

public class AppLogQueryBean extends AppLogCoreQueryBean { }
