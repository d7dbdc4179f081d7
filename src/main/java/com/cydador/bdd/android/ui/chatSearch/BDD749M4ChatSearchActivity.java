/*
 * Runs a chat search screen that sends each change of the search text to a ChatSearchContract
 * presenter and shows the buddies, groups, chat rooms and chat records it returns in one sectioned
 * list. AndroidAnnotations injects the services, builds the presenter and adapters in
 * onAfterInjected, then wires the list, footer and root view in onViewInjected; the options menu
 * installs the SearchView that drives the search. The presenter answers through the View methods
 * here: showSearchResult, showEmptyResult and the start methods. The chatResultItems field must be
 * kept equal to the array given to ChatSearchAdapter, because item clicks index it directly.
 */
package com.cydador.bdd.android.ui.chatSearch;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.belvalia.bdd.R;
import com.cydador.acc.android.ui.AccActivity;
import com.cydador.bdd.android.data.cache.BuddyDao;
import com.cydador.bdd.android.data.cache.GroupDao;
import com.cydador.bdd.android.starter.MomentStarter;
import com.cydador.bdd.android.starter.Starter713;
import com.cydador.bdd.android.ui.BDD749M1PostSearchActivityNew_;
import com.cydador.bdd.android.ui.groupInfoView.GroupInfoViewStarter;
import com.cydador.bdd.android.ui.userInfoView.UserInfoViewStarer;
import com.cydador.bdd.android.util.BddImageLoader;
import com.cydador.bdd.android.util.ChatSearchService;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.cydador.bdd.android.util.SearchViewFormatter;
import com.cydador.bdd.android.util.UiUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.ui.SimpleSectionedListAdapter;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@EActivity(resName = "bdd_749m1_chat_search")
public class BDD749M4ChatSearchActivity extends AccActivity implements ChatSearchContract.View {
    public static final Logger logger = LoggerFactory.getLogger(BDD749M4ChatSearchActivity.class);
    //Children
    interface ChatSearchItemListener {
        void onBuddyClick(ChatSearchService.ChatResultItem item);

        void onGroupClick(ChatSearchService.ChatResultItem item);

        void onChatRoomClick(ChatSearchService.ChatResultItem item);

        void onChatHistoryClick(ChatSearchService.ChatResultItem item);
    }

    /**
     * Row views cached in each row's tag. info is set only for chat history rows and stays null
     * for the other three layouts.
     */
    static class ViewHolder {
        public TextView name;
        public TextView info;
        public RoundedImageView imageView;
    }

    /**
     * Wraps ChatSearchAdapter and inserts header rows, inflated from sectionResourceId, at the
     * positions given by setSections.
     */
    private static class ChatSearchSectionResultAdapter extends SimpleSectionedListAdapter {
        ChatSearchSectionResultAdapter(final Context context, final int sectionResourceId, final ListAdapter baseAdapter) {
            super(context, sectionResourceId, baseAdapter);
        }
    }

    /**
     * Builds one row per ChatResultItem and chooses the layout and avatar by the item's type.
     * getItem and getItemId carry no data, so the click handler reads chatResultItems instead.
     */
    private class ChatSearchAdapter extends BaseAdapter {
        private CoreApplication app;
        /**
         * May be null before the first search; getCount then reports 0 rows.
         */
        private ChatSearchService.ChatResultItem[] array;
        //Parent
        private BDD749M4ChatSearchActivity searchActivity;
        private String did;
        /**
         * Corner radius for square group avatars: 4 dp turned into pixels for the current screen
         * density.
         */
        private float cornerRadius;

        ChatSearchAdapter(final BDD749M4ChatSearchActivity searchActivity, final CoreApplication app, final String did, final ChatSearchService.ChatResultItem[] array) {
            this.searchActivity = searchActivity;
            this.app = app;
            this.did = did;
            this.array = array;
            this.cornerRadius = UiUtils.getPxFromDp(searchActivity, 4);
        }

        @Override
        public int getCount() {
            return array == null ? 0 : array.length;
        }

        @Override
        public Object getItem(final int position) {
            return null;
        }

        @Override
        public long getItemId(final int position) {
            return 0;
        }

        /**
         * ListView requires the result to be from 0 to getViewTypeCount() - 1, so every item type
         * must fall in 0..3.
         */
        @Override
        public int getItemViewType(final int position) {
            return array[position].type;
        }

        @Override
        public int getViewTypeCount() {
            return 4;
        }

        /**
         * Reuses convertView per view type and fills it. Buddy and group rows load a fixed user or
         * group avatar; chat room and chat history rows can hold either kind of conversation, so
         * they go through displayImage. A recycled view always comes from the same type, so each
         * branch can cast its tag back to a ViewHolder built for its own layout.
         */
        @Override
        public @NonNull
        View getView(final int position, @Nullable View convertView, final @NonNull ViewGroup parent) {
            ChatSearchService.ChatResultItem chatResultItem = array[position];
            final int viewType = this.getItemViewType(position);

            // 0: buddy, 1: group, 2: chat room, otherwise chat history
            if (viewType == ChatSearchService.TYPE_BUDDY) {
                final ViewHolder holder;
                if (convertView == null) {
                    convertView = searchActivity.getLayoutInflater().inflate(
                            R.layout.chat_result_item_buddy, parent, false);
                    holder = new ViewHolder();
                    holder.name = (TextView) convertView.findViewById(R.id.tv_chat_result);
                    holder.imageView = (RoundedImageView) convertView
                            .findViewById(R.id.rtv_avatar);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.name.setText(chatResultItem.displayName);

                // Buddy avatars need the domain id as well as the uid; group avatars need only the
                // tid.
                final String path = app.getGeneralRsc().getUserPhotoPath(did,
                        chatResultItem.uid, ImageSizeEnum.Tiny);
                BddImageLoader.displayImage(path, new ImageViewAware(holder.imageView));

            } else if (ChatSearchService.TYPE_GROUP == viewType) {
                final ViewHolder holder;
                if (convertView == null) {
                    convertView = searchActivity.getLayoutInflater().inflate(
                            R.layout.chat_result_item_group, parent, false);
                    holder = new ViewHolder();
                    holder.name = (TextView) convertView.findViewById(R.id.tv_chat_result);
                    holder.imageView = (RoundedImageView) convertView
                            .findViewById(R.id.rtv_avatar);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.name.setText(chatResultItem.displayName);

                final String path = app.getGeneralRsc().getGroupPhotoPath(chatResultItem.tid,
                        ImageSizeEnum.Tiny);
                BddImageLoader.displayImage(path, new ImageViewAware(holder.imageView));
            } else if (ChatSearchService.TYPE_CHAT_ROOM == viewType) {
                final ViewHolder holder;
                if (convertView == null) {
                    convertView = searchActivity.getLayoutInflater().inflate(
                            R.layout.chat_result_item_chat_room, parent, false);
                    holder = new ViewHolder();
                    holder.name = (TextView) convertView.findViewById(R.id.tv_chat_result);
                    holder.imageView = (RoundedImageView) convertView
                            .findViewById(R.id.rtv_avatar);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.name.setText(chatResultItem.displayName);

                displayImage(chatResultItem, holder.imageView);
            } else {
                final ViewHolder holder;
                if (convertView == null) {
                    convertView = searchActivity.getLayoutInflater().inflate(
                            R.layout.chat_result_item_chat_history, parent, false);
                    holder = new ViewHolder();
                    holder.name = (TextView) convertView.findViewById(R.id.tv_chat_result);
                    holder.info = (TextView) convertView.findViewById(R.id.tv_chat_result_count);
                    holder.imageView = (RoundedImageView) convertView
                            .findViewById(R.id.rtv_avatar);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Buddy histories carry their own display name; for group histories the name is
                // looked up by tid through the enclosing activity's nameRetriever.
                if (chatResultItem.isBuddy) {
                    holder.name.setText(chatResultItem.displayName);
                } else {
                    holder.name.setText(nameRetriever.obtainGroupName(chatResultItem.tid));
                }

                // Shows how many chat records matched, for example a count of 3 goes into the
                // format string as its argument.
                holder.info.setText(searchActivity.getString(R.string.bdd_749m_4_separator_numChatRecords, chatResultItem.count));

                displayImage(chatResultItem, holder.imageView);
            }

            return convertView;
        }

        /**
         * Sets the shape on every bind, oval for a buddy and rounded corners for a group. A
         * recycled chat room or history row may have shown the other kind before, and without the
         * reset it would keep the old shape.
         */
        private void displayImage(final ChatSearchService.ChatResultItem chatResultItem, final RoundedImageView iv) {
            if (chatResultItem.isBuddy) {
                iv.setOval(true);
                final String path = app.getGeneralRsc().getUserPhotoPath(did,
                        chatResultItem.uid, ImageSizeEnum.Tiny);
                BddImageLoader.displayImage(path, new ImageViewAware(iv));
            } else {
                iv.setOval(false);
                iv.setCornerRadius(cornerRadius);
                final String path = app.getGeneralRsc().getGroupPhotoPath(chatResultItem.tid, ImageSizeEnum.Tiny);
                BddImageLoader.displayImage(path, new ImageViewAware(iv));
            }
        }

        /**
         * notifyDataSetChanged makes the list redraw from the new array. The caller must also
         * update chatResultItems so clicks see the same items.
         */
        public void setArray(final ChatSearchService.ChatResultItem[] array) {
            this.array = array;
            this.notifyDataSetChanged();
        }
    }

    //Injected
    @App
    CoreApplication app;

    @ViewById(resName = "rootView")
    View rootView;
    @ViewById(resName = "view_container")
    View view_container;
    @ViewById
    ListView listView;


    /**
     * Current domain id, read in onAfterInjected and passed to the presenter, the adapter and the
     * chat history result screen.
     */
    private String did;

    @Bean
    ChatSearchService chatService;

    @Bean
    GroupDao groupDao;

    @Bean
    BuddyDao buddyDao;

    @Bean
    DisplayNameRetriever nameRetriever;

    //Local vars
    private ChatSearchContract.Presenter presenter;

    /**
     * The flat item array now shown by baseAdapter; null until the first result arrives.
     */
    private ChatSearchService.ChatResultItem[] chatResultItems;
    private View footer;
    private TextView tvInfoContain;
    private View footerSpace;

    /**
     * Highlight colour, used for the keyword in the footer and passed to ChatResultProcessor.
     */
    private int colorCode;

    /**
     * Created on the first result and reset afterwards, so it keeps the same colour and section
     * title resources.
     */
    private ChatResultProcessor chatResultProcessor;

    private ChatSearchAdapter baseAdapter;
    private ChatSearchSectionResultAdapter adapter;



    private ChatSearchItemListener itemListener = new ChatSearchItemListener() {
        @Override
        public void onBuddyClick(final ChatSearchService.ChatResultItem item) {
            presenter.onBuddyClick(item.tid, item.uid);
        }

        @Override
        public void onGroupClick(final ChatSearchService.ChatResultItem item) {
            presenter.onGroupClick(item.tid);
        }

        @Override
        public void onChatRoomClick(final ChatSearchService.ChatResultItem item) {
            presenter.onChatRoomClick(item.isBuddy, item.tid, item.msgId);
        }

        @Override
        public void onChatHistoryClick(final ChatSearchService.ChatResultItem item) {
            // A count of exactly 1 goes to the single-message path with the message id; any other
            // count, 0 included, passes the whole item on.
            if (item.count == 1) {
                presenter.onSingleChatHistoryClick(item.isBuddy, item.tid, item.msgId);
            } else {
                presenter.onMultipleChatHistoryClick(item);
            }
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view,
                                final int position, final long id) {
            // Header rows added by the sectioned adapter have no result item behind them. The
            // footer is added as not selectable, so its taps go to its own click listener.
            if (adapter.isSectionHeaderPosition(position)) {
                //Do nothing
            } else {
                //Clear searchView's focus
                UiUtils.hideSoftKeyboard(BDD749M4ChatSearchActivity.this);

                // Sectioned positions count the header rows as well, so they must be mapped back
                // before indexing chatResultItems; using the list position directly would pick the
                // wrong item or run past the array.
                int pos = adapter.sectionedPositionToPosition(position);

                ChatSearchService.ChatResultItem chatResultItem = chatResultItems[pos];

                // 0: buddy, 1: group, 2: chat room, otherwise chat history
                if (chatResultItem.type == ChatSearchService.TYPE_BUDDY) {
                    itemListener.onBuddyClick(chatResultItem);
                } else if (ChatSearchService.TYPE_GROUP == chatResultItem.type) {
                    itemListener.onGroupClick(chatResultItem);
                } else if (ChatSearchService.TYPE_CHAT_ROOM == chatResultItem.type) {
                    itemListener.onChatRoomClick(chatResultItem);
                } else {
                    itemListener.onChatHistoryClick(chatResultItem);
                }
            }
        }
    };

    private View.OnClickListener onFooterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            presenter.onPostSearchClick();
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            final int viewId = v.getId();
            // Only the root view is registered here; a tap that reaches it rather than a child
            // closes the screen.
            if (viewId == R.id.rootView) {
                finish();
            }
        }
    };

    /**
     * Opens the search field at once by expanding the action view and turning off iconified mode,
     * so the user can type on arrival. Each text change first updates the footer and then asks the
     * presenter to search.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.bdd749_menu_chat_search, menu);

        MenuItem item = menu.findItem(R.id.action_search);

        item.expandActionView();

        final RelativeLayout actionView = (RelativeLayout) item.getActionView();

        final SearchView searchView = (SearchView) actionView
                .findViewById(R.id.view_search);

        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Returning false leaves submit to SearchView's default handling; searching
                // already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String newText) {
                updateFooter(newText);

                presenter.onSearch(newText);
                // True marks the change as handled by this listener.
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            // With text present, the presenter clears the search and false keeps the default close
            // handling. With an empty query, the close button leaves the screen, and true stops
            // the default handling.
            @Override
            public boolean onClose() {
                //Click close button, clear query or exit if no query
                boolean result;
                if (!TextUtils.isEmpty(searchView.getQuery())) {
                    presenter.clearSearch();
                    result = false;
                } else {
                    finish();
                    searchView.onActionViewCollapsed();
                    result = true;
                }
                return result;
            }
        });

        // Shows a search action on the soft keyboard's enter key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Styles the SearchView: white background, black text and cursor, search and close icons
        // and the keyword hint; format applies all of these to the given view.
        SearchViewFormatter searchViewFormatter = new SearchViewFormatter();
        searchViewFormatter.setSearchBackGroundResource(R.color.white);
        searchViewFormatter.setSearchIconResource(R.drawable.ic_bdd731m_search, true, true);
        searchViewFormatter.setSearchTextColorResource(R.color.black);
        searchViewFormatter.setInputType(InputType.TYPE_CLASS_TEXT);
        searchViewFormatter.setSearchCloseIconResource(R.drawable.btn_bdd749m_close);
        searchViewFormatter.setSearchHintText(getString(R.string.bdd_749m_1_hint_keywordSearch));
        searchViewFormatter.setCursorColor(getResources().getColor(R.color.black));
        searchViewFormatter.format(searchView);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;
        final int itemId = item.getItemId();
        // The Up button behaves like Back.
        if (itemId == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bdd_749m1_chat_search);
    }

    @Override
    protected void onStart() {
        super.onStart();

        presenter.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        presenter.onStop(this);
    }

    /**
     * The presenter is told first, while the activity is still fully alive, and super runs last.
     */
    @Override
    protected void onDestroy() {
        presenter.onDestroy(this);

        super.onDestroy();
    }

    @Override
    protected void onActionBarReady(@NonNull ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // A transparent icon hides the action bar logo and keeps the Up arrow.
        actionBar.setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    }

    /**
     * Runs after the beans are injected and before the views are bound, so it must not touch
     * listView or the footer. The adapters are built here with chatResultItems still null, which
     * getCount turns into an empty list.
     */
    @AfterInject
    void onAfterInjected() {
        // settings is not declared in this class, so it comes from AccActivity.
        this.did = settings.getCurrentDomainId();

        presenter = new ChatSearchPresenter(this.chatService, this.groupDao, this.buddyDao, this.did);

        presenter.bind(this);

        baseAdapter = new ChatSearchAdapter(this, app, did,
                chatResultItems);
        adapter = new ChatSearchSectionResultAdapter(this,
                R.layout.list_chat_section, baseAdapter);

        colorCode = this.getResources().getColor(R.color.i2_textColor);
    }

    /**
     * Runs once the views are bound. The footer is added before setAdapter, as older ListView
     * versions require. false as the last argument keeps the footer out of item clicks.
     */
    @AfterViews
    void onViewInjected() {
        footer = this.getLayoutInflater().inflate(
                R.layout.bdd_749_m1_chat_search_footer, listView, false);
        listView.addFooterView(footer, null, false);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);

        // Any touch on the list hides the keyboard. Returning false lets scrolling and item clicks
        // go on as usual.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                UiUtils.hideSoftKeyboard(BDD749M4ChatSearchActivity.this);
                return false;
            }
        });

        tvInfoContain = (TextView) footer.findViewById(R.id.tv_info_contain);
        footerSpace = footer.findViewById(R.id.space);

        footer.setOnClickListener(onFooterClickListener);
        rootView.setOnClickListener(onClickListener);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent when this instance is brought back.
        setIntent(intent);
    }

    @Override
    public void startPostSearch(final String keyword) {
        BDD749M1PostSearchActivityNew_.intent(this).keyword(keyword).isFromMyWall(true).start();
    }

    /**
     * REUSE runs the body at once when already on the UI thread and posts it there otherwise. An
     * empty keyword hides the whole container; a keyword with no matches shows it with an empty
     * list. Sections are cleared along with the array so no header points at a missing item.
     */
    @Override
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void showEmptyResult(final boolean isKeywordEmpty) {
        if (isKeywordEmpty) {
            view_container.setVisibility(View.GONE);
        } else {
            view_container.setVisibility(View.VISIBLE);
        }

        adapter.setSections(new SimpleSectionedListAdapter.Section[0]);
        baseAdapter.setArray(new ChatSearchService.ChatResultItem[0]);
        footerSpace.setVisibility(View.GONE);
    }

    /**
     * Turns the presenter's result into a flat item array and matching section headers through
     * ChatResultProcessor. chatResultItems is updated together with the adapter so clicks index
     * the items on screen. The footer spacer is shown only when there are results.
     */
    @Override
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void showSearchResult(final ChatSearchService.ChatResult chatResult, final String keyword) {
        logger.debug("showSearchResult: called");
        view_container.setVisibility(View.VISIBLE);

        if (chatResultProcessor == null) {
            chatResultProcessor = new ChatResultProcessor(this, chatResult, keyword,
                    colorCode, R.string.bdd_system_common_txt_buddiesCap,
                    R.string.bdd_system_common_txt_groupsCap,
                    R.string.bdd_749m_1_separator_chatroom,
                    R.string.bdd_749m_4_separator_chatRecords);
        } else {
            chatResultProcessor.reset(this, chatResult, keyword);
        }

        chatResultItems = chatResultProcessor.mergedResult();

        SimpleSectionedListAdapter.Section[] sections = chatResultProcessor.sections();
        baseAdapter.setArray(chatResultItems);

        adapter.setSections(sections);

        if (listView.getVisibility() == View.GONE) {
            listView.setVisibility(View.VISIBLE);
        }
        footerSpace.setVisibility(View.VISIBLE);
    }

    /**
     * An empty query hides the footer. Otherwise it shows the post search offer with the query
     * highlighted. Example: if the formatted text is 20 characters and "ab" last occurs, ignoring
     * case, at index 15, then begin is 15 and end is 17. lastIndexOf skips any earlier match
     * inside the surrounding text.
     */
    private void updateFooter(final String newText) {
        if (TextUtils.isEmpty(newText)) {
            // The visibility checks avoid calling setVisibility when nothing changes.
            if (footer.getVisibility() != View.GONE) {
                footer.setVisibility(View.GONE);
            }
        } else {
            CharSequence cs = getString(R.string.bdd_749m_1_btn_searchPostsContain, newText);
            final CharSequence highlighted;

            int begin = cs.toString().toLowerCase().lastIndexOf(newText.toLowerCase());
            int end = begin + newText.length();

            highlighted = UiUtils.highlight(cs, begin, end, colorCode);


            tvInfoContain.setText(highlighted);

            if (footer.getVisibility() != View.VISIBLE) {
                footer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void startBuddyDialog(final String tid, final String uid) {
        UserInfoViewStarer.start(this, uid, tid);
    }

    @Override
    public void startGroupDialog(final String tid) {
        GroupInfoViewStarter.start(this, tid, false);
    }

    /**
     * The biz group moment screen needs a display name, looked up by tid.
     */
    @Override
    public void startBizGroup(final String tid) {
        MomentStarter.viewBizzGroupMoment(this, tid, nameRetriever.obtainGroupName(tid));
    }

    /**
     * Buddy and group chat rooms both open by tid, keyword and message id; no uid is needed.
     */
    @Override
    public void startBuddyChatRoom(final String keyword, final String tid, final String msgId) {
        Starter713.startChatRoomFromSearch(this, tid, keyword, msgId);
    }

    @Override
    public void startGroupChatRoom(final String keyword, final String tid, final String msgId) {
        Starter713.startChatRoomFromSearch(this, tid, keyword, msgId);
    }

    @Override
    public void startBizGroupChatRoom(final String keyword, final String tid, final String msgId) {
        String groupName = nameRetriever.obtainGroupName(tid);
        MomentStarter.viewBizzGroupChat(this, tid, groupName, msgId);
    }

    /**
     * Opens the list of matching records for one conversation, passing the domain, the ids and the
     * match count.
     */
    @Override
    public void showBuddyChatHistorySearchResult(final String keyword, ChatSearchService.ChatResultItem item) {
        BDD749M4ChatSearchResultActivity.startBuddy(this, keyword, did, item.tid, item.uid, item.count);
    }

    @Override
    public void showGroupChatHistorySearchResult(final String keyword, ChatSearchService.ChatResultItem item) {
        BDD749M4ChatSearchResultActivity.startGroup(this, keyword, did, item.tid, item.count);
    }

    /********************************************************************
     * util
     */
    public static void startChatSearch(final Activity activity) {
        // Starts the generated BDD749M4ChatSearchActivity_, which performs the annotation
        // injection; starting this class directly would skip it.
        BDD749M4ChatSearchActivity_.intent(activity).start();
    }
}
