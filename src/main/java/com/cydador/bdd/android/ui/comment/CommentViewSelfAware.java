/*
 * Declares a single setter that passes a self flag to the implementing view.
 */
package com.cydador.bdd.android.ui.comment;

public interface CommentViewSelfAware {

    public void setSelf(boolean self);

}
