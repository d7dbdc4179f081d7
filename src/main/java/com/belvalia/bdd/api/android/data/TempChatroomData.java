/*
 * Concrete subclass of the temporary chat room holder that adds no fields.
 */
package com.belvalia.bdd.api.android.data;

public class TempChatroomData extends TempChatroomCoreData {

}
