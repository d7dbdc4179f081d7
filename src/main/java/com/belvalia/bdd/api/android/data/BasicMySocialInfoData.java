/*
 * A concrete, instantiable form of BasicMySocialInfoCoreData that adds no members.
 */
package com.belvalia.bdd.api.android.data;

public class BasicMySocialInfoData extends BasicMySocialInfoCoreData {
}
