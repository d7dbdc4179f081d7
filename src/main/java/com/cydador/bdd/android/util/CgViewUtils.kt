/*
 * Extension that opens another page from a fragment through its CgContext host, passing a
 * Serializable under ARG_KEY_EBO.
 */
package com.cydador.bdd.android.util

import android.content.Intent

import androidx.fragment.app.Fragment

import com.belvalia.codegen.context.CgContext

import java.io.Serializable

fun Fragment.goNextPage(appCode: String, pageId: String, ebo: Serializable, resultCode: Int = 0) {
  val ctx = context as? CgContext
  // Does nothing when the fragment is detached or its context is not a CgContext.
  if (null == ctx) {
    return
  }

  val intent = Intent().apply {
    putExtra("ARG_KEY_EBO", ebo)
    // Here this is the new intent, and the fragment goes in as this@goNextPage.
    ctx.goToNextPage(this@goNextPage, appCode, pageId, this, resultCode)
  }
}
