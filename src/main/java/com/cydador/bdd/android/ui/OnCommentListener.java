package com.cydador.bdd.android.ui;

/**
 * Default behaviour called by the host Fragment to perform default action
 * Comment refreshing
 */
public interface OnCommentListener {
    /**
     * count is the new comment total passed on to the host.
     */
    void onCreateComment(int count);
    void onDeleteComment(Boolean isPost);
}
