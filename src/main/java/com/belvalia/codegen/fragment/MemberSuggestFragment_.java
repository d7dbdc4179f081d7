package com.belvalia.codegen.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalia.codegen.R;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.loadingIndicatorDialog.AVLoadingIndicatorView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of MemberSuggestFragment that inflates the suggestion layout, binds its views and the
 * click on the empty message, then runs afterViews.
 */
public final class MemberSuggestFragment_
    extends MemberSuggestFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in for init_ and super.onCreate so the listener registers with
        // this fragment's own notifier, then the previous one is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        contentView_ = view;
        // The layout is inflated here only when the superclass supplies no view of its own.
        if (view == null) {
            contentView_ = inflater.inflate(R.layout.member_suggest_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every view reference is dropped along with the view, so the fragment does not keep a
        // destroyed hierarchy alive.
        contentView_ = null;
        indicator = null;
        searchView = null;
        listView = null;
        emptyMsg = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MemberSuggestFragment_.FragmentBuilder_ builder() {
        return new MemberSuggestFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        indicator = ((AVLoadingIndicatorView) hasViews.internalFindViewById(R.id.member_suggest_indicator));
        searchView = ((IconSearchView) hasViews.internalFindViewById(R.id.member_suggest_search));
        listView = ((ListView) hasViews.internalFindViewById(R.id.member_suggest_list));
        emptyMsg = ((TextView) hasViews.internalFindViewById(R.id.member_suggest_empty));
        if (emptyMsg!= null) {
            emptyMsg.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MemberSuggestFragment_.this.emptyMsgClicked();
                }

            }
            );
        }
        // Runs last, once every view field is bound, because afterViews uses them.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<MemberSuggestFragment_.FragmentBuilder_, MemberSuggestFragment>
    {


        @Override
        public MemberSuggestFragment build() {
            MemberSuggestFragment_ fragment = new MemberSuggestFragment_();
            fragment.setArguments(args);
            return fragment;
        }

    }

}
