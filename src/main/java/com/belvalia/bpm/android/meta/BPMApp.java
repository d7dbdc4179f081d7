/*
 * Application descriptor that passes the code "bpm" to CgApp.
 */
package com.belvalia.bpm.android.meta;

import com.belvalia.codegen.meta.CgApp;

public class BPMApp extends CgApp {
    public BPMApp() {
        super("bpm");
    }
}
