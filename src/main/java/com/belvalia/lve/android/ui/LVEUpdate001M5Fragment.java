package com.belvalia.lve.android.ui;

/**
 * App-level class of the update page "Update001M5" of function "001M"; it keeps the core page's
 * behaviour as it is and is the class the generated LVEUpdate001M5Fragment_ builds.
 */
public class LVEUpdate001M5Fragment extends LVEUpdate001M5CoreFragment {

}
