package com.belvalia.bpm.android.data;

public class TodoEbo extends TodoCoreEbo {
}
