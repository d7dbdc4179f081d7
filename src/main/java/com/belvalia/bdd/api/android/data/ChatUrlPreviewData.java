/*
 * Memberless concrete subclass that makes ChatUrlPreviewCoreData instantiable.
 */
package com.belvalia.bdd.api.android.data;

public class ChatUrlPreviewData extends ChatUrlPreviewCoreData {

}
