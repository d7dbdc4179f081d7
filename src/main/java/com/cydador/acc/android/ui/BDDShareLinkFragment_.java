/*
 * Generated subclass of the share-link list fragment that only injects arguments and holds beans.
 * onCreate copies the TenantType argument into the inherited field before the base onCreate.
 * onCreateView returns the ListFragment's own view unchanged. The builder stores TenantType under
 * the same key that the injection reads.
 */
package com.cydador.acc.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydador.acc.android.util.ObtainTenant.TenantType;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDDShareLinkFragment_
    extends BDDShareLinkFragment
    implements BeanHolder, HasViews
{
    /**
     * Swapped in as the current notifier during onCreate, so anything registered there attaches to
     * this instance.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the view from onCreateView until onDestroyView clears it.
     */
    private View contentView_;
    /**
     * Bundle key shared by the builder setter and injectFragmentArguments_; both sides must agree.
     */
    public static final String TENANT_TYPE_ARG = "TenantType";
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Returns null while no content view exists, that is before onCreateView or after
        // onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No fallback layout is inflated; the ListFragment view is kept as it is.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs before super.onCreate, so TenantType is already set when the base class starts.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDDShareLinkFragment_.FragmentBuilder_ builder() {
        return new BDDShareLinkFragment_.FragmentBuilder_();
    }

    public<T> T getBean(Class<T> key) {
        // Yields null for any class that was never stored.
        return ((T) beans_.get(key));
    }

    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing bundle or key leaves TenantType null, and onViewCreated then asks the
            // activity for the list of a null type.
            if (args_.containsKey(TENANT_TYPE_ARG)) {
                this.TenantType = ((TenantType) args_.getSerializable(TENANT_TYPE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDDShareLinkFragment_.FragmentBuilder_, BDDShareLinkFragment>
    {

        @Override
        public BDDShareLinkFragment build() {
            BDDShareLinkFragment_ fragment_ = new BDDShareLinkFragment_();
            // The bundle filled by the TenantType setter becomes the arguments that onCreate
            // reads.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * @param TenantType
         *     value for this Fragment argument
         * @return
         *     the FragmentBuilder_ for chaining
         */
        public BDDShareLinkFragment_.FragmentBuilder_ TenantType(TenantType TenantType) {
            // Stored as Serializable, so the value must survive bundle serialization when the
            // fragment is recreated.
            args.putSerializable(TENANT_TYPE_ARG, TenantType);
            return this;
        }
    }
}
