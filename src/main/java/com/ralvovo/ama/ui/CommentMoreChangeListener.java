package com.ralvovo.ama.ui;

/**
 * Callbacks between an activity and the view that shows comments.
 */
public interface CommentMoreChangeListener {
    /**
     * callback from activityMain when user deal with button(more)
     * @param isShow status of button(more)
     */
    public void doSthWhenMoreVisibilityChanged(boolean isShow);

    /**
     * refresh comment logic should be done by its parent
     * ex. video:parent activity, photo:album adapter
     * @param size input from activity to know how many comment you clicked
     */
    public void refreshCommentDone(int size);
}
