/*
 * Shows a full-screen search over the members of one tid, where the user filters by display name
 * and picks members, then hands the picks back to the caller. afterViews sets up the search
 * listener and the list, then slides the search bar and container into place. Each non-empty query
 * runs MemberListAdapter's filter, whose results re-check members already in userUidList.
 * onItemClick keeps userUidList and itemCheckedList current, and the action button returns both in
 * a RESULT_OK intent. Back, a mask tap and the action button all end in startOutAnim, which plays
 * the reverse animation before the real back handling runs.
 */
package com.cydador.bdd.android.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.R;
import com.cydador.bdd.android.data.cache.Member;
import com.cydador.bdd.android.data.cache.MemberDao;
import com.cydador.bdd.android.ui.social.CountSeparatorItemView;
import com.cydador.bdd.android.ui.social.CountSeparatorItemView_;
import com.cydador.bdd.android.util.DisplayNameRetriever;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.widget.IconSearchView;
import com.ralvovo.ama.widget.PDRListView;
import com.ralvovo.ama.widget.util.ViewInterceptor;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BDD856AssignSearchActivity extends FragmentActivity implements AdapterView.OnItemClickListener{

    private static final Logger     logger = LoggerFactory.getLogger(BDD856AssignSearchActivity.class);

    protected CoreApplication app;
    DisplayNameRetriever displayNameRetriever = DisplayNameRetriever.INSTANCE;

    protected MemberDao memberDao;

    protected String tid;

    private Handler uiHandler;

    protected View container;
    protected View searchPanel;
    protected View searchPanelMask;
    protected View panelMask;    
    protected IconSearchView searchView;
    protected PDRListView mPDRListView;
    CountSeparatorItemView headView;

    /**
     * When true the list allows one checked row, and a newly checked uid replaces the earlier pick
     * in userUidList.
     */
    protected boolean isSingleSelected;

    /**
     * Uids currently chosen; may be null until a row is first checked, and is returned as the
     * uidList extra.
     */
    protected ArrayList<String> userUidList;
    /**
     * Every uid the user has clicked, whether it ended checked or not, kept without duplicates and
     * returned as the checkedList extra.
     */
    private ArrayList<String> itemCheckedList = new ArrayList<String>();

    /**
     * Set when the exit animation starts so later back presses are ignored; only onCreate clears
     * it.
     */
    private boolean pendingAnimation;
    
    private ViewInterceptor panelInterceptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = new Handler(getMainLooper());
        pendingAnimation = false;
    }

    /**
     * Reads searchView, panelMask, memberDao and tid, so those must be set before this runs.
     */
    protected void afterViews() {
        headView = CountSeparatorItemView_.build(this);
        headView.setText(R.string.bdd_856m_1_msg_results);

        //Panel-mask for block-request
        panelInterceptor = new ViewInterceptor(true);
        // The interceptor starts out blocking touches on the mask and is released only in the
        // in-animation's end callback, so taps cannot land while the views are still sliding.
        panelMask.setOnTouchListener(panelInterceptor);

        searchView.setListener(new SearchViewListener());
    	initPDRListView();
        startInAnim();
    }

    private MemberListAdapter adapter;
    private void initPDRListView(){
    	List<Member> member = memberDao.getAllMemberByTid(this.tid);
    	mPDRListView.setPullRefreshEnable(false);
        mPDRListView.setEnableLoadMore(false);
        mPDRListView.setOnItemClickListener(this);
        // Single mode lets the list keep one checked row; multiple mode lets each row toggle.
        int cmode = isSingleSelected?AbsListView.CHOICE_MODE_SINGLE:AbsListView.CHOICE_MODE_MULTIPLE;
        mPDRListView.setChoiceMode(cmode);
        // The -1 resource is never inflated because getView builds its own item view; the member
        // list becomes the backing list that the filter later clears and refills.
        adapter = new MemberListAdapter(this, -1, member);
    	mPDRListView.setAdapter(adapter);
    	mPDRListView.addHeaderView(headView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed(){
        // Back does not finish at once: it starts the exit animation, and the real back handling
        // runs in that animation's end callback.
        startOutAnim();
    }

    protected void onBgMaskClicked(){
        onBackPressed();
    }

    private void startInAnim(){
        // Posting defers the work to a later main-thread message, so the view heights are read
        // after the current call returns.
        uiHandler.post(new Runnable() {

            @Override
            public void run() {
                final AnimatorSet animatorSet = new AnimatorSet();
                // The bar starts one full height above its place and the container one full height
                // below, both ending at 0; the bar takes 100 ms and the container 200 ms.
                Animator animaSearcbBarTransY = ObjectAnimator.ofFloat(searchView, "translationY",-searchView.getHeight(), 0).setDuration(100);
                Animator animaContainerTransY = ObjectAnimator.ofFloat(container, "translationY", container.getHeight(), 0).setDuration(200);

                animatorSet.playTogether(animaSearcbBarTransY, animaContainerTransY);
                animatorSet.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The keyboard opens only once both views have settled.
                        searchView.showSoftInput();

                        //Remove panel mask
                        panelInterceptor.setBlock(false);
                    }

                });
                animatorSet.start();
            }
        });
    }

    private void startOutAnim(){
        // Guards against a second back press or mask tap starting another exit animation.
        if(pendingAnimation) return;

        pendingAnimation = true;

        //Add panel mask
        panelInterceptor.setBlock(true);

        final AnimatorSet animatorSet = new AnimatorSet();
        // The reverse of the in-animation: the bar moves up by its height and the container down
        // by its height.
        Animator animaSearcbBarTransY = ObjectAnimator.ofFloat(searchView, "translationY", 0, -searchView.getHeight()).setDuration(100);
        Animator animaContainerTransY = ObjectAnimator.ofFloat(container, "translationY", 0, container.getHeight()).setDuration(200);

        animatorSet.playTogether(animaSearcbBarTransY, animaContainerTransY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                searchView.hideSoftInput();
                try {
                    // Calling the superclass directly skips this class's override, which would
                    // restart the animation; an IllegalStateException is logged instead of
                    // propagating.
                    BDD856AssignSearchActivity.super.onBackPressed();
                }
                catch (IllegalStateException e) {
                    logger.error("", e);
                }
            }

        });

        animatorSet.start();
    }


    private class SearchViewListener implements IconSearchView.Listener{

        @Override
        public void onSearchInputChanged(CharSequence input, boolean isSubmitted) {

            if(input.toString().length()>0){//当有输入了以后才开始搜索
                // Choices are cleared before filtering because row positions change;
                // publishResults re-checks the rows whose uid is in userUidList.
                mPDRListView.clearChoices();
                searchPanelMask.setVisibility(View.GONE);
                searchPanel.setVisibility(View.VISIBLE);

                if(adapter!=null){
                    adapter.getFilter().filter(input);
                }
            }else{//初始状态
                // Empty input only swaps visibility and does not filter, so the adapter keeps its
                // last result set.
                searchPanelMask.setVisibility(View.VISIBLE);
                searchPanel.setVisibility(View.GONE);
            }
        }

        @Override
        public void onActionButtonClicked() {
            Intent intent = new Intent();
            // setResult runs before onBackPressed, so the result is already set when the exit
            // animation ends and back handling runs.
            intent.putStringArrayListExtra("uidList", userUidList);
            intent.putStringArrayListExtra("checkedList", itemCheckedList);
            setResult(RESULT_OK, intent);

            onBackPressed();
        }

    }

    public class MemberListAdapter extends ArrayAdapter<Member> implements Filterable {

        private List<Member> originalValues;
        private List<Member> list;
        private Filter filter;

        public MemberListAdapter(Context context, int resource, List<Member> objects) {
            super(context, resource, objects);
            // list is the same object given to the superclass, so refilling it changes what the
            // adapter shows.
            this.list = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Member member = getItem(position);

            // A recycled row is reused as it is; only a null convertView builds a new item view.
            AssignMemberItemView memberView = (AssignMemberItemView) convertView;
            if (memberView == null) {
                memberView = AssignMemberItemView_.build(BDD856AssignSearchActivity.this);
            }
            memberView.update(member , tid);

            return memberView;
        }

         @Override
         public Filter getFilter() {
            // One Filter is created and reused on later calls. The shared originalValues snapshot is kept in
            // the adapter, so it survives across filters.
            if (filter != null) {
                return filter;
            }
            filter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    // Refills the backing list in place; originalValues was copied before any
                    // clear, so no members are lost.
                    list.clear();
                    list.addAll((List<Member>) results.values);

                    headView.setCount(results.count);

                    if(userUidList!=null&&userUidList.size()>0){
	                    // Each result whose uid is in userUidList is checked at list position i +
	                    // 2; the first result (i = 0), for example, is set at position 2.
	                    for (int i = 0; i < results.count ; i++) {
	                    	Member m = ((List<Member>) results.values).get(i);
	                    	 for(int j = 0;j<userUidList.size();j++){
	 	                    	if(m.uid.equals(userUidList.get(j))){
	 	                    		 mPDRListView.setItemChecked(i + 2, true);
	 	                    	}
	 	                    }
	                    }
                    }

                    notifyDataSetChanged();
                }

                @Override  
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Android runs performFiltering on a worker thread and publishResults on the
                    // UI thread.
                    FilterResults results = new FilterResults();
                    List<Member> filteredList = new ArrayList<Member>();

                    // The snapshot is taken on the first run only, before publishResults has ever
                    // cleared list, so later searches all read the full member set.
                    if (originalValues == null) {
                    	// 保存原始数据
                        originalValues = new ArrayList<Member>(list);
                    }

                    if (constraint == null || constraint.length() == 0) {

                    	//假如绑定的数据为空，则返回原始数据
                        results.count = originalValues.size();
                        results.values = originalValues;

                    } else {
                        // Both the query and each display name are lowercased, so the query AN
                        // matches the name Daniel.
                        constraint = constraint.toString().toLowerCase();

                        //遍历原始数据中的字符串数据
                        for (int i = 0; i < originalValues.size(); i++) {
                        	// 检查显示名称是否包含搜索值
                            if (originalValues.get(i).displayName.toLowerCase().contains(constraint.toString())) {
                            	filteredList.add(originalValues.get(i));//添加到过滤后的列表中
                            }
                        }
                        //将过滤后的列表作为 FilterResult的值，其中包括过滤后的数量
                        results.count = filteredList.size();
                        results.values = filteredList;// 关键字搜索，放回的是符合条件的集合（例如 sub中一个字母都没有，这里返回零个元素）
                    }
                    return results;
                }
            };
            return filter;
        }            
    }    

	/**
	 * The uid is recorded in itemCheckedList on every click. With a null or empty userUidList a
	 * checked row starts the list; otherwise a checked row adds its uid once, replacing earlier
	 * picks in single mode, and an unchecked row removes it.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		boolean isChecked = mPDRListView.isItemChecked(position);
        final Member m = (Member) mPDRListView.getItemAtPosition(position);
        // A null item ends the click without touching either list.
        if(m==null){
        	return;
        }
        if(!itemCheckedList.contains(m.uid)){//存放选中的成员
        	itemCheckedList.add(m.uid);
        }
        if(userUidList==null||userUidList.size() == 0){//如果之前没有选中的项，那么直接添加
        	if(isChecked){
        		if(userUidList==null){
        			userUidList = new ArrayList<String>();
        		}
        		userUidList.add(m.uid);
        	}
        	
        }else{//在之前选中项的基础上进行修改
        	// Repeating the body once per earlier entry changes nothing after the first pass,
        	// because each branch checks contains before changing the list.
        	for(int i = 0;i<userUidList.size();i++){//循环一次之前选中的项
            	if(isChecked){//如果当前项被选中
            		if(isSingleSelected && !userUidList.contains(m.uid)){
            			userUidList.clear();
            		}
            		if(!userUidList.contains(m.uid)){//且当前项不存在于已选中的项表中
            			userUidList.add(m.uid);
            		}
            	}else{//如果当前项没有被选中
            		if(userUidList.contains(m.uid)){//如果当前项存在于已选中的项表中
            			userUidList.remove(m.uid);//移除当前项
            		}
            	}
            }
        }
	}


    
}
