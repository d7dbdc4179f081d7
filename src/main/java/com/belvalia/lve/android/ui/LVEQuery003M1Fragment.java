package com.belvalia.lve.android.ui;

/**
 * App-level class of the query page "Query003M1" of function "003M"; it keeps the core page's
 * behaviour as it is and is the class the generated LVEQuery003M1Fragment_ builds.
 */
public class LVEQuery003M1Fragment extends LVEQuery003M1CoreFragment {

}
