package com.ralvovo.ama.http

import android.net.Uri
import com.google.common.collect.Multimap
import com.ralvovo.ama.util.FileUtil
import com.ralvovo.ama.util.toJson
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class SkyOkHttpClientMultipartFormBodyFactory(
  private val tag: String,
  private val formData: Multimap<String, Any>,
  private val callback: FileUploadCallback?
) : () -> RequestBody {
  override fun invoke(): RequestBody {
    val bodyBuilder = MultipartBody.Builder()
    bodyBuilder.setType(MultipartBody.FORM)
    // Append form data
    SkyOkHttpClient.printApiLog(tag, "formData: $formData")
    formData
        .asMap()
        .forEach { (name, value) ->
          value
              .forEach {
                // Each value under a name becomes its own part, so repeated keys yield repeated
                // fields.
                when (it) {
                  is Uri -> {
                    SkyOkHttpClient.printApiLog(tag, "Append form Uri part, $name=${it}")
                    // Falls back to the Uri's string form when no file path can be resolved from
                    // it.
                    val file = File(FileUtil.getPathFromUri(SkyOkHttpClient.context, it) ?: it.toString())
                    bodyBuilder.addFormDataPart(
                        name,
                        file.name,
                        CountingFileRequestBody(
                            file, "application/octet-stream"
                        ) { progress -> callback?.updatePregress(progress) }
                    )
                  }
                  is String -> {
                    SkyOkHttpClient.printApiLog(tag, "Append form String part, $name=${it}")
                    bodyBuilder.addFormDataPart(name, it)
                  }
                  else -> {
                    // Other values are sent as JSON text; null values, or ones that fail to
                    // serialize, are left out.
                    val valueStr = it?.toJson()
                    if (valueStr != null) {
                      SkyOkHttpClient.printApiLog(tag, "Append form json part, $name=${it}")
                      bodyBuilder.addFormDataPart(name, valueStr)
                    }

                    if (valueStr == null) {
                      SkyOkHttpClient.printApiLog(tag, "Ignore null or json parsed failed object, $name=$it")
                    }
                  }
                }
              }
        }
    return bodyBuilder.build()
  }
}
