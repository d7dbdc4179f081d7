package com.ralvovo.ama.http

import com.ralvovo.ama.data.Ids
import com.ralvovo.ama.data.RestResult
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.codehaus.jackson.type.TypeReference

class SkyOkHttpClientResponseToRestResultCallback<T> internal constructor(
  private val callback: (RestResult<T>) -> Unit,
  private val request: Request,
  private val ids: Ids,
  private val typeRef: TypeReference<T>
) : Callback {
  /**
   * Transport failures are turned into a failed RestResult, so the callback always gets a result
   * rather than an exception.
   */
  override fun onFailure(call: Call, e: IOException) =
    callback.invoke(SkyOkHttpClient.buildFailedResult(call, request, e, ids))

  /**
   * Every received response, whatever its status, goes through buildSuccessResult.
   */
  override fun onResponse(
    call: Call,
    response: Response
  ) = callback.invoke(SkyOkHttpClient.buildSuccessResult(request, response, typeRef, ids))
}
