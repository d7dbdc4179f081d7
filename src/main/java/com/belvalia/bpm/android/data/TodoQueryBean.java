package com.belvalia.bpm.android.data;

public class TodoQueryBean extends TodoCoreQueryBean {
}
