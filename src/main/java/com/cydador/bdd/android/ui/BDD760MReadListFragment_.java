/*
 * Supplies BDD760MReadListFragment with its arguments, its GroupDao and its lifecycle hooks.
 * onCreate installs this fragment's notifier, copies tid, msgId and readCount from the arguments
 * and fetches the DAO before the superclass onCreate runs, so the superclass sees those fields
 * already set. The content view comes entirely from the superclass and is held only between
 * onCreateView and onDestroyView. onViewChanged binds nothing. Instances are made through
 * builder(), whose setters write the same keys that injectFragmentArguments_ reads back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.cydador.bdd.android.data.cache.GroupDao_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD760MReadListFragment_
    extends BDD760MReadListFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys. The builder writes them and injectFragmentArguments_ reads them through these
     * same constants, so both sides stay in step.
     */
    public final static String TID_ARG = "tid";
    public final static String MSG_ID_ARG = "msgId";
    public final static String READ_COUNT_ARG = "readCount";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bean store for BeanHolder, keyed by exact class. getBean returns null for a class that was
     * never put.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installed before init_, so the registerOnViewChangedListener call there attaches this
        // fragment to its own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Runs after init_, so the superclass already sees tid, msgId, readCount and groupDao.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no content, and every lookup gives
        // null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no fallback layout here: whatever the superclass returns, null included, is
        // what lookups search.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view tree is not held while the fragment instance lives on.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.groupDao = GroupDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies after the superclass has set up its view. The onViewChanged below does nothing
        // with it.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD760MReadListFragment_.FragmentBuilder_ builder() {
        return new BDD760MReadListFragment_.FragmentBuilder_();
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
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or a missing key, a field keeps its default: null for the ids and 0
        // for readCount, which readTabInitCount then reports as the read tab's count.
        if (args_!= null) {
            if (args_.containsKey(TID_ARG)) {
                this.tid = args_.getString(TID_ARG);
            }
            if (args_.containsKey(MSG_ID_ARG)) {
                this.msgId = args_.getString(MSG_ID_ARG);
            }
            if (args_.containsKey(READ_COUNT_ARG)) {
                this.readCount = args_.getInt(READ_COUNT_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD760MReadListFragment_.FragmentBuilder_, BDD760MReadListFragment>
    {


        @Override
        public BDD760MReadListFragment build() {
            BDD760MReadListFragment_ fragment_ = new BDD760MReadListFragment_();
            // args is the builder's bundle, filled by the setters below. For example,
            // builder().tid(t).msgId(m).readCount(3).build() yields a fragment whose readCount is
            // 3 after onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD760MReadListFragment_.FragmentBuilder_ tid(String tid) {
            args.putString(TID_ARG, tid);
            return this;
        }

        public BDD760MReadListFragment_.FragmentBuilder_ msgId(String msgId) {
            args.putString(MSG_ID_ARG, msgId);
            return this;
        }

        public BDD760MReadListFragment_.FragmentBuilder_ readCount(int readCount) {
            args.putInt(READ_COUNT_ARG, readCount);
            return this;
        }

    }

}
