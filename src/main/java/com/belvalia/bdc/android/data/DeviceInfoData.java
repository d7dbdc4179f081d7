/*
 * Concrete, field-less subclass that makes the abstract device info type instantiable.
 */
package com.belvalia.bdc.android.data;

public class DeviceInfoData extends DeviceInfoCoreData {

}
