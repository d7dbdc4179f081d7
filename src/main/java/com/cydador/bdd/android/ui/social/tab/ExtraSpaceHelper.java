/*
 * Sizes a blank Space footer at the end of a list view so that a short list can still scroll.
 * adjust sets the footer height from an item count, and recover resets it to a fixed default. Both
 * create and attach the footer on first use, and later calls find it again by R.id.extra_space.
 */
package com.cydador.bdd.android.ui.social.tab;

import android.app.Activity;
import android.widget.ListView;
import android.widget.Space;

import com.belvalia.bdd.R;
import com.ralvovo.ama.util.DisplayUtil;
import com.ralvovo.ama.widget.PDRListView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class ExtraSpaceHelper {
    private static int ITEM_HEIGHT    = 80;
    private static int MAX_COUNT      = 6;
    private static int DEFAULT_HEIGHT = 30;

    @Bean
    protected DisplayUtil
            util;

    public void adjust(PDRListView listView, int size) {
        Space fakeFooter = null;
        // Class.cast throws ClassCastException unless the list view's context is an Activity. The
        // activity is only used to build a new Space.
        Activity activity = Activity.class.cast(listView.getContext());
        int maxCount = MAX_COUNT;
        fakeFooter = (Space) listView.findViewById(R.id.extra_space);
        // For example, size 4 gives (6 - 4) * getPxFromDp(80), two rows of padding, and size 6
        // gives zero height.
        int height = (int) ((maxCount - size) * util.getPxFromDp(ITEM_HEIGHT));
        if (fakeFooter == null) {
            fakeFooter = new Space(activity);
            fakeFooter.setId(R.id.extra_space);
            // The footer is added with selectable false, so the padding cannot be clicked or
            // selected as a list item.
            listView.addFooterView(fakeFooter, null, false);
        }
        fakeFooter.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, height));
    }

    public void recover(ListView listView) {
        Space fakeFooter = null;
        Activity activity = Activity.class.cast(listView.getContext());

        fakeFooter = (Space) listView.findViewById(R.id.extra_space);
        if (fakeFooter == null) {
            fakeFooter = new Space(activity);
            fakeFooter.setId(R.id.extra_space);
            listView.addFooterView(fakeFooter, null, false);
        }
        int height = (int) util.getPxFromDp(DEFAULT_HEIGHT);
        fakeFooter.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, height));
    }
}
