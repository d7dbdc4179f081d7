/*
 * Maps numeric country codes to enum constants, and constants to display names read from an
 * Android string-array resource. Each constant's code equals its declaration position, so
 * ordinal(), value(), the index field and the getEnum(int) switch all agree; inserting or
 * reordering constants breaks that match. A separate ordered array, allEnums, leaves out the two
 * Unused placeholders and sets the list order used by index() and getAllEnumLocalizedName(). List
 * position is code minus 1 for US through CH and code minus 2 from CU onward. toString(Context)
 * always looks up text by code, never by list position.
 */
package com.belvalia.bdd.api.android.data;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * toString(Context) below is the method taken from L10NEnum; every code from 0 to 250 is used
 * exactly once, each constant one higher than the one before.
 */
public enum CountryEnum
  implements L10NEnum
{
  /** No Country **/
  Unused_0(0),
  /** United States **/
  US(1),
  /** 台灣 **/
  TW(2),
  /** 中国 **/
  CN(3),
  /** Argentina **/
  AR(4),
  /** Austria **/
  AT(5),
  /** Australia **/
  AU(6),
  /** Bangladesh **/
  BD(7),
  /** Belgien (Belgium) **/
  BE(8),
  /** Brunei **/
  BN(9),
  /** Brasil **/
  BR(10),
  /** Canada **/
  CA(11),
  /** Schweiz (Switzerland) **/
  CH(12),
  /** No Country **/
  Unused_13(13),
  /** Cuba **/
  CU(14),
  /** Finland **/
  FI(15),
  /** United Kingdom **/
  GB(16),
  /** Grecia **/
  GR(17),
  /** Guam **/
  GU(18),
  /** 香港 **/
  HK(19),
  /** Hungary **/
  HU(20),
  /** Indonesia **/
  ID(21),
  /** Israel **/
  IL(22),
  /** India **/
  IN(23),
  /** 日本 **/
  JP(24),
  /** 한국 **/
  KR(25),
  /** Malaysia **/
  MY(26),
  /** MO **/
  MO(27),
  /** México **/
  MX(28),
  /** Netherland **/
  NL(29),
  /** Arâbia Saudita **/
  SA(30),
  /** Singapore **/
  SG(31),
  /** ไทย **/
  TH(32),
  /** AD **/
  AD(33),
  /** AE **/
  AE(34),
  /** AF **/
  AF(35),
  /** AG **/
  AG(36),
  /** AI **/
  AI(37),
  /** AL **/
  AL(38),
  /** AM **/
  AM(39),
  /** AO **/
  AO(40),
  /** AQ **/
  AQ(41),
  /** AS **/
  AS(42),
  /** AW **/
  AW(43),
  /** AX **/
  AX(44),
  /** AZ **/
  AZ(45),
  /** BA **/
  BA(46),
  /** BB **/
  BB(47),
  /** BF **/
  BF(48),
  /** BG **/
  BG(49),
  /** BH **/
  BH(50),
  /** BI **/
  BI(51),
  /** BJ **/
  BJ(52),
  /** BL **/
  BL(53),
  /** BM **/
  BM(54),
  /** BO **/
  BO(55),
  /** BQ **/
  BQ(56),
  /** BS **/
  BS(57),
  /** BT **/
  BT(58),
  /** BV **/
  BV(59),
  /** BW **/
  BW(60),
  /** BY **/
  BY(61),
  /** BZ **/
  BZ(62),
  /** CC **/
  CC(63),
  /** CD **/
  CD(64),
  /** CF **/
  CF(65),
  /** CG **/
  CG(66),
  /** CI **/
  CI(67),
  /** CK **/
  CK(68),
  /** CL **/
  CL(69),
  /** CM **/
  CM(70),
  /** CO **/
  CO(71),
  /** CR **/
  CR(72),
  /** CV **/
  CV(73),
  /** CW **/
  CW(74),
  /** CX **/
  CX(75),
  /** CY **/
  CY(76),
  /** CZ **/
  CZ(77),
  /** DE **/
  DE(78),
  /** DJ **/
  DJ(79),
  /** DK **/
  DK(80),
  /** DM **/
  DM(81),
  /** DO **/
  DO(82),
  /** DZ **/
  DZ(83),
  /** EC **/
  EC(84),
  /** EE **/
  EE(85),
  /** EG **/
  EG(86),
  /** EH **/
  EH(87),
  /** ER **/
  ER(88),
  /** ES **/
  ES(89),
  /** ET **/
  ET(90),
  /** FJ **/
  FJ(91),
  /** FK **/
  FK(92),
  /** FM **/
  FM(93),
  /** FO **/
  FO(94),
  /** FR **/
  FR(95),
  /** GA **/
  GA(96),
  /** GD **/
  GD(97),
  /** GE **/
  GE(98),
  /** GF **/
  GF(99),
  /** GG **/
  GG(100),
  /** GH **/
  GH(101),
  /** GI **/
  GI(102),
  /** GL **/
  GL(103),
  /** GM **/
  GM(104),
  /** GN **/
  GN(105),
  /** GP **/
  GP(106),
  /** GQ **/
  GQ(107),
  /** GS **/
  GS(108),
  /** GT **/
  GT(109),
  /** GW **/
  GW(110),
  /** GY **/
  GY(111),
  /** HM **/
  HM(112),
  /** HN **/
  HN(113),
  /** HR **/
  HR(114),
  /** HT **/
  HT(115),
  /** IE **/
  IE(116),
  /** IM **/
  IM(117),
  /** IO **/
  IO(118),
  /** IQ **/
  IQ(119),
  /** IR **/
  IR(120),
  /** IS **/
  IS(121),
  /** IT **/
  IT(122),
  /** JE **/
  JE(123),
  /** JM **/
  JM(124),
  /** JO **/
  JO(125),
  /** KE **/
  KE(126),
  /** KG **/
  KG(127),
  /** KH **/
  KH(128),
  /** KI **/
  KI(129),
  /** KM **/
  KM(130),
  /** KN **/
  KN(131),
  /** KP **/
  KP(132),
  /** KW **/
  KW(133),
  /** KY **/
  KY(134),
  /** KZ **/
  KZ(135),
  /** LA **/
  LA(136),
  /** LB **/
  LB(137),
  /** LC **/
  LC(138),
  /** LI **/
  LI(139),
  /** LK **/
  LK(140),
  /** LR **/
  LR(141),
  /** LS **/
  LS(142),
  /** LT **/
  LT(143),
  /** LU **/
  LU(144),
  /** LV **/
  LV(145),
  /** LY **/
  LY(146),
  /** MA **/
  MA(147),
  /** MC **/
  MC(148),
  /** MD **/
  MD(149),
  /** ME **/
  ME(150),
  /** MF **/
  MF(151),
  /** MG **/
  MG(152),
  /** MH **/
  MH(153),
  /** MK **/
  MK(154),
  /** ML **/
  ML(155),
  /** MM **/
  MM(156),
  /** MN **/
  MN(157),
  /** MP **/
  MP(158),
  /** MQ **/
  MQ(159),
  /** MR **/
  MR(160),
  /** MS **/
  MS(161),
  /** MT **/
  MT(162),
  /** MU **/
  MU(163),
  /** MV **/
  MV(164),
  /** MW **/
  MW(165),
  /** MZ **/
  MZ(166),
  /** NA **/
  NA(167),
  /** NC **/
  NC(168),
  /** NE **/
  NE(169),
  /** NF **/
  NF(170),
  /** NG **/
  NG(171),
  /** NI **/
  NI(172),
  /** NO **/
  NO(173),
  /** NP **/
  NP(174),
  /** NR **/
  NR(175),
  /** NU **/
  NU(176),
  /** NZ **/
  NZ(177),
  /** OM **/
  OM(178),
  /** PA **/
  PA(179),
  /** PE **/
  PE(180),
  /** PF **/
  PF(181),
  /** PG **/
  PG(182),
  /** PH **/
  PH(183),
  /** PK **/
  PK(184),
  /** PL **/
  PL(185),
  /** PM **/
  PM(186),
  /** PN **/
  PN(187),
  /** PR **/
  PR(188),
  /** PS **/
  PS(189),
  /** PT **/
  PT(190),
  /** PW **/
  PW(191),
  /** PY **/
  PY(192),
  /** QA **/
  QA(193),
  /** RE **/
  RE(194),
  /** RO **/
  RO(195),
  /** RS **/
  RS(196),
  /** RU **/
  RU(197),
  /** RW **/
  RW(198),
  /** SB **/
  SB(199),
  /** SC **/
  SC(200),
  /** SD **/
  SD(201),
  /** SE **/
  SE(202),
  /** SH **/
  SH(203),
  /** SI **/
  SI(204),
  /** SJ **/
  SJ(205),
  /** SK **/
  SK(206),
  /** SL **/
  SL(207),
  /** SM **/
  SM(208),
  /** SN **/
  SN(209),
  /** SO **/
  SO(210),
  /** SR **/
  SR(211),
  /** SS **/
  SS(212),
  /** ST **/
  ST(213),
  /** SV **/
  SV(214),
  /** SX **/
  SX(215),
  /** SY **/
  SY(216),
  /** SZ **/
  SZ(217),
  /** TC **/
  TC(218),
  /** TD **/
  TD(219),
  /** TF **/
  TF(220),
  /** TG **/
  TG(221),
  /** TJ **/
  TJ(222),
  /** TK **/
  TK(223),
  /** TL **/
  TL(224),
  /** TM **/
  TM(225),
  /** TN **/
  TN(226),
  /** TO **/
  TO(227),
  /** TR **/
  TR(228),
  /** TT **/
  TT(229),
  /** TV **/
  TV(230),
  /** TZ **/
  TZ(231),
  /** UA **/
  UA(232),
  /** UG **/
  UG(233),
  /** UM **/
  UM(234),
  /** UY **/
  UY(235),
  /** UZ **/
  UZ(236),
  /** VA **/
  VA(237),
  /** VC **/
  VC(238),
  /** VE **/
  VE(239),
  /** VG **/
  VG(240),
  /** VI **/
  VI(241),
  /** VN **/
  VN(242),
  /** VU **/
  VU(243),
  /** WF **/
  WF(244),
  /** WS **/
  WS(245),
  /** YE **/
  YE(246),
  /** YT **/
  YT(247),
  /** ZA **/
  ZA(248),
  /** ZM **/
  ZM(249),
  /** ZW **/
  ZW(250);

  // numeric code of this country, also used as position in the localized name array
  private int index;
  /**
   * Stores the explicit code without checking it against the ordinal, so a new constant must be
   * given the next number in sequence or value() and the index field drift apart.
   */
  CountryEnum(int i){
    this.index = i;
  }


  /**
   * Return A array of defined Enum
   * @return
   */
  public static  CountryEnum[] getAllEnums() {
    // Returns the shared static array itself, not a copy, so a caller writing into it changes the
    // order that index() and getAllEnumLocalizedName() see.
    return allEnums;
  }

  /**
   * Filled after every constant exists, because enum constants initialize before other static
   * fields; this order, not declaration order, sets list positions, e.g. US at 0, CH at 11, CU at
   * 12.
   */
  private  static  CountryEnum[] allEnums = {   
    US,
    TW,
    CN,
    AR,
    AT,
    AU,
    BD,
    BE,
    BN,
    BR,
    CA,
    CH,
    CU,
    FI,
    GB,
    GR,
    GU,
    HK,
    HU,
    ID,
    IL,
    IN,
    JP,
    KR,
    MY,
    MO,
    MX,
    NL,
    SA,
    SG,
    TH,
    AD,
    AE,
    AF,
    AG,
    AI,
    AL,
    AM,
    AO,
    AQ,
    AS,
    AW,
    AX,
    AZ,
    BA,
    BB,
    BF,
    BG,
    BH,
    BI,
    BJ,
    BL,
    BM,
    BO,
    BQ,
    BS,
    BT,
    BV,
    BW,
    BY,
    BZ,
    CC,
    CD,
    CF,
    CG,
    CI,
    CK,
    CL,
    CM,
    CO,
    CR,
    CV,
    CW,
    CX,
    CY,
    CZ,
    DE,
    DJ,
    DK,
    DM,
    DO,
    DZ,
    EC,
    EE,
    EG,
    EH,
    ER,
    ES,
    ET,
    FJ,
    FK,
    FM,
    FO,
    FR,
    GA,
    GD,
    GE,
    GF,
    GG,
    GH,
    GI,
    GL,
    GM,
    GN,
    GP,
    GQ,
    GS,
    GT,
    GW,
    GY,
    HM,
    HN,
    HR,
    HT,
    IE,
    IM,
    IO,
    IQ,
    IR,
    IS,
    IT,
    JE,
    JM,
    JO,
    KE,
    KG,
    KH,
    KI,
    KM,
    KN,
    KP,
    KW,
    KY,
    KZ,
    LA,
    LB,
    LC,
    LI,
    LK,
    LR,
    LS,
    LT,
    LU,
    LV,
    LY,
    MA,
    MC,
    MD,
    ME,
    MF,
    MG,
    MH,
    MK,
    ML,
    MM,
    MN,
    MP,
    MQ,
    MR,
    MS,
    MT,
    MU,
    MV,
    MW,
    MZ,
    NA,
    NC,
    NE,
    NF,
    NG,
    NI,
    NO,
    NP,
    NR,
    NU,
    NZ,
    OM,
    PA,
    PE,
    PF,
    PG,
    PH,
    PK,
    PL,
    PM,
    PN,
    PR,
    PS,
    PT,
    PW,
    PY,
    QA,
    RE,
    RO,
    RS,
    RU,
    RW,
    SB,
    SC,
    SD,
    SE,
    SH,
    SI,
    SJ,
    SK,
    SL,
    SM,
    SN,
    SO,
    SR,
    SS,
    ST,
    SV,
    SX,
    SY,
    SZ,
    TC,
    TD,
    TF,
    TG,
    TJ,
    TK,
    TL,
    TM,
    TN,
    TO,
    TR,
    TT,
    TV,
    TZ,
    UA,
    UG,
    UM,
    UY,
    UZ,
    VA,
    VC,
    VE,
    VG,
    VI,
    VN,
    VU,
    WF,
    WS,
    YE,
    YT,
    ZA,
    ZM,
    ZW
  }; 

  /**
   * Returns the ordinal rather than the index field; the two match only because each code equals
   * its declaration position, e.g. CN gives 3 either way.
   */
  public int value() {
    return this.ordinal();
  }

  public static CountryEnum getEnum(int value){
    
    // Explicit switch rather than a lookup by ordinal; codes 0 and 13 have no case, so they fall
    // through to null instead of returning the Unused placeholders.
    switch (value){
      case 1:
        return US;
      case 2:
        return TW;
      case 3:
        return CN;
      case 4:
        return AR;
      case 5:
        return AT;
      case 6:
        return AU;
      case 7:
        return BD;
      case 8:
        return BE;
      case 9:
        return BN;
      case 10:
        return BR;
      case 11:
        return CA;
      case 12:
        return CH;
      case 14:
        return CU;
      case 15:
        return FI;
      case 16:
        return GB;
      case 17:
        return GR;
      case 18:
        return GU;
      case 19:
        return HK;
      case 20:
        return HU;
      case 21:
        return ID;
      case 22:
        return IL;
      case 23:
        return IN;
      case 24:
        return JP;
      case 25:
        return KR;
      case 26:
        return MY;
      case 27:
        return MO;
      case 28:
        return MX;
      case 29:
        return NL;
      case 30:
        return SA;
      case 31:
        return SG;
      case 32:
        return TH;
      case 33:
        return AD;
      case 34:
        return AE;
      case 35:
        return AF;
      case 36:
        return AG;
      case 37:
        return AI;
      case 38:
        return AL;
      case 39:
        return AM;
      case 40:
        return AO;
      case 41:
        return AQ;
      case 42:
        return AS;
      case 43:
        return AW;
      case 44:
        return AX;
      case 45:
        return AZ;
      case 46:
        return BA;
      case 47:
        return BB;
      case 48:
        return BF;
      case 49:
        return BG;
      case 50:
        return BH;
      case 51:
        return BI;
      case 52:
        return BJ;
      case 53:
        return BL;
      case 54:
        return BM;
      case 55:
        return BO;
      case 56:
        return BQ;
      case 57:
        return BS;
      case 58:
        return BT;
      case 59:
        return BV;
      case 60:
        return BW;
      case 61:
        return BY;
      case 62:
        return BZ;
      case 63:
        return CC;
      case 64:
        return CD;
      case 65:
        return CF;
      case 66:
        return CG;
      case 67:
        return CI;
      case 68:
        return CK;
      case 69:
        return CL;
      case 70:
        return CM;
      case 71:
        return CO;
      case 72:
        return CR;
      case 73:
        return CV;
      case 74:
        return CW;
      case 75:
        return CX;
      case 76:
        return CY;
      case 77:
        return CZ;
      case 78:
        return DE;
      case 79:
        return DJ;
      case 80:
        return DK;
      case 81:
        return DM;
      case 82:
        return DO;
      case 83:
        return DZ;
      case 84:
        return EC;
      case 85:
        return EE;
      case 86:
        return EG;
      case 87:
        return EH;
      case 88:
        return ER;
      case 89:
        return ES;
      case 90:
        return ET;
      case 91:
        return FJ;
      case 92:
        return FK;
      case 93:
        return FM;
      case 94:
        return FO;
      case 95:
        return FR;
      case 96:
        return GA;
      case 97:
        return GD;
      case 98:
        return GE;
      case 99:
        return GF;
      case 100:
        return GG;
      case 101:
        return GH;
      case 102:
        return GI;
      case 103:
        return GL;
      case 104:
        return GM;
      case 105:
        return GN;
      case 106:
        return GP;
      case 107:
        return GQ;
      case 108:
        return GS;
      case 109:
        return GT;
      case 110:
        return GW;
      case 111:
        return GY;
      case 112:
        return HM;
      case 113:
        return HN;
      case 114:
        return HR;
      case 115:
        return HT;
      case 116:
        return IE;
      case 117:
        return IM;
      case 118:
        return IO;
      case 119:
        return IQ;
      case 120:
        return IR;
      case 121:
        return IS;
      case 122:
        return IT;
      case 123:
        return JE;
      case 124:
        return JM;
      case 125:
        return JO;
      case 126:
        return KE;
      case 127:
        return KG;
      case 128:
        return KH;
      case 129:
        return KI;
      case 130:
        return KM;
      case 131:
        return KN;
      case 132:
        return KP;
      case 133:
        return KW;
      case 134:
        return KY;
      case 135:
        return KZ;
      case 136:
        return LA;
      case 137:
        return LB;
      case 138:
        return LC;
      case 139:
        return LI;
      case 140:
        return LK;
      case 141:
        return LR;
      case 142:
        return LS;
      case 143:
        return LT;
      case 144:
        return LU;
      case 145:
        return LV;
      case 146:
        return LY;
      case 147:
        return MA;
      case 148:
        return MC;
      case 149:
        return MD;
      case 150:
        return ME;
      case 151:
        return MF;
      case 152:
        return MG;
      case 153:
        return MH;
      case 154:
        return MK;
      case 155:
        return ML;
      case 156:
        return MM;
      case 157:
        return MN;
      case 158:
        return MP;
      case 159:
        return MQ;
      case 160:
        return MR;
      case 161:
        return MS;
      case 162:
        return MT;
      case 163:
        return MU;
      case 164:
        return MV;
      case 165:
        return MW;
      case 166:
        return MZ;
      case 167:
        return NA;
      case 168:
        return NC;
      case 169:
        return NE;
      case 170:
        return NF;
      case 171:
        return NG;
      case 172:
        return NI;
      case 173:
        return NO;
      case 174:
        return NP;
      case 175:
        return NR;
      case 176:
        return NU;
      case 177:
        return NZ;
      case 178:
        return OM;
      case 179:
        return PA;
      case 180:
        return PE;
      case 181:
        return PF;
      case 182:
        return PG;
      case 183:
        return PH;
      case 184:
        return PK;
      case 185:
        return PL;
      case 186:
        return PM;
      case 187:
        return PN;
      case 188:
        return PR;
      case 189:
        return PS;
      case 190:
        return PT;
      case 191:
        return PW;
      case 192:
        return PY;
      case 193:
        return QA;
      case 194:
        return RE;
      case 195:
        return RO;
      case 196:
        return RS;
      case 197:
        return RU;
      case 198:
        return RW;
      case 199:
        return SB;
      case 200:
        return SC;
      case 201:
        return SD;
      case 202:
        return SE;
      case 203:
        return SH;
      case 204:
        return SI;
      case 205:
        return SJ;
      case 206:
        return SK;
      case 207:
        return SL;
      case 208:
        return SM;
      case 209:
        return SN;
      case 210:
        return SO;
      case 211:
        return SR;
      case 212:
        return SS;
      case 213:
        return ST;
      case 214:
        return SV;
      case 215:
        return SX;
      case 216:
        return SY;
      case 217:
        return SZ;
      case 218:
        return TC;
      case 219:
        return TD;
      case 220:
        return TF;
      case 221:
        return TG;
      case 222:
        return TJ;
      case 223:
        return TK;
      case 224:
        return TL;
      case 225:
        return TM;
      case 226:
        return TN;
      case 227:
        return TO;
      case 228:
        return TR;
      case 229:
        return TT;
      case 230:
        return TV;
      case 231:
        return TZ;
      case 232:
        return UA;
      case 233:
        return UG;
      case 234:
        return UM;
      case 235:
        return UY;
      case 236:
        return UZ;
      case 237:
        return VA;
      case 238:
        return VC;
      case 239:
        return VE;
      case 240:
        return VG;
      case 241:
        return VI;
      case 242:
        return VN;
      case 243:
        return VU;
      case 244:
        return WF;
      case 245:
        return WS;
      case 246:
        return YE;
      case 247:
        return YT;
      case 248:
        return ZA;
      case 249:
        return ZM;
      case 250:
        return ZW;
    }
    // Reached for 0, 13, any negative value and anything above 250, so callers must handle null.
    return null;
  }

  /**
   * Look up the enum by its constant name; throws when the name is unknown
   * @param str
   * @return
   */
  public static CountryEnum getEnum(String str){
    // Matches the exact, case-sensitive constant name, so "US" works and "us" does not; a null
    // name throws NullPointerException, and unlike getEnum(int) this returns Unused_0 for its own
    // name.
    return CountryEnum.valueOf(str);
  }

  public boolean above(CountryEnum state){
    // compareTo orders by ordinal, which here equals the code, so CN.above(TW) is true since 3 >
    // 2.
    return this.compareTo(state) > 0;
  }

  public boolean below(CountryEnum state){
    // Strict comparison: a constant is neither above nor below itself.
    return this.compareTo(state) < 0;
  }

	/**
	 * Gives the position in allEnums, not the code: US returns 0, CU returns 12, ZW returns 248.
	 */
	public int index() {
    	// Linear scan, so each call may walk the whole list before finding a match.
    	for (int i = 0; i < this.allEnums.length; i ++){
    		// Compares by name; constant names are unique, so a match means the same constant.
    		if (allEnums[i].name().equals(this.name())){
    			return i;
    		}
    	}
    	// Reached only for Unused_0 and Unused_13, the constants left out of allEnums.
    	throw new RuntimeException("can't find enum index...");
  }

  /**
   * Return a String value that description this enum
   */
  @Override
  public String toString(Context context){
	  try
	  {
  	  // Reads the resource on every call; entry n of the array must hold the name for code n, e.g.
  	  // TW reads items[2].
  	  String[] items = context.getResources().getStringArray(R.array.bdd_countryenum);
  	  // A short resource array does not throw: codes past its end fall back to items[0], e.g. with
  	  // 40 entries ZW (250) shows the entry for code 0.
  	  if(index < items.length)
  	  {
  	    return items[index];
  	  }
  	  else
  	  {
  	    return items[0];
  	  }
	  }
	  catch(Exception ex)
	  {
	    // Any failure, such as a null context, a missing resource, or an empty array where
	    // items[0] throws, yields an empty string instead of an exception.
	    return "";
	  }
  }

  /**
   * The function use to get localized name for each enum value
   */
  public static String[] getAllEnumLocalizedName(Context context){
    // Sized from allEnums, so position i of the result holds the name of allEnums[i] and lines up
    // with index(); the Unused placeholders get no entry.
    String[] allLocalizedName = new String[allEnums.length]; 
    // Same array as the one used for sizing, so the two lengths always match.
    CountryEnum[] countryEnums = getAllEnums();
    for (int i = 0; i < countryEnums.length; i ++){
      // Each toString(context) call reloads the string array, so the resource is read once per
      // listed country.
      allLocalizedName[i] = countryEnums[i].toString(context);
    }
    return allLocalizedName;
  }

}
