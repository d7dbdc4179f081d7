package com.belvalia.pal.android.data;

/**
 * 員工
 */
public class EmployeeEbo extends EmployeeCoreEbo {
    
}
