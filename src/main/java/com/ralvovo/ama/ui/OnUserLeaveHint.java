package com.ralvovo.ama.ui;

/**
 * Receives a user-leave-hint notification forwarded to this component.
 */
public interface OnUserLeaveHint
{

  void onUserLeaveHint();

}
