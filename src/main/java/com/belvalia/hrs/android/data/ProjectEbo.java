/*
 * Concrete project record that adds nothing to ProjectCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class ProjectEbo extends ProjectCoreEbo {
}
