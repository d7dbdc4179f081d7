/*
 * Concrete, empty subclass that lets DayEventCoreData be instantiated with all its inherited
 * fields.
 */
package com.belvalia.lvs.android.data;

public class DayEventData extends DayEventCoreData
{
}
