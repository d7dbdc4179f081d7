/*
 * Library stand-in: okio 2.x top-level extension functions `File.sink()` and `Sink.buffer()`
 * (imported as okio.sink / okio.buffer by the app), written over okio 1.17.2, which the build
 * serves and which has only the static Okio.sink(File) / Okio.buffer(Sink) forms.
 * Replaces the okio 2.x extensions; written from the app's calls only.
 */
@file:JvmName("OkioShims")

package okio

import java.io.File
import java.io.FileNotFoundException

/** Opens a sink that writes to this file, as Okio.sink(File) does. */
@Throws(FileNotFoundException::class)
fun File.sink(): Sink = Okio.sink(this)

/** Wraps this sink in a buffered sink, as Okio.buffer(Sink) does. */
fun Sink.buffer(): BufferedSink = Okio.buffer(this)
