package com.belvalia.pal.android.data;

/**
 * 擴充員工
 */
public class EmployeeExtQueryBean extends EmployeeExtCoreQueryBean {
    
}
