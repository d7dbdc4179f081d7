/*
 * Concrete, instantiable form of the abstract payroll item mapping, adding no members.
 */
package com.belvalia.pal.android.data;

public class SimpleItemMapData extends SimpleItemMapCoreData {
}
