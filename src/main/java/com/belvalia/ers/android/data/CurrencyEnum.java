/*
 * Lists currencies as enum constants whose constructor number matches their declaration position,
 * maps stored integers back to constants, and looks up display names in a localized Android string
 * array. The first two constants are placeholders at 0 and 1. The lookup array allEnums and
 * getEnum(int) leave them out, so the list-facing methods work on USD through BYN.
 * toString(Context) reads the resource array at the constructor number, while index() gives a
 * constant's position in allEnums, which is two less. Code that pairs a list position with a
 * constant should use index() and allEnums, not value().
 */
package com.belvalia.ers.android.data;

import android.content.Context;

import com.belvalia.ers.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * Implements L10NEnum; its toString(Context) is overridden below to return the localized name.
 */
public enum CurrencyEnum implements L10NEnum {
    /**
     * Placeholders holding 0 and 1 so that USD starts at 2. getEnum(int) returns null for these
     * values, and index() throws for these constants because allEnums omits them.
     */
    Unused_0(0),
    Unused_1(1),
    /**
     * Each constructor argument equals the constant's ordinal, so the stored index and value()
     * agree. Adding or reordering constants must keep that, and must update allEnums, the getEnum
     * switch and the ers_currencyenum resource array in step.
     */
    USD(2),
    TWD(3),
    CNY(4),
    CAD(5),
    HKD(6),
    ETB(7),
    CRC(8),
    CVE(9),
    TMT(10),
    ADP(11),
    GIP(12),
    DEM(13),
    BGN(14),
    ZWL(15),
    DOP(16),
    QAR(17),
    BOB(18),
    XBD(19),
    HRK(20),
    THB(21),
    MYR(22),
    NIO(23),
    TPE(24),
    BND(25),
    UAH(26),
    CLP(27),
    CSD(28),
    SZL(29),
    GBP(30),
    PYG(31),
    UZS(32),
    ZMW(33),
    SKK(34),
    INR(35),
    RWF(36),
    CUC(37),
    XOF(38),
    GMD(39),
    LAK(40),
    FIM(41),
    LRD(42),
    GHS(43),
    XTS(44),
    CUP(45),
    XCD(46),
    KYD(47),
    RSD(48),
    LTL(49),
    MOP(50),
    SGD(51),
    SBD(52),
    AOA(53),
    XSU(54),
    ZWN(55),
    MDL(56),
    SRD(57),
    SAR(58),
    IQD(59),
    KMF(60),
    JPY(61),
    PTE(62),
    GNF(63),
    VUV(64),
    VES(65),
    VND(66),
    LYD(67),
    GRD(68),
    ITL(69),
    OMR(70),
    AED(71),
    MGA(72),
    RON(73),
    ISK(74),
    EGP(75),
    MAD(76),
    MWK(77),
    WST(78),
    SCR(79),
    KPW(80),
    LBP(81),
    CDF(82),
    ARS(83),
    FJD(84),
    BSD(85),
    NPR(86),
    TOP(87),
    ZAR(88),
    MUR(89),
    SHP(90),
    JOD(91),
    CHF(92),
    CZK(93),
    SEK(94),
    SLL(95),
    JMD(96),
    XAG(97),
    BGL(98),
    SRG(99),
    BRL(100),
    LVL(101),
    AYM(102),
    NOK(103),
    BHD(104),
    MTL(105),
    BMD(106),
    BTN(107),
    YER(108),
    LSL(109),
    MZM(110),
    ROL(111),
    AUD(112),
    PEN(113),
    HNL(114),
    HTG(115),
    XUA(116),
    XPT(117),
    XAU(118),
    GEL(119),
    ESP(120),
    TND(121),
    ATS(122),
    IEP(123),
    GHC(124),
    PGK(125),
    UGX(126),
    TRY(127),
    TRL(128),
    SDG(129),
    XFU(130),
    MGF(131),
    KHR(132),
    UYU(133),
    EEK(134),
    NLG(135),
    COP(136),
    LKR(137),
    CLF(138),
    AWG(139),
    BAM(140),
    XBB(141),
    IDR(142),
    NZD(143),
    XFO(144),
    AZN(145),
    MZN(146),
    ANG(147),
    BYR(148),
    RUR(149),
    XPF(150),
    MKD(151),
    USS(152),
    KWD(153),
    XDR(154),
    TMM(155),
    AMD(156),
    MMK(157),
    BWP(158),
    ALL(159),
    TTD(160),
    DKK(161),
    PLN(162),
    EUR(163),
    GWP(164),
    CYP(165),
    ZWR(166),
    MXN(167),
    ZWD(168),
    HUF(169),
    BDT(170),
    XPD(171),
    AZM(172),
    SDD(173),
    USN(174),
    KZT(175),
    BBD(176),
    AFN(177),
    SYP(178),
    PAB(179),
    XBA(180),
    KRW(181),
    MRU(182),
    AFA(183),
    ERN(184),
    LUF(185),
    BYB(186),
    SVC(187),
    BEF(188),
    KES(189),
    SSP(190),
    XXX(191),
    VEB(192),
    ZMK(193),
    XBC(194),
    NGN(195),
    DZD(196),
    MNT(197),
    IRR(198),
    FRF(199),
    TJS(200),
    NAD(201),
    MXV(202),
    YUM(203),
    MVR(204),
    STN(205),
    RUB(206),
    DJF(207),
    PKR(208),
    PHP(209),
    BIF(210),
    TZS(211),
    SIT(212),
    GYD(213),
    ILS(214),
    SOS(215),
    BZD(216),
    GTQ(217),
    KGS(218),
    XAF(219),
    BOV(220),
    FKP(221),
    /**
     * A new constant goes after BYN with the next number, 223, and needs a matching case in
     * getEnum(int) and an entry in allEnums.
     */
    BYN(222);

/**
 * Slot of this constant's name in the ers_currencyenum string array; the constructor sets it once
 * and only toString(Context) reads it.
 */
private int index;
CurrencyEnum(int index){
	this.index = index;
}

/**
 * Selectable currencies in declaration order, without Unused_0 and Unused_1. A constant's position
 * here is what index() returns and where its name appears in getAllEnumLocalizedName's output.
 */
private static CurrencyEnum[] allEnums = {USD,    TWD,    CNY,    CAD,    HKD,    ETB,    CRC,    CVE,    TMT,    ADP,    GIP,    DEM,    BGN,    ZWL,    DOP,    QAR,    BOB,    XBD,    HRK,    THB,    MYR,    NIO,    TPE,    BND,    UAH,    CLP,    CSD,    SZL,    GBP,    PYG,    UZS,    ZMW,    SKK,    INR,    RWF,    CUC,    XOF,    GMD,    LAK,    FIM,    LRD,    GHS,    XTS,    CUP,    XCD,    KYD,    RSD,    LTL,    MOP,    SGD,    SBD,    AOA,    XSU,    ZWN,    MDL,    SRD,    SAR,    IQD,    KMF,    JPY,    PTE,    GNF,    VUV,    VES,    VND,    LYD,    GRD,    ITL,    OMR,    AED,    MGA,    RON,    ISK,    EGP,    MAD,    MWK,    WST,    SCR,    KPW,    LBP,    CDF,    ARS,    FJD,    BSD,    NPR,    TOP,    ZAR,    MUR,    SHP,    JOD,    CHF,    CZK,    SEK,    SLL,    JMD,    XAG,    BGL,    SRG,    BRL,    LVL,    AYM,    NOK,    BHD,    MTL,    BMD,    BTN,    YER,    LSL,    MZM,    ROL,    AUD,    PEN,    HNL,    HTG,    XUA,    XPT,    XAU,    GEL,    ESP,    TND,    ATS,    IEP,    GHC,    PGK,    UGX,    TRY,    TRL,    SDG,    XFU,    MGF,    KHR,    UYU,    EEK,    NLG,    COP,    LKR,    CLF,    AWG,    BAM,    XBB,    IDR,    NZD,    XFO,    AZN,    MZN,    ANG,    BYR,    RUR,    XPF,    MKD,    USS,    KWD,    XDR,    TMM,    AMD,    MMK,    BWP,    ALL,    TTD,    DKK,    PLN,    EUR,    GWP,    CYP,    ZWR,    MXN,    ZWD,    HUF,    BDT,    XPD,    AZM,    SDD,    USN,    KZT,    BBD,    AFN,    SYP,    PAB,    XBA,    KRW,    MRU,    AFA,    ERN,    LUF,    BYB,    SVC,    BEF,    KES,    SSP,    XXX,    VEB,    ZMK,    XBC,    NGN,    DZD,    MNT,    IRR,    FRF,    TJS,    NAD,    MXV,    YUM,    MVR,    STN,    RUB,    DJF,    PKR,    PHP,    BIF,    TZS,    SIT,    GYD,    ILS,    SOS,    BZD,    GTQ,    KGS,    XAF,    BOV,    FKP,    BYN};
/**
 * Returns the shared static array itself, not a copy, so a caller writing into it changes what
 * index() and getAllEnumLocalizedName see.
 */
public static CurrencyEnum[] getAllEnums() {return allEnums;}

/**
 * Builds display names in allEnums order, so element i belongs to allEnums[i]. Each name comes
 * from toString(Context), so a resource failure yields empty strings rather than an exception, and
 * the resource array is read again for every constant.
 */
public static String[] getAllEnumLocalizedName(Context context) {
	// Sized to allEnums, so the two placeholders get no entry.
	String[] ret = new String[allEnums.length];
	for (int i=0;i<allEnums.length;i++) {
		ret[i] = allEnums[i].toString(context);
	}
	return ret;
}

/**
 * Returns the ordinal, which equals the constructor number for every constant here, e.g. 2 for USD
 * and 163 for EUR; getEnum(int) turns it back into the constant.
 */
public int value() {
	return ordinal();
}

/**
 * Reverse of value(): maps 2 through 222 to their constants, e.g. 61 gives JPY. The values 0 and
 * 1, negatives and anything above 222 fall through to null, so callers must check for null before
 * use.
 */
public static CurrencyEnum getEnum(int value){
	switch(value){
	case 2:
		return CurrencyEnum.USD;
	case 3:
		return CurrencyEnum.TWD;
	case 4:
		return CurrencyEnum.CNY;
	case 5:
		return CurrencyEnum.CAD;
	case 6:
		return CurrencyEnum.HKD;
	case 7:
		return CurrencyEnum.ETB;
	case 8:
		return CurrencyEnum.CRC;
	case 9:
		return CurrencyEnum.CVE;
	case 10:
		return CurrencyEnum.TMT;
	case 11:
		return CurrencyEnum.ADP;
	case 12:
		return CurrencyEnum.GIP;
	case 13:
		return CurrencyEnum.DEM;
	case 14:
		return CurrencyEnum.BGN;
	case 15:
		return CurrencyEnum.ZWL;
	case 16:
		return CurrencyEnum.DOP;
	case 17:
		return CurrencyEnum.QAR;
	case 18:
		return CurrencyEnum.BOB;
	case 19:
		return CurrencyEnum.XBD;
	case 20:
		return CurrencyEnum.HRK;
	case 21:
		return CurrencyEnum.THB;
	case 22:
		return CurrencyEnum.MYR;
	case 23:
		return CurrencyEnum.NIO;
	case 24:
		return CurrencyEnum.TPE;
	case 25:
		return CurrencyEnum.BND;
	case 26:
		return CurrencyEnum.UAH;
	case 27:
		return CurrencyEnum.CLP;
	case 28:
		return CurrencyEnum.CSD;
	case 29:
		return CurrencyEnum.SZL;
	case 30:
		return CurrencyEnum.GBP;
	case 31:
		return CurrencyEnum.PYG;
	case 32:
		return CurrencyEnum.UZS;
	case 33:
		return CurrencyEnum.ZMW;
	case 34:
		return CurrencyEnum.SKK;
	case 35:
		return CurrencyEnum.INR;
	case 36:
		return CurrencyEnum.RWF;
	case 37:
		return CurrencyEnum.CUC;
	case 38:
		return CurrencyEnum.XOF;
	case 39:
		return CurrencyEnum.GMD;
	case 40:
		return CurrencyEnum.LAK;
	case 41:
		return CurrencyEnum.FIM;
	case 42:
		return CurrencyEnum.LRD;
	case 43:
		return CurrencyEnum.GHS;
	case 44:
		return CurrencyEnum.XTS;
	case 45:
		return CurrencyEnum.CUP;
	case 46:
		return CurrencyEnum.XCD;
	case 47:
		return CurrencyEnum.KYD;
	case 48:
		return CurrencyEnum.RSD;
	case 49:
		return CurrencyEnum.LTL;
	case 50:
		return CurrencyEnum.MOP;
	case 51:
		return CurrencyEnum.SGD;
	case 52:
		return CurrencyEnum.SBD;
	case 53:
		return CurrencyEnum.AOA;
	case 54:
		return CurrencyEnum.XSU;
	case 55:
		return CurrencyEnum.ZWN;
	case 56:
		return CurrencyEnum.MDL;
	case 57:
		return CurrencyEnum.SRD;
	case 58:
		return CurrencyEnum.SAR;
	case 59:
		return CurrencyEnum.IQD;
	case 60:
		return CurrencyEnum.KMF;
	case 61:
		return CurrencyEnum.JPY;
	case 62:
		return CurrencyEnum.PTE;
	case 63:
		return CurrencyEnum.GNF;
	case 64:
		return CurrencyEnum.VUV;
	case 65:
		return CurrencyEnum.VES;
	case 66:
		return CurrencyEnum.VND;
	case 67:
		return CurrencyEnum.LYD;
	case 68:
		return CurrencyEnum.GRD;
	case 69:
		return CurrencyEnum.ITL;
	case 70:
		return CurrencyEnum.OMR;
	case 71:
		return CurrencyEnum.AED;
	case 72:
		return CurrencyEnum.MGA;
	case 73:
		return CurrencyEnum.RON;
	case 74:
		return CurrencyEnum.ISK;
	case 75:
		return CurrencyEnum.EGP;
	case 76:
		return CurrencyEnum.MAD;
	case 77:
		return CurrencyEnum.MWK;
	case 78:
		return CurrencyEnum.WST;
	case 79:
		return CurrencyEnum.SCR;
	case 80:
		return CurrencyEnum.KPW;
	case 81:
		return CurrencyEnum.LBP;
	case 82:
		return CurrencyEnum.CDF;
	case 83:
		return CurrencyEnum.ARS;
	case 84:
		return CurrencyEnum.FJD;
	case 85:
		return CurrencyEnum.BSD;
	case 86:
		return CurrencyEnum.NPR;
	case 87:
		return CurrencyEnum.TOP;
	case 88:
		return CurrencyEnum.ZAR;
	case 89:
		return CurrencyEnum.MUR;
	case 90:
		return CurrencyEnum.SHP;
	case 91:
		return CurrencyEnum.JOD;
	case 92:
		return CurrencyEnum.CHF;
	case 93:
		return CurrencyEnum.CZK;
	case 94:
		return CurrencyEnum.SEK;
	case 95:
		return CurrencyEnum.SLL;
	case 96:
		return CurrencyEnum.JMD;
	case 97:
		return CurrencyEnum.XAG;
	case 98:
		return CurrencyEnum.BGL;
	case 99:
		return CurrencyEnum.SRG;
	case 100:
		return CurrencyEnum.BRL;
	case 101:
		return CurrencyEnum.LVL;
	case 102:
		return CurrencyEnum.AYM;
	case 103:
		return CurrencyEnum.NOK;
	case 104:
		return CurrencyEnum.BHD;
	case 105:
		return CurrencyEnum.MTL;
	case 106:
		return CurrencyEnum.BMD;
	case 107:
		return CurrencyEnum.BTN;
	case 108:
		return CurrencyEnum.YER;
	case 109:
		return CurrencyEnum.LSL;
	case 110:
		return CurrencyEnum.MZM;
	case 111:
		return CurrencyEnum.ROL;
	case 112:
		return CurrencyEnum.AUD;
	case 113:
		return CurrencyEnum.PEN;
	case 114:
		return CurrencyEnum.HNL;
	case 115:
		return CurrencyEnum.HTG;
	case 116:
		return CurrencyEnum.XUA;
	case 117:
		return CurrencyEnum.XPT;
	case 118:
		return CurrencyEnum.XAU;
	case 119:
		return CurrencyEnum.GEL;
	case 120:
		return CurrencyEnum.ESP;
	case 121:
		return CurrencyEnum.TND;
	case 122:
		return CurrencyEnum.ATS;
	case 123:
		return CurrencyEnum.IEP;
	case 124:
		return CurrencyEnum.GHC;
	case 125:
		return CurrencyEnum.PGK;
	case 126:
		return CurrencyEnum.UGX;
	case 127:
		return CurrencyEnum.TRY;
	case 128:
		return CurrencyEnum.TRL;
	case 129:
		return CurrencyEnum.SDG;
	case 130:
		return CurrencyEnum.XFU;
	case 131:
		return CurrencyEnum.MGF;
	case 132:
		return CurrencyEnum.KHR;
	case 133:
		return CurrencyEnum.UYU;
	case 134:
		return CurrencyEnum.EEK;
	case 135:
		return CurrencyEnum.NLG;
	case 136:
		return CurrencyEnum.COP;
	case 137:
		return CurrencyEnum.LKR;
	case 138:
		return CurrencyEnum.CLF;
	case 139:
		return CurrencyEnum.AWG;
	case 140:
		return CurrencyEnum.BAM;
	case 141:
		return CurrencyEnum.XBB;
	case 142:
		return CurrencyEnum.IDR;
	case 143:
		return CurrencyEnum.NZD;
	case 144:
		return CurrencyEnum.XFO;
	case 145:
		return CurrencyEnum.AZN;
	case 146:
		return CurrencyEnum.MZN;
	case 147:
		return CurrencyEnum.ANG;
	case 148:
		return CurrencyEnum.BYR;
	case 149:
		return CurrencyEnum.RUR;
	case 150:
		return CurrencyEnum.XPF;
	case 151:
		return CurrencyEnum.MKD;
	case 152:
		return CurrencyEnum.USS;
	case 153:
		return CurrencyEnum.KWD;
	case 154:
		return CurrencyEnum.XDR;
	case 155:
		return CurrencyEnum.TMM;
	case 156:
		return CurrencyEnum.AMD;
	case 157:
		return CurrencyEnum.MMK;
	case 158:
		return CurrencyEnum.BWP;
	case 159:
		return CurrencyEnum.ALL;
	case 160:
		return CurrencyEnum.TTD;
	case 161:
		return CurrencyEnum.DKK;
	case 162:
		return CurrencyEnum.PLN;
	case 163:
		return CurrencyEnum.EUR;
	case 164:
		return CurrencyEnum.GWP;
	case 165:
		return CurrencyEnum.CYP;
	case 166:
		return CurrencyEnum.ZWR;
	case 167:
		return CurrencyEnum.MXN;
	case 168:
		return CurrencyEnum.ZWD;
	case 169:
		return CurrencyEnum.HUF;
	case 170:
		return CurrencyEnum.BDT;
	case 171:
		return CurrencyEnum.XPD;
	case 172:
		return CurrencyEnum.AZM;
	case 173:
		return CurrencyEnum.SDD;
	case 174:
		return CurrencyEnum.USN;
	case 175:
		return CurrencyEnum.KZT;
	case 176:
		return CurrencyEnum.BBD;
	case 177:
		return CurrencyEnum.AFN;
	case 178:
		return CurrencyEnum.SYP;
	case 179:
		return CurrencyEnum.PAB;
	case 180:
		return CurrencyEnum.XBA;
	case 181:
		return CurrencyEnum.KRW;
	case 182:
		return CurrencyEnum.MRU;
	case 183:
		return CurrencyEnum.AFA;
	case 184:
		return CurrencyEnum.ERN;
	case 185:
		return CurrencyEnum.LUF;
	case 186:
		return CurrencyEnum.BYB;
	case 187:
		return CurrencyEnum.SVC;
	case 188:
		return CurrencyEnum.BEF;
	case 189:
		return CurrencyEnum.KES;
	case 190:
		return CurrencyEnum.SSP;
	case 191:
		return CurrencyEnum.XXX;
	case 192:
		return CurrencyEnum.VEB;
	case 193:
		return CurrencyEnum.ZMK;
	case 194:
		return CurrencyEnum.XBC;
	case 195:
		return CurrencyEnum.NGN;
	case 196:
		return CurrencyEnum.DZD;
	case 197:
		return CurrencyEnum.MNT;
	case 198:
		return CurrencyEnum.IRR;
	case 199:
		return CurrencyEnum.FRF;
	case 200:
		return CurrencyEnum.TJS;
	case 201:
		return CurrencyEnum.NAD;
	case 202:
		return CurrencyEnum.MXV;
	case 203:
		return CurrencyEnum.YUM;
	case 204:
		return CurrencyEnum.MVR;
	case 205:
		return CurrencyEnum.STN;
	case 206:
		return CurrencyEnum.RUB;
	case 207:
		return CurrencyEnum.DJF;
	case 208:
		return CurrencyEnum.PKR;
	case 209:
		return CurrencyEnum.PHP;
	case 210:
		return CurrencyEnum.BIF;
	case 211:
		return CurrencyEnum.TZS;
	case 212:
		return CurrencyEnum.SIT;
	case 213:
		return CurrencyEnum.GYD;
	case 214:
		return CurrencyEnum.ILS;
	case 215:
		return CurrencyEnum.SOS;
	case 216:
		return CurrencyEnum.BZD;
	case 217:
		return CurrencyEnum.GTQ;
	case 218:
		return CurrencyEnum.KGS;
	case 219:
		return CurrencyEnum.XAF;
	case 220:
		return CurrencyEnum.BOV;
	case 221:
		return CurrencyEnum.FKP;
	case 222:
		return CurrencyEnum.BYN;
	}
	// Reached for the placeholders' values 0 and 1 and for all out-of-range input.
	return null;
}

/**
 * Looks up by exact, case-sensitive constant name through Enum.valueOf, so "EUR" gives EUR. Unlike
 * getEnum(int), it does not return null: an unknown name throws IllegalArgumentException and a
 * null name throws NullPointerException.
 */
public static CurrencyEnum getEnum(String name){
	return CurrencyEnum.valueOf(name);
}

/**
 * Compares declaration order, which equals value() here, so EUR (163) is above USD (2) and a
 * constant is never above itself. A null argument throws NullPointerException from compareTo.
 */
public boolean above(CurrencyEnum value) {
	return this.compareTo(value) > 0;
}

/**
 * Mirror of above(): true only when this constant is declared earlier, e.g. USD.below(EUR).
 */
public boolean below(CurrencyEnum value) {
	return this.compareTo(value) < 0;
}

/**
 * Searches allEnums linearly for this constant's position. For USD onward it equals value() minus
 * 2, e.g. 0 for USD and 161 for EUR. Unused_0 and Unused_1 are absent from the array, so they
 * reach the throw below.
 */
public int index() {
	for (int i=0;i<allEnums.length;i++) {
		// Matching by name picks the same element as identity would for enum constants; the cost
		// grows with the constant's position in the array.
		if (allEnums[i].name().equals(this.name())) return i;
	}
	// Thrown only for constants missing from allEnums, which as listed are the two placeholders.
	throw new RuntimeException("can't find enum index...");
}

/**
 * Reads the ers_currencyenum array from the context's resources and returns the entry at the
 * constructor number. The array therefore needs names at those numbers, slots 0 and 1 included,
 * for USD to land on slot 2.
 */
@Override
public String toString(Context context) {
	try {
		String[] allEnumsLocalizedName = context.getResources()
				.getStringArray(R.array.ers_currencyenum);
		// An array shorter than the index falls back to entry 0; e.g. with 100 entries, EUR (163)
		// shows entry 0's name.
		if (index < allEnumsLocalizedName.length) {
			return allEnumsLocalizedName[index];
		} else {
			// On an empty array this access throws, and the catch below handles it.
			return allEnumsLocalizedName[0];
		}
	} catch (Exception e) {
		// Any failure, such as a null context, a missing resource or the empty-array case, gives
		// an empty string instead of propagating.
		return "";
	}
}

}
