/*
 * Concrete storage statistics type that adds nothing to StorageStixCoreData.
 */
package com.belvalia.bdc.android.data;

public class StorageStixData extends StorageStixCoreData {
}
