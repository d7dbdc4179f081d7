/*
 * Main wall fragment variant that shows each wall entry with a pinned-style item view.
 * createAdapter returns a PinWallDataAdapter that carries the current login user id. That adapter
 * overrides buildServiceItemView to choose a pinned view for each AppCodeTypeEnum value, and it
 * falls back to the regular wall adapter for any other type.
 */
package com.cydador.bdd.android.ui;

import android.widget.ArrayAdapter;

import com.belvalia.bdc.android.data.AppCodeTypeEnum;
import com.belvalia.bdc.android.wall.WallActivityIntf;
import com.cydador.bdp.android.ui.PinPollWallItemView_;
import com.cydador.bdt.android.ui.PinTaskWallItemView_;
import com.cydador.evt.android.ui.PinEventItemView_;
import com.cydador.fms.android.ui.FileWallItemView;
import com.cydador.fms.android.ui.PinFmsListItemView_;
import com.cydador.lnk.android.ui.PinLinkWallItemView_;
import com.cydador.nts.android.ui.PinNoteItemView_;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD800M1PinMainWallFragment extends BDD800M1MainWallFragment {

    private static final Logger logger = LoggerFactory.getLogger(BDD800M1PinMainWallFragment.class);

    /**
     * Creates the adapter that builds pinned wall item views
     */
    @Override
    protected ArrayAdapter<WallActivityIntf> createAdapter(List<WallActivityIntf> dataSetList) {
        PinWallDataAdapter adapter = new PinWallDataAdapter(this, dataSetList);
        // The login user id is copied from the fragment before the adapter is handed back to the
        // caller.
        adapter.setCurrentLoginUserId(currentLoginUserId);
        return adapter;
    }

    protected class PinWallDataAdapter extends WallDataAdapter {
        public PinWallDataAdapter(BDD800M1PinMainWallFragment f, List<WallActivityIntf> dataSetList) {
            super(f, dataSetList);
        }

        @Override
        protected ServiceItemListView buildServiceItemView(AppCodeTypeEnum type) {
            logger.debug("type : " + type);
            // A null type is treated as Note, so an entry without a type still gets a view.
            if(type == null) type = AppCodeTypeEnum.Note; // default is note

            switch (type) {
                case Event: return PinEventItemView_.build(getContext());
                case Note: return PinNoteItemView_.build(getContext());
                case Poll: return PinPollWallItemView_.build(getContext());
                // Bulletin entries reuse the pinned note view.
                case Bulletin: return PinNoteItemView_.build(getContext());
                case Todo: return PinTaskWallItemView_.build(getContext());
                case Link: return PinLinkWallItemView_.build(getContext());

                case File: {
                    FileWallItemView fileWallItemView = PinFmsListItemView_.build(getContext());
                    // Only the file view is given mainUI as its parent fragment before it is
                    // returned.
                    fileWallItemView.setParentFragment(mainUI);
                    return fileWallItemView;
                }

                default:
                    // Types without a pinned case get the regular view built by WallDataAdapter.
                    return super.buildServiceItemView(type);
            }

        }
    }
}
