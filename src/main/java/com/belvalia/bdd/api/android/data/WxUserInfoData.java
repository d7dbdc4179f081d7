/*
 * Concrete type that adds nothing to WxUserInfoCoreData and inherits all its members.
 */
package com.belvalia.bdd.api.android.data;

public class WxUserInfoData extends WxUserInfoCoreData
{
}
