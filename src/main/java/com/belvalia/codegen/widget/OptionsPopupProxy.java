/*
 * Adapts the Menu interface onto an OptionsPopup, so menu items drive popup options. Each add
 * creates an option through popup.addOption and wraps it in a ProxyItem, kept in add order; item
 * titles and icon resources are read and written straight on that option. Removal by removeItem,
 * removeGroup or setGroupVisible goes through ProxyItem.setVisible(false), which takes the option
 * out of the popup by a name derived from the item's id resource. Checkable, enabled, shortcut and
 * action-view state is stored on the item only, and several Menu calls do nothing.
 */
package com.belvalia.codegen.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The Menu that a menu resource is inflated into for an {@link OptionsPopup}: every item added
 * becomes an option of the popup, and the item's title and icon resource go to that option. An
 * item marked invisible is left out. The popup shows a flat list, so sub-menus are not
 * supported.
 */
class OptionsPopupProxy implements Menu {

    /**
     * Only options of id resources named with this prefix can be hidden; for an id named
     * option_share, the popup is asked to remove share.
     */
    private static final String OPTION_PREFIX = "option_";

    private final OptionsPopup popup;
    /**
     * Kept in add order and indexed by getItem; the order argument is stored but never reorders
     * it.
     */
    private final List<ProxyItem> items = new ArrayList<>();

    OptionsPopupProxy(OptionsPopup popup) {
        this.popup = popup;
    }

    private Context getContext() {
        return popup.getContext();
    }

    @Override
    public MenuItem add(CharSequence title) {
        // Menu.NONE is 0, so every item added this way has id 0, and findItem(0) returns only the
        // first of them.
        return add(NONE, NONE, NONE, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return add(NONE, NONE, NONE, titleRes);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        // Item ids are not checked for duplicates; when two items share an id, findItem and
        // removeItem reach only the earlier one.
        ProxyItem item = new ProxyItem(groupId, itemId, order, popup.addOption(itemId, 0, title));
        items.add(item);
        return item;
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        // getString throws Resources.NotFoundException for an unknown resource id, before any
        // option is created.
        return add(groupId, itemId, order, getContext().getString(titleRes));
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        // A menu inflater that reaches a nested menu gets this exception instead of a flattened
        // list.
        throw new UnsupportedOperationException("The options popup has no sub-menus");
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        throw new UnsupportedOperationException("The options popup has no sub-menus");
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        throw new UnsupportedOperationException("The options popup has no sub-menus");
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        throw new UnsupportedOperationException("The options popup has no sub-menus");
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics,
                                Intent intent, int flags, MenuItem[] outSpecificItems) {
        // Adds no items and reports 0 added.
        return 0;
    }

    @Override
    public void removeItem(int id) {
        // findItem returns only entries of items, so the cast holds; hiding first takes the option
        // out of the popup before the item leaves the list.
        ProxyItem item = (ProxyItem) findItem(id);
        if (item != null) {
            item.setVisible(false);
            items.remove(item);
        }
    }

    @Override
    public void removeGroup(int groupId) {
        // Iterates over a copy because removeItem removes from items; removing from the list being
        // iterated would throw ConcurrentModificationException.
        for (ProxyItem item : new ArrayList<>(items)) {
            if (item.getGroupId() == groupId) {
                removeItem(item.getItemId());
            }
        }
    }

    @Override
    public void clear() {
        // Drops both sides at once instead of hiding each item, so no per-item name lookup
        // happens.
        items.clear();
        popup.revomeAll();
    }

    /**
     * Ignored; checkable state is set only per item.
     */
    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        // Setting visible to true only flips each flag: options already removed from the popup are
        // not added back.
        for (ProxyItem item : items) {
            if (item.getGroupId() == group) {
                item.setVisible(visible);
            }
        }
    }

    /**
     * Ignored; each item's enabled flag is left as it is.
     */
    @Override
    public void setGroupEnabled(int group, boolean enabled) {
    }

    @Override
    public boolean hasVisibleItems() {
        // Hidden items stay in the list, so this checks flags rather than size; an empty menu
        // returns false.
        for (ProxyItem item : items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MenuItem findItem(int id) {
        // Linear scan in add order that returns the first match, or null.
        for (ProxyItem item : items) {
            if (item.getItemId() == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int index) {
        // An out-of-range index throws IndexOutOfBoundsException from the list.
        return items.get(index);
    }

    @Override
    public void close() {
        // Closing the menu dismisses the popup itself.
        popup.dismiss();
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        // Shortcut keys are not handled here, so these calls report false.
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return false;
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
    }

    /**
     * One menu item, backed by the popup option created for it.
     */
    private class ProxyItem implements MenuItem {
        private final int groupId;
        private final int itemId;
        private final int order;
        /**
         * Shared with the popup; the title and iconRes live on it rather than on the item.
         */
        private final OptionsPopup.Option option;
        /**
         * Null until set; getTitleCondensed then falls back to the option's title.
         */
        private CharSequence titleCondensed;
        /**
         * Either set directly or loaded lazily by getIcon from the option's icon resource.
         */
        private Drawable icon;
        private boolean visible = true;
        private boolean enabled = true;
        private boolean checkable;
        private boolean checked;
        private Intent intent;
        private char numericShortcut;
        private char alphabeticShortcut;
        private View actionView;
        private ActionProvider actionProvider;

        ProxyItem(int groupId, int itemId, int order, OptionsPopup.Option option) {
            this.groupId = groupId;
            this.itemId = itemId;
            this.order = order;
            this.option = option;
        }

        @Override
        public int getItemId() {
            return itemId;
        }

        @Override
        public int getGroupId() {
            return groupId;
        }

        @Override
        public int getOrder() {
            return order;
        }

        @Override
        public MenuItem setTitle(CharSequence title) {
            // The option's field is the only storage of the title, so getTitle reads back what the
            // popup holds.
            option.title = title;
            return this;
        }

        @Override
        public MenuItem setTitle(int title) {
            // A resource id is resolved to its string first and then stored like a plain title.
            return setTitle(getContext().getString(title));
        }

        @Override
        public CharSequence getTitle() {
            return option.title;
        }

        @Override
        public MenuItem setTitleCondensed(CharSequence title) {
            titleCondensed = title;
            return this;
        }

        @Override
        public CharSequence getTitleCondensed() {
            return titleCondensed != null ? titleCondensed : option.title;
        }

        @Override
        public MenuItem setIcon(Drawable icon) {
            // Cached on the item only; option.iconRes is not changed, so the popup's icon is
            // unaffected.
            this.icon = icon;
            return this;
        }

        @Override
        public MenuItem setIcon(int iconRes) {
            // The popup draws options from icon resources; 0 means the item has no icon.
            option.iconRes = iconRes;
            return this;
        }

        @Override
        public Drawable getIcon() {
            if (icon == null && option.iconRes != 0) {
                // Loaded once and cached; with iconRes 0 and no drawable set, null is returned.
                icon = getContext().getResources().getDrawable(option.iconRes);
            }
            return icon;
        }

        @Override
        public MenuItem setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        @Override
        public Intent getIntent() {
            return intent;
        }

        @Override
        public MenuItem setShortcut(char numericChar, char alphaChar) {
            numericShortcut = numericChar;
            alphabeticShortcut = alphaChar;
            return this;
        }

        @Override
        public MenuItem setNumericShortcut(char numericChar) {
            numericShortcut = numericChar;
            return this;
        }

        @Override
        public char getNumericShortcut() {
            return numericShortcut;
        }

        @Override
        public MenuItem setAlphabeticShortcut(char alphaChar) {
            alphabeticShortcut = alphaChar;
            return this;
        }

        @Override
        public char getAlphabeticShortcut() {
            return alphabeticShortcut;
        }

        @Override
        public MenuItem setCheckable(boolean checkable) {
            this.checkable = checkable;
            return this;
        }

        @Override
        public boolean isCheckable() {
            return checkable;
        }

        @Override
        public MenuItem setChecked(boolean checked) {
            this.checked = checked;
            return this;
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        /**
         * Hiding an item takes its option out of the popup; the popup finds the option by the
         * name of its id resource, e.g. option_share.
         */
        @Override
        public MenuItem setVisible(boolean visible) {
            // Acts only on a change from visible to hidden: hiding twice removes the option once,
            // and showing again does not re-add it.
            if (this.visible && !visible) {
                String name = getOptionName();
                // Without a prefixed id name, the option stays in the popup even though the item
                // reports itself hidden.
                if (name != null) {
                    popup.removeOption(name);
                }
            }
            this.visible = visible;
            return this;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        @Override
        public MenuItem setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public boolean hasSubMenu() {
            return false;
        }

        @Override
        public SubMenu getSubMenu() {
            return null;
        }

        @Override
        public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
            // The listener is neither stored nor called.
            return this;
        }

        @Override
        public ContextMenu.ContextMenuInfo getMenuInfo() {
            return null;
        }

        @Override
        public void setShowAsAction(int actionEnum) {
        }

        @Override
        public MenuItem setShowAsActionFlags(int actionEnum) {
            return this;
        }

        @Override
        public MenuItem setActionView(View view) {
            actionView = view;
            return this;
        }

        @Override
        public MenuItem setActionView(int resId) {
            // Ignored, unlike setActionView(View), so getActionView keeps its previous value.
            return this;
        }

        @Override
        public View getActionView() {
            return actionView;
        }

        @Override
        public MenuItem setActionProvider(ActionProvider actionProvider) {
            this.actionProvider = actionProvider;
            return this;
        }

        @Override
        public ActionProvider getActionProvider() {
            return actionProvider;
        }

        @Override
        public boolean expandActionView() {
            return false;
        }

        @Override
        public boolean collapseActionView() {
            return false;
        }

        @Override
        public boolean isActionViewExpanded() {
            return false;
        }

        @Override
        public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
            return this;
        }

        /**
         * The part of the item's id name after "option_", or null when the id is not named so.
         */
        private String getOptionName() {
            try {
                // Throws NotFoundException for ids that are not resources, such as 0 from
                // Menu.NONE; the catch turns that into null. For example, option_share yields
                // share, while an id named delete yields null.
                String entryName = getContext().getResources().getResourceEntryName(itemId);
                if (entryName.startsWith(OPTION_PREFIX)) {
                    return entryName.substring(OPTION_PREFIX.length());
                }
            } catch (Resources.NotFoundException e) {
                // an item without an id resource cannot be looked up by name
            }
            return null;
        }
    }
}
