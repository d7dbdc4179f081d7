package com.belvalia.pal.android.data;

/**
 * 擴充員工
 */
public class EmployeeExtEbo extends EmployeeExtCoreEbo {
    
}
