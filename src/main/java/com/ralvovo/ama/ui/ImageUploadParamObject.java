/*
 * Immutable bundle of what an image upload needs: the registered fragment, the target service,
 * table and field names, and the callback to notify. Every field is final and set once in the
 * constructor, and the getters only return them.
 */
package com.ralvovo.ama.ui;

public class ImageUploadParamObject {

    private final ActivityRegistered fragment;
    private final String whichSvc;
    private final String whichTable;
    private final String whichField;
    private final IHelperCallback callback;

    public ImageUploadParamObject(ActivityRegistered fragment, String whichSvc, String whichTable, String whichField, IHelperCallback callback) {
        this.fragment = fragment;
        this.whichSvc = whichSvc;
        this.whichTable = whichTable;
        this.whichField = whichField;
        this.callback = callback;
    }

    public ActivityRegistered getFragment() {
        return fragment;
    }

    public String getWhichSvc() {
        return whichSvc;
    }

    public String getWhichTable() {
        return whichTable;
    }

    public String getWhichField() {
        return whichField;
    }

    public IHelperCallback getCallback() {
        return callback;
    }
}
