package com.ralvovo.ama.ui;

/**
 * Lets a keyboard view check input focus and insert mention text.
 */
public interface SelfKeyboardViewListener {

  boolean hasInputFocus();

  void addMentionForKeyBoard(String mention);

}
