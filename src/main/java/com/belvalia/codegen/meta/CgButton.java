/*
 * A field of type Button that holds where it leads (function code plus page id), its batch and API
 * flags, a label resource name and query field codes. Its setters return this so they can be
 * chained.
 */
package com.belvalia.codegen.meta;

import android.content.Context;

import java.util.ArrayList;

public class CgButton extends CgField {
    private String nextFunctionCode;
    private String nextPageId;
    private String labelResId;
    private String nextPageInstance;

    private boolean isBatch;
    private boolean hasApi;

    private ArrayList<String> queryFields;

    public CgButton(CgPage page, String fieldCode) {
        super(page, fieldCode, Type.Button);
    }

    public CgButton setNextPageId(String nextPageId) {
        this.nextPageId = nextPageId;
        return this;
    }

    public CgButton setNextFunctionCode(String nextFunctionCode) {
        this.nextFunctionCode = nextFunctionCode;
        return this;
    }

    /**
     * Both codes must name a function and a page that are already registered; getFunction returns
     * null otherwise, and the chained call then throws.
     */
    public CgPage getNextPage() {
        return getPage().getApp().getFunction(nextFunctionCode).getPage(nextPageId);
    }

    public String getNextPageId() {
        return nextPageId;
    }

    /**
     * A button counts as leading to an API dialog only when its next page id starts with
     * ApiDialog, as getApiDialogButton in CgPage relies on.
     */
    public boolean isConnectToApiDialog() {
        return this.nextPageId != null && nextPageId.startsWith("ApiDialog");
    }

    public int getOptionId(Context context){
        // For example, field code Save resolves the id resource option_save, and the result is 0
        // when no such resource exists.
        return context.getResources().getIdentifier("option_" + this.getFieldCode().toLowerCase(), "id", context.getPackageName());
    }

    public boolean isBatchButton() {
        return isBatch;
    }

    public CgButton setIsBatch(boolean batch) {
        isBatch = batch;
        return this;
    }

    public CgButton setHasApi(boolean hasApi) {
        this.hasApi = hasApi;
        return this;
    }

    public boolean hasApi() {
        return hasApi;
    }

    public CgButton setLabelResId(String id) {
        labelResId = id;
        return this;
    }

    /**
     * Returns 0 both when no name was set and when Resources.getIdentifier finds no string with
     * that name.
     */
    public int getLabelResId(Context context) {
        if (labelResId == null) {
            return 0;
        }
        return context.getResources().getIdentifier(labelResId ,"string", context.getPackageName());
    }

    public String getNextPageInstance() {
        return nextPageInstance;
    }

    public CgButton setNextPageInstance(String nextPageInstance) {
        this.nextPageInstance = nextPageInstance;
        return this;
    }

    public ArrayList<String> getQueryFields() {
        return queryFields;
    }

    public void setQueryFields(ArrayList<String> queryFields) {
        this.queryFields = queryFields;
    }
}
