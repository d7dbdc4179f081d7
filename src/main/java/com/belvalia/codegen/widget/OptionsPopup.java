package com.belvalia.codegen.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvalia.codegen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom popup for the options menu.
 * 
 * <p>
 * The options are populated by inflating the given menu resource through
 * {@link OptionsPopupProxy}, and use the {@link #show(View)} method to show
 * up the options popup.
 */
public class OptionsPopup extends PopupWindow {
	
	/**
	 * Listener for popup options.
	 */
	public interface OptionsListener {
		/**
		 * This method will be called when user select one of the options in the
		 * options popup window.
		 * 
		 * @param id
		 *            ID of the selected option.
		 */
		public void onOptionsItemSelected(long id);
	}
	/**
	 * Starts empty and is filled by inflateMenu through OptionsPopupProxy.
	 */
	private final OptionAdapter	optionAdapter;
	/** Content to be display in the popup window. */
	private final GridView		contentView;
	/**
	 * Context used to inflate the menu and the content view.
	 */
	private final Context		context;
	private OptionsListener		listener;
	
	/**
	 * The popup is dismissed before the listener runs; the id passed on is the option id from
	 * getItemId, not the grid position.
	 */
	private AdapterView.OnItemClickListener	gridViewListener	= new AdapterView.OnItemClickListener() {
																	@Override
																	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
																		dismiss();
																		// Notify
																		// the
																		// listener
																		// about
																		// the
																		// click
																		// action.
																		if (listener != null) {
																			listener.onOptionsItemSelected(id);
																		}
																	}
																};
	
	/**
	 * Constructor with context and menu resource ID. The menu resource ID is
	 * used to inflate out the menu options.
	 * 
	 * @param context
	 *            Context of related activity.
	 * @param menuResId
	 *            Menu resource ID.
	 */
	public OptionsPopup(Context context, int menuResId) {
		// Call super class constructor.
		super(context);
		// Save context locally for later use.
		this.context = context;
		// Configure the popup properties.
		setFocusable(true);
		// Focusable plus a background drawable and outside touch let a tap outside close the
		// popup.
		setTouchable(true);

		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// dimming background
		setBackgroundDrawable(new ColorDrawable(Color.argb(207, 0, 0, 0)));
		this.setOutsideTouchable(true);
		// contentView
		this.optionAdapter = new OptionAdapter(context, new ArrayList<Option>()); 
		// Inflated without a parent because the popup window itself hosts this view.
		this.contentView = (GridView) LayoutInflater.from(context).inflate(R.layout.btn_menu_grid, null);
		contentView.setAdapter(optionAdapter);
		contentView.setOnItemClickListener(gridViewListener);

		setContentView(contentView);
		// Inflate the menu using the given menu resource.
		inflateMenu(menuResId);
	}
	
	/**
	 * Inflate out the given menu resource to populate options.
	 * 
	 * @param menuResId
	 *            ID of the given menu resource.
	 */
	private void inflateMenu(int menuResId) {
		// Create menu inflater.
		MenuInflater menuInflater = new MenuInflater(context);
		// Inflate out the menu into the OptionsPopupProxy.
		menuInflater.inflate(menuResId, new OptionsPopupProxy(this));
	}
	
	/**
	 * Add a option into the options popup window.
	 * 
	 * @param id
	 *            ID of the option item.
	 * @param resId
	 *            Icon resource ID of the option item.
	 * @param title
	 *            Title of the option item.
	 * @return The option that has been created and added by this method.
	 */
	public Option addOption(int id, int resId, CharSequence title) {
		Option option = new Option();
		option.id = id;
		option.iconRes = resId;
		option.title = title;
		// Add option into the item adapter.
		optionAdapter.add(option);
		return option;
	}
	
	/**
	 * Structure to hold the options information.
	 */
	public static class Option {
		/** ID of the option */
		public long			id;
		/** Icon resource ID of the option. */
		public int			iconRes;
		/** Title of the option. */
		public CharSequence	title;
	}
	
	private class OptionAdapter extends ArrayAdapter<Option> {
		public OptionAdapter(Context context, List<Option> list) {
			super(context, R.layout.options_popup_item, list);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are reused, so both title and icon are set every time to avoid showing
			// stale data.
			if (convertView == null) {
				// Create inflater.
				LayoutInflater inflater = LayoutInflater.from(getContext());
				// Inflate out the layout.
				convertView = inflater.inflate(R.layout.options_popup_item, parent, false);
			}
			// Get the option.
			Option option = getItem(position);
			// Apply the title to the text view.
			TextView textView = (TextView) convertView.findViewById(R.id.title);
			textView.setText(option.title);
			// Apply the icon to the icon view.
			ImageView imageView = (ImageView) convertView.findViewById(R.id.icon);
			imageView.setImageResource(option.iconRes);
			return convertView;
		}
		
		/**
		 * Overriding the id makes click events carry the option's own id.
		 */
		@Override
		public long getItemId(int position) {
			// Return the ID saved in the option item.
			return getItem(position).id;
		}
		
		/**
		 * Only the first option with the matching id is removed; the loop stops after it.
		 */
		public void remove(String name) {
			// An unknown name resolves to 0, which matches no resource, so nothing is removed.
			int id = getOptionId(name);
			if (id == 0) {
				return;
			}
			for (int x = 0; x < getCount(); x++) {
				Option o = getItem(x);
				if (getItem(x).id == id) {
					remove(o);
					break;
				}
			}
		}
		
		/**
		 * Get the identifier by the given name.
		 * 
		 * @param name
		 *            The name to find the identifier.
		 * @return The identifier if found, otherwise 0.
		 */
		private int getOptionId(String name) {
			Context context = getContext();
			// Names map to resource ids of the form "option_<name>" in lower case, e.g. "Share"
			// looks up option_share.
			return context.getResources().getIdentifier("option_" + name.toLowerCase(), "id", context.getPackageName());
		}
	}
	
	/**
	 * Show up the options popup view related to the given view.
	 * 
	 * @param view
	 *            View related with the popup.
	 */
	public void show(View view) {
		// Show at the top of the given view.
		showAtLocation(view, Gravity.TOP, 0, getTopRelativeToWindow(view));
	}
	
	/**
	 * Method to calculate the y-coordinate of the given view from the top of
	 * the window.
	 * 
	 * @param view
	 *            The view to be calculated.
	 * @return The y-coordinate of the given view.
	 */
	private int getTopRelativeToWindow(View view) {
		// Index 1 of the window location is the y coordinate; the popup is shown that far from the
		// window top.
		int[] location = new int[2];
		view.getLocationInWindow(location);
		return location[1];
	}
	
	/**
	 * Assign the listener for the options popup.
	 * 
	 * @param listener
	 *            Listener.
	 */
	public void setOptionsListener(OptionsListener listener) {
		this.listener = listener;
	}
	
	public Context getContext() {
		return context;
	}
	
	public void removeOption(String name) {
		optionAdapter.remove(name);
	}
	
	public int getSize(){
		return optionAdapter.getCount();
	}

	/**
     * revome All Option
     */
    public void revomeAll() {
        // The adapter is final and set in the constructor, so it is never null here.
        if (optionAdapter != null) {
        	optionAdapter.clear();
        	optionAdapter.notifyDataSetChanged();
        }
    }

}
