/*
 * Concrete, empty subclass that lets the abstract settings holder be instantiated.
 */
package com.belvalia.bdd.api.android.data;

public class ICalSettingsData extends ICalSettingsCoreData {

}
