/*
 * Concrete query bean type that adds nothing to its inherited core class.
 */
package com.belvalia.bdd.api.android.data;

public class AppVersionQueryBean extends AppVersionCoreQueryBean {
}
