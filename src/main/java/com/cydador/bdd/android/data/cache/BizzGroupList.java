/*
 * Wraps a mutable list of SocialListItem entries, starting empty.
 */
package com.cydador.bdd.android.data.cache;

import com.cydador.bdd.android.ui.social.SocialListItem;

import java.util.ArrayList;

public class BizzGroupList {
    public ArrayList<SocialListItem> bizzGroup = new ArrayList<>();
}
