/*
 * Concrete media query bean; adds nothing to its base.
 */
package com.belvalia.bdd.api.android.data;

public class MediaInfoQueryBean extends MediaInfoCoreQueryBean {
}
