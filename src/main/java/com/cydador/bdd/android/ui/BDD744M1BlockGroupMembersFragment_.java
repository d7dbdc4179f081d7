/*
 * Completes BDD744M1BlockGroupMembersFragment with argument injection, bindings and thread
 * handling. In onCreate, init_ registers this fragment as a view-changed listener, reads tid from
 * the arguments, and sets skyMobileSetting and groupDao before the parent's onCreate. After
 * onCreateView supplies the layout, onViewCreated fires the notifier, and onViewChanged binds the
 * list and empty page before calling afterViews. Result delivery in setBlockData is posted to the
 * UI thread and skipped once the view is destroyed; FragmentBuilder_ packs tid into the arguments.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupBlockListEbo;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.SimpleEmptyPageHintView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD744M1BlockGroupMembersFragment_
        extends BDD744M1BlockGroupMembersFragment
        implements BeanHolder, HasViews, OnViewChangedListener
{
    /**
     * Argument key for the group tenant id; the builder's tid method stores under the same
     * literal.
     */
    public static final String TID_ARG = "tid";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    private View contentView_;

    /**
     * True until a view exists and again after onDestroyView, which makes late results no-ops.
     */
    private volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to this fragment's notifier and the previous one is restored;
        // the fields set in init_ are ready before the parent's onCreate runs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns null, so bdd_custom744m1 is inflated here, unattached, for the
        // container to attach.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom744m1, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are cleared so the destroyed hierarchy is not kept; the flag is set last.
        contentView_ = null;
        pdrListView = null;
        emptyPage = null;
        viewDestroyed_ = true;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are injected first, so tid is available before afterViews needs it.
        injectFragmentArguments_();
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> clazz) {
        return (T)beans_.get(clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views are bound before afterViews, which uses them at once; an id missing from the
        // layout leaves its field null.
        pdrListView = ((PDRListView) hasViews.internalFindViewById(android.R.id.list));
        emptyPage = ((SimpleEmptyPageHintView) hasViews.internalFindViewById(R.id.empty_page));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // Without arguments or a tid key, tid keeps its previous value.
        if (args!= null) {
            if (args.containsKey(TID_ARG)) {
                tid = args.getString(TID_ARG);
            }
        }
    }

    @Override
    protected void setBlockData(final RestResult<Page<GroupBlockListEbo>> result) {
        // A result that returns after the view is destroyed is dropped instead of reaching cleared
        // view fields.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                if (viewDestroyed_) {
                    return;
                }
                BDD744M1BlockGroupMembersFragment_.super.setBlockData(result);
            }
        }, 0);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BDD744M1BlockGroupMembersFragment>
    {

        /**
         * Stores tid under the key that injectFragmentArguments_ reads.
         */
        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        @Override
        public BDD744M1BlockGroupMembersFragment build() {
            // The builder's arguments are attached before the fragment is returned, so they are
            // there when onCreate injects them.
            BDD744M1BlockGroupMembersFragment_ fragment_ = new BDD744M1BlockGroupMembersFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
