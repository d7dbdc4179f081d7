/*
 * Concrete wall activity query bean; every filter field comes from WallActivityCoreQueryBean.
 */
package com.belvalia.bdd.api.android.data;

public class WallActivityQueryBean extends WallActivityCoreQueryBean
{
}
