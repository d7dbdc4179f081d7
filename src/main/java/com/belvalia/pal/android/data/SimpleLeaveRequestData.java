/*
 * Concrete, instantiable form of the abstract leave request record, adding no members.
 */
package com.belvalia.pal.android.data;

public class SimpleLeaveRequestData extends SimpleLeaveRequestCoreData {
}
