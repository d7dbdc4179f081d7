/*
 * Memberless concrete subclass that makes CheckDesktopAppUpdateCoreData instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class CheckDesktopAppUpdateData extends CheckDesktopAppUpdateCoreData {

}
