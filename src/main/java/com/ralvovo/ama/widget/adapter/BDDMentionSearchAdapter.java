package com.ralvovo.ama.widget.adapter;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.cydador.common.android.widget.mention.TagPerson;
import com.ralvovo.ama.provider.BDDMentionDataProvider;

/**
 * Suggestion adapter for "@" mentions in a group: the people offered come from a
 * BDDMentionDataProvider for the group and domain, and typing filters them through the
 * provider's filter. Subclasses build the rows.
 */
public abstract class BDDMentionSearchAdapter extends BaseSearchAdapter<TagPerson> implements Filterable {

    public BDDMentionSearchAdapter(Context context, String tid, String did) {
        super(new BDDMentionDataProvider(context, tid, did));
    }

    @Override
    public Filter getFilter() {
        return getSearchProvider().getSearchFilter();
    }
}
