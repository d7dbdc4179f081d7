/*
 * Memberless concrete subclass that makes ChatConfigCoreData instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class ChatConfigData extends ChatConfigCoreData {

}
