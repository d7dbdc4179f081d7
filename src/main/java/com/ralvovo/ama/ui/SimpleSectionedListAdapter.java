package com.ralvovo.ama.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Wraps a list adapter and puts a title row before each section. A section starts at a position
 * of the wrapped adapter; its row is built from the section layout, whose root is the title
 * TextView (or holds one with id android.R.id.text1). Title rows are not enabled, so they cannot
 * be clicked.
 */
public class SimpleSectionedListAdapter extends BaseAdapter {

    /**
     * A title shown before the wrapped adapter's item at firstPosition.
     */
    public static class Section {
        int firstPosition;
        int sectionedPosition;
        CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }
    }

    private final LayoutInflater mLayoutInflater;
    private final int mSectionResourceId;
    private final ListAdapter mBaseAdapter;
    /**
     * Sections by the list position of their title row.
     */
    private final SparseArray<Section> mSections = new SparseArray<Section>();

    public SimpleSectionedListAdapter(Context context, int sectionResourceId, ListAdapter baseAdapter) {
        mLayoutInflater = LayoutInflater.from(context);
        mSectionResourceId = sectionResourceId;
        mBaseAdapter = baseAdapter;
        mBaseAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    /**
     * Replaces the sections; their order in the array does not matter.
     */
    public void setSections(Section[] sections) {
        mSections.clear();

        Section[] sorted = sections.clone();
        Arrays.sort(sorted, new Comparator<Section>() {
            @Override
            public int compare(Section lhs, Section rhs) {
                return lhs.firstPosition == rhs.firstPosition ? 0
                        : (lhs.firstPosition < rhs.firstPosition ? -1 : 1);
            }
        });

        // each title row shifts the later rows by one
        int offset = 0;
        for (Section section : sorted) {
            section.sectionedPosition = section.firstPosition + offset;
            mSections.append(section.sectionedPosition, section);
            ++offset;
        }

        notifyDataSetChanged();
    }

    /**
     * The wrapped adapter's position for a list position, or INVALID_POSITION for a title row.
     */
    public int sectionedPositionToPosition(int sectionedPosition) {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return AdapterView.INVALID_POSITION;
        }

        int offset = 0;
        for (int i = 0; i < mSections.size(); i++) {
            if (mSections.valueAt(i).sectionedPosition > sectionedPosition) {
                break;
            }
            --offset;
        }
        return sectionedPosition + offset;
    }

    public boolean isSectionHeaderPosition(int position) {
        return mSections.get(position) != null;
    }

    @Override
    public int getCount() {
        return mBaseAdapter.getCount() + mSections.size();
    }

    @Override
    public Object getItem(int position) {
        return isSectionHeaderPosition(position)
                ? mSections.get(position)
                : mBaseAdapter.getItem(sectionedPositionToPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return isSectionHeaderPosition(position)
                ? Integer.MAX_VALUE - mSections.indexOfKey(position)
                : mBaseAdapter.getItemId(sectionedPositionToPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        // title rows use the type after the wrapped adapter's own types
        return isSectionHeaderPosition(position)
                ? getViewTypeCount() - 1
                : mBaseAdapter.getItemViewType(sectionedPositionToPosition(position));
    }

    @Override
    public int getViewTypeCount() {
        return mBaseAdapter.getViewTypeCount() + 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isSectionHeaderPosition(position)
                && mBaseAdapter.isEnabled(sectionedPositionToPosition(position));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return mBaseAdapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return mBaseAdapter.isEmpty();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionHeaderPosition(position)) {
            View view = convertView;
            if (view == null) {
                view = mLayoutInflater.inflate(mSectionResourceId, parent, false);
            }
            TextView title = view instanceof TextView
                    ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
            if (title != null) {
                title.setText(mSections.get(position).title);
            }
            return view;
        }
        return mBaseAdapter.getView(sectionedPositionToPosition(position), convertView, parent);
    }
}
