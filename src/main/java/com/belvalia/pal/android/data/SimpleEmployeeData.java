/*
 * Concrete, instantiable form of the abstract employee record, adding no members.
 */
package com.belvalia.pal.android.data;

public class SimpleEmployeeData extends SimpleEmployeeCoreData {
}
