package com.cydador.bdd.android.util;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;

/**
 * Styles a framework {@link SearchView}: its background, icons, text, hint and cursor. The values
 * are collected first and applied by {@link #format(SearchView)}.
 */
public class SearchViewFormatter {

    private int searchBackGroundResource = 0;
    private int searchIconResource = 0;
    private boolean searchIconInside = false;
    private boolean searchIconOutside = false;
    private int searchCloseIconResource = 0;
    private int searchTextColorResource = 0;
    private int inputType = -1;
    private String searchHintText = null;
    private Integer cursorColor = null;

    public SearchViewFormatter setSearchBackGroundResource(int searchBackGroundResource) {
        this.searchBackGroundResource = searchBackGroundResource;
        return this;
    }

    /**
     * @param inside  show the icon inside the text field
     * @param outside show the icon on the collapsed search button
     */
    public SearchViewFormatter setSearchIconResource(int searchIconResource, boolean inside, boolean outside) {
        this.searchIconResource = searchIconResource;
        this.searchIconInside = inside;
        this.searchIconOutside = outside;
        return this;
    }

    public SearchViewFormatter setSearchCloseIconResource(int searchCloseIconResource) {
        this.searchCloseIconResource = searchCloseIconResource;
        return this;
    }

    public SearchViewFormatter setSearchTextColorResource(int searchTextColorResource) {
        this.searchTextColorResource = searchTextColorResource;
        return this;
    }

    public SearchViewFormatter setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public SearchViewFormatter setSearchHintText(String searchHintText) {
        this.searchHintText = searchHintText;
        return this;
    }

    public SearchViewFormatter setCursorColor(int cursorColor) {
        this.cursorColor = cursorColor;
        return this;
    }

    public void format(SearchView searchView) {
        if (searchView == null) {
            return;
        }
        Resources resources = searchView.getResources();

        if (searchBackGroundResource != 0) {
            View plate = findSearchViewChild(searchView, "search_plate");
            if (plate != null) {
                plate.setBackgroundResource(searchBackGroundResource);
            }
            View submitArea = findSearchViewChild(searchView, "submit_area");
            if (submitArea != null) {
                submitArea.setBackgroundResource(searchBackGroundResource);
            }
        }

        if (searchIconResource != 0) {
            if (searchIconInside) {
                View magIcon = findSearchViewChild(searchView, "search_mag_icon");
                if (magIcon instanceof ImageView) {
                    ((ImageView) magIcon).setImageResource(searchIconResource);
                }
            }
            if (searchIconOutside) {
                View searchButton = findSearchViewChild(searchView, "search_button");
                if (searchButton instanceof ImageView) {
                    ((ImageView) searchButton).setImageResource(searchIconResource);
                }
            }
        }

        if (searchCloseIconResource != 0) {
            View closeButton = findSearchViewChild(searchView, "search_close_btn");
            if (closeButton instanceof ImageView) {
                ((ImageView) closeButton).setImageResource(searchCloseIconResource);
            }
        }

        if (inputType >= 0) {
            searchView.setInputType(inputType);
        }

        if (searchHintText != null) {
            searchView.setQueryHint(searchHintText);
        }

        View text = findSearchViewChild(searchView, "search_src_text");
        if (text instanceof EditText) {
            EditText editText = (EditText) text;
            if (searchTextColorResource != 0) {
                editText.setTextColor(resources.getColor(searchTextColorResource));
            }
            if (cursorColor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                GradientDrawable cursor = new GradientDrawable();
                cursor.setColor(cursorColor);
                cursor.setSize((int) (2 * resources.getDisplayMetrics().density), 0);
                editText.setTextCursorDrawable(cursor);
            }
        }
    }

    private static View findSearchViewChild(SearchView searchView, String name) {
        int id = searchView.getResources().getIdentifier(name, "id", "android");
        return id == 0 ? null : searchView.findViewById(id);
    }
}
