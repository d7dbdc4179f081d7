/*
 * Splits the tool status widget in two: a presenter decides the label, button text, visibility and
 * style from tool and group data, and a passive view only applies those values to its widgets.
 */
package com.cydador.bdd.android.ui.toolCenter.toolStoreStatusView;

import android.graphics.drawable.Drawable;

import com.belvalia.bdd.api.android.data.GroupToolData;
import com.cydador.bdd.android.data.DispGroupData;

interface StateViewContract {

    interface Presenter {

        /**
         * In the shown presenter, storing the data also refreshes the label and the button at
         * once.
         */
        void setData(GroupToolData toolData, DispGroupData dispGroupData);

        void setStateButtonCallback(StateButtonCallback callback);

        void initStatusTextView();

        void initStatusButton();

        void onStatusButtonClicked();

    }

    interface View {

        /**
         * A false value collapses the widget instead of just hiding it.
         */
        void setStateTextViewVisible(Boolean visible);

        void setStateTextViewText(String text);

        void setStateButtonVisible(Boolean visible);

        void setStateButtonText(String text);

        void setStateButtonBackground(Drawable drawable);

        void setStateButtonTextColor(int color);
    }
}
