/*
 * Concrete subclass with no additions; the inherited constructor sets the default sort.
 */
package com.belvalia.bdc.android.data;

public class CommentMediaInfoQueryBean extends CommentMediaInfoCoreQueryBean {
}
