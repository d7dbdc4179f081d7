package com.belvalia.bdd.api.android.data;

/**
 * Concrete class with all fields from GroupToolRoleInfoCoreData.
 */
public class GroupToolRoleInfoData extends GroupToolRoleInfoCoreData {


}
