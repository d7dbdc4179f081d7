/*
 * Saves and loads an integer sort choice in user preferences, keyed by menu and bottom tab, and
 * maps that choice to a sort-field name and an ascending flag. Menu and tab arrive as ints and are
 * compared with enum ordinals, so reordering an enum changes which preference key a caller reads
 * or writes. Sort codes come in pairs: 0/1, 2/3 and 4/5 each select the same field in
 * getOrderContent, and isAscendant treats the odd member as ascending. The settings and context
 * fields are not set here; WallSortTypeUtils_ fills them in.
 */
package com.cydador.bdd.android.ui;

import android.content.Context;

import com.cydador.nts.android.data.SvcSortTypeEnum;
import com.ralvovo.ama.util.SkyMobileSetting;

public class WallSortTypeUtils {

    /**
     * Preference key names. Renaming one makes a previously stored choice unreachable, and reads
     * fall back to the default.
     */
    private static final String PREF_NTS_ALL_NOTES = "pref_nts_all_notes";
    private static final String PREF_NTS_I_CREATED = "pref_nts_i_created";

    private static final String PREF_EVT_UPCOMING = "pref_evt_upcoming";
    private static final String PREF_EVT_HISTORICAL = "pref_evt_historical";

    /**
     * BDP and BDT each have a single key, so the tab argument is ignored for those menus.
     */
    private static final String PREF_BDP_SORT_VALUE = "pref_bdp_sort_value";

    private static final String PREF_BDT_SORT_VALUE = "pref_bdt_sort_value";
    private static final String PREF_BDA_ALBUM_LIST = "pref_bda_album_list";
    private static final String PREF_BDA_ALL_PHOTOS = "pref_bda_all_photos";

    private static final String PREF_FMS_ALL_FILE = "pref_fms_all_file";
    private static final String PREF_FMS_I_UPLOADED = "pref_fms_i_uploaded";

    private static final String PREF_LNK_ALL_LINK = "pref_lnk_all_link";
    private static final String PREF_LNK_I_CREATED = "pref_lnk_i_created";

    /**
     * Must be set before any call. Every method dereferences settings, and a null value would
     * throw NullPointerException.
     */
    protected SkyMobileSetting settings;
    protected Context context;

    /**
     * The ordinal of each constant is the menuType int the methods expect, for example MENU_BDP is
     * 2.
     */
    public enum MenuType {
        MENU_NOTE,
        MENU_EVT,
        MENU_BDP,
        MENU_BDT,
        MENU_ALBUM,
        MENU_FILE,
        MENU_LINK
    }

    /**
     * Each bottom-tab enum has ordinals 0 and 1, the button ints for that menu.
     */
    public enum BOTTOM_TYPE_NTS {
        ALL,
        I_CREATED
    }

    public enum BOTTOM_TYPE_EVT {
        UPCOMING,
        HISTORICAL
    }

    public enum BOTTOM_TYPE_BDA {
        ALBUM_LIST,
        ALL_PHOTOS
    }

    public enum BOTTOM_TYPE_FMS {
        ALL_FILE,
        I_UPLOADED
    }

    public enum BOTTOM_TYPE_LNK {
        ALL_LINK,
        I_CREATED_LINK
    }

    /**
     * Stores order unchecked. A menuType or button that matches no branch writes nothing. For
     * example, setSvcSortType(1, 0, 3) selects MENU_EVT and UPCOMING and stores 3 under
     * pref_evt_upcoming.
     */
    public void setSvcSortType(int menuType, int button, int order) {
        if (MenuType.MENU_NOTE.ordinal() == menuType) {
            if (BOTTOM_TYPE_NTS.ALL.ordinal() == button)
                settings.getUserPreference().put(PREF_NTS_ALL_NOTES, order);
            else if (BOTTOM_TYPE_NTS.I_CREATED.ordinal() == button)
                settings.getUserPreference().put(PREF_NTS_I_CREATED, order);
        } else if (MenuType.MENU_EVT.ordinal() == menuType) {
            if (BOTTOM_TYPE_EVT.UPCOMING.ordinal() == button)
                settings.getUserPreference().put(PREF_EVT_UPCOMING, order);
            else if (BOTTOM_TYPE_EVT.HISTORICAL.ordinal() == button)
                settings.getUserPreference().put(PREF_EVT_HISTORICAL, order);
        } else if (MenuType.MENU_BDP.ordinal() == menuType) {
            // BDP and BDT store under one key whatever button is passed.
            settings.getUserPreference().put(PREF_BDP_SORT_VALUE, order);
        } else if (MenuType.MENU_BDT.ordinal() == menuType) {
            settings.getUserPreference().put(PREF_BDT_SORT_VALUE, order);
        } else if (MenuType.MENU_ALBUM.ordinal() == menuType) {
            if (BOTTOM_TYPE_BDA.ALBUM_LIST.ordinal() == button)
                settings.getUserPreference().put(PREF_BDA_ALBUM_LIST, order);
            else if (BOTTOM_TYPE_BDA.ALL_PHOTOS.ordinal() == button)
                settings.getUserPreference().put(PREF_BDA_ALL_PHOTOS, order);
        } else if (MenuType.MENU_FILE.ordinal() == menuType) {
            if (BOTTOM_TYPE_FMS.ALL_FILE.ordinal() == button)
                settings.getUserPreference().put(PREF_FMS_ALL_FILE, order);
            else if (BOTTOM_TYPE_FMS.I_UPLOADED.ordinal() == button)
                settings.getUserPreference().put(PREF_FMS_I_UPLOADED, order);
        } else if (MenuType.MENU_LINK.ordinal() == menuType) {
            if (BOTTOM_TYPE_LNK.ALL_LINK.ordinal() == button)
                settings.getUserPreference().put(PREF_LNK_ALL_LINK, order);
            else if (BOTTOM_TYPE_LNK.I_CREATED_LINK.ordinal() == button)
                settings.getUserPreference().put(PREF_LNK_I_CREATED, order);
        }
    }

    /**
     * Returns the stored code for the menu and tab, or that tab's default when nothing is stored.
     * If menuType or button matches no branch, it returns -1. For example, getSvcSortType(0, 1)
     * with nothing stored returns 2.
     */
    public int getSvcSortType(int menuType, int button) {
        int order = -1;
        if (MenuType.MENU_NOTE.ordinal() == menuType) {
            if (BOTTOM_TYPE_NTS.ALL.ordinal() == button) {
                order = settings.getUserPreference().getInt(PREF_NTS_ALL_NOTES, -1);
                // -1 is the "not stored" sentinel, so an explicitly stored -1 also returns the
                // default.
                if (order == -1)
                    return 2;
                else
                    return order;
            } else if (BOTTOM_TYPE_NTS.I_CREATED.ordinal() == button) {
                order = settings.getUserPreference().getInt(PREF_NTS_I_CREATED, -1);
                if (order == -1)
                    return 2;
                else
                    return order;
            }
        } else if (MenuType.MENU_EVT.ordinal() == menuType) {
            // Event tabs have different defaults: 1 for upcoming and 0 for historical.
            if (BOTTOM_TYPE_EVT.UPCOMING.ordinal() == button) {
                order = settings.getUserPreference().getInt(PREF_EVT_UPCOMING, -1);
                if (order == -1)
                    return 1;
                else
                    return order;
            } else if (BOTTOM_TYPE_EVT.HISTORICAL.ordinal() == button) {
                order = settings.getUserPreference().getInt(PREF_EVT_HISTORICAL, -1);
                if (order == -1)
                    return 0;
                else
                    return order;
            }
        } else if (MenuType.MENU_BDP.ordinal() == menuType) {
            // For example, with nothing stored, getSvcSortType(2, x) returns 4 for any x.
            // getOrderContent(2, 4) then gives the BDP LastUpdateTime name, and isAscendant(2, 4)
            // is false.
            order = settings.getUserPreference().getInt(PREF_BDP_SORT_VALUE, -1);
            if (order == -1)
                return 4; // default sort type
            else
                return order;
        } else if (MenuType.MENU_BDT.ordinal() == menuType) {
            // The BDT default is 1, which isAscendant treats as ascending and getOrderContent maps
            // to DueDate.
            order = settings.getUserPreference().getInt(PREF_BDT_SORT_VALUE, -1);
            if (order == -1)
                return 1;
            else
                return order;
        } else if (MenuType.MENU_ALBUM.ordinal() == menuType) {
            // Both album tabs default to 2, which maps to the UpdateTime field.
            if (BOTTOM_TYPE_BDA.ALBUM_LIST.ordinal() == button) {
                order = settings.getUserPreference().getInt(PREF_BDA_ALBUM_LIST, -1);
                if (order == -1)
                    return 2;
                else
                    return order;
            } else if (BOTTOM_TYPE_BDA.ALL_PHOTOS.ordinal() == button) {
                order = settings.getUserPreference().getInt(PREF_BDA_ALL_PHOTOS, -1);
                if (order == -1)
                    return 2;
                else
                    return order;
            }
        } else if (MenuType.MENU_FILE.ordinal() == menuType) {
            // Both file tabs default to 4, which getOrderContent maps to LastUpdateTime.
            if (BOTTOM_TYPE_FMS.ALL_FILE.ordinal() == button) {
                order = settings.getUserPreference().getInt(PREF_FMS_ALL_FILE, -1);
                if (order == -1)
                    return 4;
                else
                    return order;
            } else if (BOTTOM_TYPE_FMS.I_UPLOADED.ordinal() == button) {
                order = settings.getUserPreference().getInt(PREF_FMS_I_UPLOADED, -1);
                if (order == -1)
                    return 4;
                else
                    return order;
            }
        } else if (MenuType.MENU_LINK.ordinal() == menuType) {
            if (BOTTOM_TYPE_LNK.ALL_LINK.ordinal() == button) {
                // Both link tabs default to 0.
                order = settings.getUserPreference().getInt(PREF_LNK_ALL_LINK, -1);
                if (order == -1)
                    return 0;
                else
                    return order;
            } else if (BOTTOM_TYPE_LNK.I_CREATED_LINK.ordinal() == button) {
                order = settings.getUserPreference().getInt(PREF_LNK_I_CREATED, -1);
                if (order == -1)
                    return 0;
                else
                    return order;
            }
        }

        // Reached only when no menu or tab branch matched, so order is still -1.
        return order;
    }

    /**
     * Odd codes mean ascending. Note and link accept only 1 and 3 because getOrderContent defines
     * codes 0 to 3 for them; for example, isAscendant(0, 5) is false while isAscendant(1, 5) is
     * true. An unknown menu gives false.
     */
    public boolean isAscendant(int menuType, int type) {
        if (MenuType.MENU_NOTE.ordinal() == menuType)
            return (type == 1 || type == 3);
        else if (MenuType.MENU_EVT.ordinal() == menuType)
            return (type == 1 || type == 3 || type == 5);
        else if (MenuType.MENU_BDP.ordinal() == menuType)
            return (type == 1 || type == 3 || type == 5);
        else if (MenuType.MENU_BDT.ordinal() == menuType)
            return (type == 1 || type == 3 || type == 5);
        else if (MenuType.MENU_ALBUM.ordinal() == menuType)
            return (type == 1 || type == 3 || type == 5);
        else if (MenuType.MENU_FILE.ordinal() == menuType)
            return (type == 1 || type == 3 || type == 5);
        else if (MenuType.MENU_LINK.ordinal() == menuType)
            return (type == 1 || type == 3);
        else
            return false;
    }

    /**
     * Maps a sort code to the field name in each menu's own SvcSortTypeEnum, using code / 2 to
     * choose the field. Codes outside the defined pairs, or an unknown menu, return the empty
     * string. For example, orderBy 3 for MENU_FILE gives the fms CreateTime name.
     */
    public String getOrderContent(int menuType, int orderBy) {
        String order = "";
        if (MenuType.MENU_NOTE.ordinal() == menuType) {
            if (orderBy == 0 || orderBy == 1) {
                // Note and link both use the imported SvcSortTypeEnum from the nts package, and
                // only codes 0 to 3 are defined for them.
                order = SvcSortTypeEnum.CreateTime.toString();
            } else if (orderBy == 2 || orderBy == 3) {
                order = SvcSortTypeEnum.UpdateTime.toString();
            }
        } else if (MenuType.MENU_EVT.ordinal() == menuType) {
            if (orderBy == 0 || orderBy == 1) {
                // The other menus spell out their enum classes in full because they all share the
                // simple name SvcSortTypeEnum.
                order = com.cydador.evt.android.data.SvcSortTypeEnum.EventStartTime.toString();
            } else if (orderBy == 2 || orderBy == 3) {
                order = com.cydador.evt.android.data.SvcSortTypeEnum.CreateTime.toString();
            } else if (orderBy == 4 || orderBy == 5) {
                order = com.cydador.evt.android.data.SvcSortTypeEnum.LastUpdateTime.toString();
            }
        } else if (MenuType.MENU_BDP.ordinal() == menuType) {
            if (orderBy == 0 || orderBy == 1) {
                order = com.cydador.bdp.android.data.SvcSortTypeEnum.CloseTime.toString();
            } else if (orderBy == 2 || orderBy == 3) {
                order = com.cydador.bdp.android.data.SvcSortTypeEnum.CreateTime.toString();
            } else if (orderBy == 4 || orderBy == 5) {
                order = com.cydador.bdp.android.data.SvcSortTypeEnum.LastUpdateTime.toString();
            }
        } else if (MenuType.MENU_BDT.ordinal() == menuType) {
            if (orderBy == 0 || orderBy == 1) {
                order = com.belvalia.bdt.android.data.SvcSortTypeEnum.DueDate.toString();
            } else if (orderBy == 2 || orderBy == 3) {
                order = com.belvalia.bdt.android.data.SvcSortTypeEnum.CreateTime.toString();
            } else if (orderBy == 4 || orderBy == 5) {
                order = com.belvalia.bdt.android.data.SvcSortTypeEnum.LastUpdateTime.toString();
            }
        } else if (MenuType.MENU_ALBUM.ordinal() == menuType) {
            if (orderBy == 0 || orderBy == 1) {
                order = com.belvalia.bda.android.data.SvcSortTypeEnum.CreateTime.toString();
            } else if (orderBy == 2 || orderBy == 3) {
                order = com.belvalia.bda.android.data.SvcSortTypeEnum.UpdateTime.toString();
            } else if (orderBy == 4 || orderBy == 5) {
                order = com.belvalia.bda.android.data.SvcSortTypeEnum.Name.toString();
            }
        } else if (MenuType.MENU_FILE.ordinal() == menuType) {
            if (orderBy == 0 || orderBy == 1) {
                order = com.belvalia.fms.android.data.SvcSortTypeEnum.Name.toString();
            } else if (orderBy == 2 || orderBy == 3) {
                order = com.belvalia.fms.android.data.SvcSortTypeEnum.CreateTime.toString();
            } else if (orderBy == 4 || orderBy == 5) {
                order = com.belvalia.fms.android.data.SvcSortTypeEnum.LastUpdateTime.toString();
            }
        } else if (MenuType.MENU_LINK.ordinal() == menuType) {
            if (orderBy == 0 || orderBy == 1) {
                // Like the note branch, this resolves to the nts SvcSortTypeEnum import.
                order = SvcSortTypeEnum.CreateTime.toString();
            } else if (orderBy == 2 || orderBy == 3) {
                order = SvcSortTypeEnum.UpdateTime.toString();
            }
        }

        return order;
    }
}
