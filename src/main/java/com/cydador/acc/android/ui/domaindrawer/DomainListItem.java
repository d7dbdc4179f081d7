/*
 * Common type for drawer list entries, each of which reports a ViewType. ViewType pairs each
 * constant with a fixed int, and getEnum maps an int back to its constant.
 */
package com.cydador.acc.android.ui.domaindrawer;

public interface DomainListItem {
    ViewType getType();

    public enum ViewType{
        CURRENT_DOMAIN(0),JOINED_DOMAIN(1),PEDDING_DOMAIN(2),SEPERATOR(3),FUNCTION_BUTTON(4),INVITE_DOMAIN(5),MY_TODAY(6);

        /**
         * The ints run from 0 to 6 in declaration order. getEnum matches on these numbers, not on
         * ordinal.
         */
        private final int value;

        ViewType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * For example, 2 gives PEDDING_DOMAIN and 6 gives MY_TODAY.
         */
        public static ViewType  getEnum(int value) {
            ViewType type = null;
            switch (value) {
                case 0:
                    type = CURRENT_DOMAIN;
                    break;
                case 1:
                    type = JOINED_DOMAIN;
                    break;
                case 2:
                    type = PEDDING_DOMAIN;
                    break;
                case 3:
                    type = SEPERATOR;
                    break;
                case 4:
                    type = FUNCTION_BUTTON;
                    break;
                case 5:
                    type = INVITE_DOMAIN;
                    break;
                case 6:
                    type = MY_TODAY;
                    break;
                // Any other int, such as -1 or 7, falls back to JOINED_DOMAIN rather than null.
                default: type = JOINED_DOMAIN;
                    break;
            }
            return type;
        }

    }
}
