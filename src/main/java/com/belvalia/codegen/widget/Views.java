package com.belvalia.codegen.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;

public class Views {

	public static void setImageResource(View v, int target, int res) {
		ImageView image = (ImageView) v.findViewById(target);
		image.setImageResource(res);
	}
	
	public static void setImageResource(Activity act, int target, int res) {
		ImageView image = (ImageView) act.findViewById(target);
		image.setImageResource(res);
	}
	/**
	 * Get the text from the target id, 
	 * and casting to a String
	 * @param root
	 * @param target
	 * @return
	 */
	static public String getText(View root, int target) {
		return ((TextView) root.findViewById(target)).getText().toString();
	}
	
	/**
	 * Get the display value as given class. For the example, a 
	 * {@link TextView} is bound to a class of {@link Integer}. 
	 * It return an Integer object that contains the value in the TextView
	 * 
	 * @param act
	 * @param viewId
	 * @param valueType
	 * @return
	 */
	static public <T> T getValue(Activity act, int viewId, Class<T> valueType) {
		View root = act.findViewById(android.R.id.content);
		return getValue(root, viewId, valueType);
	}
	
	/**
	 * Get the display value as given class. For the example, a 
	 * {@link TextView} is bound to a class of {@link Integer}. 
	 * It return an Integer object that contains the value in the TextView
	 * @param root
	 * @param viewId
	 * @param valueType
	 * @return
	 */
	static public <T> T getValue(View root, int viewId, Class<T> valueType) {
		// Stays null when the view is missing, of an unhandled type, or holds no value.
		T o = null;

		View v = root.findViewById(viewId);
		Object value = null;
		// CgWidget is tested first, so a custom widget that also extends TextView reports its own
		// value rather than its text.
		if (v instanceof CgWidget) {
			value = ((CgWidget) v).getValue();
		} else if (v instanceof CheckBox) {
			value = ((CheckBox) v).isChecked();
		} else if (v instanceof TextView) {
			value = ((TextView) v).getText().toString();
		} else if (v instanceof Spinner) {
			value = ((Spinner) v).getSelectedItem();
		}
		
		// A null value returns null without attempting any conversion.
		if (value == null) {
		} else if (valueType.isInstance(value)) {
			o = valueType.cast(value);
		} else {
			// Values not already of the requested type are converted through a public constructor
			// taking a String, as with Integer; any failure there is rethrown as a
			// RuntimeException.
			try {
				Constructor<T> cst = valueType.getConstructor(String.class);
				o = valueType.cast(cst.newInstance(value));
			} catch (Exception e) {
				throw new RuntimeException(
						"god! can't find a constructor with String.class arg, class:"
								+ valueType);
			}
		}

		return o;
	}
	
	/**
	 * Set the text of the TextView using objectToString result
	 * @param v root to search from
	 * @param target id of target view
	 * @param obj
	 */
	static public void setText(View v, int target, Object obj) {
		TextView t = (TextView) v.findViewById(target);
		t.setText(objectToString(v.getContext(), obj));
	}

	static public void setText(View v, int target, CharSequence s) {
		TextView t = (TextView) v.findViewById(target);
		t.setText(s);
	}
	
	static public void setText(View v, int target, int res, Object... args) {
		TextView t = (TextView) v.findViewById(target);
		// With a single argument, that argument goes through objectToString before formatting;
		// with several, they are passed to the format unchanged.
		if (args.length == 1) {
			t.setText(v.getContext().getString(res, objectToString(v.getContext(), args[0])));
		} else {
			t.setText(v.getContext().getString(res, args));
		}
	}
	
	static public void setText(Activity act, int target, Object obj) {
		TextView t = (TextView) act.findViewById(target);
		t.setText(objectToString(act, obj));
	}
	
	static public void setText(Activity act, int target, CharSequence s) {
		TextView t = (TextView) act.findViewById(target);
		t.setText(s);
	}
	
	/**
	 * Formats the string resource with the given arguments and sets
	 * the result as the text of the target view.
	 * 
	 * @param act
	 * @param target
	 * @param res
	 * @param args
	 */
	static public void setText(Activity act, int target, int res, Object ... args ) {
		TextView t = (TextView) act.findViewById(target);
		// the set text requires an instance for its 2nd parameters. 
		// Therefore, the null check is needed.
		if (args == null) {
			t.setText(act.getString(res, ""));	
		} else {
			t.setText(act.getString(res, args));
		}
	}
	
	/**
	 * Formats the string resource with the given arguments and sets
	 * the result, parsed as HTML, as the text of the target view.
	 * 
	 * @param root
	 * @param id
	 * @param res
	 * @param args
	 */
	static public void setHtmlText(View root, int id, int res, Object ... args ) {
		TextView v = (TextView) root.findViewById(id);
		
		String value = root.getContext().getString(res, args);
		
		v.setText(Html.fromHtml(value));
	}
	
	/**
	 * Formats the string resource with the given arguments and sets
	 * the result, parsed as HTML, as the text of the target view.
	 * 
	 * @param act
	 * @param id
	 * @param res
	 * @param args
	 */
	static public void setHtmlText(Activity act, int id, int res, Object ... args ) {
		TextView v = (TextView) act.findViewById(id);
		
		String value = act.getString(res, args);
		
		v.setText(Html.fromHtml(value));
	}

	public static void setEnabled(View root, int target, boolean enabled) {
		Button b = (Button) root.findViewById(target);
		b.setEnabled(enabled);
	}

	public static void setValue(View root, int id, Object value) {
		// A null value leaves the view as it is rather than clearing it.
		if (value != null) {
			final View view = root.findViewById(id);
			if (view instanceof CgWidget) {
				((CgWidget) view).setValue(value);
			} else if (view instanceof CheckBox) {
				((CheckBox) view).setChecked((Boolean) value);
			} else if ( view instanceof EditText) {
				((EditText) view).setText(objectToString(root.getContext(), value));
			} else if (view instanceof TextView) {
				((TextView) view).setText(objectToString(root.getContext(), value));
			} else if (view instanceof Spinner) {
				final Spinner spinner = (Spinner) view;
				for (int i = 0; i < spinner.getCount(); i++) {
					final Object item = spinner.getItemAtPosition(i);
					// Selects the first item equal to the value; if none matches, the selection is
					// left unchanged.
					if (item.equals(value)) {
						spinner.setSelection(i);
						break;
					}
				}
			} 			
		}
	}

	public static String objectToString(Context context, Object value) {
		return null;
	}
	
	/**
	 * for list only. Joins the items as "data1, data2"
	 * @param objectList
	 * @return
	 */
	private static String collectionToString(List<?> objectList) {
		String s;

		// Both a null list and an empty list give an empty string.
		if (objectList == null || objectList.size() == 0) {
			s = "";
		} else {
			StringBuffer sb = new StringBuffer();

			Iterator<?> iter = objectList.iterator();
			while (iter.hasNext()) {
				sb.append(iter.next().toString());

				// The separator is added only between items, so no trailing ", " appears; for
				// example [1, 2] gives "1, 2".
				if (iter.hasNext()) {
					sb.append(", ");	
				}
			}

			s = sb.toString();
		}

		return s;
	}
	
	/**
	 * Set the whole view layout's visibility
	 * @param root the root view for find the child view
	 * @param id the resource id of the view
	 * @param visible whether the view is shown
	 */
	public static void setVisible(View root, int id, boolean visible) {
		final View view = root.findViewById(id);
		// A missing view is ignored, and hiding uses GONE, so the view also gives up its layout
		// space.
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
