/*
 * Concrete subclass that adds nothing to the inherited comment query fields.
 */
package com.belvalia.bdc.android.data;

public class CommentQueryBean extends CommentCoreQueryBean {
}
