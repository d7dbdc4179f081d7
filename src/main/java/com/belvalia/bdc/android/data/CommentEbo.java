/*
 * A concrete subclass that adds nothing, making CommentCoreEbo instantiable.
 */
package com.belvalia.bdc.android.data;

public class CommentEbo extends CommentCoreEbo {
}
