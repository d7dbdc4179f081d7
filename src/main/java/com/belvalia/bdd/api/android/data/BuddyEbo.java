/*
 * Concrete Buddy record that adds the buddy's app code list, null until set.
 */
package com.belvalia.bdd.api.android.data;

import java.util.List;

public class BuddyEbo extends BuddyCoreEbo {
    /* 好友的 APP 代碼列表 */
    public List<String>      appCodeList   = null;
}
