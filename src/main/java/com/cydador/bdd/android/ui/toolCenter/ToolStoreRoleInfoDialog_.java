/*
 * Turns the role-info dialog fragment into a working dialog: it inflates the no-button dialog
 * layout, reads groupData and toolData from the arguments and binds the title, content and close
 * button before afterViews fills them. Arguments are read in onCreate while this instance's
 * notifier is installed; onViewCreated fires it, which binds the views. builder() stores both
 * values so a new instance can read them back.
 */
package com.cydador.bdd.android.ui.toolCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.belvalia.bdd.api.android.data.GroupToolData;
import com.cydador.bdd.android.data.DispGroupData;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ToolStoreRoleInfoDialog_
    extends ToolStoreRoleInfoDialog
    implements BeanHolder, HasViews, OnViewChangedListener
{

    public static final String GROUP_DATA_ARG = "groupData";
    public static final String TOOL_DATA_ARG = "toolData";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier makes init_ register on it; the previous notifier
        // is restored after the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Null when no layout is held, that is before onCreateView or after onDestroyView.
        return ((T)((contentView_ == null)?null:contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent removes the window title and returns null, so this subclass inflates the
        // dialog layout, unattached, on every call.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.dialog_no_button_with_title_with_close_button, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the view fields lets the old views be collected while the dialog fragment
        // survives.
        title = null;
        content = null;
        closeButton = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding and afterViews run here, after the parent's onViewCreated.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ToolStoreRoleInfoDialog_.FragmentBuilder_ builder() {
        return new ToolStoreRoleInfoDialog_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public<T> T getBean(Class<T> key) {
        return ((T) beans_.get(key));
    }

    @Override
    public<T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        title = ((TextView) hasViews.internalFindViewById(R.id.dialog_no_button_title));
        content = ((TextView) hasViews.internalFindViewById(R.id.dialog_no_button_content));
        closeButton = hasViews.internalFindViewById(R.id.dialog_no_button_close_button);
        // afterViews reads toolData's name, role name and role info, so toolData must be put in
        // through the builder before build().
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each key is read on its own; a missing key leaves that field as it was, null on a
            // new instance.
            if (args_.containsKey(GROUP_DATA_ARG)) {
                groupData = ((DispGroupData) args_.getSerializable(GROUP_DATA_ARG));
            }
            if (args_.containsKey(TOOL_DATA_ARG)) {
                toolData = ((GroupToolData) args_.getSerializable(TOOL_DATA_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ToolStoreRoleInfoDialog_.FragmentBuilder_, ToolStoreRoleInfoDialog>
    {


        @Override
        public ToolStoreRoleInfoDialog build() {
            ToolStoreRoleInfoDialog_ fragment_ = new ToolStoreRoleInfoDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public ToolStoreRoleInfoDialog_.FragmentBuilder_ groupData(DispGroupData groupData) {
            args.putSerializable(GROUP_DATA_ARG, groupData);
            return this;
        }

        public ToolStoreRoleInfoDialog_.FragmentBuilder_ toolData(GroupToolData toolData) {
            // Stored as Serializable under TOOL_DATA_ARG, the key injectFragmentArguments_ reads.
            args.putSerializable(TOOL_DATA_ARG, toolData);
            return this;
        }

    }

}
