/*
 * Concrete data class adding nothing to the inherited UserGroupCoreData.
 */
package com.belvalia.bdd.api.android.data;

public class UserGroupData extends UserGroupCoreData {}
