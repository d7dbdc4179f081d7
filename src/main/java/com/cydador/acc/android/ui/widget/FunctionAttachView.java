/*
 * Shows a panel of attach buttons as pages of four-column grids in a ViewPager with a page
 * indicator. The base buttons are photo, camera, location, one-to-one call, conference call and
 * audio, and note, task, event, file, link and poll service buttons can be added. The item lists
 * are built in the constructor, while initView needs viewPager and tabLayout already assigned; it
 * filters the items through hideFunctions, splits them into pages of N and builds the grids after
 * layout, so measured sizes are known. A tap reads the FuncItem from the cell's tag and routes its
 * type either to FunctionAttachViewListener or, for service items, to FuncServiceBtnListener. The
 * panel height follows the keyboard height, and changing it through setKeyboardHeight rebuilds the
 * pages at the next attach to a window.
 */
package com.cydador.acc.android.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.imageloader.source.AppIconSVGSource;
import com.cydador.bdd.android.imageloader.source.ISVGSource;
import com.cydador.bdd.android.imageloader.source.SVGRawIdSource;
import com.cydador.bdd.android.util.UiUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The keyboard height read and written through GetKeyboardHeight is the same value initView uses
 * as the panel height.
 */
public class FunctionAttachView extends LinearLayout implements GetKeyboardHeight{

    /**
     * Both stay null until FunctionAttachView_.onViewChanged looks them up in the inflated layout;
     * initView dereferences both, so it must not run earlier.
     */
    CustomTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Matches no button type, so the default hideFunctions of { UNDEF } leaves every item visible.
     */
    public static final int UNDEF = -1;
    /**
     * These values are stored in FuncItem.type and dispatched on in funcItemOnClick; 5 is not
     * assigned to any button.
     */
    public static final int FUNC_BUTTON_CAMERA = 1;
    public static final int FUNC_BUTTON_PHOTO = 2;
    public static final int FUNC_BUTTON_LOCATION = 3;
    public static final int FUNC_BUTTON_AUDIO = 4; //audio
    public static final int FUNC_BUTTON_NOTE = 6; //notes
    public static final int FUNC_BUTTON_EVENT = 7; //event
    public static final int FUNC_BUTTON_TASK = 8; //task
    public static final int FUNC_BUTTON_POLL = 9; //poll
    public static final int FUNC_BUTTON_FILE = 10; //file
    public static final int FUNC_BUTTON_BUDDY_CALL = 11;
    public static final int FUNC_BUTTON_CONFERENCE_CALL = 12;
    public static final int FUNC_BUTTON_LINK = 13;
    /**
     * Button types removed in initView before paging; null or empty hides nothing, because exclude
     * then returns its input unchanged.
     */
    private @FuncButtonType final int[] hideFunctions;

    /**
     * Source retention keeps uses of this annotation out of the class files; it marks ints meant
     * to hold one of the twelve FUNC_BUTTON constants listed in types.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FuncButtonType {
        int[] types = {
                FUNC_BUTTON_PHOTO,
                FUNC_BUTTON_CAMERA,
                FUNC_BUTTON_LOCATION,
                FUNC_BUTTON_AUDIO,
                FUNC_BUTTON_NOTE,
                FUNC_BUTTON_EVENT,
                FUNC_BUTTON_TASK,
                FUNC_BUTTON_POLL,
                FUNC_BUTTON_FILE,
                FUNC_BUTTON_BUDDY_CALL,
                FUNC_BUTTON_CONFERENCE_CALL,
                FUNC_BUTTON_LINK
        };
    }

    /**
     * Columns per grid page, and also the divisor that turns the grid's inner width into
     * itemWidth.
     */
    public static final int NUM_COLUMNS = 4;

    /**
     * Items per page: with NUM_COLUMNS at 4 this fills two rows, the row count the vertical
     * padding in initView assumes.
     */
    private static final byte N = 8;


    public static final int COLS = 4;

    /**
     * Base buttons, kept sorted by order; initView never changes this list, so every rebuild of
     * the pages starts from the same items.
     */
    private final List<FuncItem> FUNC_ITEMS = new ArrayList<>();
    /**
     * Service buttons, merged into the pages only when appendServiceItemBtn is true.
     */
    private final List<FuncItem> FUNC_SERVICE_ITEMS = new ArrayList<>();

    /**
     * Receives base button taps; the forwarding methods call it without a null check.
     */
    private final FunctionAttachViewListener listener;
    /**
     * Assigned by FunctionAttachView_ during construction.
     */
    protected BuddyAccountManager bam;
    /**
     * Item lists per page, each with at most N entries; its size is the page count given to
     * tabLayout.
     */
    private List<List<FuncItem>> fucItemsOfPagers;

    @Override
    public int getKeyboardHeight() {
        return extraHeight;
    }

    /**
     * Only a real change marks the layout dirty, and the rebuild waits for the next
     * onAttachedToWindow instead of happening here.
     */
    @Override
    public void setKeyboardHeight(int keyboardHeight) {
        if (extraHeight != keyboardHeight) {
            extraHeight = keyboardHeight;
            layoutNeedChange = true;
        }
    }

    /**
     * Optional; while it is null or appendServiceItemBtn is false, service item taps do nothing.
     */
    public interface FuncServiceBtnListener {
        void onNoteClick();

        void onTaskClick();

        void onPollClick();

        void onEventClick();

        void onFileClick();

        void onLinkClick();
    }

    private FuncServiceBtnListener funcServiceBtnListener;

    public void setFuncServiceBtnListener(FuncServiceBtnListener funcServiceBtnListener) {
        this.funcServiceBtnListener = funcServiceBtnListener;
    }

    public interface FunctionAttachViewListener {
        void onCameraClick(View view);

        void onAddPhotoClick(View view);

        void onLocationClick(View view);

        void onAudioRecorderClick(View view);

        void onConferenceCallClick(View view);

        void onBuddyCallClick(View view);
    }

    /**
     * Set when the keyboard height changes, cleared after onAttachedToWindow has rebuilt the
     * pages.
     */
    private boolean layoutNeedChange;
    /**
     * Shared by every page's grid; a cell with no tag is ignored, otherwise the tag must be the
     * cell's FuncItem.
     */
    private AdapterView.OnItemClickListener gridViewFuncItemOnClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            FuncItem tag = (FuncItem) view.getTag();
            if (tag == null) {
                return;
            }
            funcItemOnClick(tag.type, view);
        }
    };

    /**
     * The first switch handles base types and the second service types, so a type in neither, such
     * as UNDEF, falls through both without effect.
     */
    private void funcItemOnClick(int id, View view) {
        switch (id) {
            case FUNC_BUTTON_PHOTO:
                onAddPhotoClick(view);
                break;
            case FUNC_BUTTON_CAMERA:
                onCameraClick(view);
                break;
            case FUNC_BUTTON_LOCATION:
                onLocationClick(view);
                break;
            case FUNC_BUTTON_AUDIO:
                onAudioRecorderClick(view);
                break;
            case FUNC_BUTTON_CONFERENCE_CALL:
                onConferenceCallClick(view);
                break;
            case FUNC_BUTTON_BUDDY_CALL:
                onBuddyCallClick(view);
                break;
        }
        // service buttons only exist when appendServiceItemBtn is true
        if(appendServiceItemBtn && funcServiceBtnListener != null) {
            switch (id) {
                case FUNC_BUTTON_NOTE:
                    funcServiceBtnListener.onNoteClick();
                    break;
                case FUNC_BUTTON_TASK:
                    funcServiceBtnListener.onTaskClick();
                    break;
                case FUNC_BUTTON_POLL:
                    funcServiceBtnListener.onPollClick();
                    break;
                case FUNC_BUTTON_EVENT:
                    funcServiceBtnListener.onEventClick();
                    break;
                case FUNC_BUTTON_FILE:
                    funcServiceBtnListener.onFileClick();
                    break;
                case FUNC_BUTTON_LINK:
                    funcServiceBtnListener.onLinkClick();
                    break;
            }
        }

    }

    /**
     * Panel height in pixels, recomputed on each initView.
     */
    private int height;


    /**
     * One GridView per page, rebuilt on each initView and handed to keyboardPagerAdapter.
     */
    private List<GridView> gridViews;
    private int extraHeight;
    /**
     * itemWidth is computed once from the first grid to be measured and then shared by every page;
     * initView resets both to 0 so a rebuild measures again, and itemHeight is then fixed at 60dp.
     */
    private int itemWidth, itemHeight;
    private int gvHeight;
    private final Context context;
    /**
     * Becomes true once the pages exist; before that, onAttachedToWindow leaves the adapter alone.
     */
    private boolean inited;
    /**
     * Left and right padding of each grid: 35dp converted to pixels.
     */
    private int gvLRadding;
    private int gvVerticalSpacing;
    private FuncPagerAdapter<GridView> keyboardPagerAdapter;
    /**
     * Fixed at construction; decides both whether service items are paged and whether their taps
     * are dispatched.
     */
    private boolean appendServiceItemBtn;

    /**
     * Item lists are built here, but no views are created until initView runs.
     */
    public FunctionAttachView(Context context, int extraHeight, FunctionAttachViewListener listener, boolean appendServiceItemBtn) {
        super(context);
        this.extraHeight = extraHeight;
        this.listener = listener;
        this.context = context;
        this.appendServiceItemBtn = appendServiceItemBtn;
        this.hideFunctions = new int[] { UNDEF };
        initIcon();
        initConstants();
    }

    /**
     * hideFunctions is stored as given and read again on every initView.
     */
    public FunctionAttachView(Context context, int extraHeight, FunctionAttachViewListener listener, int[] hideFunctions, boolean appendServiceItemBtn) {
        super(context);
        this.extraHeight = extraHeight;
        this.listener = listener;
        this.context = context;
        this.hideFunctions = hideFunctions;
        this.appendServiceItemBtn = appendServiceItemBtn;
        initIcon();
        initConstants();
    }

    private void initConstants() {
        gvLRadding = (int)UiUtils.getPxFromDp(context, 35);

        gvHeight = (int)UiUtils.getPxFromDp(context, 170);
        gvVerticalSpacing = (int)UiUtils.getPxFromDp(context, 35);
    }

    /**
     * Each item carries its sort order, type, icon source and label string resource.
     */
    private static void addFuncItem(List<FuncItem> funcItems, int order, @FuncButtonType int type, ISVGSource isvgSource, int strRes) {
        FuncItem funcItem = new FuncItem();
        funcItem.order = order;
        funcItem.type = type;
        funcItem.isvgSource = isvgSource;
        funcItem.strRes = strRes;
        funcItems.add(funcItem);
    }

    /**
     * The order values set the display order: photo 0, camera 1, location 2, call 3, conference
     * call 4, then services 5 to 10 (notes, tasks, events, files, links, polls) and audio 11 last.
     * With services, the 12 items split into a page of 8 ending at events and a page of 4 (files,
     * links, polls, audio); without them, all 6 base items fit on one page.
     */
    private void initIcon() {
        SVGRawIdSource svcPhoto = SVGRawIdSource.fromColorRes(context, R.raw.ic_svc_photo, R.color.gray_66);
        addFuncItem(FUNC_ITEMS, 0, FUNC_BUTTON_PHOTO, svcPhoto, R.string.bdd_761m_1_btn_choosePhoto);

        SVGRawIdSource svcCamera = SVGRawIdSource.fromColorRes(context, R.raw.ic_svc_camera, R.color.gray_66);
        addFuncItem(FUNC_ITEMS, 1, FUNC_BUTTON_CAMERA, svcCamera, R.string.bdd_761m_1_btn_camera);

        SVGRawIdSource svcLocation = SVGRawIdSource.fromColorRes(context, R.raw.ic_svc_location, R.color.gray_66);
        addFuncItem(FUNC_ITEMS, 2, FUNC_BUTTON_LOCATION, svcLocation, R.string.bdd_761m_1_btn_location);

        AppIconSVGSource audioCall = AppIconSVGSource.fromColorRes(context, "audioCall", R.color.gray_66);
        addFuncItem(FUNC_ITEMS, 3, FUNC_BUTTON_BUDDY_CALL, audioCall, R.string.bdd_system_common_btn_call);

        AppIconSVGSource groupCall = AppIconSVGSource.fromColorRes(context, "groupCall", R.color.gray_66);
        addFuncItem(FUNC_ITEMS, 4, FUNC_BUTTON_CONFERENCE_CALL, groupCall, R.string.bdd_system_common_btn_conferenceCall);

        // Sorting before audio is added does no harm: audio's order 11 is higher than every other
        // item's, so appending it keeps FUNC_ITEMS sorted.
        Collections.sort(FUNC_ITEMS);

        AppIconSVGSource svcNotes = AppIconSVGSource.fromColorRes(context, "nts", R.color.gray_66);
        addFuncItem(FUNC_SERVICE_ITEMS, 5, FUNC_BUTTON_NOTE, svcNotes, R.string.bdd_system_common_svcName_pNotes);

        AppIconSVGSource svcTask = AppIconSVGSource.fromColorRes(context, "bdt", R.color.gray_66);
        addFuncItem(FUNC_SERVICE_ITEMS, 6, FUNC_BUTTON_TASK, svcTask, R.string.bdd_system_common_svcName_pTasks);

        AppIconSVGSource svcEvent = AppIconSVGSource.fromColorRes(context, "evt", R.color.gray_66);
        addFuncItem(FUNC_SERVICE_ITEMS, 7, FUNC_BUTTON_EVENT, svcEvent, R.string.bdd_system_common_svcName_pEvents);

        AppIconSVGSource svcFile = AppIconSVGSource.fromColorRes(context, "fms", R.color.gray_66);
        addFuncItem(FUNC_SERVICE_ITEMS, 8, FUNC_BUTTON_FILE, svcFile, R.string.bdd_system_common_svcName_pFiles);

        AppIconSVGSource svcLink = AppIconSVGSource.fromColorRes(context, "lnk", R.color.gray_66);
        addFuncItem(FUNC_SERVICE_ITEMS, 9, FUNC_BUTTON_LINK, svcLink, R.string.bdd_system_common_svcName_pLinks);

        AppIconSVGSource svcPoll = AppIconSVGSource.fromColorRes(context, "bdp", R.color.gray_66);
        addFuncItem(FUNC_SERVICE_ITEMS, 10, FUNC_BUTTON_POLL, svcPoll, R.string.bdd_system_common_svcName_pPolls);

        SVGRawIdSource svcAudio = SVGRawIdSource.fromColorRes(context, R.raw.ic_svc_audio, R.color.gray_66);
        addFuncItem(FUNC_ITEMS, 11, FUNC_BUTTON_AUDIO, svcAudio, R.string.bdd_761m_1_btn_record);
    }

    /**
     * Splits the list into consecutive chunks of N, the last one possibly shorter: 12 items with N
     * of 8 give chunks of 8 and 4, and an empty list gives no chunks. N must be positive, or i % N
     * throws. The parameter N shadows the field of the same name.
     */
    static <T> List<List<T>> partition(List<T> list, final int N) {
        List<List<T>> partitions = new ArrayList<List<T>>();
        List<T> partition = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % N == 0) {
                partitions.add(partition = new ArrayList<T>());
            }
            partition.add(list.get(i));
        }
        return partitions;
    }

    /**
     * Pages are the prebuilt grids themselves. instantiateItem adds the stored view to the pager
     * and returns it as the key, destroyItem removes it, and isViewFromObject compares identity,
     * so one page view can be removed and added again any number of times. getCount is 0 until
     * setItems is called.
     */
    class FuncPagerAdapter<T extends View> extends PagerAdapter {

        private List<T> items;

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        public void setItems(List<T> items) {
            this.items = items;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            T item = items.get(position);
            container.addView(item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Sizes the panel and builds the page lists at once, then defers grid creation with post so
     * viewPager and tabLayout have been measured. Calling it again replaces the pages and the tab
     * setup.
     */
    void initView(){
        height = 0;
        itemWidth = 0;
        itemHeight = 0;

        // A positive keyboard height sets the panel height; otherwise 300dp is used.
        if(extraHeight > 0) {
            height = extraHeight;
        } else {
            height = (int)(300 * getResources().getDisplayMetrics().density);
        }

        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        setOrientation(LinearLayout.HORIZONTAL);

        if (appendServiceItemBtn) {
            // Exclusion runs after merging, so hideFunctions can remove service items as well as
            // base ones.
            fucItemsOfPagers = partition(exclude(appendServiceItem(FUNC_ITEMS), hideFunctions), N);
        }
        else {
            fucItemsOfPagers = partition(exclude(FUNC_ITEMS, hideFunctions), N);
        }

        keyboardPagerAdapter = new FuncPagerAdapter<>();
        viewPager.setAdapter(keyboardPagerAdapter);

        tabLayout.initTab(fucItemsOfPagers.size());

        viewPager.post(new Runnable() {

            @Override
            public void run() {
                int viewPager_height = viewPager.getMeasuredHeight();
                int marginBottom = tabLayout.getMeasuredHeight()/2;
                itemHeight = (int) UiUtils.getPxFromDp(context,60);
                int padding = (viewPager_height - itemHeight*2 - gvVerticalSpacing) / 2; // 2: max rows
                // When padding exceeds marginBottom, the top padding gains half of marginBottom
                // and the bottom loses the same amount; otherwise the bottom padding is 0.
                // Example: a 600px pager, 180px items and 105px spacing give padding 67, and a
                // 40px indicator gives marginBottom 20, so the top is 77 and the bottom 57.
                int p2 = (padding - marginBottom > 0) ? ( padding + marginBottom / 2) : padding;
                int pBottom = (padding - marginBottom > 0) ? ( padding - marginBottom / 2) : 0;

                // Total horizontal padding, subtracted from the grid width before dividing by the
                // column count.
                int PADDING = gvLRadding * 2;

                gridViews = new ArrayList<>();

                for (int i = 0; i < fucItemsOfPagers.size(); i++) {
                    List<FuncItem> funcItems = fucItemsOfPagers.get(i);

                    final GridView gv = new GridView(context);
                    gv.setNumColumns(NUM_COLUMNS);
                    gv.setPadding(gvLRadding, p2, gvLRadding, pBottom);

                    ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
                    layoutParams.gravity = Gravity.CENTER;
                    layoutParams.width = LayoutParams.MATCH_PARENT;
                    layoutParams.height = LayoutParams.MATCH_PARENT;
                    gv.setLayoutParams(layoutParams);

                    gv.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                    gv.setHorizontalSpacing(0);
                    gv.setVerticalSpacing(gvVerticalSpacing);
                    // Returning true for ACTION_MOVE consumes moves so the grid does not scroll
                    // itself, while down and up still reach it and taps still fire item clicks.
                    gv.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return event.getAction() == MotionEvent.ACTION_MOVE;
                        }
                    });
                    // Waits for this grid's own measure before reading its width. Example: a
                    // 1080px grid with 210px of total padding gives itemWidth (1080 - 210) / 4 =
                    // 217.
                    gv.post(new Runnable() {
                        @Override
                        public void run() {

                            if (itemWidth == 0) {
                                int gvWidth = gv.getMeasuredWidth();
                                itemWidth = (gvWidth - PADDING) / NUM_COLUMNS;
                            }
                            FuncItemsGridViewAdapter funcItemsGridViewAdapter = new FuncItemsGridViewAdapter(context, funcItems, itemWidth, itemHeight);
                            gv.setAdapter(funcItemsGridViewAdapter);
                            gv.setOnItemClickListener(gridViewFuncItemOnClickListener);
                        }
                    });

                    gridViews.add(gv);
                }

                // The page list is swapped in, and notifyDataSetChanged makes the pager build the
                // pages; each grid gets its adapter later, in its own posted runnable.
                keyboardPagerAdapter.setItems(gridViews);
                keyboardPagerAdapter.notifyDataSetChanged();

                tabLayout.setupWithViewPager(viewPager);

                inited = true;
            }
        });
    }

    /**
     * Returns a new sorted list holding both item sets; the parameter shadows the field, and the
     * base list is not modified.
     */
    private List<FuncItem> appendServiceItem(List<FuncItem> FUNC_ITEMS){
        List<FuncItem> clone = new ArrayList<>(FUNC_ITEMS);
        clone.addAll(FUNC_SERVICE_ITEMS);
        Collections.sort(clone);
        return clone;
    }

    /**
     * Keeps the items whose type is not in excludeList, in their original order; a null or empty
     * excludeList returns the input list itself, not a copy.
     */
    private List<FuncItem> exclude(List<FuncItem> FUNC_ITEMS, int[] excludeList) {
        if(excludeList == null || excludeList.length == 0) {
            return FUNC_ITEMS;
        }

        List<FuncItem> fis = new ArrayList<>(FUNC_ITEMS.size());
        for (FuncItem fi : FUNC_ITEMS) {
            boolean found = false;
            for (int ex : excludeList) {
                if (fi.type == ex) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                fis.add(fi);
            }
        }
        return fis;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A changed keyboard height rebuilds everything. Otherwise, once built, the same adapter
        // is set again and the page restored, because setAdapter moves the pager back to page 0.
        if (layoutNeedChange){
            initView();
            layoutNeedChange = false;
        }
        else if (inited){
            int currentItem = viewPager.getCurrentItem();
            viewPager.setAdapter(keyboardPagerAdapter);
            viewPager.setCurrentItem(currentItem);
        }
    }

    /**
     * These methods pass base button taps on to listener unchanged.
     */
    public void onAddPhotoClick(View view) {
        listener.onAddPhotoClick(view);
    }

    public void onCameraClick(View view) {
        listener.onCameraClick(view);
    }

    public void onLocationClick(View view) {
        listener.onLocationClick(view);
    }

    public void onAudioRecorderClick(View view) {
        listener.onAudioRecorderClick(view);
    }

    private void onConferenceCallClick(View view) {
        listener.onConferenceCallClick(view);
    }

    private void onBuddyCallClick(View view) {
        listener.onBuddyCallClick(view);
    }

    /**
     * Sort key and display data for one button; the grid adapter receives these as its items.
     */
    static class FuncItem implements Comparable<FuncItem> {
        int order;
        @FuncButtonType int type;
        ISVGSource isvgSource;
        int strRes;

        @Override
        public int compareTo(FuncItem another) {
            // Subtraction cannot overflow for the order values used, 0 to 11, and Collections.sort
            // is stable, so equal orders would keep their insertion order.
            return (this.order - another.order);
        }
    }
}
