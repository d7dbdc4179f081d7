/*
 * Declares the integer error codes the app checks, added to those inherited from
 * BdcServerErrorCode. ErrorCodeStore builds its assert, white and pushed-error sets from these
 * names. Values are not in numeric order, and two names share 1872, so search the whole list
 * before adding a value.
 */
package com.ralvovo.ama.util;

import com.belvalia.bdc.android.data.BdcServerErrorCode;

/**
 * Interface fields are implicitly public static final compile-time constants, so their values are
 * copied into the classes that read them; after changing a value, recompile every user. A name
 * here that matches one in BdcServerErrorCode hides the inherited constant for code that reads it
 * through ErrorCode.
 */
public interface ErrorCode extends BdcServerErrorCode {
	/**
	 * Equal to Error_1872. ErrorCodeStore puts this name in its white set and Error_1872 in its
	 * assert set, so isWhite(1872) and isAssert(1872) are both true, and a switch using both as
	 * case labels would not compile.
	 */
	int Error_White_1872 = 1872;

	int Error_1000 = 1000;
	int Error_1165 = 1165;

	int Error_1566 = 1566;
	int Error_1567 = 1567;

	int Error_1872 = 1872;
	int Error_1873 = 1873;

	int Error_1904 = 1904;

	int Error_1946 = 1946;
	int Error_1950 = 1950;
	int Error_1963 = 1963;
	int Error_1971 = 1971;
	int Error_1994 = 1994;
	int Error_2903 = 2903;
	int Error_2912 = 2912;
	int Error_2928 = 2928;
	int Error_2935 = 2935;
	int Error_2936 = 2936;
	int Error_2937 = 2937;
	int Error_2938 = 2938;
	int Error_2939 = 2939;
	int Error_2940 = 2940;
	int Error_2942 = 2942;
	int Error_2946 = 2946;
	int Error_2955 = 2955;
	int Error_2957 = 2957;
	int Error_2958 = 2958;
	int Error_2976 = 2976;
	int Error_2979 = 2979;
	int Error_2981 = 2981;
	int Error_2986 = 2986;
	int Error_2988 = 2988;
	int Error_2990 = 2990;
	int Error_2996 = 2996;
	int Error_2999 = 2999;


	int Error_3022 = 3022;
	int Error_3026 = 3026;
	int Error_3028 = 3028;
	int Error_3030 = 3030;
	int Error_3043 = 3043;
	int Error_3044 = 3044;
	int Error_3045 = 3045;
	int Error_3046 = 3046;
	int Error_3047 = 3047;
	int Error_3050 = 3050;
	int Error_3051 = 3051;
	int Error_3062 = 3062;
	int Error_3063 = 3063;
	int Error_3073 = 3073;
	int Error_3074 = 3074;
	int Error_3075 = 3075;

	int Error_4905 = 4905;

	int Error_14100 = 14100;

	int Error_4902 = 4902;
	int Error_4903 = 4903;
	int Error_4904 = 4904;
	int Error_4909 = 4909;
	int Error_4911 = 4911;
	int Error_4912 = 4912;
	int Error_4913 = 4913;
	int Error_4914 = 4914;
	int Error_4917 = 4917;
	int Error_4918 = 4918;
	int Error_4921 = 4921;
	int Error_4924 = 4924;
	int Error_4928 = 4928;
	int Error_4929 = 4929;
	int Error_4930 = 4930;
	int Error_4931 = 4931;
	int Error_4936 = 4936;
	/**
	 * Error_4942 is in ErrorCodeStore's white set, so isWhite(4942) is true.
	 */
	int Error_4942 = 4942;
	int Error_4986 = 4986;

	/**
	 * ErrorCodeStore adds the literal 703 to its dialog set rather than this name; changing only
	 * this value would leave the two apart.
	 */
	int Error_703 = 703;
	int Error_14106 = 14106;
	int Error_14107 = 14107;
	int Error_14130 = 14130;
	int Error_401 = 401;
	int Error_403 = 403;
	int Error_4064 = 4064;
	int Error_4065 = 4065;
	int Error_4027 = 4027;
	int Error_4008 = 4008;

	/* 客戶端錯誤ID 重新定義 <100 */
	int Error_$4 = -4;
	/**
	 * These values are negative, so none can equal a positive code above. Error_$4, Error_$7 and
	 * Error_$8 are in ErrorCodeStore's pushed-error set, and a mapping with client code 999 and no
	 * server code is stored under each of them.
	 */
	int Error_$5 = -5;
	int Error_$6 = -6;
	int Error_$7 = -7;
	/**
	 * Error_$8 is in both the assert set and the pushed-error set of ErrorCodeStore, so
	 * isAssert(-8) and isHttpClientPushed(-8) are both true.
	 */
	int Error_$8 = -8;


	/**
	 * Error_11300 to Error_11320 form a gapless run of 21 values, while the later 11xxx groups
	 * skip numbers. ErrorCodeStore matches codes only by exact set or map lookup, never by range.
	 */
	int Error_11300 = 11300;
	int Error_11301 = 11301;
	int Error_11302 = 11302;
	int Error_11303 = 11303;
	int Error_11304 = 11304;
	int Error_11305 = 11305;
	int Error_11306 = 11306;
	int Error_11307 = 11307;
	int Error_11308 = 11308;
	int Error_11309 = 11309;
	int Error_11310 = 11310;
	int Error_11311 = 11311;
	int Error_11312 = 11312;
	int Error_11313 = 11313;
	int Error_11314 = 11314;
	int Error_11315 = 11315;
	int Error_11316 = 11316;
	int Error_11317 = 11317;
	int Error_11318 = 11318;
	int Error_11319 = 11319;
	int Error_11320 = 11320;

	int Error_11403 = 11403;
	int Error_11405 = 11405;

	int Error_11500 = 11500;
	int Error_11501 = 11501;
	int Error_11502 = 11502;
	int Error_11503 = 11503;
	int Error_11504 = 11504;
	int Error_11505 = 11505;
	int Error_11506 = 11506;
	int Error_11507 = 11507;
	int Error_11508 = 11508;
	int Error_11509 = 11509;
	int Error_11510 = 11510;

	int Error_11602 = 11602;
	int Error_11603 = 11603;
	int Error_11604 = 11604;
	int Error_11605 = 11605;
	int Error_11606 = 11606;
	int Error_11607 = 11607;
	int Error_11608 = 11608;
	int Error_11609 = 11609;
	int Error_11610 = 11610;
	int Error_11611 = 11611;
	int Error_11612 = 11612;
	int Error_11810 = 11810;
	int Error_11811 = 11811;
	int Error_11812 = 11812;

	int Error_11702 = 11702;
	int Error_11703 = 11703;
	int Error_11704 = 11704;
	int Error_11707 = 11707;
	int Error_11710 = 11710;
	int Error_11711 = 11711;
	int Error_11712 = 11712;
	int Error_11719 = 11719;

	int Error_11806 = 11806;
	int Error_11828 = 11828;
	int Error_11829 = 11829;
	int Error_11830 = 11830;
	int Error_11835 = 11835;
	int Error_11836 = 11836;
	int Error_11837 = 11837;
	int Error_11843 = 11843;
	int Error_11844 = 11844;
	int Error_11852 = 11852;
	int Error_11853 = 11853;
	int Error_11854 = 11854;
	int Error_11859 = 11859;
	int Error_11866 = 11866;
	int Error_11867 = 11867;
	int Error_11869 = 11869;
	int Error_11870 = 11870;
	int Error_11871 = 11871;
	int Error_11872 = 11872;
	int Error_11873 = 11873;
	int Error_11877 = 11877;
	int Error_11878 = 11878;
	int Error_11885 = 11885;
	int Error_11886 = 11886;
	int Error_11891 = 11891;
	int Error_11892 = 11892;

	int Error_11900 = 11900;
	int Error_11901 = 11901;
	int Error_11902 = 11902;
	int Error_11903 = 11903;
	int Error_11904 = 11904;
	int Error_11905 = 11905;
	int Error_11906 = 11906;

	int Error_12006 = 12006;
	int Error_12007 = 12007;
	int Error_12008 = 12008;
	int Error_12009 = 12009;
	int Error_12010 = 12010;
	int Error_12011 = 12011;
	int Error_12012 = 12012;
	int Error_12013 = 12013;
	int Error_12014 = 12014;
	int Error_12015 = 12015;
	int Error_12016 = 12016;
	int Error_12017 = 12017;
	int Error_12018 = 12018;

	int Error_12020 = 12020;
	int Error_12021 = 12021;
	int Error_12022 = 12022;
	int Error_12024 = 12024;

	int Error_12034 = 12034;
	int Error_12035 = 12035;
	int Error_12036 = 12036;

	int Error_12301 = 12301;

	int Error_12800 = 12800;
	int Error_12801 = 12801;
	int Error_12802 = 12802;
	int Error_12803 = 12803;
	int Error_12804 = 12804;

	int Error_13414 = 13414;
	int Error_13803 = 13803;
	int Error_13804 = 13804;
	int Error_13813 = 13813;
	int Error_13867 = 13867;
	int Error_13889 = 13889;

	int Error_14141 = 14141;
	int Error_14142 = 14142;

	int Error_15111 = 15111;

	/**
	 * The 77xx block comes after 15111, out of numeric order. Placement has no effect on any
	 * lookup.
	 */
	int Error_7704 = 7704;
	int Error_7705 = 7705;
	int Error_7706 = 7706;
	int Error_7707 = 7707;
	int Error_7708 = 7708;
	int Error_7709 = 7709;
	int Error_7710 = 7710;
	int Error_7711 = 7711;
	int Error_7712 = 7712;
	int Error_7713 = 7713;
	int Error_7714 = 7714;
	int Error_7715 = 7715;
	int Error_7716 = 7716;
	int Error_7719 = 7719;
}
