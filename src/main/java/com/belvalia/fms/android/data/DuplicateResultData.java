/*
 * Concrete data class that adds nothing to DuplicateResultCoreData, so it behaves exactly like its
 * parent.
 */
package com.belvalia.fms.android.data;

public class DuplicateResultData extends DuplicateResultCoreData {

}
