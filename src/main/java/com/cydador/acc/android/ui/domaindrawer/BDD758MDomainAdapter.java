/*
 * Backs the domain drawer list. Each DomainListItem reports a ViewType whose value becomes the
 * adapter's view type, and getView maps that type to one of five row view classes. It reuses the
 * recycled view where it can, otherwise builds a new one through that class's build() factory, and
 * then calls update with the item. The view type count equals the number of ViewType constants, so
 * each constant's value must lie between zero and that count minus one, as ListView requires.
 */
package com.cydador.acc.android.ui.domaindrawer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD758MDomainAdapter extends ArrayAdapter<DomainListItem> {

    private static final Logger logger = LoggerFactory.getLogger(BDD758MDomainAdapter.class);

    public BDD758MDomainAdapter(@NonNull Context context) {
        // Starts with an empty list and no layout resource id, since getView builds every row
        // itself instead of inflating one by id.
        super(context, 0, new ArrayList<DomainListItem>());
    }

    @Override
    public int getViewTypeCount() {
        return DomainListItem.ViewType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        final DomainListItem item = getItem(position);
        if (item == null) {
            logger.error("list item turns null,cant find view type postion = " + position);
            return -1;
        }
        return item.getType().value();
    }

    @Override
    public @NonNull View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        final DomainListItem item = getItem(position);
        // The joined, pending and invite types share one row view. The item is cast to the class
        // its type implies, so an item whose type and class disagree throws here.
        switch (DomainListItem.ViewType.getEnum(getItemViewType(position))) {
            case CURRENT_DOMAIN:
                view = validateCurrentDomainView(view, (DomainItem) item);
                break;
            case JOINED_DOMAIN:
                view = validateDomainView(view, (DomainItem) item);
                break;
            case PEDDING_DOMAIN:
                view = validateDomainView(view, (DomainItem) item);
                break;
            case INVITE_DOMAIN:
                view = validateDomainView(view, (DomainItem) item);
                break;
            case SEPERATOR:
                view = validateSeperatorView(view, (SeparatorItem) item);
                break;
            case FUNCTION_BUTTON:
                // If the item is not a FunctionItem, control falls through to the MY_TODAY check
                // and then to the default log, and the convertView is returned as it was passed
                // in.
                if (item instanceof FunctionItem) {
                    view = validateFuncBtnView(view, (FunctionItem) item);
                    break;
                }
            case MY_TODAY:
                if (item instanceof MyTodayItem) {
                    view = validateTodayBtnView(view, (MyTodayItem) item);
                    break;
                }
            default:
                logger.error("can't find any view type {}", item.toString());
        }
        return view;
    }

    private BDD758mCurrentDomainView validateCurrentDomainView(View convertView, DomainItem domainItem) {
        // The direct cast relies on the list passing back only views of the same view type as this
        // position, which getItemViewType supplies.
        BDD758mCurrentDomainView view = (BDD758mCurrentDomainView) convertView;
        if (view == null) {
            view = BDD758mCurrentDomainView_.build(getContext());
        }
        view.update(domainItem);
        return view;
    }

    private BDD758mOtherDomainItemView validateDomainView(View convertView, DomainItem domainItem) {
        BDD758mOtherDomainItemView view = (BDD758mOtherDomainItemView) convertView;
        if (view == null) {
            view = BDD758mOtherDomainItemView_.build(getContext());
        }
        view.update(domainItem);
        return view;
    }

    private BDD758mSeperatorView validateSeperatorView(View convertView, SeparatorItem separatorItem) {
        BDD758mSeperatorView view = (BDD758mSeperatorView) convertView;
        if (view == null) {
            view = BDD758mSeperatorView_.build(getContext());
        }
        view.update(separatorItem);
        return view;
    }

    private BDD758mFuncBtnView validateFuncBtnView(View convertView, FunctionItem functionItem) {
        BDD758mFuncBtnView view = null;
        // A recycled view is reused only when it is already a BDD758mFuncBtnView; any other view,
        // including a BDD758mTodayView, is replaced by a newly built one.
        if (convertView instanceof BDD758mFuncBtnView) {
            view = (BDD758mFuncBtnView) convertView;
        }
        if (convertView instanceof BDD758mTodayView || view == null) {
            view = BDD758mFuncBtnView_.build(getContext());
        }

        view.update(functionItem);
        return view;
    }

    private BDD758mTodayView validateTodayBtnView(View convertView, MyTodayItem todayItem) {
        BDD758mTodayView view = null;
        // Mirrors validateFuncBtnView: only a recycled BDD758mTodayView is reused, and anything
        // else gets a new view.
        if (convertView instanceof BDD758mTodayView) {
            view = (BDD758mTodayView) convertView;
        }
        if (convertView instanceof BDD758mFuncBtnView || view == null) {
            view = BDD758mTodayView_.build(getContext());
        }

        view.update(todayItem);
        return view;
    }
}
