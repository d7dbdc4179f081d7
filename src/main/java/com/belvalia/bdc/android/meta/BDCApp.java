/*
 * Declares an app type whose CgApp base is built with the fixed code "bdc".
 */
package com.belvalia.bdc.android.meta;

import com.belvalia.codegen.meta.CgApp;

public class BDCApp extends CgApp {

    public BDCApp() {
        super("bdc");
    }
}
