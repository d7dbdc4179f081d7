package com.belvalia.bpm.android.data;

public class TodoCountData extends TodoCountCoreData {
}
