/*
 * Extends CCNPlayCardMakeUpFragment to fill in its arguments, helper and widget fields and to wire
 * its clicks. During onCreate it reads the arguments bundle and gets the CCNUtil_ instance. Once
 * the view exists it looks up the five widgets through internalFindViewById, forwards their clicks
 * to the parent's pick methods and then calls afterViews. onDestroyView drops the view and widget
 * references again. The nested FragmentBuilder_ writes tid, punchTypeEnum and appealDate under the
 * same keys that injectFragmentArguments_ reads back.
 */
package com.belvalia.ccn.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalia.bdd.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CCNPlayCardMakeUpFragment_
    extends CCNPlayCardMakeUpFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so that the listener registration inside init_ lands
        // on onViewChangedNotifier_. The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifer = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the arguments and ccnUtil are already set when the
        // parent's onCreate code runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifer);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView stores a view and after onDestroyView clears it. That
        // is why every widget in onViewChanged is null-checked before it is wired.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence. The ccn_play_card_makeup layout is
        // inflated only as a fallback, and is not attached to container because the framework adds
        // the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.ccn_play_card_makeup, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing contentView_ makes internalFindViewById return null until the next
        // onCreateView.
        contentView_ = null;
        typePicker = null;
        inTimePicker = null;
        makeUpDatePicker = null;
        makeUpReason = null;
        outPlayCard = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        ccnUtil = CCNUtil_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState) ;
        // Fires onViewChanged on this fragment only after the parent's onViewCreated has finished.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout yields null, and that widget is then left without a
        // listener.
        typePicker = ((TextView) hasViews.internalFindViewById(R.id.play_card_type_picker));
        inTimePicker = ((TextView) hasViews.internalFindViewById(R.id.in_time_picker));
        makeUpDatePicker = ((TextView) hasViews.internalFindViewById(R.id.make_up_date_picker));
        makeUpReason = ((EditText) hasViews.internalFindViewById(R.id.make_up_reason));
        outPlayCard = ((Button) hasViews.internalFindViewById(R.id.out_play_card));
        if (makeUpDatePicker != null) {
            makeUpDatePicker.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    CCNPlayCardMakeUpFragment_.this.pickDate();
                }

            }
            );
        }
        if (inTimePicker != null) {
            inTimePicker.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    CCNPlayCardMakeUpFragment_.this.pickTime();
                }

            }
            );
        }
        if (typePicker != null) {
            typePicker.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    CCNPlayCardMakeUpFragment_.this.pickType();
                }

            }
            );
        }
        if (outPlayCard != null) {
            outPlayCard.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    CCNPlayCardMakeUpFragment_.this.pickCardOut();
                }

            }
            );
        }
        // Runs last, so the parent's afterViews sees every widget field and click listener already
        // in place.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A missing bundle or key leaves the field as it was. For example, a builder given only
        // tid("x") sets tid and leaves punchTypeEnum and appealDate untouched.
        if (args_!= null) {
            if (args_.containsKey("tid")) {
                tid = args_.getString("tid");
            }
            if (args_.containsKey("punchTypeEnum")) {
                punchTypeEnum = args_.getInt("punchTypeEnum");
            }
            if (args_.containsKey("appealDate")) {
                appealDate = args_.getString("appealDate");
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, CCNPlayCardMakeUpFragment>
    {


        @Override
        public CCNPlayCardMakeUpFragment build() {
            // Builds the subclass so that the overrides above are used, even though callers only
            // see the parent type.
            CCNPlayCardMakeUpFragment_ fragment_ = new CCNPlayCardMakeUpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ tid(String tid) {
            args.putString("tid", tid);
            return this;
        }

        public FragmentBuilder_ punchTypeEnum(int punchTypeEnum) {
            args.putInt("punchTypeEnum", punchTypeEnum);
            return this;
        }

        public FragmentBuilder_ appealDate(String appealDate) {
            args.putString("appealDate", appealDate);
            return this;
        }

    }

    /**
     * These constants match the keys used by the builder and by injectFragmentArguments_.
     */
    public static final String TID_ARG = "tid";
    public static final String PUNCH_TYPE_ENUM_ARG = "punchTypeEnum";
    public static final String APPEAL_DATE_ARG = "appealDate";

}
