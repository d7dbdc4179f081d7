/*
 * Concrete, instantiable form of the abstract overtime request record, adding no members.
 */
package com.belvalia.pal.android.data;

public class SimpleOvertimeRequestData extends SimpleOvertimeRequestCoreData {
}
