/*
 * Concrete project log record that adds nothing to ProjectLogCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class ProjectLogEbo extends ProjectLogCoreEbo {
}
