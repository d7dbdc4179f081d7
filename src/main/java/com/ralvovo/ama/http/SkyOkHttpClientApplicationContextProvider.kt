/*
 * Returns the running Application from AmaApplication.getInstance() each time it is invoked.
 */
package com.ralvovo.ama.http

import android.app.Application
import com.ralvovo.ama.AmaApplication

internal object SkyOkHttpClientApplicationContextProvider : () -> Application {
  override fun invoke(): Application = AmaApplication.getInstance()
}
