/*
 * Callbacks from the comment view for comment changes and like presses.
 */
package com.cydador.bda.android.ui;

public interface OnCommentLikeListener {
	void onDeleteComment(Boolean deleted);
	void onCommentCountChanged(Long commentCnt);
	void onLikePressed(boolean like);
	void onCreateComment();
}
