/*
 * Concrete menu data type adding nothing beyond what MenuCoreData defines.
 */
package com.belvalia.bdd.api.android.data;

@SuppressWarnings("unused")
public class MenuData extends MenuCoreData {
}
