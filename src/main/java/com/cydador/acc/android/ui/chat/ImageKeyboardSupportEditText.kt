/*
 * Lets an edit text accept images that a keyboard commits, limited to a chosen set of mime types.
 * setSupportImageKeyboard stores the accepted types and a callback. onCreateInputConnection
 * advertises those types to the keyboard and wraps the connection so that commits reach
 * onGotCommitContent. That method releases the previous content's permission, matches the new
 * content against the types, and passes any matches to onCommitContentInternal, which requests
 * read permission if flagged, keeps the content and invokes the callback. Types are captured per
 * connection, so a later setSupportImageKeyboard call applies from the next connection on.
 */
package com.cydador.acc.android.ui.chat

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.ralvovo.ama.util.StringUtil
import java.util.Arrays

/**
 * EditText that accepts image content committed by the keyboard and reports
 * the content URI together with the matching mime types.
 */
class ImageKeyboardSupportEditText : CustomEditText {
    /**
     * Read at commit time, not captured. When it is null, accepted content still returns true but
     * goes unreported.
     */
    private var callback: ((contentUri: Uri, resultMineTypes : List<MimeType>) -> Unit)? = null
    /**
     * Content whose URI permission is held until the next commit releases it.
     */
    private var currentInputContentInfo : InputContentInfoCompat? = null
    /**
     * Empty by default, so nothing is advertised and every commit fails the match and returns
     * false.
     */
    private var mimeTypes = arrayOf<MimeType>()
    enum class MimeType (val mimeType: String) {
        PNG("image/png"),
        JPEG("image/jpeg"),
        GIF("image/gif")
    }

    interface OnImageKeyboardContent {
        fun onGotImageKeyboardContent(contentUri: Uri, resultMineTypes : List<MimeType>)
    }


    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    fun setSupportImageKeyboard(contentMimeTypes:Array<MimeType>, callback:(contentUri: Uri, resultMineTypes:List<MimeType>)->Unit) {
        // Copied, so later changes to the caller's array do not alter the accepted types.
        this.mimeTypes = contentMimeTypes.copyOf()
        this.callback = callback
    }

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection {
        val tmpMimeTypes = mimeTypes
        val ic = super.onCreateInputConnection(editorInfo)
        EditorInfoCompat.setContentMimeTypes(editorInfo, tmpMimeTypes.map { it.mimeType }.toTypedArray())
        val callback = InputConnectionCompat.OnCommitContentListener {inputContentInfo, flags, opts -> onGotCommitContent(inputContentInfo, flags, opts, tmpMimeTypes) }
        return InputConnectionCompat.createWrapper(ic, editorInfo, callback)
    }

    private fun onGotCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?, contentMimeTypes:Array<out MimeType>): Boolean {
        try {
            // Runs before the new content is checked, even if that content is refused, so at most
            // one grant is held at a time.
            currentInputContentInfo?.releasePermission()
        } catch (e:Exception) {}
        finally {
            currentInputContentInfo = null
        }

        val inputMimeTypes = mutableListOf<MimeType>()
        // Matches keep the configured order. For example, with types configured as [GIF, PNG] and
        // content describing image/png, the result is [PNG].
        for (mineType in contentMimeTypes) {
            if (inputContentInfo.description.hasMimeType(mineType.mimeType)) {
                inputMimeTypes.add(mineType)
            }
        }

        // Returning false tells the keyboard the content was not taken.
        return if(inputMimeTypes.isNotEmpty()) this.onCommitContentInternal(inputContentInfo, flags, inputMimeTypes) else false
    }

    private fun onCommitContentInternal(inputContentInfo: InputContentInfoCompat, flags: Int, resultMineTypes : List<MimeType>): Boolean {
        // Permission is requested only when the keyboard sets the read-grant flag. A failed
        // request returns false without storing or reporting the content.
        if (flags and INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e:Exception) {
                Log.e("TokenAutoComplete", "InputContentInfoCompat#requestPermission() failed.", e)
                return false
            }

        }

        Arrays.toString(inputContentInfo.description.filterMimeTypes("*/*"))
        inputContentInfo.contentUri.toString()
        inputContentInfo.description.label
        inputContentInfo.linkUri
        flagsToString(flags)
        // Stored so the next commit can release its permission.
        currentInputContentInfo = inputContentInfo
        callback?.invoke(inputContentInfo.contentUri, resultMineTypes)
        return true
    }

    /**
     * Names the read-grant bit, then lists the leftover bits in hex. For example, flags 0x11 give
     * the name plus "0x10".
     */
    private fun flagsToString(flags: Int) : String {
        val entries = mutableListOf<String>()
        var remaining = flags

        if (remaining and INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            entries.add("INPUT_CONTENT_GRANT_READ_URI_PERMISSION")
            // Clearing the named bit keeps it from also appearing in the hex entry.
            remaining = remaining and INPUT_CONTENT_GRANT_READ_URI_PERMISSION.inv()
        }
        // Any flags left unnamed are listed in hex
        if (remaining != 0) {
            entries.add("0x" + Integer.toHexString(remaining))
        }
        return StringUtil.joinToString(" | ", entries)
    }
}
