/*
 * Defines a fixed set of currency codes and converts between a code's number, its name, its
 * position in a selectable list and its localized label. Each constant stores a number equal to
 * its declaration position. Two placeholders at 0 and 1 come before the real codes but are left
 * out of the list and of the number lookup. getAllEnums and getAllEnumLocalizedName return
 * parallel arrays in the same order, and index() gives a constant's position in them, so a label
 * picked from a list maps back to its constant. Labels come from an Android string-array resource
 * indexed by each constant's stored number, not by its list position.
 */
package com.cydador.gbs.android.data;

import android.content.Context;

import com.cydador.gbs.R;
import com.ralvovo.ama.data.L10NEnum;

public enum CurrencyEnum implements L10NEnum {
/**
 * Placeholders that fill slots 0 and 1 so the real codes start at 2; getEnum(int) returns null for
 * their numbers and index() throws for them.
 */
Unused_0(0),
Unused_1(1),
/**
 * Each constructor argument must equal the constant's declaration position, because value()
 * returns ordinal() while toString(Context) uses the stored argument. Adding or reordering
 * constants without renumbering them and extending the getEnum(int) switch would make these
 * disagree.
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
BYN(222);
	  
	/**
	 * Entries follow declaration order without the placeholders, so a constant's position here is
	 * its stored number minus 2, e.g. USD is 0 and BYN is 220; this position is what index()
	 * returns.
	 */
	private static CurrencyEnum[] allEnums = { USD,
		TWD,
		CNY,
		CAD,
		HKD,
		ETB,
		CRC,
		CVE,
		TMT,
		ADP,
		GIP,
		DEM,
		BGN,
		ZWL,
		DOP,
		QAR,
		BOB,
		XBD,
		HRK,
		THB,
		MYR,
		NIO,
		TPE,
		BND,
		UAH,
		CLP,
		CSD,
		SZL,
		GBP,
		PYG,
		UZS,
		ZMW,
		SKK,
		INR,
		RWF,
		CUC,
		XOF,
		GMD,
		LAK,
		FIM,
		LRD,
		GHS,
		XTS,
		CUP,
		XCD,
		KYD,
		RSD,
		LTL,
		MOP,
		SGD,
		SBD,
		AOA,
		XSU,
		ZWN,
		MDL,
		SRD,
		SAR,
		IQD,
		KMF,
		JPY,
		PTE,
		GNF,
		VUV,
		VES,
		VND,
		LYD,
		GRD,
		ITL,
		OMR,
		AED,
		MGA,
		RON,
		ISK,
		EGP,
		MAD,
		MWK,
		WST,
		SCR,
		KPW,
		LBP,
		CDF,
		ARS,
		FJD,
		BSD,
		NPR,
		TOP,
		ZAR,
		MUR,
		SHP,
		JOD,
		CHF,
		CZK,
		SEK,
		SLL,
		JMD,
		XAG,
		BGL,
		SRG,
		BRL,
		LVL,
		AYM,
		NOK,
		BHD,
		MTL,
		BMD,
		BTN,
		YER,
		LSL,
		MZM,
		ROL,
		AUD,
		PEN,
		HNL,
		HTG,
		XUA,
		XPT,
		XAU,
		GEL,
		ESP,
		TND,
		ATS,
		IEP,
		GHC,
		PGK,
		UGX,
		TRY,
		TRL,
		SDG,
		XFU,
		MGF,
		KHR,
		UYU,
		EEK,
		NLG,
		COP,
		LKR,
		CLF,
		AWG,
		BAM,
		XBB,
		IDR,
		NZD,
		XFO,
		AZN,
		MZN,
		ANG,
		BYR,
		RUR,
		XPF,
		MKD,
		USS,
		KWD,
		XDR,
		TMM,
		AMD,
		MMK,
		BWP,
		ALL,
		TTD,
		DKK,
		PLN,
		EUR,
		GWP,
		CYP,
		ZWR,
		MXN,
		ZWD,
		HUF,
		BDT,
		XPD,
		AZM,
		SDD,
		USN,
		KZT,
		BBD,
		AFN,
		SYP,
		PAB,
		XBA,
		KRW,
		MRU,
		AFA,
		ERN,
		LUF,
		BYB,
		SVC,
		BEF,
		KES,
		SSP,
		XXX,
		VEB,
		ZMK,
		XBC,
		NGN,
		DZD,
		MNT,
		IRR,
		FRF,
		TJS,
		NAD,
		MXV,
		YUM,
		MVR,
		STN,
		RUB,
		DJF,
		PKR,
		PHP,
		BIF,
		TZS,
		SIT,
		GYD,
		ILS,
		SOS,
		BZD,
		GTQ,
		KGS,
		XAF,
		BOV,
		FKP,
		BYN,
	};
	
	/**
	 * Number passed to the constructor; toString(Context) uses it only as the position in the
	 * label resource.
	 */
	private int index;
	/**
	 * Returns the shared array itself, not a copy, so writing into it changes what index() and
	 * getAllEnumLocalizedName see for every caller.
	 */
	public static CurrencyEnum[] getAllEnums() {
		return allEnums;
	}
	
	/**
	 * Builds labels in allEnums order, so names[i] belongs to allEnums[i]; for example, names[0]
	 * is the resource entry at USD's stored number 2. Any entry whose resource lookup fails
	 * becomes "".
	 */
	public static String[] getAllEnumLocalizedName(Context context) {
		String[] names = new String[allEnums.length];
		for (int i = 0; i < allEnums.length; i++) {
			names[i] = allEnums[i].toString(context);
		}
		return names;
	}

	private CurrencyEnum(int index) {
		this.index = index;
	}

	/**
	 * Gives the declaration position, which matches the stored number only while the constants
	 * stay numbered in order; for USD it is 2, and getEnum(2) turns it back into USD.
	 */
	public int value() {
		return this.ordinal();
	}

	/**
	 * Inverse of value() for the real codes 2 through 222; 0, 1, negative numbers and anything
	 * above 222 fall through to null, so callers must check the result.
	 */
	public static CurrencyEnum getEnum(int value) {
		switch(value) {
				case 2:
					return USD;
				case 3:
					return TWD;
				case 4:
					return CNY;
				case 5:
					return CAD;
				case 6:
					return HKD;
				case 7:
					return ETB;
				case 8:
					return CRC;
				case 9:
					return CVE;
				case 10:
					return TMT;
				case 11:
					return ADP;
				case 12:
					return GIP;
				case 13:
					return DEM;
				case 14:
					return BGN;
				case 15:
					return ZWL;
				case 16:
					return DOP;
				case 17:
					return QAR;
				case 18:
					return BOB;
				case 19:
					return XBD;
				case 20:
					return HRK;
				case 21:
					return THB;
				case 22:
					return MYR;
				case 23:
					return NIO;
				case 24:
					return TPE;
				case 25:
					return BND;
				case 26:
					return UAH;
				case 27:
					return CLP;
				case 28:
					return CSD;
				case 29:
					return SZL;
				case 30:
					return GBP;
				case 31:
					return PYG;
				case 32:
					return UZS;
				case 33:
					return ZMW;
				case 34:
					return SKK;
				case 35:
					return INR;
				case 36:
					return RWF;
				case 37:
					return CUC;
				case 38:
					return XOF;
				case 39:
					return GMD;
				case 40:
					return LAK;
				case 41:
					return FIM;
				case 42:
					return LRD;
				case 43:
					return GHS;
				case 44:
					return XTS;
				case 45:
					return CUP;
				case 46:
					return XCD;
				case 47:
					return KYD;
				case 48:
					return RSD;
				case 49:
					return LTL;
				case 50:
					return MOP;
				case 51:
					return SGD;
				case 52:
					return SBD;
				case 53:
					return AOA;
				case 54:
					return XSU;
				case 55:
					return ZWN;
				case 56:
					return MDL;
				case 57:
					return SRD;
				case 58:
					return SAR;
				case 59:
					return IQD;
				case 60:
					return KMF;
				case 61:
					return JPY;
				case 62:
					return PTE;
				case 63:
					return GNF;
				case 64:
					return VUV;
				case 65:
					return VES;
				case 66:
					return VND;
				case 67:
					return LYD;
				case 68:
					return GRD;
				case 69:
					return ITL;
				case 70:
					return OMR;
				case 71:
					return AED;
				case 72:
					return MGA;
				case 73:
					return RON;
				case 74:
					return ISK;
				case 75:
					return EGP;
				case 76:
					return MAD;
				case 77:
					return MWK;
				case 78:
					return WST;
				case 79:
					return SCR;
				case 80:
					return KPW;
				case 81:
					return LBP;
				case 82:
					return CDF;
				case 83:
					return ARS;
				case 84:
					return FJD;
				case 85:
					return BSD;
				case 86:
					return NPR;
				case 87:
					return TOP;
				case 88:
					return ZAR;
				case 89:
					return MUR;
				case 90:
					return SHP;
				case 91:
					return JOD;
				case 92:
					return CHF;
				case 93:
					return CZK;
				case 94:
					return SEK;
				case 95:
					return SLL;
				case 96:
					return JMD;
				case 97:
					return XAG;
				case 98:
					return BGL;
				case 99:
					return SRG;
				case 100:
					return BRL;
				case 101:
					return LVL;
				case 102:
					return AYM;
				case 103:
					return NOK;
				case 104:
					return BHD;
				case 105:
					return MTL;
				case 106:
					return BMD;
				case 107:
					return BTN;
				case 108:
					return YER;
				case 109:
					return LSL;
				case 110:
					return MZM;
				case 111:
					return ROL;
				case 112:
					return AUD;
				case 113:
					return PEN;
				case 114:
					return HNL;
				case 115:
					return HTG;
				case 116:
					return XUA;
				case 117:
					return XPT;
				case 118:
					return XAU;
				case 119:
					return GEL;
				case 120:
					return ESP;
				case 121:
					return TND;
				case 122:
					return ATS;
				case 123:
					return IEP;
				case 124:
					return GHC;
				case 125:
					return PGK;
				case 126:
					return UGX;
				case 127:
					return TRY;
				case 128:
					return TRL;
				case 129:
					return SDG;
				case 130:
					return XFU;
				case 131:
					return MGF;
				case 132:
					return KHR;
				case 133:
					return UYU;
				case 134:
					return EEK;
				case 135:
					return NLG;
				case 136:
					return COP;
				case 137:
					return LKR;
				case 138:
					return CLF;
				case 139:
					return AWG;
				case 140:
					return BAM;
				case 141:
					return XBB;
				case 142:
					return IDR;
				case 143:
					return NZD;
				case 144:
					return XFO;
				case 145:
					return AZN;
				case 146:
					return MZN;
				case 147:
					return ANG;
				case 148:
					return BYR;
				case 149:
					return RUR;
				case 150:
					return XPF;
				case 151:
					return MKD;
				case 152:
					return USS;
				case 153:
					return KWD;
				case 154:
					return XDR;
				case 155:
					return TMM;
				case 156:
					return AMD;
				case 157:
					return MMK;
				case 158:
					return BWP;
				case 159:
					return ALL;
				case 160:
					return TTD;
				case 161:
					return DKK;
				case 162:
					return PLN;
				case 163:
					return EUR;
				case 164:
					return GWP;
				case 165:
					return CYP;
				case 166:
					return ZWR;
				case 167:
					return MXN;
				case 168:
					return ZWD;
				case 169:
					return HUF;
				case 170:
					return BDT;
				case 171:
					return XPD;
				case 172:
					return AZM;
				case 173:
					return SDD;
				case 174:
					return USN;
				case 175:
					return KZT;
				case 176:
					return BBD;
				case 177:
					return AFN;
				case 178:
					return SYP;
				case 179:
					return PAB;
				case 180:
					return XBA;
				case 181:
					return KRW;
				case 182:
					return MRU;
				case 183:
					return AFA;
				case 184:
					return ERN;
				case 185:
					return LUF;
				case 186:
					return BYB;
				case 187:
					return SVC;
				case 188:
					return BEF;
				case 189:
					return KES;
				case 190:
					return SSP;
				case 191:
					return XXX;
				case 192:
					return VEB;
				case 193:
					return ZMK;
				case 194:
					return XBC;
				case 195:
					return NGN;
				case 196:
					return DZD;
				case 197:
					return MNT;
				case 198:
					return IRR;
				case 199:
					return FRF;
				case 200:
					return TJS;
				case 201:
					return NAD;
				case 202:
					return MXV;
				case 203:
					return YUM;
				case 204:
					return MVR;
				case 205:
					return STN;
				case 206:
					return RUB;
				case 207:
					return DJF;
				case 208:
					return PKR;
				case 209:
					return PHP;
				case 210:
					return BIF;
				case 211:
					return TZS;
				case 212:
					return SIT;
				case 213:
					return GYD;
				case 214:
					return ILS;
				case 215:
					return SOS;
				case 216:
					return BZD;
				case 217:
					return GTQ;
				case 218:
					return KGS;
				case 219:
					return XAF;
				case 220:
					return BOV;
				case 221:
					return FKP;
				case 222:
					return BYN;
		}
		// Reached for the placeholder numbers and for any out-of-range input.
		return null;
	}

	/**
	 * Goes through valueOf, so the text must match a constant name exactly, including case. An
	 * unknown name throws IllegalArgumentException and null throws NullPointerException, unlike
	 * the int lookup, which returns null.
	 */
	public static CurrencyEnum getEnum(String name) {
		return CurrencyEnum.valueOf(name);
	}

	/**
	 * Compares declaration order, e.g. TWD.above(USD) is true because 3 > 2. A constant compared
	 * with itself gives false, and a null argument throws from compareTo.
	 */
	public boolean above(CurrencyEnum enumValue) {
		return (this.compareTo(enumValue) > 0);
	}

	/**
	 * Mirror of above: USD.below(TWD) is true, and a constant is never below itself.
	 */
	public boolean below(CurrencyEnum enumValue) {
		return (this.compareTo(enumValue) < 0);
	}
	
	/**
	 * Searches allEnums linearly by name and returns the matching position, e.g. CNY gives 2. The
	 * cost grows with the list length on every call.
	 */
	public int index() {
		for (int i = 0; i < allEnums.length; i++) {
			if (allEnums[i].name().equals(this.name()))
				return i;
		}
		// Only reached for the placeholders, which allEnums leaves out.
		throw new RuntimeException("can't find enum index...");
	}

	/**
	 * Loads the whole label array on every call and picks the entry at the stored number, so
	 * labels must be ordered by number, placeholder slots included.
	 */
	@Override
	public String toString(Context context) {
		try {
			String[] allNames = context.getResources().getStringArray(R.array.gbs_currencyenum);
			// Falls back to the first label when the array is shorter than the stored number, e.g.
			// a 100-entry array gives BRL (100) entry 0.
			return (index < allNames.length) ? allNames[index] : allNames[0];
		} catch (Exception e) {}
		
		// Reached when the context is null, the resource is missing or the array is empty, because
		// each of these throws inside the try.
		return "";
	}
}
