/*
 * Wires up the invitation dialog at runtime. onCreate installs a notifier, reads the four
 * arguments and fetches the helpers before the parent's onCreate runs. onCreateView inflates the
 * dialog layout when the parent returns no view. onViewCreated binds the description, url and
 * function block views, hooks up the close button and calls afterViews, which starts the link
 * request. The builder stores arguments under the same keys that injectFragmentArguments_ reads
 * back.
 */
package com.cydador.bdd.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager_;
import com.ralvovo.ama.util.DisplayUtil_;
import com.ralvovo.ama.util.SkyMobileSetting_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BDD757MInvitationDialog_
    extends BDD757MInvitationDialog
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Argument keys; each literal matches the one used in injectFragmentArguments_ and in the
     * builder.
     */
    public final static String ACTION_TYPE_ARG = "actionType";
    public final static String CONTENT_ARG = "content";
    public final static String NAME_ARG = "name";
    public final static String DID_ARG = "did";
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object> ();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this notifier current only while init_ and the parent's onCreate run, then
        // restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only when the parent supplies no view.
            contentView_ = inflater.inflate(R.layout.bdd_757m_invitation_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Releases the old views; onViewChanged reassigns them when the view is recreated.
        description = null;
        url = null;
        functionBlock = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        displayUtil = DisplayUtil_.getInstance_(getActivity());
        skyMobileSetting = SkyMobileSetting_.getInstance_(getActivity());
        bam = BuddyAccountManager_.getInstance_(getActivity());
        // Unlike the other helpers, this one is also given the fragment itself.
        bdd757MsgUtil = BDD757MsgUtil_.getInstance_(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent's onViewCreated; this leads to onViewChanged and then afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BDD757MInvitationDialog_ .FragmentBuilder_ builder() {
        return new BDD757MInvitationDialog_ .FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    public<T >T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    public<T >void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    public void onViewChanged(HasViews hasViews) {
        description = ((TextView) hasViews.internalFindViewById(R.id.description));
        url = ((TextView) hasViews.internalFindViewById(R.id.url));
        functionBlock = ((LinearLayout) hasViews.internalFindViewById(R.id.function_block));
        // The close button is not kept in a field; it gets a listener only if the layout contains
        // it.
        View view_close_button = hasViews.internalFindViewById(R.id.close_button);
        if (view_close_button!= null) {
            view_close_button.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    BDD757MInvitationDialog_.this.close();
                }


            }
            );
        }
        // Called last so that init and the later invalidateResult find url and functionBlock
        // already assigned.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing bundle or key leaves the matching field unchanged.
        if (args_!= null) {
            if (args_.containsKey("actionType")) {
                // actionType travels as a Serializable, matching the putSerializable call in the
                // builder.
                actionType = ((BDD757MActionEnum) args_.getSerializable("actionType"));
            }
            if (args_.containsKey("content")) {
                content = args_.getString("content");
            }
            if (args_.containsKey("name")) {
                name = args_.getString("name");
            }
            if (args_.containsKey("did")) {
                did = args_.getString("did");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<BDD757MInvitationDialog_.FragmentBuilder_, BDD757MInvitationDialog>
    {


        @Override
        public BDD757MInvitationDialog build() {
            // Builds this subclass so the argument reading and view binding apply.
            BDD757MInvitationDialog_ fragment_ = new BDD757MInvitationDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public BDD757MInvitationDialog_ .FragmentBuilder_ actionType(BDD757MActionEnum actionType) {
            // For example, builder().actionType(t).content("a@b").build() gives a dialog whose
            // actionType and content are set once onCreate has run.
            args.putSerializable("actionType", actionType);
            return this;
        }

        public BDD757MInvitationDialog_ .FragmentBuilder_ content(String content) {
            args.putString("content", content);
            return this;
        }

        public BDD757MInvitationDialog_ .FragmentBuilder_ name(String name) {
            args.putString("name", name);
            return this;
        }

        public BDD757MInvitationDialog_ .FragmentBuilder_ did(String did) {
            args.putString("did", did);
            return this;
        }

    }

}
