/*
 * Backs a list of countries. getView inflates the caller's row layout only when no recycled row is
 * given, fills its text1 view with the country's localized name through CountryUtils, and stores
 * the CountryEnum as the row's tag so the one shared click listener can tell which country was
 * tapped.
 */
package com.ralvovo.ama.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solrotor.abs.android.data.CountryEnum;

import java.util.List;

/**
 * Lists countries by name in the user's language. Each row carries its CountryEnum as tag and
 * calls the given listener when tapped.
 */
public class CountryNameAdapter extends ArrayAdapter<CountryEnum> {

    private final int layoutResId;
    private final View.OnClickListener onItemClickListener;

    private CountryNameAdapter(Context context, int layoutResId, View.OnClickListener onItemClickListener,
                               List<CountryEnum> countries) {
        super(context, layoutResId, android.R.id.text1, countries);
        this.layoutResId = layoutResId;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The row layout must hold a TextView with the id android.R.id.text1.
     */
    public static CountryNameAdapter newInstance(Context context, int layoutResId,
                                                 View.OnClickListener onItemClickListener, List<CountryEnum> countries) {
        return new CountryNameAdapter(context, layoutResId, onItemClickListener, countries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Inflated with the parent but not attached, so the row gets the parent's layout
            // params and the list adds it itself.
            view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        }
        CountryEnum country = getItem(position);
        TextView name = ViewHolder.get(view, android.R.id.text1);
        // A null item shows an empty name; otherwise the constant's name is taken as a region
        // code, so "TW" shows as "Taiwan" in English.
        name.setText(country == null ? "" : CountryUtils.getCountryNameFromEnum(country.name(), getContext()));
        // Tag and listener are set on every call because a recycled row still carries its previous
        // country.
        view.setTag(country);
        view.setOnClickListener(onItemClickListener);
        return view;
    }
}
