/*
 * Holds fixed lookup tables for error handling. One is a set of mappings that pair a server error
 * code and a client error code with a message key. The others are three plain integer sets
 * labelled server, client and blocked. Each table is built once per store instance, and the
 * getters hand out the sets themselves, so every caller reads and may change the same objects.
 * Each mapping also carries one mutable slot, a message resource id, which starts at zero and is
 * filled in later through its setter; nothing in this class sets it.
 */
package com.belvalia.bdc.android.data;

import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Every table is an instance field with no static state, so two separately constructed stores
 * never share sets or mappings.
 */
public class BdcUserErrorCodeStore {
    /**
     * Guava's Sets.newHashSet builds a mutable HashSet whose iteration order is unspecified, so
     * callers must not rely on the order listed here. ErrorMapping does not override equals or
     * hashCode, so the set compares entries by identity and keeps every entry, even two with the
     * same codes and key. The pairing is many-to-many. Server code 11878 pairs with client codes
     * 151 to 154, and 11711 with 801 and 804. Many entries use server code 0, so a search by
     * server code 0 matches dozens of them.
     */
    private final Set<ErrorMapping> errorMappings = Sets.newHashSet(
            new ErrorMapping(11873, 110, "bdd_772m_1_ppContent_wrongVerCode"),
            new ErrorMapping(2935, 150, "bdd_745m_0_msg_requestSent"),
            new ErrorMapping(11878, 151, "bdd_753m_5_msg_blockedByDomain"),
            new ErrorMapping(11878, 152, "bdd_756m_1_msg_blockedByDomain"),
            new ErrorMapping(11878, 153, "bdd_755m_3_msg_blockedByDomain"),
            new ErrorMapping(11878, 154, "bdd_730m_2_msg_addBlockedMember"),
            new ErrorMapping(11871, 155, "bdd_756m_1_msg_alreadyInDomain"),
            new ErrorMapping(2940, 156, "bdd_754m_1_msg_groupOwnerLeaveDomain"),
            new ErrorMapping(0, 157, "bdd_system_common_info_ownerAdmin"),
            new ErrorMapping(0, 158, "bdd_system_common_msg_userNotAddable"),
            new ErrorMapping(0, 159, "bdd_system_common_info_ownerAdminPost"),
            new ErrorMapping(11826, 160, "bdd_756m_1_msg_bindEmailTaken"),
            new ErrorMapping(0, 161, "bdd_system_common_info_ownerAdmin"),
            new ErrorMapping(0, 162, "bdd_754m_1_msg_groupOwnerLeaveDomain"),
            new ErrorMapping(13813, 163, "bdd_system_common_info_ownerAdmin"),
            new ErrorMapping(0, 164, "bdd_system_common_ppContent_cr8GpNotAllowed"),
            new ErrorMapping(11844, 200, "bdd_723m_1_ppContent_groupIDTaken"),
            new ErrorMapping(0, 202, "bdd_717m_1_msg_cannotAdd"),
            new ErrorMapping(0, 203, "bdd_system_common_msg_brokenLinkError"),
            new ErrorMapping(0, 250, "bdd_system_common_msg_idNotFound"),
            new ErrorMapping(0, 251, "bdd_system_common_msg_userIdNotAllowed"),
            new ErrorMapping(11853, 252, "bdd_745m_0_msg_blockedBuddy"),
            new ErrorMapping(0, 253, "bdd_761m_1_msg_noLongerBuddy"),
            new ErrorMapping(11712, 300, "bdd_system_common_msg_invalidEmail"),
            new ErrorMapping(0, 301, "bdd_system_common_msg_noFolder"),
            new ErrorMapping(1994, 302, "bdd_system_common_ppContent_invalidLinkQrCode"),
            new ErrorMapping(0, 303, "bdd_system_common_ppContent_fileSizeTooBig"),
            new ErrorMapping(11891, 304, "bdd_system_common_msg_noFiles"),
            new ErrorMapping(11892, 305, "bdd_system_common_msg_noPhotos"),
            new ErrorMapping(11869, 306, "bdd_system_common_msg_groupNotInDomain"),
            new ErrorMapping(0, 307, "bdd_system_common_msg_noAccessGroup"),
            new ErrorMapping(0, 308, "bdd_system_common_msg_emptyPhone"),
            new ErrorMapping(0, 309, "bdd_system_common_msg_emptyCountryCode"),
            new ErrorMapping(0, 310, "bdd_system_common_msg_invalidPhone"),
            new ErrorMapping(0, 311, "abs_system_common_ppContent_chooseApprover"),
            new ErrorMapping(0, 312, "bdd_system_common_msg_inviterNotInDomain"),
            new ErrorMapping(0, 313, "bdd_system_common_msg_groupNotInDomain"),
            new ErrorMapping(0, 314, "bdd_712m_5_msg_groupNameEmpty"),
            new ErrorMapping(0, 315, "bdd_754m_2_msg_nameTooLong"),
            new ErrorMapping(0, 316, "bdd_754m_2_msg_descTooLong"),
            new ErrorMapping(0, 317, "bdd_745m_0_msg_invalidQrCode"),
            new ErrorMapping(0, 318, "bdd_761m_1_ppContent_groupGonePrivate"),
            new ErrorMapping(1051, 319, "abs_system_common_ppContent_duplicateCategory"),
            new ErrorMapping(0, 320, "bdd_745m_0_msg_noNetwork"),
            new ErrorMapping(0, 321, "bdd_745m_0_msg_scanOwnQrCode"),
            new ErrorMapping(2997, 322, "bdd_756m_1_msg_invalidEmail"),
            new ErrorMapping(0, 323, "bdd_system_common_ppContent_inviteNotifExp"),
            new ErrorMapping(0, 324, "bdd_system_common_ppContent_loginTimeOut"),
            new ErrorMapping(0, 325, "bdd_753m_1_ppContent_incorrectCompany"),
            new ErrorMapping(0, 326, "bdd_783m_2_msg_nameRequired"),
            new ErrorMapping(0, 327, "bdd_system_common_msg_unsuccessful"),
            new ErrorMapping(2958, 328, "bdd_772m_1_ppContent_wrongVerCode"),
            new ErrorMapping(4904, 329, "bdd_772m_1_ppContent_wrongVerCode"),
            new ErrorMapping(4929, 330, "bdd_772m_1_ppContent_wrongVerCode"),
            new ErrorMapping(0, 331, "bdd_system_common_msg_groupDeleted"),
            new ErrorMapping(0, 332, "bdd_system_common_msg_noAccessWorkplace"),
            new ErrorMapping(0, 501, "bdd_system_common_ppContent_multipleDevice"),
            new ErrorMapping(0, 502, "bdd_system_common_ppContent_unstableConnection"),
            new ErrorMapping(0, 503, "bdd_system_common_msg_unsupportedFormat"),
            new ErrorMapping(0, 504, "bdd_system_common_ppContent_UserCountsLimit"),
            new ErrorMapping(0, 505, "bdd_system_common_ppContent_DuplicateCall"),
            new ErrorMapping(0, 506, "bdd_system_common_ppContent_microphoneAuthority"),
            new ErrorMapping(0, 507, "bdd_system_common_ppContent_cannotForward"),
            new ErrorMapping(0, 508, "bdd_system_common_ppContent_groupCallFatalError"),
            new ErrorMapping(0, 509, "bdd_system_common_ppContent_onePersonAlert"),
            new ErrorMapping(11731, 600, "bdd_system_common_ppContent_svcItemDeleted"),
            new ErrorMapping(1946, 601, "bdd_system_common_ppContent_noRoleTool"),
            new ErrorMapping(0, 602, "ccn_102m_1_ppContent_remoteClockTooFar"),
            new ErrorMapping(0, 603, "bdd_system_common_ppContent_deviceCannotLocate"),
            new ErrorMapping(0, 604, "bdd_system_common_ppContent_remindEnableGps"),
            new ErrorMapping(0, 605, "bdd_system_common_ppContent_remindGpsAuthority"),
            new ErrorMapping(0, 606, "bdd_system_common_ppContent_bothGpsWifiFailed"),
            new ErrorMapping(0, 607, "bdd_system_common_ppContent_gpsFailed"),
            new ErrorMapping(0, 608, "bdd_system_common_ppContent_remindEnableWifi"),
            new ErrorMapping(0, 609, "evt_500m_common_msg_topicEmpty"),
            new ErrorMapping(0, 610, "evt_500m_105_ppContent_noRoom"),
            new ErrorMapping(0, 611, "bdp_600m_common_msg_topicEmpty"),
            new ErrorMapping(0, 612, "bdp_600m_common_msg_optionTooFew"),
            new ErrorMapping(0, 613, "evt_500m_common_msg_endTime"),
            new ErrorMapping(0, 614, "bdt_650m_6_msg_assigneeEmpty"),
            new ErrorMapping(0, 615, "hrs_780m_timeDurationConstraint"),
            new ErrorMapping(0, 616, "hrs_780m_earliestClockInAfterSlot1Start"),
            new ErrorMapping(0, 617, "hrs_780m_latestClockInAfterWorkEnd"),
            new ErrorMapping(0, 618, "hrs_780m_flexibleWorkEndAftarWorkEnd"),
            new ErrorMapping(0, 619, "hrs_780m_latestClockOutBeforeWorkEnd"),
            new ErrorMapping(0, 620, "hrs_780m_earliestClockInTimeAfterFlexibleWorkStart"),
            new ErrorMapping(0, 621, "hrs_780m_flexibleWorkEndAfterLatestClockOut"),
            new ErrorMapping(0, 622, "hrs_system_ppContent_sameDeputy"),
            new ErrorMapping(0, 623, "bda_400m_4_msg_emptyAlbumName"),
            new ErrorMapping(0, 624, "bdt_650m_6_msg_subtaskEmpty"),
            new ErrorMapping(0, 625, "bdd_778m_1_msg_fileNumberLimit"),
            new ErrorMapping(0, 626, "bdt_650m_6_msg_mainTaskEmpty"),
            new ErrorMapping(0, 627, "bdd_778m_5_msg_urlLimit"),
            new ErrorMapping(0, 628, "nts_550m_3_msg_emptyNote"),
            new ErrorMapping(0, 629, "hrs_system_HRS102W_endTimeEarilerThanStartTime"),
            new ErrorMapping(0, 630, "ccn_104m_1_ppContent_domainRemoteOff"),
            new ErrorMapping(0, 631, "lnk_450m_4_msg_linkSubjReq"),
            new ErrorMapping(0, 632, "lnk_450m_4_msg_linkUrlReq"),
            new ErrorMapping(0, 633, "abs_system_common_msg_noAvailableApp"),
            new ErrorMapping(0, 634, "bdd_system_common_ppContent_remoteGpsFailed"),
            new ErrorMapping(0, 635, "nts_550m_3_ppContent_emptySubject"),
            new ErrorMapping(0, 636, "ckn_system_common_ppContent_outOfDistance"),
            new ErrorMapping(0, 637, "ckn_system_common_ppContent_cantGetMaxDist"),
            new ErrorMapping(0, 638, "bdd_system_common_ppContent_fakeGPS"),
            new ErrorMapping(0, 639, "bdd_system_common_ppContent_outOfRange"),
            new ErrorMapping(0, 640, "bdd_system_common_ppContent_clockAreaChg"),
            new ErrorMapping(0, 641, "bdd_779m_2_msg_batchApprovalErr"),
            new ErrorMapping(0, 642, "bts_101m_common_txt_24hrLimit"),
            new ErrorMapping(0, 701, "bdd_system_common_ppContent_userLocked"),
            new ErrorMapping(0, 702, "bdd_system_common_ppContent_planNotSupported"),
            new ErrorMapping(0, 703, "bdd_system_common_msg_systemMaintenance"),
            new ErrorMapping(0, 704, "bdd_system_common_ppContent_premiumLocked"),
            new ErrorMapping(1963, 763, "bdd_system_common_ppContent_forceUpgrade"),
            new ErrorMapping(0, 800, "bdd_770m_51_msg_emptyDisplayName"),
            new ErrorMapping(11711, 801, "bdd_756m_1_msg_freeEmailNotAllowed"),
            new ErrorMapping(0, 802, "bdd_778m_1_msg_uploadError"),
            new ErrorMapping(0, 803, "bdd_770m_22_ppContent_emailSignUpInc"),
            new ErrorMapping(11711, 804, "bdd_756m_1_msg_noFreeEmail"),
            new ErrorMapping(11872, 805, "bdd_772m_1_ppContent_expiredVerCode"),
            new ErrorMapping(4930, 806, "bdd_772m_1_ppContent_expiredVerCode"),
            new ErrorMapping(0, 807, "bdd_system_common_msg_emptyPw"),
            new ErrorMapping(0, 808, "bdd_772m_2_msg_resentForVerifyFail"),
            new ErrorMapping(0, 809, "ccn_system_5_ppContent_needALocation"),
            new ErrorMapping(0, 810, "bdd_system_common_msg_loginFirst"),
            new ErrorMapping(0, 999, "bdd_system_common_msg_networkIssue")
    );

    /**
     * This is a plain integer set, so a repeated value collapses into one element, and runs listed
     * out of order, such as 11403, 11405, 11402, do not affect lookups. It is kept apart from
     * errorMappings. For example, 2958 appears in both, while 1051 and 2935 are mapped but not
     * listed here. Membership must therefore be checked against this set, not inferred from a
     * mapping.
     */
    private final Set<Integer> serverErrorCodes = Sets.newHashSet(
            1020, 1111, 1165, 1168, 1171, 1175, 1201, 1202, 1206, 1873, 1950, 1951, 1952, 1963, 1964, 1990, 1994, 1995, 1999, 2026, 2305, 2620, 2622, 2628, 2629, 2901, 2903, 2904, 2907, 2910, 2912, 2913, 2920, 2928, 2933, 2936, 2937, 2938, 2939, 2940, 2942, 2946, 2947, 2955, 2957, 2958, 2961, 2976, 2977, 2979, 2981, 2984, 2988, 2990, 2994, 2996, 2997, 3013, 3022, 3023, 3024, 3026, 3028, 3029, 3030, 3037, 3043, 3044, 3045, 3046, 3047, 3050, 3051, 3060, 3062, 3063, 3073, 3074, 3075, 3077, 3079, 3081, 3082, 3086, 3088, 4008, 4009, 4019, 4023, 4027, 4028, 4029, 4039, 4042, 4044, 4047, 4048, 4049, 4050, 4056, 4064, 4065, 4067, 4072, 4701, 4705, 4707, 4713, 4714, 4717, 4900, 4901, 4902, 4903, 4904, 4905, 4909, 4911, 4912, 4913, 4914, 4915, 4916, 4917, 4918, 4923, 4925, 4928, 4929, 4930, 4931, 4932, 4934, 4942, 4945, 4946, 4986, 4987, 4988, 7704, 7705, 7710, 7712, 7713, 7714, 7715, 7716, 7719, 11002, 11101, 11114, 11300, 11301, 11304, 11305, 11306, 11307, 11309, 11311, 11312, 11320, 11321, 11403, 11405, 11402, 11401, 11400, 11501, 11502, 11503, 11504, 11505, 11506, 11508, 11509, 11510, 11511, 11520, 11521, 11535, 11602, 11603, 11604, 11605, 11606, 11607, 11608, 11610, 11611, 11612, 11613, 11704, 11707, 11708, 11711, 11712, 11714, 11715, 11716, 11717, 11718, 11719, 11721, 11726, 11730, 11731, 11801, 11806, 11807, 11811, 11816, 11819, 11826, 11827, 11828, 11829, 11830, 11833, 11835, 11836, 11837, 11841, 11842, 11843, 11844, 11848, 11850, 11851, 11852, 11853, 11854, 11856, 11859, 11867, 11868, 11870, 11871, 11872, 11873, 11874, 11875, 11876, 11877, 11878, 11883, 11884, 11888, 11890, 11891, 11892, 11894, 11898, 11900, 11902, 11903, 12006, 12007, 12008, 12009, 12010, 12011, 12012, 12013, 12014, 12015, 12016, 12017, 12018, 12019, 12020, 12021, 12022, 12024, 12025, 12026, 12027, 12028, 12034, 12035, 12036, 12101, 12102, 12103, 12104, 12105, 12300, 12301, 12621, 12800, 12801, 12802, 12803, 12804, 13401, 13407, 13414, 13415, 13420, 13421, 13700, 13702, 13801, 13802, 13803, 13804, 13806, 13810, 13813, 13831, 13832, 13833, 13834, 13852, 13858, 13859, 13860, 13872, 13874, 13880, 13884, 13886, 13887, 13889, 13890, 13891, 13899, 14100, 14101, 14103, 14104, 14105, 14106, 14107, 14108, 14109, 14114, 14122, 14123, 14124, 14130, 14134, 14140, 14141, 14142, 14150, 14163, 14203, 14220, 14221, 14513, 14516, 14522, 14526, 14527, 15110, 16808, 16809, 16810, 16811, 16812, 16813, 16814, 16819, 16827, 16829
    );
    /**
     * This set is also independent of errorMappings. Code 110 is both mapped and listed, 150 is
     * mapped but not listed, and 107 is listed with no mapping. A caller deciding whether a client
     * code is known must consult this set and the mappings separately.
     */
    private final Set<Integer> clientErrorCodes = Sets.newHashSet(
            107, 110, 112, 154, 155, 156, 159, 160, 161, 162, 163, 164, 203, 250, 251, 252, 301, 302, 303, 304, 305, 306, 307, 308, 309, 310, 311, 312, 313, 314, 315, 316, 319, 321, 322, 323, 324, 325, 326, 328, 329, 330, 331, 332, 501, 502, 504, 505, 507, 509, 600, 602, 603, 604, 605, 606, 607, 608, 609, 610, 611, 612, 613, 614, 615, 616, 617, 618, 619, 620, 621, 622, 623, 624, 626, 628, 629, 630, 631, 632, 633, 634, 635, 636, 637, 638, 639, 640, 641, 642, 701, 702, 703, 704, 800, 801, 802, 803, 804, 805, 806, 809, 810
    );

    /**
     * None of these three codes appears in the server set, the client set or any mapping, so a
     * check against this set never overlaps with the other tables.
     */
    private final Set<Integer> blockedErrorCodes = Sets.newHashSet(
            1006, 1055, 1800
    );

    /**
     * Returns the field itself, not a copy. Adding or removing a code through the result changes
     * what every later call on this store sees.
     */
    public Set<Integer> getServerErrorCodes() {
        return serverErrorCodes;
    }

    /**
     * Returns the same kind of live set as the server getter. Because the backing type is HashSet,
     * contains checks take constant time on average.
     */
    public Set<Integer> getClientErrorCodes() {
        return clientErrorCodes;
    }

    /**
     * Returns the live blocked set. A contains check is false for every code except the three
     * listed, unless some caller has added to the set through this reference.
     */
    public Set<Integer> getBlockedErrorCodes() {
        return blockedErrorCodes;
    }

    /**
     * Returns the live mapping set. Iteration follows hash order, which here rests on identity
     * hash codes and can differ between runs. A search that stops at the first match on a shared
     * server code or message key may therefore pick a different entry each time.
     */
    public Set<ErrorMapping> getErrorMappings() {
        return errorMappings;
    }

    /**
     * Being a static nested class, a mapping needs no enclosing store reference. The private
     * constructor means only code in this file can create instances.
     */
    public static class ErrorMapping {
        /**
         * The constructor does not set this field, so it reads 0 until setMessageResId is called.
         * It is the only field with a setter.
         */
        private int messageResId;
        /**
         * This value is 0 in many entries and shared by several mappings, e.g. 4904, 4929 and 2958
         * each map to the same key, so it does not identify a single mapping.
         */
        private int serverErrorCode;
        /**
         * Each entry in the table above has a distinct client code, but the set does not enforce
         * that. Adding a second entry with a repeated client code would be accepted silently,
         * because equality is by identity.
         */
        private int clientErrorCode;

        /**
         * Holds a key that names a message, not the message text itself. Several entries reuse the
         * same key; for example, bdd_system_common_info_ownerAdmin appears under client codes 157,
         * 161 and 163.
         */
        private String messageKey;

        /**
         * Takes the server code first and the client code second, matching the order in each table
         * row. Both are int, so swapping the arguments would compile and silently misfile the
         * entry.
         */
        private ErrorMapping(int serverErrorCode, int clientErrorCode, String messageKey) {
            this.serverErrorCode = serverErrorCode;
            this.clientErrorCode = clientErrorCode;
            this.messageKey = messageKey;
        }

        /**
         * Returns the client code given at construction; no setter exists, so it never changes
         * afterwards.
         */
        public int getClientErrorCode() {
            return clientErrorCode;
        }

        public String getMessageKey() {
            return messageKey;
        }

        /**
         * Returns the server code given at construction. For many entries this is 0, so callers
         * filtering on it should expect multiple matches.
         */
        public int getServerErrorCode() {
            return serverErrorCode;
        }

        /**
         * Returns 0 for any mapping whose id has not yet been assigned, so a caller cannot tell an
         * unset id from one set to 0.
         */
        public int getMessageResId() {
            return messageResId;
        }

        /**
         * Changes a mapping that lives in the set shared by every caller of this store, so the new
         * id is seen everywhere. Because the set hashes by identity, changing this field does not
         * disturb the entry's place in the set.
         */
        public void setMessageResId(int messageResId) {
            this.messageResId = messageResId;
        }
    }
}
