/*
 * Concrete role-list holder that adds nothing to AppRoleListCoreData, so it can be instantiated.
 */
package com.belvalia.bdd.api.android.data;

public class AppRoleListData extends AppRoleListCoreData {
}
