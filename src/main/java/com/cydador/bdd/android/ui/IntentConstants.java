package com.cydador.bdd.android.ui;

/**
 * Intent extra keys shared by the screens of this package.
 */
public class IntentConstants {

    public static final String KEYWORD = "keyword";
    public static final String APP_CODE = "appCode";

}
