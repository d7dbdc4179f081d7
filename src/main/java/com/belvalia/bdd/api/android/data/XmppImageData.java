/*
 * Image type that adds nothing to XmppImageCoreData.
 */
package com.belvalia.bdd.api.android.data;

public class XmppImageData extends XmppImageCoreData {
}
