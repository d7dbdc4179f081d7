/*
 * Concrete reminder data type that adds nothing to the inherited fields and methods.
 */
package com.belvalia.bdd.api.android.data;

public class DailyRemindData extends DailyRemindCoreData{
}
