/*
 * Concrete subclass with no additions, making the abstract media info class instantiable.
 */
package com.belvalia.bdc.android.data;

public class CommentMediaInfoEbo extends CommentMediaInfoCoreEbo {
}
