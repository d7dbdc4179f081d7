/*
 * Concrete wall activity record; every field and toString come from WallActivityCoreEbo.
 */
package com.belvalia.bdc.android.data;

public class WallActivityEbo extends WallActivityCoreEbo {

}
