/*
 * Shows the failed-contact entries in a list. The adapter keeps its own copy of the entries, and
 * each row is an item view filled from the entry at its position.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Adapter of PDR listview used in BDDImportContactsCheckFragment
 */
public class BDDImportContactsCheckAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ImportContactsError.Data> failContactList = new ArrayList<ImportContactsError.Data>();

    BDDImportContactsCheckAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * The contents are copied, so later changes to the caller's list do not show here until
     * updateList is called again.
     */
    void updateList(ArrayList<ImportContactsError.Data> failContactList) {
        this.failContactList.clear();
        this.failContactList.addAll(failContactList);
    }

    @Override
    public int getCount() {
        return failContactList.size();
    }

    @Override
    public Object getItem(int i) {
        return failContactList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id.
        return i;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        View rowView;
        if (convertView == null) {
            // A row is built only when there is no recycled view to reuse.
            rowView = BDDImportContactsCheckItemView_.build(context);
        } else {
            rowView = convertView;
        }

        // A recycled view of any other type is returned without being filled.
        if (rowView instanceof BDDImportContactsCheckItemView) {
            ((BDDImportContactsCheckItemView) rowView).update((ImportContactsError.Data) getItem(pos));
        }

        return rowView;
    }
}
