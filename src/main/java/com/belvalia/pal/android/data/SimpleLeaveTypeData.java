/*
 * Concrete, instantiable form of the abstract leave type record, adding no members.
 */
package com.belvalia.pal.android.data;

public class SimpleLeaveTypeData extends SimpleLeaveTypeCoreData {
}
