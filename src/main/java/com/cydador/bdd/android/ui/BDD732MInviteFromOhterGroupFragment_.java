/*
 * Extends the invite-from-other-group fragment. During onCreate, before the superclass's onCreate,
 * it copies the tid and did arguments, looks up the group DAO and turns on the options menu. After
 * the view is created it binds the list and empty page views and calls init. The home and done
 * items are handled here ahead of the superclass. FragmentBuilder_ writes the same two argument
 * keys that injectFragmentArguments_ reads back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD732MInviteFromOhterGroupFragment_
    extends BDD732MInviteFromOhterGroupFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public final static String TID_ARG = "tid";
    public final static String DID_ARG = "did";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs with this instance's notifier temporarily current, so the listener registration in
        // init_ lands on it before the previous notifier is restored.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Fallback when the superclass returns no view; inflating with attachToRoot false
            // leaves adding it to the container to the fragment manager.
            contentView_ = inflater.inflate(R.layout.bdd_737m_invite_from_other_group, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Released with the view; the next onViewChanged reassigns both before calling init.
        this.mListView = null;
        this.emptyPage = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // getActivity is available here because onCreate runs after the fragment is attached to
        // its activity.
        this.groupDao = GroupDao_.getInstance_(getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD732MInviteFromOhterGroupFragment_.FragmentBuilder_ builder() {
        return new BDD732MInviteFromOhterGroupFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public< T extends Object > T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public< T extends Object > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.mListView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        this.emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        // init runs only after both views are assigned; either may be null if the layout lacks its
        // id.
        init();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing bundle or key leaves tid or did at its current value.
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                this.tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(DID_ARG)) {
                this.did = args_.getString(DID_ARG);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.common_menu_done, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        // Home and done are consumed here and never reach the superclass; any other item falls
        // through to it.
        if (itemId_ == android.R.id.home) {
            homeSelected();
            return true;
        }
        if (itemId_ == R.id.btn_done) {
            doneSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD732MInviteFromOhterGroupFragment_.FragmentBuilder_, BDD732MInviteFromOhterGroupFragment>
    {


        @Override
        public BDD732MInviteFromOhterGroupFragment build() {
            BDD732MInviteFromOhterGroupFragment_ fragment_ = new BDD732MInviteFromOhterGroupFragment_();
            // args carries whichever of tid and did were set, e.g. builder().tid("t").build()
            // yields arguments holding only tid, so did stays unset after injection.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD732MInviteFromOhterGroupFragment_.FragmentBuilder_ tid(String tid) {
            // Stores the value under TID_ARG and returns the same builder so calls chain; calling
            // it again overwrites the earlier value.
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDD732MInviteFromOhterGroupFragment_.FragmentBuilder_ did(String did) {
            args.putString(DID_ARG, did);
            return this;
        }

    }

}
