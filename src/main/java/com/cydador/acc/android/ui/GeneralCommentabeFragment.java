/*
 * Concrete comment fragment whose upper layout is chosen by a fragment argument; it uses a generic
 * no-content tip and does nothing after loading.
 */
package com.cydador.acc.android.ui;

import com.belvalia.bdd.R;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class GeneralCommentabeFragment extends CommentableStrategyFragment
{
    /**
     * Layout passed as a fragment argument; a value of zero or less shows no main layout.
     */
    @FragmentArg
    int mainViewResId;

    @Override
    int getNoCommentsTipStringRsc(){
        return R.string.ama_list_no_content;
    }

    @Override
    void afterLoadingCompleted(){
        // do nothing
    }

    @Override
    int getMainResId(){
        return mainViewResId;
    }

}
