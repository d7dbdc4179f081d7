/*
 * Concrete, unchanged form of the abstract mock money data class.
 */
package com.belvalia.pal.android.data;

public class MockMoneyData extends MockMoneyCoreData {
}
