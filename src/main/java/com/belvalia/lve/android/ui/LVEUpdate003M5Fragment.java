package com.belvalia.lve.android.ui;

/**
 * App-level class of the update page "Update003M5" of function "003M"; it keeps the core page's
 * behaviour as it is and is the class the generated LVEUpdate003M5Fragment_ builds.
 */
public class LVEUpdate003M5Fragment extends LVEUpdate003M5CoreFragment {

}
