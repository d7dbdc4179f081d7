/*
 * EditText that takes over paste: the clipboard text is wrapped in a black font tag, parsed with
 * Html.fromHtml and written to the field. Pasted text goes to the end of the current text, not to
 * the cursor. Every other context-menu action, and a paste with no clipboard text, goes to the
 * default handling.
 */
package com.cydador.bdd.android.util;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ralvovo.ama.util.StringUtil;

public class CustomPollEditText extends EditText {

    public CustomPollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {

            ClipboardManager clipboard = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            CharSequence clipText = clipboard.getText();
            if (clipText == null) {
                return super.onTextContextMenuItem(id);
            }
            String pasteData = clipText.toString();

            // The clip text is parsed as HTML, so any markup or entities in it are interpreted
            // rather than shown literally.
            Spanned spanned = Html.fromHtml("<font color=" + "#000000" + " size=" + 14 + "sp>" +
                    pasteData + "</font>");

            // On an empty field the parsed Spanned is set as is. Otherwise string concatenation
            // keeps only its plain text, added after the existing text.
            if (StringUtil.isEmpty(getText().toString())) {
                setText(spanned);
            } else {
                setText(getText().toString() + spanned);
            }
            // Returning true reports the paste as handled, so the default paste does not also run.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
