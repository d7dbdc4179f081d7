/*
 * Maps numeric service-item status codes to enum constants and to localized display names. The
 * codes fall in three groups: poll (101–103), task (201–203) and event (301–306). The constructor
 * stores each code in index, and toString(Context) uses it to pick an entry from the
 * bdc_svcitemstatusenum string array. value(), above() and below() rely on ordinal() instead,
 * which the placeholder constants keep equal to that same code. getEnum(int) turns a stored code
 * back into a constant, and getEnum(String) does the same for a constant name. The static allEnums
 * array lists only the twelve named statuses in code order; getAllEnums, getAllEnumLocalizedName
 * and index() all walk it.
 */
package com.belvalia.bdc.android.data;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.L10NEnum;

public enum SvcItemStatusEnum implements L10NEnum
{
  // Unused_ placeholders keep ordinal() equal to the status code.
  Unused_0(0),
  Unused_1(1),
  Unused_2(2),
  Unused_3(3),
  Unused_4(4),
  Unused_5(5),
  Unused_6(6),
  Unused_7(7),
  Unused_8(8),
  Unused_9(9),
  Unused_10(10),
  Unused_11(11),
  Unused_12(12),
  Unused_13(13),
  Unused_14(14),
  Unused_15(15),
  Unused_16(16),
  Unused_17(17),
  Unused_18(18),
  Unused_19(19),
  Unused_20(20),
  Unused_21(21),
  Unused_22(22),
  Unused_23(23),
  Unused_24(24),
  Unused_25(25),
  Unused_26(26),
  Unused_27(27),
  Unused_28(28),
  Unused_29(29),
  Unused_30(30),
  Unused_31(31),
  Unused_32(32),
  Unused_33(33),
  Unused_34(34),
  Unused_35(35),
  Unused_36(36),
  Unused_37(37),
  Unused_38(38),
  Unused_39(39),
  Unused_40(40),
  Unused_41(41),
  Unused_42(42),
  Unused_43(43),
  Unused_44(44),
  Unused_45(45),
  Unused_46(46),
  Unused_47(47),
  Unused_48(48),
  Unused_49(49),
  Unused_50(50),
  Unused_51(51),
  Unused_52(52),
  Unused_53(53),
  Unused_54(54),
  Unused_55(55),
  Unused_56(56),
  Unused_57(57),
  Unused_58(58),
  Unused_59(59),
  Unused_60(60),
  Unused_61(61),
  Unused_62(62),
  Unused_63(63),
  Unused_64(64),
  Unused_65(65),
  Unused_66(66),
  Unused_67(67),
  Unused_68(68),
  Unused_69(69),
  Unused_70(70),
  Unused_71(71),
  Unused_72(72),
  Unused_73(73),
  Unused_74(74),
  Unused_75(75),
  Unused_76(76),
  Unused_77(77),
  Unused_78(78),
  Unused_79(79),
  Unused_80(80),
  Unused_81(81),
  Unused_82(82),
  Unused_83(83),
  Unused_84(84),
  Unused_85(85),
  Unused_86(86),
  Unused_87(87),
  Unused_88(88),
  Unused_89(89),
  Unused_90(90),
  Unused_91(91),
  Unused_92(92),
  Unused_93(93),
  Unused_94(94),
  Unused_95(95),
  Unused_96(96),
  Unused_97(97),
  Unused_98(98),
  Unused_99(99),
  Unused_100(100),
  /**
   * First poll status; its code 101 is also its ordinal because Unused_0 through Unused_100 come
   * before it. Adding or removing any constant above this line would shift every later ordinal and
   * change what value(), above() and below() return.
   */
  PollOpen(101),

  PollClosed(102),

  PollCancelled(103),
  Unused_104(104),
  Unused_105(105),
  Unused_106(106),
  Unused_107(107),
  Unused_108(108),
  Unused_109(109),
  Unused_110(110),
  Unused_111(111),
  Unused_112(112),
  Unused_113(113),
  Unused_114(114),
  Unused_115(115),
  Unused_116(116),
  Unused_117(117),
  Unused_118(118),
  Unused_119(119),
  Unused_120(120),
  Unused_121(121),
  Unused_122(122),
  Unused_123(123),
  Unused_124(124),
  Unused_125(125),
  Unused_126(126),
  Unused_127(127),
  Unused_128(128),
  Unused_129(129),
  Unused_130(130),
  Unused_131(131),
  Unused_132(132),
  Unused_133(133),
  Unused_134(134),
  Unused_135(135),
  Unused_136(136),
  Unused_137(137),
  Unused_138(138),
  Unused_139(139),
  Unused_140(140),
  Unused_141(141),
  Unused_142(142),
  Unused_143(143),
  Unused_144(144),
  Unused_145(145),
  Unused_146(146),
  Unused_147(147),
  Unused_148(148),
  Unused_149(149),
  Unused_150(150),
  Unused_151(151),
  Unused_152(152),
  Unused_153(153),
  Unused_154(154),
  Unused_155(155),
  Unused_156(156),
  Unused_157(157),
  Unused_158(158),
  Unused_159(159),
  Unused_160(160),
  Unused_161(161),
  Unused_162(162),
  Unused_163(163),
  Unused_164(164),
  Unused_165(165),
  Unused_166(166),
  Unused_167(167),
  Unused_168(168),
  Unused_169(169),
  Unused_170(170),
  Unused_171(171),
  Unused_172(172),
  Unused_173(173),
  Unused_174(174),
  Unused_175(175),
  Unused_176(176),
  Unused_177(177),
  Unused_178(178),
  Unused_179(179),
  Unused_180(180),
  Unused_181(181),
  Unused_182(182),
  Unused_183(183),
  Unused_184(184),
  Unused_185(185),
  Unused_186(186),
  Unused_187(187),
  Unused_188(188),
  Unused_189(189),
  Unused_190(190),
  Unused_191(191),
  Unused_192(192),
  Unused_193(193),
  Unused_194(194),
  Unused_195(195),
  Unused_196(196),
  Unused_197(197),
  Unused_198(198),
  Unused_199(199),
  Unused_200(200),

  /**
   * Task statuses occupy codes 201–203, and getEnum(int) lists them with the same numbers.
   */
  TaskUncompleted(201),

  TaskCompleted(202),

  TaskDiscarded(203),
  Unused_204(204),
  Unused_205(205),
  Unused_206(206),
  Unused_207(207),
  Unused_208(208),
  Unused_209(209),
  Unused_210(210),
  Unused_211(211),
  Unused_212(212),
  Unused_213(213),
  Unused_214(214),
  Unused_215(215),
  Unused_216(216),
  Unused_217(217),
  Unused_218(218),
  Unused_219(219),
  Unused_220(220),
  Unused_221(221),
  Unused_222(222),
  Unused_223(223),
  Unused_224(224),
  Unused_225(225),
  Unused_226(226),
  Unused_227(227),
  Unused_228(228),
  Unused_229(229),
  Unused_230(230),
  Unused_231(231),
  Unused_232(232),
  Unused_233(233),
  Unused_234(234),
  Unused_235(235),
  Unused_236(236),
  Unused_237(237),
  Unused_238(238),
  Unused_239(239),
  Unused_240(240),
  Unused_241(241),
  Unused_242(242),
  Unused_243(243),
  Unused_244(244),
  Unused_245(245),
  Unused_246(246),
  Unused_247(247),
  Unused_248(248),
  Unused_249(249),
  Unused_250(250),
  Unused_251(251),
  Unused_252(252),
  Unused_253(253),
  Unused_254(254),
  Unused_255(255),
  Unused_256(256),
  Unused_257(257),
  Unused_258(258),
  Unused_259(259),
  Unused_260(260),
  Unused_261(261),
  Unused_262(262),
  Unused_263(263),
  Unused_264(264),
  Unused_265(265),
  Unused_266(266),
  Unused_267(267),
  Unused_268(268),
  Unused_269(269),
  Unused_270(270),
  Unused_271(271),
  Unused_272(272),
  Unused_273(273),
  Unused_274(274),
  Unused_275(275),
  Unused_276(276),
  Unused_277(277),
  Unused_278(278),
  Unused_279(279),
  Unused_280(280),
  Unused_281(281),
  Unused_282(282),
  Unused_283(283),
  Unused_284(284),
  Unused_285(285),
  Unused_286(286),
  Unused_287(287),
  Unused_288(288),
  Unused_289(289),
  Unused_290(290),
  Unused_291(291),
  Unused_292(292),
  Unused_293(293),
  Unused_294(294),
  Unused_295(295),
  Unused_296(296),
  Unused_297(297),
  Unused_298(298),
  Unused_299(299),
  Unused_300(300),

  /**
   * Event statuses use codes 301 to 306, the highest of all, so every event status is above()
   * every poll and task status.
   */
  EventNew(301),

  EventPublish(302),

  EventSuspend(303),

  EventCancel(304),

  EventClose(305),

  /**
   * A status added after this one also needs its own case in getEnum(int), an entry in allEnums,
   * and a string-array entry at its code position to get its own localized name.
   */
  EventDiscarded(306);

  /**
   * Numeric status code passed to the constructor; for every constant it equals ordinal(), and
   * toString(Context) uses it as the position in the localized string array.
   */
  private int index;

  /**
   * Only the twelve named statuses, in ascending code order, with no placeholders. A status's
   * position here is what index() returns, e.g. PollOpen 0, TaskUncompleted 3, EventDiscarded 11.
   */
  private static SvcItemStatusEnum[] allEnums = new SvcItemStatusEnum[]
  {
    PollOpen,
    PollClosed,
    PollCancelled,
    TaskUncompleted,
    TaskCompleted,
    TaskDiscarded,
    EventNew,
    EventPublish,
    EventSuspend,
    EventCancel,
    EventClose,
    EventDiscarded,
  };

  SvcItemStatusEnum(int index)
  {
    this.index = index;
  }

  /**
   * Returns the static array itself, not a copy, so every caller shares the same instance.
   */
  public static SvcItemStatusEnum[] getAllEnums()
  {
    return allEnums;
  }

  /**
   * Builds one localized name per allEnums entry in the same order, so position i matches
   * getAllEnums()[i] and index(). For example, the result has twelve names with TaskCompleted at
   * position 4.
   */
  public static String[] getAllEnumLocalizedName(Context context)
  {
    String[] enumNames = new String[allEnums.length];
    for (int i = 0; i < allEnums.length; i++)
    {
      enumNames[i] = allEnums[i].toString(context);
    }
    return enumNames;
  }

  /**
   * Returns ordinal(), which equals the status code because of the placeholders, e.g. 202 for
   * TaskCompleted. getEnum(value()) therefore round-trips for the twelve named statuses.
   */
  public int value()
  {
    return ordinal();
  }

  /**
   * Inverse of value() for stored codes: only the twelve listed codes map to a constant.
   */
  public static SvcItemStatusEnum getEnum(final int index)
  {
    switch(index)
    {
      case 101:
        return PollOpen;

      case 102:
        return PollClosed;

      case 103:
        return PollCancelled;

      case 201:
        return TaskUncompleted;

      case 202:
        return TaskCompleted;

      case 203:
        return TaskDiscarded;

      case 301:
        return EventNew;

      case 302:
        return EventPublish;

      case 303:
        return EventSuspend;

      case 304:
        return EventCancel;

      case 305:
        return EventClose;

      case 306:
        return EventDiscarded;

      // Every other code yields null: the placeholder codes 0–100, 104–200 and 204–300, negatives,
      // and anything above 306.
      default:
        return null;
    }
  }

  /**
   * Looks up a constant by its exact declared name through Enum.valueOf. This also accepts
   * placeholder names such as Unused_5, and it throws IllegalArgumentException for an unknown name
   * instead of returning null.
   */
  public static SvcItemStatusEnum getEnum(final String name)
  {
    return Enum.valueOf(SvcItemStatusEnum.class, name);
  }

  /**
   * Compares by ordinal, which here is the status code: EventNew (301) is above TaskCompleted
   * (202), and no status is above or below itself.
   */
  public boolean above(SvcItemStatusEnum op)
  {
    return this.compareTo(op) > 0;
  }

  public boolean below(SvcItemStatusEnum op)
  {
    return this.compareTo(op) < 0;
  }

  /**
   * Linear search of allEnums by name. It returns the position in that array, not the status code:
   * PollCancelled gives 2, EventNew gives 6.
   */
  public int index()
  {
    for(int i = 0; i < allEnums.length; i++)
    {
      if(allEnums[i].name().equals(this.name()))
      {
        return i;
      }
    }

    // Reached only for placeholder constants, since allEnums leaves them out.
    throw new RuntimeException("can't find enum index...");
  }

  @Override
  public String toString(Context context)
  {
    try
    {
      // The resource array is read on every call. Any failure inside the try, such as a missing
      // resource or a null context, ends in the empty-string result below.
      String[] localizedName = context.getResources().getStringArray(R.array.bdc_svcitemstatusenum);
      // The code itself is the array position, so a named status gets its own string only when the
      // array has more than index entries, e.g. at least 102 entries for PollOpen.
      if (index < localizedName.length)
      {
        return localizedName[index];
      }
      else
      {
        // Codes past the end of the array fall back to the first entry. With an empty array this
        // access throws as well, and the catch turns that into an empty string.
        return localizedName[0];
      }
    }
    catch(Exception e)
    {
      // Every exception, including the empty-array case, yields an empty string instead of
      // propagating.
      return "";
    }
  }
}
