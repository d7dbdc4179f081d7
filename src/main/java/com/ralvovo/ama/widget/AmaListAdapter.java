/*
 * A list adapter whose rows come from the overridable getContent hook, which returns an empty View
 * unless a subclass replaces it. Each adapter owns one ItemActionMenu, built in the constructor
 * and handed once to onCreateItemActionMenu so a subclass can register per-item actions. Actions
 * are plain holders with chainable setters, and the menu looks them up by position or by id.
 */
package com.ralvovo.ama.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class AmaListAdapter<T> extends ArrayAdapter<T> {

	private OperationMode currentMode = OperationMode.Individual;

	private ItemActionMenu mItemActionMenu;

	public AmaListAdapter(Context context, List<T> objects) {
		// Resource id 0 is passed because getView is overridden below and never uses
		// ArrayAdapter's default inflation.
		super(context, 0, objects);
		init();
	}

	/**
	 * Runs inside the constructor, so an overriding onCreateItemActionMenu executes before the
	 * subclass's own field initializers and constructor body.
	 */
	private void init() {
		mItemActionMenu = new ItemActionMenu(getContext());
		onCreateItemActionMenu(mItemActionMenu);
	}

	private void setVisibilityForAllActionItem(boolean visibility){
		for(ItemAction action:mItemActionMenu.getAcitons()){
			action.setVisible(visibility);
		}
	}

	protected View getContent(int position, View convertView, ViewGroup parent) {
		return new View(getContext());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getContent(position, convertView, parent);
	}

	public enum OperationMode {
		Batch, Individual
	}

	public void setOperationMode(OperationMode operationMode) {
		currentMode = operationMode;
	}

	/**
	 * Subclass hook, called exactly once per adapter with the freshly created empty menu.
	 */
	protected void onCreateItemActionMenu(ItemActionMenu menu){
		
	}

	/**
	 * Ordered collection of actions; the Context is kept only to resolve string resources into
	 * titles.
	 */
	public static class ItemActionMenu{
		private List<ItemAction> mAcitons = new ArrayList<ItemAction>();
		private Context mContext;
		
		public ItemActionMenu(Context context){
			mContext = context;
		}
		
		public ItemAction add(int resourceId){
			return add(mContext.getString(resourceId));
		}
		
		/**
		 * A new action starts with id 0 and visible false, so getVisibleItemAction skips it until
		 * setVisible(true) is called.
		 */
		public ItemAction add(String title){
			ItemAction action = new ItemAction();
			mAcitons.add(action);
			action.setTitle(title);
			return action;
		}
		
		public ItemAction add(int itemId, int titleResource){
			// Chains to the resource overload, then stamps the id, e.g. add(3, R.string.x) yields
			// an action with id 3 and the resolved title.
			return add(titleResource).setId(itemId);
		}
		
		/**
		 * Builds a fresh filtered list on each call, preserving insertion order.
		 */
		public List<ItemAction> getVisibleItemAction(){
			List<ItemAction> result = new ArrayList<ItemAction>();
			
			for(ItemAction action:mAcitons){
				if(action.isVisible()){
					result.add(action);
				}
			}
			
			return result;
		}
		
		/**
		 * Returns the live backing list, so callers that modify it change the menu itself.
		 */
		public List<ItemAction> getAcitons(){
			return mAcitons;
		}
		
		public ItemAction getAction(int index){
			return mAcitons.get(index);
		}
		
		/**
		 * Returns the first action whose id matches, or null; actions added without an id all
		 * share id 0.
		 */
		public ItemAction getActionById(int actionId){
			for(ItemAction action:mAcitons){
				if(action.getId() == actionId){
					return action;
				}
			}
			return null;
		}
	}
	
	public static class ItemAction{
		public int id;
		public String title;
		public boolean visible;
		
		public int getId() {
			return id;
		}

		public ItemAction setId(int id) {
			this.id = id;
			return this;
		}

		public boolean isVisible() {
			return visible;
		}

		public ItemAction setVisible(boolean visible) {
			this.visible = visible;
			return this;
		}

		public String getTitle() {
			return title;
		}

		public ItemAction setTitle(String title) {
			this.title = title;
			return this;
		}
		
		@Override
		public String toString() {
			// Lets ArrayAdapter-style string rendering show the title, which is null if none was
			// set.
			return title;
		}
	}
}
