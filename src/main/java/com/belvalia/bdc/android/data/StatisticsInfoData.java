/*
 * Concrete statistics info type that adds nothing to StatisticsInfoCoreData.
 */
package com.belvalia.bdc.android.data;

public class StatisticsInfoData extends StatisticsInfoCoreData {
}
