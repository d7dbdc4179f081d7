/*
 * Concrete user config container that adds nothing to its abstract parent.
 */
package com.belvalia.bts.android.data;

public class UserConfigData extends UserConfigCoreData {
}
