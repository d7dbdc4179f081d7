package com.ralvovo.ama.widget.adapter;

import com.ralvovo.ama.util.TextWatcherImpl;

/**
 * A TextWatcher that does nothing, so widgets override only the calls they need (mostly
 * afterTextChanged). It is the framework's TextWatcherImpl under the widget package's name.
 */
public class TextWatcherAdapter extends TextWatcherImpl {
}
