/*
 * Lets a comment fragment take either a comment listener or a more-change listener.
 */
package com.cydador.bdd.android.ui;

import com.ralvovo.ama.ui.CommentMoreChangeListener;

public interface CommentFragmentIntf {

    public void setListener(OnCommentListener listener);

    public void setListener(CommentMoreChangeListener commentMoreListener);

}
