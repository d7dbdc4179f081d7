package com.cydador.crm.android.data;

import android.content.Context;

import com.cydador.crm.R;
import com.ralvovo.ama.data.L10NEnum;

/**
 * CountryEnum: <br>
 *
 * <pre><strong>Constant Code:</strong>crm_countryenum</pre>
 */
public enum CountryEnum implements L10NEnum {
    /**
     * Unused
     */
    Unused_0(0),
    /**
     * United States
     */
    US(1),
    /**
     * Taiwan
     */
    TW(2),
    /**
     * China
     */
    CN(3),
    /**
     * Arabian Peninsula
     */
    AR(4),
    /**
     * Austria
     */
    AT(5),
    /**
     * Australia
     */
    AU(6),
    /**
     * Bangladesh
     */
    BD(7),
    /**
     * Belgium
     */
    BE(8),
    /**
     * Brunei Darussalam
     */
    BN(9),
    /**
     * Brazil
     */
    BR(10),
    /**
     * Canada
     */
    CA(11),
    /**
     * Switzerland
     */
    CH(12),
    /**
     * Unused_13
     */
    Unused_13(13),
    /**
     * Cuba
     */
    CU(14),
    /**
     * Finland
     */
    FI(15),
    /**
     * United Kingdom
     */
    GB(16),
    /**
     * Greece
     */
    GR(17),
    /**
     * Guam
     */
    GU(18),
    /**
     * Hong Kong
     */
    HK(19),
    /**
     * Hungary
     */
    HU(20),
    /**
     * Indonesia
     */
    ID(21),
    /**
     * Israel
     */
    IL(22),
    /**
     * India
     */
    IN(23),
    /**
     * Japan
     */
    JP(24),
    /**
     * South Korea
     */
    KR(25),
    /**
     * Malaysia
     */
    MY(26),
    /**
     * Macau
     */
    MO(27),
    /**
     * Mexico
     */
    MX(28),
    /**
     * Netherlands
     */
    NL(29),
    /**
     * Saudi Arabia
     */
    SA(30),
    /**
     * Singapore
     */
    SG(31),
    /**
     * Thailand
     */
    TH(32),
    /**
     * Andorra
     */
    AD(33),
    /**
     * United Arab Emirates
     */
    AE(34),
    /**
     * Afghanistan
     */
    AF(35),
    /**
     * Antigua &amp; Barbuda
     */
    AG(36),
    /**
     * Anguilla
     */
    AI(37),
    /**
     * Albania
     */
    AL(38),
    /**
     * Armenia
     */
    AM(39),
    /**
     * Angola
     */
    AO(40),
    /**
     * Antarctica
     */
    AQ(41),
    /**
     * American Samoa
     */
    AS(42),
    /**
     * Aruba
     */
    AW(43),
    /**
     * Aland Islands
     */
    AX(44),
    /**
     * Azerbaijan
     */
    AZ(45),
    /**
     * Bosnia &amp; Herzegovina
     */
    BA(46),
    /**
     * Barbados
     */
    BB(47),
    /**
     * Burkina Faso
     */
    BF(48),
    /**
     * Bulgaria
     */
    BG(49),
    /**
     * Bahrain
     */
    BH(50),
    /**
     * Burundi
     */
    BI(51),
    /**
     * Benin
     */
    BJ(52),
    /**
     * Saint Barthelemy
     */
    BL(53),
    /**
     * Bermuda
     */
    BM(54),
    /**
     * Bolivia
     */
    BO(55),
    /**
     * Bonaire
     */
    BQ(56),
    /**
     * Bahamas
     */
    BS(57),
    /**
     * Bhutan
     */
    BT(58),
    /**
     * Bouvet Island
     */
    BV(59),
    /**
     * Botswana
     */
    BW(60),
    /**
     * Belarus
     */
    BY(61),
    /**
     * Belize
     */
    BZ(62),
    /**
     * Cocos (Keeling) Islands
     */
    CC(63),
    /**
     * Congo
     */
    CD(64),
    /**
     * Central African Republic
     */
    CF(65),
    /**
     * Republic Of The Congo
     */
    CG(66),
    /**
     * Cote DIvoire (Ivory Coast)
     */
    CI(67),
    /**
     * Cook Islands
     */
    CK(68),
    /**
     * Chile
     */
    CL(69),
    /**
     * Cameroon
     */
    CM(70),
    /**
     * Colombia
     */
    CO(71),
    /**
     * Costa Rica
     */
    CR(72),
    /**
     * Cape Verde
     */
    CV(73),
    /**
     * Curacao
     */
    CW(74),
    /**
     * Christmas Island
     */
    CX(75),
    /**
     * Cyprus
     */
    CY(76),
    /**
     * Czech Republic
     */
    CZ(77),
    /**
     * Germany
     */
    DE(78),
    /**
     * Djibouti
     */
    DJ(79),
    /**
     * Denmark
     */
    DK(80),
    /**
     * Dominica
     */
    DM(81),
    /**
     * Dominican Republic
     */
    DO(82),
    /**
     * Algeria
     */
    DZ(83),
    /**
     * Ecuador
     */
    EC(84),
    /**
     * Estonia
     */
    EE(85),
    /**
     * Egypt
     */
    EG(86),
    /**
     * Western Sahara
     */
    EH(87),
    /**
     * Eritrea
     */
    ER(88),
    /**
     * Spain
     */
    ES(89),
    /**
     * Ethiopia
     */
    ET(90),
    /**
     * Fiji
     */
    FJ(91),
    /**
     * Falkland Islands (Malvinas)
     */
    FK(92),
    /**
     * Micronesia
     */
    FM(93),
    /**
     * Faroe Islands
     */
    FO(94),
    /**
     * France
     */
    FR(95),
    /**
     * Gabon
     */
    GA(96),
    /**
     * Grenada
     */
    GD(97),
    /**
     * Georgia
     */
    GE(98),
    /**
     * French Guiana
     */
    GF(99),
    /**
     * Guernsey
     */
    GG(100),
    /**
     * Ghana
     */
    GH(101),
    /**
     * Gibraltar
     */
    GI(102),
    /**
     * Greenland
     */
    GL(103),
    /**
     * Gambia
     */
    GM(104),
    /**
     * Guinea
     */
    GN(105),
    /**
     * Guadeloupe
     */
    GP(106),
    /**
     * Equatorial Guinea
     */
    GQ(107),
    /**
     * South Georgia &amp; South Sandwich Islands
     */
    GS(108),
    /**
     * Guatemala
     */
    GT(109),
    /**
     * Guinea-Bissau
     */
    GW(110),
    /**
     * Guyana
     */
    GY(111),
    /**
     * Heard &amp; Mc Donald Islands
     */
    HM(112),
    /**
     * Honduras
     */
    HN(113),
    /**
     * Croatia
     */
    HR(114),
    /**
     * Haiti
     */
    HT(115),
    /**
     * Ireland
     */
    IE(116),
    /**
     * Isle Of Man
     */
    IM(117),
    /**
     * British Indian Ocean Territory
     */
    IO(118),
    /**
     * Iraq
     */
    IQ(119),
    /**
     * Iran
     */
    IR(120),
    /**
     * Iceland
     */
    IS(121),
    /**
     * Italy
     */
    IT(122),
    /**
     * Jersey
     */
    JE(123),
    /**
     * Jamaica
     */
    JM(124),
    /**
     * Jordan
     */
    JO(125),
    /**
     * Kenya
     */
    KE(126),
    /**
     * Kyrgyzstan
     */
    KG(127),
    /**
     * Cambodia
     */
    KH(128),
    /**
     * Kiribati
     */
    KI(129),
    /**
     * Comoros
     */
    KM(130),
    /**
     * Saint Kitts &amp; Nevis
     */
    KN(131),
    /**
     * North Korea
     */
    KP(132),
    /**
     * Kuwait
     */
    KW(133),
    /**
     * Cayman Islands
     */
    KY(134),
    /**
     * Kazakhstan
     */
    KZ(135),
    /**
     * Laos
     */
    LA(136),
    /**
     * Lebanon
     */
    LB(137),
    /**
     * Saint Lucia
     */
    LC(138),
    /**
     * Liechtenstein
     */
    LI(139),
    /**
     * Sri Lanka
     */
    LK(140),
    /**
     * Liberia
     */
    LR(141),
    /**
     * Lesotho
     */
    LS(142),
    /**
     * Lithuania
     */
    LT(143),
    /**
     * Luxembourg
     */
    LU(144),
    /**
     * Latvia
     */
    LV(145),
    /**
     * Libya
     */
    LY(146),
    /**
     * Morocco
     */
    MA(147),
    /**
     * Monaco
     */
    MC(148),
    /**
     * Moldova
     */
    MD(149),
    /**
     * Montenegro
     */
    ME(150),
    /**
     * Saint Martin
     */
    MF(151),
    /**
     * Madagascar
     */
    MG(152),
    /**
     * Marshall Islands
     */
    MH(153),
    /**
     * Macedonia
     */
    MK(154),
    /**
     * Mali
     */
    ML(155),
    /**
     * Myanmar
     */
    MM(156),
    /**
     * Mongolia
     */
    MN(157),
    /**
     * Northern Mariana Islands
     */
    MP(158),
    /**
     * Martinique
     */
    MQ(159),
    /**
     * Mauritania
     */
    MR(160),
    /**
     * Montserrat
     */
    MS(161),
    /**
     * Malta
     */
    MT(162),
    /**
     * Mauritius
     */
    MU(163),
    /**
     * Maldives
     */
    MV(164),
    /**
     * Malawi
     */
    MW(165),
    /**
     * Mozambique
     */
    MZ(166),
    /**
     * Namibia
     */
    NA(167),
    /**
     * New Caledonia
     */
    NC(168),
    /**
     * Niger
     */
    NE(169),
    /**
     * Norfolk Island
     */
    NF(170),
    /**
     * Nigeria
     */
    NG(171),
    /**
     * Nicaragua
     */
    NI(172),
    /**
     * Norway
     */
    NO(173),
    /**
     * Nepal
     */
    NP(174),
    /**
     * Nauru
     */
    NR(175),
    /**
     * Niue
     */
    NU(176),
    /**
     * New Zealand
     */
    NZ(177),
    /**
     * Oman
     */
    OM(178),
    /**
     * Panama
     */
    PA(179),
    /**
     * Peru
     */
    PE(180),
    /**
     * French Polynesia
     */
    PF(181),
    /**
     * Papua New Guinea
     */
    PG(182),
    /**
     * Philippines
     */
    PH(183),
    /**
     * Pakistan
     */
    PK(184),
    /**
     * Poland
     */
    PL(185),
    /**
     * Saint Pierre &amp; Miquelon
     */
    PM(186),
    /**
     * Pitcairn Island
     */
    PN(187),
    /**
     * Puerto Rico
     */
    PR(188),
    /**
     * Palestinian
     */
    PS(189),
    /**
     * Portugal
     */
    PT(190),
    /**
     * Palau
     */
    PW(191),
    /**
     * Paraguay
     */
    PY(192),
    /**
     * Qatar
     */
    QA(193),
    /**
     * Reunion
     */
    RE(194),
    /**
     * Romania
     */
    RO(195),
    /**
     * Serbia
     */
    RS(196),
    /**
     * Russian Federation
     */
    RU(197),
    /**
     * Rwanda
     */
    RW(198),
    /**
     * Solomon Islands
     */
    SB(199),
    /**
     * Seychelles
     */
    SC(200),
    /**
     * Sudan
     */
    SD(201),
    /**
     * Sweden
     */
    SE(202),
    /**
     * Saint Helena
     */
    SH(203),
    /**
     * Slovenia
     */
    SI(204),
    /**
     * Svalbard &amp; Jan Mayen Islands
     */
    SJ(205),
    /**
     * Slovakia
     */
    SK(206),
    /**
     * Sierra Leone
     */
    SL(207),
    /**
     * San Marino
     */
    SM(208),
    /**
     * Senegal
     */
    SN(209),
    /**
     * Somalia
     */
    SO(210),
    /**
     * Suriname
     */
    SR(211),
    /**
     * South Sudan
     */
    SS(212),
    /**
     * Sao Tome &amp; Principe
     */
    ST(213),
    /**
     * El Salvador
     */
    SV(214),
    /**
     * Sint Maarten
     */
    SX(215),
    /**
     * Syria
     */
    SY(216),
    /**
     * Swaziland
     */
    SZ(217),
    /**
     * Turks &amp; Caicos Islands
     */
    TC(218),
    /**
     * Chad
     */
    TD(219),
    /**
     * French Southern Territories
     */
    TF(220),
    /**
     * Togo
     */
    TG(221),
    /**
     * Tajikistan
     */
    TJ(222),
    /**
     * Tokelau
     */
    TK(223),
    /**
     * Timor-Leste (East Timor)
     */
    TL(224),
    /**
     * Turkmenistan
     */
    TM(225),
    /**
     * Tunisia
     */
    TN(226),
    /**
     * Tonga
     */
    TO(227),
    /**
     * Turkey
     */
    TR(228),
    /**
     * Trinidad &amp; Tobago
     */
    TT(229),
    /**
     * Tuvalu
     */
    TV(230),
    /**
     * Tanzania
     */
    TZ(231),
    /**
     * Ukraine
     */
    UA(232),
    /**
     * Uganda
     */
    UG(233),
    /**
     * United States Minor Outlying Islands
     */
    UM(234),
    /**
     * Uruguay
     */
    UY(235),
    /**
     * Uzbekistan
     */
    UZ(236),
    /**
     * Vatican City
     */
    VA(237),
    /**
     * Saint Vincent &amp; The Grenadines
     */
    VC(238),
    /**
     * Venezuela
     */
    VE(239),
    /**
     * Virgin Islands (British)
     */
    VG(240),
    /**
     * Virgin Islands (US)
     */
    VI(241),
    /**
     * Vietnam
     */
    VN(242),
    /**
     * Vanuatu
     */
    VU(243),
    /**
     * Wallis &amp; Futuna Islands
     */
    WF(244),
    /**
     * Samoa
     */
    WS(245),
    /**
     * Yemen
     */
    YE(246),
    /**
     * Mayotte
     */
    YT(247),
    /**
     * South Africa
     */
    ZA(248),
    /**
     * Zambia
     */
    ZM(249),
    /**
     * Zimbabwe
     */
    ZW(250);

    /**
     * this is for {@link #getAllEnums()} method
     */
    private static CountryEnum[] allEnums = {
            US,//value:1
            TW,//value:2
            CN,//value:3
            AR,//value:4
            AT,//value:5
            AU,//value:6
            BD,//value:7
            BE,//value:8
            BN,//value:9
            BR,//value:10
            CA,//value:11
            CH,//value:12
            CU,//value:14
            FI,//value:15
            GB,//value:16
            GR,//value:17
            GU,//value:18
            HK,//value:19
            HU,//value:20
            ID,//value:21
            IL,//value:22
            IN,//value:23
            JP,//value:24
            KR,//value:25
            MY,//value:26
            MO,//value:27
            MX,//value:28
            NL,//value:29
            SA,//value:30
            SG,//value:31
            TH,//value:32
            AD,//value:33
            AE,//value:34
            AF,//value:35
            AG,//value:36
            AI,//value:37
            AL,//value:38
            AM,//value:39
            AO,//value:40
            AQ,//value:41
            AS,//value:42
            AW,//value:43
            AX,//value:44
            AZ,//value:45
            BA,//value:46
            BB,//value:47
            BF,//value:48
            BG,//value:49
            BH,//value:50
            BI,//value:51
            BJ,//value:52
            BL,//value:53
            BM,//value:54
            BO,//value:55
            BQ,//value:56
            BS,//value:57
            BT,//value:58
            BV,//value:59
            BW,//value:60
            BY,//value:61
            BZ,//value:62
            CC,//value:63
            CD,//value:64
            CF,//value:65
            CG,//value:66
            CI,//value:67
            CK,//value:68
            CL,//value:69
            CM,//value:70
            CO,//value:71
            CR,//value:72
            CV,//value:73
            CW,//value:74
            CX,//value:75
            CY,//value:76
            CZ,//value:77
            DE,//value:78
            DJ,//value:79
            DK,//value:80
            DM,//value:81
            DO,//value:82
            DZ,//value:83
            EC,//value:84
            EE,//value:85
            EG,//value:86
            EH,//value:87
            ER,//value:88
            ES,//value:89
            ET,//value:90
            FJ,//value:91
            FK,//value:92
            FM,//value:93
            FO,//value:94
            FR,//value:95
            GA,//value:96
            GD,//value:97
            GE,//value:98
            GF,//value:99
            GG,//value:100
            GH,//value:101
            GI,//value:102
            GL,//value:103
            GM,//value:104
            GN,//value:105
            GP,//value:106
            GQ,//value:107
            GS,//value:108
            GT,//value:109
            GW,//value:110
            GY,//value:111
            HM,//value:112
            HN,//value:113
            HR,//value:114
            HT,//value:115
            IE,//value:116
            IM,//value:117
            IO,//value:118
            IQ,//value:119
            IR,//value:120
            IS,//value:121
            IT,//value:122
            JE,//value:123
            JM,//value:124
            JO,//value:125
            KE,//value:126
            KG,//value:127
            KH,//value:128
            KI,//value:129
            KM,//value:130
            KN,//value:131
            KP,//value:132
            KW,//value:133
            KY,//value:134
            KZ,//value:135
            LA,//value:136
            LB,//value:137
            LC,//value:138
            LI,//value:139
            LK,//value:140
            LR,//value:141
            LS,//value:142
            LT,//value:143
            LU,//value:144
            LV,//value:145
            LY,//value:146
            MA,//value:147
            MC,//value:148
            MD,//value:149
            ME,//value:150
            MF,//value:151
            MG,//value:152
            MH,//value:153
            MK,//value:154
            ML,//value:155
            MM,//value:156
            MN,//value:157
            MP,//value:158
            MQ,//value:159
            MR,//value:160
            MS,//value:161
            MT,//value:162
            MU,//value:163
            MV,//value:164
            MW,//value:165
            MZ,//value:166
            NA,//value:167
            NC,//value:168
            NE,//value:169
            NF,//value:170
            NG,//value:171
            NI,//value:172
            NO,//value:173
            NP,//value:174
            NR,//value:175
            NU,//value:176
            NZ,//value:177
            OM,//value:178
            PA,//value:179
            PE,//value:180
            PF,//value:181
            PG,//value:182
            PH,//value:183
            PK,//value:184
            PL,//value:185
            PM,//value:186
            PN,//value:187
            PR,//value:188
            PS,//value:189
            PT,//value:190
            PW,//value:191
            PY,//value:192
            QA,//value:193
            RE,//value:194
            RO,//value:195
            RS,//value:196
            RU,//value:197
            RW,//value:198
            SB,//value:199
            SC,//value:200
            SD,//value:201
            SE,//value:202
            SH,//value:203
            SI,//value:204
            SJ,//value:205
            SK,//value:206
            SL,//value:207
            SM,//value:208
            SN,//value:209
            SO,//value:210
            SR,//value:211
            SS,//value:212
            ST,//value:213
            SV,//value:214
            SX,//value:215
            SY,//value:216
            SZ,//value:217
            TC,//value:218
            TD,//value:219
            TF,//value:220
            TG,//value:221
            TJ,//value:222
            TK,//value:223
            TL,//value:224
            TM,//value:225
            TN,//value:226
            TO,//value:227
            TR,//value:228
            TT,//value:229
            TV,//value:230
            TZ,//value:231
            UA,//value:232
            UG,//value:233
            UM,//value:234
            UY,//value:235
            UZ,//value:236
            VA,//value:237
            VC,//value:238
            VE,//value:239
            VG,//value:240
            VI,//value:241
            VN,//value:242
            VU,//value:243
            WF,//value:244
            WS,//value:245
            YE,//value:246
            YT,//value:247
            ZA,//value:248
            ZM,//value:249
            ZW//value:250
    };

    /**
     * value like index/order, but we define it
     */
    private int index;

    /**
     * Each constant's index equals its declaration position, so ordinal(), value() and this index
     * always agree. Unused_0 and Unused_13 keep the gaps filled, so removing or reordering a
     * constant would break that match.
     */
    private CountryEnum(int index)
    {
        this.index = index;
    }

    /**
     * @return the defined enummeration array
     */
    public static CountryEnum[] getAllEnums() {
        // Returns the shared static array itself, not a copy. It holds 249 entries: values 1 to
        // 250, without Unused_0 and Unused_13. Writing into the returned array changes what
        // index() and getAllEnumLocalizedName() see.
        return allEnums;
    }

    /**
     * @param context
     * @return all enum localized name
     */
    public static String[] getAllEnumLocalizedName(Context context) {
        // The names come out in allEnums order, so position i matches getAllEnums()[i] and
        // index(). For example, position 12 is CU, whose value is 14.
        String[] enumNames = new String[allEnums.length];
        for(int i=0; i<allEnums.length; i++) {
            CountryEnum enumItem = allEnums[i];
            // If the resources cannot be read, that entry is "" rather than an exception.
            String localizedName = enumItem.toString(context);
            enumNames[i] = localizedName;
        }
        return enumNames;
    }

    /**
     * @return the ordinal of this constant
     */
    public int value()
    {
        // This equals the index field only because the declaration order and the index arguments
        // line up, for example TW gives 2 either way.
        return ordinal();
    }
    
    /**
     * @param index
     * @return the enummeration by {@code index} (not {@code value})
     */
    public static CountryEnum getEnum(int index) {
        // Maps by the declared value, the inverse of value(). For example, 14 returns CU.
        switch (index) {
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
        // Gives null for 0, 13, negatives and anything above 250, so callers must check for null.
        return null;
    }

    /**
     * @param enumName
     * @return the enummeration by {@code enumName} (like a JSON string "SUCCESS")
     */
    public static CountryEnum getEnum(String enumName) {
        // Uses Enum.valueOf, so an unknown name throws IllegalArgumentException and null throws
        // NullPointerException. "Unused_13" resolves, even though getEnum(13) does not.
        return valueOf(enumName);
    }

    /**
     * @param that
     * @return true if this > that
     */
    public boolean above(CountryEnum that) {
        // Compares declaration order, which here is the same as comparing value().
        return this.compareTo(that) > 0;
    }

    /**
     * @param that
     * @return true if this < that
     */
    public boolean below(CountryEnum that) {
        // Compares declaration order, which here is the same as comparing value().
        return this.compareTo(that) < 0;
    }
    
    /**
     * @return the enummeration ordinal/index; this is "not" the {@link #ordinal()} method
     */
    public int index() {
        // Gives the position in allEnums, not the value. For example, US gives 0 and CU gives 12,
        // because Unused_13 is skipped. This is a linear scan by name on every call.
        for (int i = 0; i < allEnums.length; i++) {
            CountryEnum enumItem = allEnums[i];
            if (enumItem.name().equals(this.name())) {
                return i;
            }
        }

        // Reached for Unused_0 and Unused_13, since they are not in allEnums.
        throw new RuntimeException("can't find enum index...");
    }

    @Override
    public String toString(Context context) {
        try {
            // The string array is indexed by the declared value, so its entry 0 lines up with
            // Unused_0 and entry 14 with CU.
            String[] strings = context.getResources().getStringArray(R.array.crm_countryenum);
            if (index < strings.length) {
                return strings [index];
            } else {
                // If the array is shorter than the value, this falls back to the first entry
                // instead of failing.
                return strings[0];
            }
        } catch (Exception e) {
            // Any failure, such as a missing resource or a null context, yields "" rather than an
            // exception.
            return "";
        }
    }
}
