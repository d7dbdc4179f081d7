/*
 * Adds nothing to FileStorageCoreQueryBean and only gives this package its own type.
 */
package com.belvalia.fms.android.data;

@SuppressWarnings("serial")
public class FileStorageQueryBean extends FileStorageCoreQueryBean {
}
