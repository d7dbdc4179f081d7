/*
 * Base WebView client that logs page lifecycle events and turns page start and finish into the
 * subclass hooks onPageLoading and onPageLoaded. Links to a .pdf, optionally followed by a query,
 * are handed to an external ACTION_VIEW intent instead of loading in the view.
 */
package com.cydador.bdd.android.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import java.util.regex.Pattern

import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class BddWebViewClient(val activity: Activity?) : WebViewClient() {
  private val logger: Logger by lazy { LoggerFactory.getLogger(BddWebViewClient::class.java) }

  /**
   * Matches a URL ending in .pdf, either at the very end or just before a query string, ignoring
   * case; e.g. doc.PDF?x=1 matches but doc.pdfx does not.
   */
  private val pdfPattern = Pattern.compile("""\.pdf$|\.pdf\?.*""", Pattern.CASE_INSENSITIVE)

  // Functions

  abstract fun onPageLoaded()

  abstract fun onPageLoading()

  // Log Message

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)

    logger.debug("onPageStarted, url: $url, webView exist: ${view != null}, webView url: ${view?.url}")
    onPageLoading()
  }

  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    logger.debug("shouldOverrideUrlLoading, url: $url, webView exist: ${view != null}, webView url: ${view?.url}")
    // Returning true for a PDF URL stops the WebView from loading it, even when no activity could
    // be started.
    return if (null != url && pdfPattern.matcher(url).find()) {
      if (UiUtils.isActivityAvailable(activity)) {
        try {
          activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (t: Exception) {
          // A failed launch, such as no app handling the intent, is only logged.
          logger.error("", t)
        }
      }

      true
    } else {
      super.shouldOverrideUrlLoading(view, url)
    }
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    super.onPageFinished(view, url)

    logger.debug("onPageFinished, url: $url, webView exist: ${view != null}, webView url: ${view?.url}")
    onPageLoaded()
  }
}
