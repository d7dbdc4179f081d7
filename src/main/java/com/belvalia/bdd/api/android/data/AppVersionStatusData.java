/*
 * Concrete status data type that inherits every field and method unchanged.
 */
package com.belvalia.bdd.api.android.data;

public class AppVersionStatusData extends AppVersionStatusCoreData  {
}
