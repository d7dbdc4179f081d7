/*
 * Concrete subclass of ActiveTreeCoreData that adds no fields or behaviour.
 */
package com.belvalia.org.android.data;

public class ActiveTreeData extends ActiveTreeCoreData {
}
