/*
 * List row whose only behaviour is to report the PromptGroup item type.
 */
package com.cydador.bdd.android.ui.social;

public class SocialPromptInfo implements SocialListItem {

    @Override public Type getItemType() {
        return Type.PromptGroup;
    }

}
