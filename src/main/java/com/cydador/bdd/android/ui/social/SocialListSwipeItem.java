/*
 * Pairs each swipe action with a numeric id and a string resource for its label; parseId maps an
 * id back to its action.
 */
package com.cydador.bdd.android.ui.social;

import com.belvalia.bdd.R;

public enum SocialListSwipeItem {
        Wall(101, R.string.bdd_system_common_svcName_sWall),
        Setting(102, R.string.bdd_system_common_listItem_settings),
        MemberList(103, R.string.bdd_system_common_btn_members),
        MakeCall(104, R.string.bdd_system_common_btn_call),
        ;

        private final int id;
        private final int textRes;

        private SocialListSwipeItem(int id, int stringId) {
            this.id = id;
            this.textRes = stringId;
        }

        public int getId() {
            return id;
        }

        public int getTextRes() {
            return textRes;
        }

        /**
         * Linear scan over the four constants; an id outside 101 to 104 gives null.
         */
        public static SocialListSwipeItem parseId(int id) {
            for (SocialListSwipeItem item : SocialListSwipeItem.values()) {
                if (item.getId() == id) {
                    return item;
                }
            }
            return null;
        }
    }
