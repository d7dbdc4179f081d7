/*
 * Coordinates two copies of a tab bar over a list view, a real one and a fake one. The scroll
 * listener from bind shows the fake and hides the real bar and any extra headers once the first
 * visible position reaches 2, and does the reverse below it. Each swap copies state into the newly
 * shown copy through syncInstance. getBarStatus reads which copy is showing, and invalidate
 * refills the adapter and sizes the footer padding from that status.
 */
package com.cydador.bdd.android.ui.social.tab;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.cydador.bdd.android.ui.social.SocialEmptyItem;
import com.cydador.bdd.android.ui.social.TenantTypeTabEnum;
import com.ralvovo.ama.widget.PDRListView;

import java.util.List;

public class FakeBarHelper {
    /**
     * Contract for one bar copy: visibility uses View's constants, and syncInstance copies the
     * other copy's state into this one.
     */
    public interface Interf {
        /**
         * @see View#getVisibility()
         */
        public int getVisibility();

        /**
         * @see View#setVisibility(int)
         */
        public void setVisibility(int visibliity);

        public void syncInstance(Object another);
    }

    public enum STATE {
        PINNED, NORMAIL;
    }

    private final static int INDEX_OF_PINNED_TAB = 2;

    /**
     * Any visibility other than VISIBLE, including INVISIBLE, counts as PINNED.
     */
    public static STATE getBarStatus(Interf tab) {
        if (tab.getVisibility() == View.VISIBLE) {
            return STATE.NORMAIL;
        }
        return STATE.PINNED;
    }

    public static void bind(PDRListView listView, final Interf real, final Interf fake, final View... otherHeader) {
        listView.addOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Trace: with firstVisibleItem 3 and the fake GONE, the fake is shown, the real
                // bar and every extra header are hidden, and the real bar's state is copied into
                // the fake. With firstVisibleItem 1 and the real bar not VISIBLE, the reverse
                // happens. When the bars already match the position nothing changes, so repeated
                // scroll callbacks do no work.
                boolean neeToAdjustFake = (firstVisibleItem >= INDEX_OF_PINNED_TAB);
                boolean needToAdjustReal = (firstVisibleItem < INDEX_OF_PINNED_TAB);
                if (neeToAdjustFake) {
                    // Only a GONE fake triggers the swap; an INVISIBLE fake is left alone.
                    neeToAdjustFake = fake.getVisibility() == View.GONE;
                }
                if (needToAdjustReal) {
                    needToAdjustReal = real.getVisibility() != View.VISIBLE;
                }
                if (neeToAdjustFake || needToAdjustReal) {
                    for (View header : otherHeader) {
                        header.setVisibility(neeToAdjustFake ? View.GONE : View.VISIBLE);
                    }
                    real.setVisibility(neeToAdjustFake ? View.GONE : View.VISIBLE);
                    fake.setVisibility(neeToAdjustFake ? View.VISIBLE : View.GONE);
                    if (neeToAdjustFake) {
                        // State is always copied into the copy that just became visible.
                        fake.syncInstance(real);
                    } else {
                        real.syncInstance(fake);
                    }
                }
            }
        });
    }

    public static void invalidate(Context context, Interf bar, PDRListView listView, List list, ArrayAdapter adapter, boolean scrollToFakeBar) {
        adapter.clear();
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
        if (FakeBarHelper.getBarStatus(bar) == STATE.PINNED) {
            int size = list.size();
            // A lone empty placeholder counts as two rows, so the padding is (6 - 2) rows instead
            // of five.
            if (size == 1 && list.get(0) instanceof SocialEmptyItem) {
                size = 2;
            }
            ExtraSpaceHelper_.getInstance_(context).adjust(listView, size);
        } else {
            ExtraSpaceHelper_.getInstance_(context).recover(listView);
        }

        // Status is read again after the footer is resized. Selecting position 2 reaches the
        // threshold the scroll listener uses for pinning.
        if (scrollToFakeBar && FakeBarHelper.getBarStatus(bar) == STATE.PINNED) {
            listView.setSelection(INDEX_OF_PINNED_TAB);
        }
    }

    public static void setRedRot(TenantTabView tab,TenantTabView tab2, boolean isToVisible, TenantTypeTabEnum type) {
        STATE barStatus = FakeBarHelper.getBarStatus(tab);

        // When the first tab is visible it receives the dot; otherwise tab2 does.
        switch (barStatus) {
            case NORMAIL:
                tab.setRedDot(type, isToVisible);
                break;
            case PINNED:
                tab2.setRedDot(type, isToVisible);
                break;
        }

    }
}
