/*
 * Declares one callback that hands a view an isSelf flag.
 */
package com.cydador.bdt.android.ui.comment;

public interface CommentViewSelfAware {
    void setSelf(boolean isSelf);
}
