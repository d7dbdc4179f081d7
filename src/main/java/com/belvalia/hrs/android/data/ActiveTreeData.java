/*
 * Concrete tree data type that adds nothing to ActiveTreeCoreData.
 */
package com.belvalia.hrs.android.data;

public class ActiveTreeData extends ActiveTreeCoreData {

}
