/*
 * Lists the states a sticker pack can be in and converts them to and from stored integers, names
 * and localized labels. value() gives the ordinal and getEnum(int) maps 1 and 2 back. index()
 * gives the position in allEnums, and toString(Context) picks a label from bdd_stickerpackstatefsm
 * using the constructor index.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

public enum StickerPackStateFsm implements L10NEnum {
/**
 * Unused_0 takes ordinal 0, so Offline and Online get 1 and 2; getEnum(int) returns null for 0,
 * and index() throws for Unused_0.
 */
Unused_0(0),
Offline(1),
Online(2);
	private int index = 0;
	StickerPackStateFsm(int index) {
		this.index = index;
	}

	public static enum Action {
	Online,
	Offline,
	}

	private static StickerPackStateFsm[] allEnums = {
	StickerPackStateFsm.Offline,
StickerPackStateFsm.Online	};

	public static StickerPackStateFsm[] getAllEnums() {
		return allEnums;
	}

    public int value() {   
       return this.ordinal();   
     }   
  
 
    public static StickerPackStateFsm getEnum(int value) {   
        switch(value){   
        case 1:   
            return StickerPackStateFsm.Offline;   
        case 2:   
            return StickerPackStateFsm.Online;   
        default:   
            return null;   
        }   
    } 

// for name instead of value.
	public static StickerPackStateFsm getEnum(String name) {
		return StickerPackStateFsm.valueOf(name);
	}

	public boolean above(StickerPackStateFsm modelEnum) {
		return (this.compareTo(modelEnum) > 0);
	}

	public boolean below(StickerPackStateFsm modelEnum) {
		return (this.compareTo(modelEnum) < 0);
	}

	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name())) {
				return i;
			}
		}
		throw new RuntimeException("can't find enum index...");
	}

	@Override
	public String toString(Context context) {
		String ret = "";
		try {
			String[] localizedStrs = context.getResources().getStringArray(R.array.bdd_stickerpackstatefsm);
			// Online, with index 2, reads entry 2 of a three-entry array; a shorter array falls
			// back to entry 0, and an empty array or missing resource yields an empty string.
			if (this.index < localizedStrs.length) {
				ret = localizedStrs[this.index];
			} else
				ret = localizedStrs[0];
		} catch (Exception e) {
		}
		return ret;
	}
}
