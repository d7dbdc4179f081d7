package com.belvalia.pal.android.data;

/**
 * PayrollLog is used to keep backup of changes of PayrollItem. 
*/
public class PayrollItemLogEbo extends PayrollItemLogCoreEbo {
}
