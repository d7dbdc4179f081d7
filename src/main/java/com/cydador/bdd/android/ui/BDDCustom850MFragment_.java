/*
 * Hooks the fragment into its lifecycle. onCreate reads likeCnt and keyData from the arguments,
 * sets the group and buddy data-access helpers and the setting, and calls afterInject, all before
 * the superclass's onCreate. onCreateView keeps or supplies the content view. onViewCreated fires
 * this instance's notifier, whose callback binds the list and the reload hint and then calls
 * afterViews. onDestroyView clears both views, and the builder carries the two arguments.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.KeyData;
import com.cydador.bdd.android.data.cache.BuddyDao_;
import com.cydador.bdd.android.data.cache.GroupDao_;
import com.ralvovo.ama.util.SkyMobileSetting_;
import com.ralvovo.ama.widget.AmaReloadHintView;
import com.ralvovo.ama.widget.PDRListView;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDCustom850MFragment_
    extends BDDCustom850MFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Keys shared by the builder and injectFragmentArguments_.
     */
    public final static String LIKE_CNT_ARG = "likeCnt";
    public final static String KEY_DATA_ARG = "keyData";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ targets the current notifier, so this instance's
        // notifier is installed for the duration and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // No content view exists before onCreateView or after onDestroyView, so lookups then
        // return null.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.bdd_custom850m, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared so the old hierarchy can be freed; onViewChanged sets both again for the next
        // view.
        this.pdrListView = null;
        this.reloadView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        this.groupDao = GroupDao_.getInstance_(getActivity());
        this.buddyDao = BuddyDao_.getInstance_(getActivity());
        this.mSkyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        // Called last in init_, so afterInject sees both arguments and all three helpers, but no
        // views yet.
        afterInject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, which binds the views before afterViews runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDCustom850MFragment_.FragmentBuilder_ builder() {
        return new BDDCustom850MFragment_.FragmentBuilder_();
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
        // The list is found under the platform id android.R.id.list, not under an id of this
        // module.
        this.pdrListView = ((PDRListView) hasViews.internalFindViewById(android.R.id.list));
        this.reloadView = ((AmaReloadHintView) hasViews.internalFindViewById(R.id.reloadView));
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves likeCnt as it was; only a present key is read with getInt.
            if (args_.containsKey(LIKE_CNT_ARG)) {
                this.likeCnt = args_.getInt(LIKE_CNT_ARG);
            }
            if (args_.containsKey(KEY_DATA_ARG)) {
                this.keyData = ((KeyData) args_.getSerializable(KEY_DATA_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDCustom850MFragment_.FragmentBuilder_, BDDCustom850MFragment>
    {


        @Override
        public BDDCustom850MFragment build() {
            BDDCustom850MFragment_ fragment_ = new BDDCustom850MFragment_();
            // The returned fragment is the subclass carrying the builder's bundle, so onCreate
            // injects whatever likeCnt and keyData were set.
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDDCustom850MFragment_.FragmentBuilder_ likeCnt(Integer likeCnt) {
            args.putInt(LIKE_CNT_ARG, likeCnt);
            return this;
        }

        public BDDCustom850MFragment_.FragmentBuilder_ keyData(KeyData keyData) {
            args.putSerializable(KEY_DATA_ARG, keyData);
            return this;
        }

    }

}
