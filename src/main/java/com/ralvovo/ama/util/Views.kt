/*
 * Static shortcuts for common view tasks, callable from Java through JvmStatic: reading and
 * setting TextView text, toggling visibility, setting images, casting layout params, adding links
 * and unwrapping a ListView's adapter. Most setters take nullable views and do nothing when the
 * view is null.
 */
package com.ralvovo.ama.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.HeaderViewListAdapter
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView

object Views {
  @JvmStatic fun getText(root:View, target:Int):String = (root.findViewById(target) as TextView).getText().toString()
  @JvmStatic fun setText(v:View, target:Int, s:CharSequence) = (v.findViewById(target) as TextView).setText(s)
  @JvmStatic fun setText(act:Activity, target:Int, s:CharSequence) = (act.findViewById(target) as TextView).setText(s)
  /**
   * A null TextView is skipped silently, as in the other nullable overloads below.
   */
  @JvmStatic fun setText(tv:TextView?, s:String) { tv?.setText(s) }
  @JvmStatic fun setText(tv:TextView?, stringId:Int) { tv?.setText(stringId) }
  /**
   * A missing id makes findViewById return null, so the call is a no-op; false means GONE, so the
   * view takes no layout space.
   */
  @JvmStatic fun setVisible(root:View, id:Int, visible:Boolean) { root.findViewById<View>(id)?.setVisibility(
      if (visible) View.VISIBLE else View.GONE) }
  @JvmStatic fun setVisible(view: View?, visible:Boolean) { view?.setVisibility(
      if (visible) View.VISIBLE else View.GONE) }
  @JvmStatic fun setVisible(view: View?, visible:Int) { view?.setVisibility(visible) }
  @JvmStatic fun setImageResource(view:ImageView?, drawableId:Int) { view?.setImageResource(drawableId) }
  @Suppress("UNCHECKED_CAST")
  @JvmStatic fun <T:ViewGroup.LayoutParams> getLayoutParams(view: View):T {
    val p = view.getLayoutParams()
    return p as T
  }
  @JvmStatic fun applyLinks(view: TextView) = WebLinkfy.apply(view)
  @Suppress("UNCHECKED_CAST")
  @JvmStatic fun <T: ListAdapter> getAdapter(lv: ListView?):T? {
    if (lv == null) {
      return null
    }
    // With headers or footers, ListView wraps the adapter in a HeaderViewListAdapter; unwrapping
    // returns the caller's own adapter, for example its custom subclass, instead of the wrapper.
    val adapter:ListAdapter? =
    if (lv.headerViewsCount > 0 || lv.footerViewsCount > 0) {
      if (lv.adapter is HeaderViewListAdapter) {
        (lv.adapter as HeaderViewListAdapter).wrappedAdapter
      } else {
        lv.adapter
      }
    } else {
      lv.adapter
    }
    return adapter as T?
  }
}
