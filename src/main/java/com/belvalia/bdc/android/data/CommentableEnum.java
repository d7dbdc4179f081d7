/*
 * Lists record kinds that can carry comments, with codes 1 to 19 and a placeholder Unused_0 at 0.
 * Each constant stores its code in index, and since codes follow declaration order, value()
 * returns the same number through ordinal(). getEnum maps a code or name back to a constant,
 * allEnums omits the placeholder, and toString(Context) reads a localized label from a
 * string-array resource.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CommentableEnum implements L10NEnum {
    Unused_0(0), 
    BdaAlbum(1), 
    BdaPhoto(2), 
    BdpPoll(3), 
    BdtTask(4), 
    ErsExpense(5), 
    EvtEvent(6), 
    FmsFileStorage(7), 
    NtsPost(8), 
    BddDomainReq(9), 
    CcnClockPunchReq(10), 
    LvsLeaveRequest(11), 
    LveLeaveReq(12), 
    GbsEvent(13), 
    RfaRequest(14), 
    SftDayShift(15), 
    OtsOvertimeReq(16), 
    BmaFeedback(17), 
    LnkLink(18), 
    BbsPost(19), 
    ;
    private int index = 0;
    CommentableEnum(int index) {
        this.index = index;
    }

	public static CommentableEnum[] getAllEnums() {
		return allEnums;
	}

	public static String[] getAllEnumLocalizedName(Context context) {
		String[] results = new String[allEnums.length];
        for (int i=0; i<allEnums.length; i++)
        	results[i] = allEnums[i].toString(context);
        return results;
	}

	public int value() {
		return ordinal();
	}

	/**
	 * Only codes 1 to 19 resolve; 0 and any other number give null rather than an exception.
	 */
	public static CommentableEnum getEnum(int what) {
		switch (what) {
		case 1:
			return BdaAlbum;
		case 2:
			return BdaPhoto;
		case 3:
			return BdpPoll;
		case 4:
			return BdtTask;
		case 5:
			return ErsExpense;
		case 6:
			return EvtEvent;
		case 7:
			return FmsFileStorage;
		case 8:
			return NtsPost;
		case 9:
			return BddDomainReq;
		case 10:
			return CcnClockPunchReq;
		case 11:
			return LvsLeaveRequest;
		case 12:
			return LveLeaveReq;
		case 13:
			return GbsEvent;
		case 14:
			return RfaRequest;
		case 15:
			return SftDayShift;
		case 16:
			return OtsOvertimeReq;
		case 17:
			return BmaFeedback;
		case 18:
			return LnkLink;
		case 19:
			return BbsPost;
		default:
			return null;
		}
	}

	/**
	 * valueOf accepts Unused_0, throws IllegalArgumentException for an unknown name and
	 * NullPointerException for null.
	 */
	public static CommentableEnum getEnum(String what) {
		return CommentableEnum.valueOf(what);
	}

	public boolean above(CommentableEnum e) {
    	return compareTo(e) > 0;
    }

	public boolean below(CommentableEnum e) {
    	return compareTo(e) < 0;
    }

	private static CommentableEnum[] allEnums = new CommentableEnum[] {
		BdaAlbum, BdaPhoto, BdpPoll, BdtTask, ErsExpense, EvtEvent, FmsFileStorage, NtsPost, BddDomainReq, CcnClockPunchReq, LvsLeaveRequest, LveLeaveReq, GbsEvent, RfaRequest, SftDayShift, OtsOvertimeReq, BmaFeedback, LnkLink, BbsPost, 
	};

	/**
	 * Position in allEnums, one less than the code: LvsLeaveRequest has code 11 and index() 10,
	 * while Unused_0 reaches the throw.
	 */
	public int index() {
        for (int i=0; i<allEnums.length; i++) {
        	if (allEnums[i].name().equals(this.name()) ) {
        		return i;
        	}
        }
        throw new RuntimeException("can't find enum index...");
    }

	public String toString(Context context) {
		try {
	        String results = "";
	        String[] strings = context.getResources().getStringArray(
	                R.array.bdc_commentableenum);
	        // Uses the code, not index(), so resource entry 0 belongs to the placeholder. A code
	        // past the array end falls back to entry 0, and a missing resource or empty array
	        // lands in the catch.
	        if (index < strings.length) {
	            results = strings[index];
	        } else {
	            results = strings[0];
	        }
	        return results;
		} catch ( Exception ex ) {
			return "";
		}
    }
}
