/*
 * Instantiable employee data, adding nothing to EmployeeCoreData.
 */
package com.belvalia.bdd.api.android.data;

public class EmployeeData extends EmployeeCoreData {
    
    public EmployeeData() {
    }
    
}
