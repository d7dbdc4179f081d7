/*
 * Empty-state panel offering six creation areas (note, album, event, task, poll, file), each with
 * an icon, plus a description text. setServicesIcon switches all six icons together between their
 * normal and off drawables. setOnClickListener tags every area with a string key and gives them
 * all one shared listener, which can tell them apart by the clicked view's tag. The base
 * constructors inflate nothing; a subclass fills the fields after inflation, so both methods need
 * the layout to be inflated first.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalia.coreui.R;

public class WallSimpleEmptyView extends RelativeLayout {

    /**
     * The areas receive the tags and the click listener; the icons only receive images.
     */
    protected View noteArea;

    protected View albumArea;

    protected View eventArea;

    protected View taskArea;

    protected View pollArea;

    protected View fileArea;

    protected ImageView albumIcon;

    protected ImageView taskIcon;

    protected ImageView noteIcon;

    protected ImageView fileIcon;

    protected ImageView eventIcon;

    protected ImageView pollIcon;

    protected TextView wallDesc;


    public WallSimpleEmptyView(Context context) {
        super(context);
    }

    public WallSimpleEmptyView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    /**
     * @return the noteArea
     */
    public View getNoteArea() {
        return noteArea;
    }

    /**
     * @return the albumArea
     */
    public View getAlbumArea() {
        return albumArea;
    }

    /**
     * @return the eventArea
     */
    public View getEventArea() {
        return eventArea;
    }

    /**
     * @return the taskArea
     */
    public View getTaskArea() {
        return taskArea;
    }

    /**
     * @return the pollArea
     */
    public View getPollArea() {
        return pollArea;
    }

    /**
     * @return the fileArea
     */
    public View getFileArea() {
        return fileArea;
    }

    /**
     * @return the albumIcon
     */
    public ImageView getAlbumIcon() {
        return albumIcon;
    }

    /**
     * @return the taskIcon
     */
    public ImageView getTaskIcon() {
        return taskIcon;
    }

    /**
     * @return the noteIcon
     */
    public ImageView getNoteIcon() {
        return noteIcon;
    }

    /**
     * @return the fileIcon
     */
    public ImageView getFileIcon() {
        return fileIcon;
    }

    /**
     * @return the eventIcon
     */
    public ImageView getEventIcon() {
        return eventIcon;
    }

    /**
     * @return the pollIcon
     */
    public ImageView getPollIcon() {
        return pollIcon;
    }

    /**
     * @return the wallDesc
     */
    public TextView getWallDesc() {
        return wallDesc;
    }

    /**
     * One flag drives all six icons: true picks each default drawable and false the matching _off
     * variant, so no icon can be set apart from the others here.
     */
    public void setServicesIcon(boolean enable) {
        albumIcon.setImageResource(enable ? R.drawable.btn_bdd740m_album_default : R.drawable.btn_bdd740m_album_default_off);
        taskIcon.setImageResource(enable ? R.drawable.btn_bdd740m_task_default : R.drawable.btn_bdd740m_task_default_off);
        noteIcon.setImageResource(enable ? R.drawable.btn_bdd740m_note_default : R.drawable.btn_bdd740m_note_default_off);
        fileIcon.setImageResource(enable ? R.drawable.btn_bdd740m_files_default : R.drawable.btn_bdd740m_files_default_off);
        eventIcon.setImageResource(enable ? R.drawable.btn_bdd740m_event_default : R.drawable.btn_bdd740m_event_default_off);
        pollIcon.setImageResource(enable ? R.drawable.btn_bdd740m_poll_default : R.drawable.btn_bdd740m_poll_default_off);
    }

    /**
     * Overrides the container's own click handling: the listener goes only to the six areas, never
     * to this layout.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Tags are set before the listeners, so any click already finds its key through getTag();
        // a listener branching on these strings must match them exactly.
        noteArea.setTag("nts");
        albumArea.setTag("wall_bda");
        eventArea.setTag("evt");
        taskArea.setTag("bdt");
        pollArea.setTag("bdp");
        fileArea.setTag("fms");

        // Passing null removes the click listener from every area.
        noteArea.setOnClickListener(listener);
        albumArea.setOnClickListener(listener);
        eventArea.setOnClickListener(listener);
        taskArea.setOnClickListener(listener);
        pollArea.setOnClickListener(listener);
        fileArea.setOnClickListener(listener);
    }
}
