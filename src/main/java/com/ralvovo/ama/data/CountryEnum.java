package com.ralvovo.ama.data;

/**
 * Each constant's ordinal is its numeric value (see value() and getEnum(int)), so the declaration
 * order is part of the encoding. Append new countries at the end only; inserting, removing or
 * reordering shifts every later number.
 */
public enum CountryEnum {
	/**
	 * Placeholder that keeps value 0 for the unspecified case, so US starts at 1. getEnum(int)
	 * never returns it.
	 */
	Unused_0, //Unspecified
	US, // United States
	TW, // Taiwan
	CN, // China
	AR, // Argentina
	AT, // Austria
	AU, // Australia
	BD, // Bangladesh
	BE, // Belgium
	BN, // Brunei Darussalam
	BR, // Brazil
	CA, // Canada
	CH, // Switzerland
	/**
	 * Placeholder that holds value 13 so CU stays at 14. getEnum(int) has no case 13 and returns
	 * null for it.
	 */
	Unused_13,
	CU, // Cuba
	FI, // Finland
	GB, // United Kingdom
	GR, // Greece
	GU, // Guam
	HK, // Hong Kong
	HU, // Hungary
	ID, // Indonesia
	IL, // Israel
	IN, // India
	JP, // Japan
	KR, // South Korea
	MY, // Malaysia
	MO, // Macau
	MX, // Mexico
	NL, // Netherlands
	SA, // Saudi Arabia
	SG, // Singapore
	TH, // Thailand
	AD, // Andorra
	AE, // United Arab Emirates
	AF, // Afghanistan
	AG, // Antigua and Barbuda
	AI, // Anguilla
	AL, // Albania
	AM, // Armenia
	AO, // Angola
	AQ, // Antarctica
	AS, // American Samoa
	AW, // Aruba
	AX, // Åland Islands
	AZ, // Azerbaijan
	BA, // Bosnia and Herzegovina
	BB, // Barbados
	BF, // Burkina Faso
	BG, // Bulgaria
	BH, // Bahrain
	BI, // Burundi
	BJ, // Benin
	BL, // Saint Barthélemy
	BM, // Bermuda
	BO, // Bolivia
	BQ, // Bonaire, Sint Eustatius and Saba
	BS, // Bahamas
	BT, // Bhutan
	BV, // Bouvet Island
	BW, // Botswana
	BY, // Belarus
	BZ, // Belize
	CC, // Cocos Islands
	CD, // The Democratic Republic Of The Congo
	CF, // Central African Republic
	CG, // Congo
	CI, // Côte D'Ivoire
	CK, // Cook Islands
	CL, // Chile
	CM, // Cameroon
	CO, // Colombia
	CR, // Costa Rica
	CV, // Cape Verde
	CW, // Curacao
	CX, // Christmas Island
	CY, // Cyprus
	CZ, // Czech Republic
	DE, // Germany
	DJ, // Djibouti
	DK, // Denmark
	DM, // Dominica
	DO, // Dominican Republic
	DZ, // Algeria
	EC, // Ecuador
	EE, // Estonia
	EG, // Egypt
	EH, // Western Sahara
	ER, // Eritrea
	ES, // Spain
	ET, // Ethiopia
	FJ, // Fiji
	FK, // Falkland Islands (Malvinas)
	FM, // Micronesia, Federated States of
	FO, // Faroe Islands
	FR, // France
	GA, // Gabon
	GD, // Grenada
	GE, // Georgia
	GF, // French Guiana
	GG, // Guernsey
	GH, // Ghana
	GI, // Gibraltar
	GL, // Greenland
	GM, // Gambia
	GN, // Guinea
	GP, // Guadeloupe
	GQ, // Equatorial Guinea
	GS, // South Georgia And The South Sandwich Islands
	GT, // Guatemala
	GW, // Guinea-Bissau
	GY, // Guyana
	HM, // Heard Island and McDonald Islands
	HN, // Honduras
	HR, // Croatia
	HT, // Haiti
	IE, // Ireland
	IM, // Isle Of Man
	IO, // British Indian Ocean Territory
	IQ, // Iraq
	IR, // Iran
	IS, // Iceland
	IT, // Italy
	JE, // Jersey
	JM, // Jamaica
	JO, // Jordan
	KE, // Kenya
	KG, // Kyrgyzstan
	KH, // Cambodia
	KI, // Kiribati
	KM, // Comoros
	KN, // Saint Kitts and Nevis
	KP, // North Korea
	KW, // Kuwait
	KY, // Cayman Islands
	KZ, // Kazakhstan
	LA, // Laos
	LB, // Lebanon
	LC, // Saint Lucia
	LI, // Liechtenstein
	LK, // Sri Lanka
	LR, // Liberia
	LS, // Lesotho
	LT, // Lithuania
	LU, // Luxembourg
	LV, // Latvia
	LY, // Libyan Arab Jamahiriya
	MA, // Morocco
	MC, // Monaco
	MD, // Moldova
	ME, // Montenegro
	MF, // Saint Martin
	MG, // Madagascar
	MH, // Marshall Islands
	MK, // Macedonia
	ML, // Mali
	MM, // Myanmar
	MN, // Mongolia
	MP, // Northern Mariana Islands
	MQ, // Martinique
	MR, // Mauritania
	MS, // Montserrat
	MT, // Malta
	MU, // Mauritius
	MV, // Maldives
	MW, // Malawi
	MZ, // Mozambique
	NA, // Namibia
	NC, // New Caledonia
	NE, // Niger
	NF, // Norfolk Island
	NG, // Nigeria
	NI, // Nicaragua
	NO, // Norway
	NP, // Nepal
	NR, // Nauru
	NU, // Niue
	NZ, // New Zealand
	OM, // Oman
	PA, // Panama
	PE, // Peru
	PF, // French Polynesia
	PG, // Papua New Guinea
	PH, // Philippines
	PK, // Pakistan
	PL, // Poland
	PM, // Saint Pierre And Miquelon
	PN, // Pitcairn
	PR, // Puerto Rico
	PS, // Palestinian Territory
	PT, // Portugal
	PW, // Palau
	PY, // Paraguay
	QA, // Qatar
	RE, // Réunion
	RO, // Romania
	RS, // Serbia
	RU, // Russian Federation
	RW, // Rwanda
	SB, // Solomon Islands
	SC, // Seychelles
	SD, // Sudan
	SE, // Sweden
	SH, // Saint Helena
	SI, // Slovenia
	SJ, // Svalbard and Jan Mayen
	SK, // Slovakia
	SL, // Sierra Leone
	SM, // San Marino
	SN, // Senegal
	SO, // Somalia
	SR, // Suriname
	SS, // South Sudan
	ST, // Sao Tome and Principe
	SV, // El Salvador
	SX, // Sint Maarten
	SY, // Syria
	SZ, // Swaziland
	TC, // Turks and Caicos Islands
	TD, // Chad
	TF, // French Southern Lands
	TG, // Togo
	TJ, // Tajikistan
	TK, // Tokelau
	TL, // Timor-Leste
	TM, // Turkmenistan
	TN, // Tunisia
	TO, // Tonga
	TR, // Turkey
	TT, // Trinidad and Tobago
	TV, // Tuvalu
	TZ, // Tanzania
	UA, // Ukraine
	UG, // Uganda
	UM, // United States Minor Outlying Islands
	UY, // Uruguay
	UZ, // Uzbekistan
	VA, // Vatican City
	VC, // Saint Vincent and the Grenadines
	VE, // Venezuela
	VG, // Virgin Islands, British
	VI, // Virgin Islands, U.S.
	VN, // Vietnam
	VU, // Vanuatu
	WF, // Wallis and Futuna
	WS, // Samoa
	YE, // Yemen
	YT, // Mayotte
	ZA, // South Africa
	ZM, // Zambia
	ZW; // Zimbabwe

	/**
	 * Lists every real country in value order and leaves out Unused_0 and Unused_13. A constant
	 * added to the enum must also be added here, or it will not appear in this list.
	 */
	private static CountryEnum [] allEnums = {
		US, TW, CN, AR, AT,
		AU, BD, BE, BN, BR,
		CA, CH, CU, FI, GB,
		GR, GU, HK, HU, ID,
		IL, IN, JP, KR, MY,
		MO, MX, NL, SA, SG, TH,
		AD, AE, AF, AG, AI, AL, AM, AO, AQ, AS, AW, AX, AZ, BA, BB, BF, BG, BH, BI, BJ, BL, BM,
		BO, BQ, BS, BT, BV, BW, BY, BZ, CC, CD, CF, CG, CI, CK, CL, CM, CO, CR, CV, CW, CX, CY,
		CZ, DE, DJ, DK, DM, DO, DZ, EC, EE, EG, EH, ER, ES, ET, FJ, FK, FM, FO, FR, GA, GD, GE,
		GF, GG, GH, GI, GL, GM, GN, GP, GQ, GS, GT, GW, GY, HM, HN, HR, HT, IE, IM, IO, IQ, IR,
		IS, IT, JE, JM, JO, KE, KG, KH, KI, KM, KN, KP, KW, KY, KZ, LA, LB, LC, LI, LK, LR, LS,
		LT, LU, LV, LY, MA, MC, MD, ME, MF, MG, MH, MK, ML, MM, MN, MP, MQ, MR, MS, MT, MU, MV,
		MW, MZ, NA, NC, NE, NF, NG, NI, NO, NP, NR, NU, NZ, OM, PA, PE, PF, PG, PH, PK, PL, PM,
		PN, PR, PS, PT, PW, PY, QA, RE, RO, RS, RU, RW, SB, SC, SD, SE, SH, SI, SJ, SK, SL, SM,
		SN, SO, SR, SS, ST, SV, SX, SY, SZ, TC, TD, TF, TG, TJ, TK, TL, TM, TN, TO, TR, TT, TV,
		TZ, UA, UG, UM, UY, UZ, VA, VC, VE, VG, VI, VN, VU, WF, WS, YE, YT, ZA, ZM, ZW
	};

	/**
	 * Returns the shared static array itself. A caller that writes into it changes what every
	 * later caller sees.
	 */
	public static CountryEnum[] getAllEnums() {
		return allEnums;
	}

	/**
	 * The value is the ordinal, so it depends only on declaration position. For example, US is 1,
	 * CU is 14 and ZW is 250.
	 */
	public int value() {
		return this.ordinal();
	}

	/**
	 * Reverse of value() for 1..250, except 13. It returns null for 0, 13, negatives and anything
	 * above 250, so callers must check for null. Each case must match the constant's ordinal; a
	 * new constant needs a new case here too.
	 */
	public static CountryEnum getEnum(int option) {
		switch (option) {
			case 1:	return US;
			case 2:	return TW;
			case 3:	return CN;
			case 4:	return AR;
			case 5:	return AT;
			case 6:	return AU;
			case 7:	return BD;
			case 8:	return BE;
			case 9:	return BN;
			case 10: return BR;
			case 11: return CA;
			case 12: return CH;
			case 14: return CU;
			case 15: return FI;
			case 16: return GB;
			case 17: return GR;
			case 18: return GU;
			case 19: return HK;
			case 20: return HU;
			case 21: return ID;
			case 22: return IL;
			case 23: return IN;
			case 24: return JP;
			case 25: return KR;
			case 26: return MY;
			case 27: return MO;
			case 28: return MX;
			case 29: return NL;
			case 30: return SA;
			case 31: return SG;
			case 32: return TH;
			case 33: return AD;
			case 34: return AE;
			case 35: return AF;
			case 36: return AG;
			case 37: return AI;
			case 38: return AL;
			case 39: return AM;
			case 40: return AO;
			case 41: return AQ;
			case 42: return AS;
			case 43: return AW;
			case 44: return AX;
			case 45: return AZ;
			case 46: return BA;
			case 47: return BB;
			case 48: return BF;
			case 49: return BG;
			case 50: return BH;
			case 51: return BI;
			case 52: return BJ;
			case 53: return BL;
			case 54: return BM;
			case 55: return BO;
			case 56: return BQ;
			case 57: return BS;
			case 58: return BT;
			case 59: return BV;
			case 60: return BW;
			case 61: return BY;
			case 62: return BZ;
			case 63: return CC;
			case 64: return CD;
			case 65: return CF;
			case 66: return CG;
			case 67: return CI;
			case 68: return CK;
			case 69: return CL;
			case 70: return CM;
			case 71: return CO;
			case 72: return CR;
			case 73: return CV;
			case 74: return CW;
			case 75: return CX;
			case 76: return CY;
			case 77: return CZ;
			case 78: return DE;
			case 79: return DJ;
			case 80: return DK;
			case 81: return DM;
			case 82: return DO;
			case 83: return DZ;
			case 84: return EC;
			case 85: return EE;
			case 86: return EG;
			case 87: return EH;
			case 88: return ER;
			case 89: return ES;
			case 90: return ET;
			case 91: return FJ;
			case 92: return FK;
			case 93: return FM;
			case 94: return FO;
			case 95: return FR;
			case 96: return GA;
			case 97: return GD;
			case 98: return GE;
			case 99: return GF;
			case 100: return GG;
			case 101: return GH;
			case 102: return GI;
			case 103: return GL;
			case 104: return GM;
			case 105: return GN;
			case 106: return GP;
			case 107: return GQ;
			case 108: return GS;
			case 109: return GT;
			case 110: return GW;
			case 111: return GY;
			case 112: return HM;
			case 113: return HN;
			case 114: return HR;
			case 115: return HT;
			case 116: return IE;
			case 117: return IM;
			case 118: return IO;
			case 119: return IQ;
			case 120: return IR;
			case 121: return IS;
			case 122: return IT;
			case 123: return JE;
			case 124: return JM;
			case 125: return JO;
			case 126: return KE;
			case 127: return KG;
			case 128: return KH;
			case 129: return KI;
			case 130: return KM;
			case 131: return KN;
			case 132: return KP;
			case 133: return KW;
			case 134: return KY;
			case 135: return KZ;
			case 136: return LA;
			case 137: return LB;
			case 138: return LC;
			case 139: return LI;
			case 140: return LK;
			case 141: return LR;
			case 142: return LS;
			case 143: return LT;
			case 144: return LU;
			case 145: return LV;
			case 146: return LY;
			case 147: return MA;
			case 148: return MC;
			case 149: return MD;
			case 150: return ME;
			case 151: return MF;
			case 152: return MG;
			case 153: return MH;
			case 154: return MK;
			case 155: return ML;
			case 156: return MM;
			case 157: return MN;
			case 158: return MP;
			case 159: return MQ;
			case 160: return MR;
			case 161: return MS;
			case 162: return MT;
			case 163: return MU;
			case 164: return MV;
			case 165: return MW;
			case 166: return MZ;
			case 167: return NA;
			case 168: return NC;
			case 169: return NE;
			case 170: return NF;
			case 171: return NG;
			case 172: return NI;
			case 173: return NO;
			case 174: return NP;
			case 175: return NR;
			case 176: return NU;
			case 177: return NZ;
			case 178: return OM;
			case 179: return PA;
			case 180: return PE;
			case 181: return PF;
			case 182: return PG;
			case 183: return PH;
			case 184: return PK;
			case 185: return PL;
			case 186: return PM;
			case 187: return PN;
			case 188: return PR;
			case 189: return PS;
			case 190: return PT;
			case 191: return PW;
			case 192: return PY;
			case 193: return QA;
			case 194: return RE;
			case 195: return RO;
			case 196: return RS;
			case 197: return RU;
			case 198: return RW;
			case 199: return SB;
			case 200: return SC;
			case 201: return SD;
			case 202: return SE;
			case 203: return SH;
			case 204: return SI;
			case 205: return SJ;
			case 206: return SK;
			case 207: return SL;
			case 208: return SM;
			case 209: return SN;
			case 210: return SO;
			case 211: return SR;
			case 212: return SS;
			case 213: return ST;
			case 214: return SV;
			case 215: return SX;
			case 216: return SY;
			case 217: return SZ;
			case 218: return TC;
			case 219: return TD;
			case 220: return TF;
			case 221: return TG;
			case 222: return TJ;
			case 223: return TK;
			case 224: return TL;
			case 225: return TM;
			case 226: return TN;
			case 227: return TO;
			case 228: return TR;
			case 229: return TT;
			case 230: return TV;
			case 231: return TZ;
			case 232: return UA;
			case 233: return UG;
			case 234: return UM;
			case 235: return UY;
			case 236: return UZ;
			case 237: return VA;
			case 238: return VC;
			case 239: return VE;
			case 240: return VG;
			case 241: return VI;
			case 242: return VN;
			case 243: return VU;
			case 244: return WF;
			case 245: return WS;
			case 246: return YE;
			case 247: return YT;
			case 248: return ZA;
			case 249: return ZM;
			case 250: return ZW;
		}
		// Covers the unspecified value 0, the gap at 13, and any out-of-range number.
		return null;
	}

	/**
	 * Matches the constant name exactly and is case-sensitive, such as "US" but not "us". Through
	 * Enum.valueOf it throws IllegalArgumentException for an unknown name and NullPointerException
	 * for null. Unlike getEnum(int), it does resolve "Unused_0" and "Unused_13".
	 */
	public static CountryEnum getEnum(String option) {
		return valueOf(option);
	}

	/**
	 * Compares by declaration order, which is the same as comparing value(). A null argument
	 * throws NullPointerException from compareTo.
	 */
	public boolean above(CountryEnum option) {
		// return this > option
		return (compareTo(option) > 0);
	}

	/**
	 * Same ordering rule as above(): true only when this constant's value is strictly smaller.
	 */
	public boolean below(CountryEnum option) {
		// return this < option
		return (compareTo(option) < 0);
	}
}
