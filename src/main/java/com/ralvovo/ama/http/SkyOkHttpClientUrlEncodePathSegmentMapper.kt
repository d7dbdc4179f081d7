package com.ralvovo.ama.http

import java.net.URLEncoder

internal object SkyOkHttpClientUrlEncodePathSegmentMapper : (Any) -> CharSequence {
  /**
   * Encodes a path segment as UTF-8 form encoding, so a space becomes "+" rather than "%20".
   */
  override fun invoke(it: Any): CharSequence = URLEncoder.encode(it.toString(), "UTF-8")
}
