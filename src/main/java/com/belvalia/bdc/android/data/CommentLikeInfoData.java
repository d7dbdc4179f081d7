/*
 * Concrete subclass with no additions, making the abstract like-and-comment class instantiable.
 */
package com.belvalia.bdc.android.data;

public class CommentLikeInfoData extends CommentLikeInfoCoreData {
}
