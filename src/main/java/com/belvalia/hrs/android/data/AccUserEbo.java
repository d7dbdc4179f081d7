/*
 * Concrete user entity; all its fields and behaviour come from AccUserCoreEbo.
 */
package com.belvalia.hrs.android.data;

public class AccUserEbo extends AccUserCoreEbo {
}
