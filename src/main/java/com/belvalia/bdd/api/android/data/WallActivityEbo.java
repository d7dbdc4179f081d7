/*
 * Concrete wall activity entity; all fields and behaviour come from WallActivityCoreEbo.
 */
package com.belvalia.bdd.api.android.data;

public class WallActivityEbo extends WallActivityCoreEbo
{
}
