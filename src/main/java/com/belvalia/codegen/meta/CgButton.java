package com.belvalia.codegen.meta;

import android.content.Context;

import java.util.ArrayList;

/**
 * Field of type Button that can link to a page in another function, or to an API dialog.
 */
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

    public void setNextPageId(String nextPageId) {
        this.nextPageId = nextPageId;
    }

    public void setNextFunctionCode(String nextFunctionCode) {
        this.nextFunctionCode = nextFunctionCode;
    }

    public CgPage getNextPage() {
        // Throws NullPointerException when nextFunctionCode names no registered function. Returns
        // null when the page id is unknown.
        return getPage().getApp().getFunction(nextFunctionCode).getPage(nextPageId);
    }

    public String getNextPageId() {
        return nextPageId;
    }

    public boolean isConnectToApiDialog() {
        // Buttons whose next page id begins with "ApiDialog" count as API-dialog buttons.
        return this.nextPageId != null && nextPageId.startsWith("ApiDialog");
    }

    public int getOptionId(Context context){
        // Resource id named "option_" plus the lowercased field code. For example, "save" gives
        // option_save. Returns 0 when no such id exists.
        return context.getResources().getIdentifier("option_" + this.getFieldCode().toLowerCase(), "id", context.getPackageName());
    }

    public boolean isBatchButton() {
        return isBatch;
    }

    public void setIsBatch(boolean batch) {
        isBatch = batch;
    }

    public void setHasApi(boolean hasApi) {
        this.hasApi = hasApi;
    }

    public boolean hasApi() {
        return hasApi;
    }

    public void setLabelResId(String id) {
        labelResId = id;
    }

    public int getLabelResId(Context context) {
        // Looks up the string resource named labelResId. Returns 0 if it is missing or was never
        // set.
        return context.getResources().getIdentifier(labelResId ,"string", context.getPackageName());
    }

    public String getNextPageInstance() {
        return nextPageInstance;
    }

    public void setNextPageInstance(String nextPageInstance) {
        this.nextPageInstance = nextPageInstance;
    }

    public ArrayList<String> getQueryFields() {
        return queryFields;
    }

    public void setQueryFields(ArrayList<String> queryFields) {
        this.queryFields = queryFields;
    }
}
