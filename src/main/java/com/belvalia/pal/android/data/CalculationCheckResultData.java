/*
 * Concrete check result; every field and method comes from CalculationCheckResultCoreData.
 */
package com.belvalia.pal.android.data;

public class CalculationCheckResultData extends CalculationCheckResultCoreData {

}
