package com.belvalia.map.baidu;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.belvalia.bdd.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Show map's suggestion address's textView, so user can choose it easily.
 */
@EViewGroup(R.layout.map_suggestion_item_view)
public class MapSuggestionItemView
      extends LinearLayout {

    @ViewById
    protected TextView detail;
    @ViewById
    protected TextView name;

    public MapSuggestionItemView(Context context) {
        super(context);
    }

    public void updateView(SuggestionResult.SuggestionInfo suggestionInfo) {
        name.setText(suggestionInfo.key);
        // city and district are joined with no separator; a missing one is left out.
        detail.setText((suggestionInfo.city == null ? "" : suggestionInfo.city)
                + (suggestionInfo.district == null ? "" : suggestionInfo.district));
    }
}
