/*
 * Sorts integer push-message ids into user-room notifications and events by looking them up in
 * static sets, and gives every id a named public int constant. The static initializer fills
 * USER_ROOM_NOTIFICATION with every NOTIF_ constant, and fills EVENT with every EVENT_ constant
 * plus all five GROUP_EVENT_ constants. After class initialization the sets are only read.
 * isUserNotification, isEvent and isGroupNotification each answer with one HashSet lookup on the
 * boxed id. No number is in both the notification set and the event set, so for any id at most one
 * of isUserNotification and isEvent returns true, and an id in neither set makes both return
 * false.
 */
package com.belvalia.bdd.api.android.data;

import java.util.HashSet;
import java.util.Set;

/**
 * Has only static members: callers use the constants to name ids and the three is... methods to
 * sort an incoming id. The constants are compile-time constants, so other classes that use them
 * get the number copied in when they are compiled, and they must be recompiled if a value here
 * changes.
 */
public class BDDPushData {

    /* --------This session is for group room event -------- */
    public static final int GROUP_EVENT_11848 = 11848;
    /**
     * These five ids fall inside the run of EVENT_ numbers, for example 11886 between EVENT_11885
     * and EVENT_11887, so only their names set them apart from the EVENT_ ids.
     */
    public static final int GROUP_EVENT_11849 = 11849;
    public static final int GROUP_EVENT_11886 = 11886;
    public static final int GROUP_EVENT_11892 = 11892;
    public static final int GROUP_EVENT_11893 = 11893;
 
    /* --------This session is for user room notification-------- */
    public static final int NOTIF_11800 = 11800;     
    /**
     * The NOTIF_ ids come in runs 11800 to 11828 (11824 is absent here and is EVENT_11824
     * instead), 11842 to 11844 and 13800 to 13820, plus the 2950 to 3039 runs below. A new
     * constant is not recognized by isUserNotification until it is also added in the static block.
     */
    public static final int NOTIF_11801 = 11801;     
    public static final int NOTIF_11802 = 11802;     
    public static final int NOTIF_11803 = 11803;     
    public static final int NOTIF_11804 = 11804;     
    public static final int NOTIF_11805 = 11805;     
    public static final int NOTIF_11806 = 11806;     
    public static final int NOTIF_11807 = 11807;     
    public static final int NOTIF_11808 = 11808;     
    public static final int NOTIF_11809 = 11809;     
    public static final int NOTIF_11810 = 11810;     
    public static final int NOTIF_11811 = 11811;     
    public static final int NOTIF_11812 = 11812;     
    public static final int NOTIF_11813 = 11813;     
    public static final int NOTIF_11814 = 11814;     
    public static final int NOTIF_11815 = 11815;     
    public static final int NOTIF_11816 = 11816;     
    public static final int NOTIF_11817 = 11817;     
    public static final int NOTIF_11818 = 11818;     
    public static final int NOTIF_11819 = 11819;     
    public static final int NOTIF_11820 = 11820;     
    public static final int NOTIF_11821 = 11821;     
    public static final int NOTIF_11822 = 11822;     
    public static final int NOTIF_11823 = 11823;     
    public static final int NOTIF_11825 = 11825;     
    public static final int NOTIF_11826 = 11826;     
    public static final int NOTIF_11827 = 11827;     
    public static final int NOTIF_11828 = 11828;     
    public static final int NOTIF_11842 = 11842;     
    public static final int NOTIF_11843 = 11843;     
    public static final int NOTIF_11844 = 11844;     
    public static final int NOTIF_13800 = 13800;     
    public static final int NOTIF_13801 = 13801;     
    public static final int NOTIF_13802 = 13802;     
    public static final int NOTIF_13803 = 13803;     
    public static final int NOTIF_13804 = 13804;     
    public static final int NOTIF_13805 = 13805;     
    public static final int NOTIF_13806 = 13806;     
    public static final int NOTIF_13807 = 13807;     
    public static final int NOTIF_13808 = 13808;     
    public static final int NOTIF_13809 = 13809;     
    public static final int NOTIF_13810 = 13810;     
    public static final int NOTIF_13811 = 13811;     
    public static final int NOTIF_13812 = 13812;     
    public static final int NOTIF_13813 = 13813;     
    public static final int NOTIF_13814 = 13814;     
    public static final int NOTIF_13815 = 13815;     
    public static final int NOTIF_13816 = 13816;     
    public static final int NOTIF_13817 = 13817;     
    public static final int NOTIF_13818 = 13818;     
    public static final int NOTIF_13819 = 13819;     
    public static final int NOTIF_13820 = 13820;     
    /**
     * These lower NOTIF_ ids, 2950 to 3039 with gaps, sit among the EVENT_ ids 2910 to 3016 and
     * 2983 but never share a number with them, which keeps isUserNotification and isEvent from
     * both accepting one id.
     */
    public static final int NOTIF_2950 = 2950;
    public static final int NOTIF_2951 = 2951;
    public static final int NOTIF_2960 = 2960;
    public static final int NOTIF_2961 = 2961;
    public static final int NOTIF_2962 = 2962;
    public static final int NOTIF_2963 = 2963;
    public static final int NOTIF_2964 = 2964;
    public static final int NOTIF_2965 = 2965;
    public static final int NOTIF_2966 = 2966;
    public static final int NOTIF_2967 = 2967;
    public static final int NOTIF_2968 = 2968;
    public static final int NOTIF_2969 = 2969;
    public static final int NOTIF_2970 = 2970;
    public static final int NOTIF_2971 = 2971;
    public static final int NOTIF_2972 = 2972;
    public static final int NOTIF_2975 = 2975;
    public static final int NOTIF_2976 = 2976;
    public static final int NOTIF_3032 = 3032;
    public static final int NOTIF_3033 = 3033;
    public static final int NOTIF_3034 = 3034;
    public static final int NOTIF_3035 = 3035;
    public static final int NOTIF_3036 = 3036;
    public static final int NOTIF_3037 = 3037;
    public static final int NOTIF_3038 = 3038;
    public static final int NOTIF_3039 = 3039;

    /**
     * The int is autoboxed to an Integer for the lookup, and Integer equality compares values, so
     * any int equal to a member matches.
     */
    public static boolean isGroupNotification(int id){
        return GROUP_ROOM_NOTIFICATION.contains(id);
    }

    /**
     * True for every NOTIF_ id, for example 11823 or 2950, and false for everything else,
     * including EVENT_11824 and the GROUP_EVENT_ ids.
     */
    public static boolean isUserNotification(int id) {
        return USER_ROOM_NOTIFICATION.contains(id);
    }

    /**
     * True for every EVENT_ and GROUP_EVENT_ id. For example, 11848 returns true here while
     * isUserNotification(11848) returns false, and 11800 gives the reverse. Ids in no set, such as
     * 0 or negative values, return false from both.
     */
    public static boolean isEvent(int id) {
        return EVENT.contains(id);
    }

    /**
     * These declarations must stay above the static block. Static initializers run in textual
     * order, so the HashSets exist by the time the block adds to them. Moving these lines below
     * the block would turn its simple-name uses into forward references, which the compiler
     * rejects.
     */
    private static final Set<Integer> GROUP_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> USER_ROOM_NOTIFICATION = new HashSet<Integer>();
    private static final Set<Integer> EVENT = new HashSet<Integer>();
    static {
        /* This section is for User Room Notification */
        USER_ROOM_NOTIFICATION.add(NOTIF_2950);
        // The 2950 to 3039 run is added first; every NOTIF_ constant below 3040 appears in this
        // group of calls.
        USER_ROOM_NOTIFICATION.add(NOTIF_2951);
        USER_ROOM_NOTIFICATION.add(NOTIF_2960);
        USER_ROOM_NOTIFICATION.add(NOTIF_2961);
        USER_ROOM_NOTIFICATION.add(NOTIF_2962);
        USER_ROOM_NOTIFICATION.add(NOTIF_2963);
        USER_ROOM_NOTIFICATION.add(NOTIF_2964);
        USER_ROOM_NOTIFICATION.add(NOTIF_2965);
        USER_ROOM_NOTIFICATION.add(NOTIF_2966);
        USER_ROOM_NOTIFICATION.add(NOTIF_2967);
        USER_ROOM_NOTIFICATION.add(NOTIF_2968);
        USER_ROOM_NOTIFICATION.add(NOTIF_2969);
        USER_ROOM_NOTIFICATION.add(NOTIF_2970);
        USER_ROOM_NOTIFICATION.add(NOTIF_2971);
        USER_ROOM_NOTIFICATION.add(NOTIF_2972);
        USER_ROOM_NOTIFICATION.add(NOTIF_2975);
        USER_ROOM_NOTIFICATION.add(NOTIF_2976);
        USER_ROOM_NOTIFICATION.add(NOTIF_3032);
        USER_ROOM_NOTIFICATION.add(NOTIF_3033);
        USER_ROOM_NOTIFICATION.add(NOTIF_3034);
        USER_ROOM_NOTIFICATION.add(NOTIF_3035);
        USER_ROOM_NOTIFICATION.add(NOTIF_3036);
        USER_ROOM_NOTIFICATION.add(NOTIF_3037);
        USER_ROOM_NOTIFICATION.add(NOTIF_3038);
        USER_ROOM_NOTIFICATION.add(NOTIF_3039);

        // The 11800 and 13800 runs follow. The order of the add calls does not matter, because a
        // HashSet keeps no order and a repeated add of the same id leaves the set unchanged.
        USER_ROOM_NOTIFICATION.add(NOTIF_11800);
        USER_ROOM_NOTIFICATION.add(NOTIF_11801);
        USER_ROOM_NOTIFICATION.add(NOTIF_11802);
        USER_ROOM_NOTIFICATION.add(NOTIF_11803);
        USER_ROOM_NOTIFICATION.add(NOTIF_11804);
        USER_ROOM_NOTIFICATION.add(NOTIF_11805);
        USER_ROOM_NOTIFICATION.add(NOTIF_11806);
        USER_ROOM_NOTIFICATION.add(NOTIF_11807);
        USER_ROOM_NOTIFICATION.add(NOTIF_11808);
        USER_ROOM_NOTIFICATION.add(NOTIF_11809);
        USER_ROOM_NOTIFICATION.add(NOTIF_11810);
        USER_ROOM_NOTIFICATION.add(NOTIF_11811);
        USER_ROOM_NOTIFICATION.add(NOTIF_11812);
        USER_ROOM_NOTIFICATION.add(NOTIF_11813);
        USER_ROOM_NOTIFICATION.add(NOTIF_11814);
        USER_ROOM_NOTIFICATION.add(NOTIF_11815);
        USER_ROOM_NOTIFICATION.add(NOTIF_11816);
        USER_ROOM_NOTIFICATION.add(NOTIF_11817);
        USER_ROOM_NOTIFICATION.add(NOTIF_11818);
        USER_ROOM_NOTIFICATION.add(NOTIF_11819);
        USER_ROOM_NOTIFICATION.add(NOTIF_11820);
        USER_ROOM_NOTIFICATION.add(NOTIF_11821);
        USER_ROOM_NOTIFICATION.add(NOTIF_11822);
        USER_ROOM_NOTIFICATION.add(NOTIF_11823);
        USER_ROOM_NOTIFICATION.add(NOTIF_11825);
        USER_ROOM_NOTIFICATION.add(NOTIF_11826);
        USER_ROOM_NOTIFICATION.add(NOTIF_11827);
        USER_ROOM_NOTIFICATION.add(NOTIF_11828);
        USER_ROOM_NOTIFICATION.add(NOTIF_11842);
        USER_ROOM_NOTIFICATION.add(NOTIF_11843);
        USER_ROOM_NOTIFICATION.add(NOTIF_11844);
        USER_ROOM_NOTIFICATION.add(NOTIF_13800);
        USER_ROOM_NOTIFICATION.add(NOTIF_13801);
        USER_ROOM_NOTIFICATION.add(NOTIF_13802);
        USER_ROOM_NOTIFICATION.add(NOTIF_13803);
        USER_ROOM_NOTIFICATION.add(NOTIF_13804);
        USER_ROOM_NOTIFICATION.add(NOTIF_13805);
        USER_ROOM_NOTIFICATION.add(NOTIF_13806);
        USER_ROOM_NOTIFICATION.add(NOTIF_13807);
        USER_ROOM_NOTIFICATION.add(NOTIF_13808);
        USER_ROOM_NOTIFICATION.add(NOTIF_13809);
        USER_ROOM_NOTIFICATION.add(NOTIF_13810);
        USER_ROOM_NOTIFICATION.add(NOTIF_13811);
        USER_ROOM_NOTIFICATION.add(NOTIF_13812);
        USER_ROOM_NOTIFICATION.add(NOTIF_13813);
        USER_ROOM_NOTIFICATION.add(NOTIF_13814);
        USER_ROOM_NOTIFICATION.add(NOTIF_13815);
        USER_ROOM_NOTIFICATION.add(NOTIF_13816);
        USER_ROOM_NOTIFICATION.add(NOTIF_13817);
        USER_ROOM_NOTIFICATION.add(NOTIF_13818);
        USER_ROOM_NOTIFICATION.add(NOTIF_13819);
        USER_ROOM_NOTIFICATION.add(NOTIF_13820);

        /* This section is for Event Notification, group events included */
        EVENT.add(BDDPushData.EVENT_2910);
        // These entries use the qualified name BDDPushData.EVENT_... because the EVENT_ constants
        // are declared after this block. Java rejects a later-declared static field used by its
        // simple name in a static initializer, but accepts it through the class name. Those fields
        // are compile-time constants, so their values are already fixed when this block runs; a
        // field given a non-constant initializer would be read here as its default 0.
        EVENT.add(BDDPushData.EVENT_2911);
        EVENT.add(BDDPushData.EVENT_2915);
        EVENT.add(BDDPushData.EVENT_2917);
        EVENT.add(BDDPushData.EVENT_2918);
        EVENT.add(BDDPushData.EVENT_2919);
        EVENT.add(BDDPushData.EVENT_2920);
        EVENT.add(BDDPushData.EVENT_2921);
        EVENT.add(BDDPushData.EVENT_2922);
        EVENT.add(BDDPushData.EVENT_2923);
        EVENT.add(BDDPushData.EVENT_2925);
        EVENT.add(BDDPushData.EVENT_2983);
        EVENT.add(BDDPushData.EVENT_3006);
        EVENT.add(BDDPushData.EVENT_3007);
        EVENT.add(BDDPushData.EVENT_3011);
        EVENT.add(BDDPushData.EVENT_3012);
        EVENT.add(BDDPushData.EVENT_3013);
        EVENT.add(BDDPushData.EVENT_3014);
        EVENT.add(BDDPushData.EVENT_3016);
        // EVENT_11824 is the only event id inside the 11800 to 11828 notification run, so 11824 is
        // the only number in that run that isEvent accepts.
        EVENT.add(BDDPushData.EVENT_11824);
        EVENT.add(BDDPushData.EVENT_11845);
        EVENT.add(BDDPushData.EVENT_11846);
        // The group events 11848 and 11849 are in this set too, which is how group events end up
        // counted as events.
        EVENT.add(BDDPushData.GROUP_EVENT_11848);
        EVENT.add(BDDPushData.GROUP_EVENT_11849);
        EVENT.add(BDDPushData.EVENT_11850);
        EVENT.add(BDDPushData.EVENT_11851);
        EVENT.add(BDDPushData.EVENT_11852);
        EVENT.add(BDDPushData.EVENT_11853);
        EVENT.add(BDDPushData.EVENT_11854);
        EVENT.add(BDDPushData.EVENT_11855);
        EVENT.add(BDDPushData.EVENT_11860);
        EVENT.add(BDDPushData.EVENT_11861);
        EVENT.add(BDDPushData.EVENT_11862);
        EVENT.add(BDDPushData.EVENT_11863);
        EVENT.add(BDDPushData.EVENT_11864);
        EVENT.add(BDDPushData.EVENT_11865);
        EVENT.add(BDDPushData.EVENT_11869);
        EVENT.add(BDDPushData.EVENT_11870);
        EVENT.add(BDDPushData.EVENT_11871);
        EVENT.add(BDDPushData.EVENT_11872);
        EVENT.add(BDDPushData.EVENT_11873);
        EVENT.add(BDDPushData.EVENT_11874);
        EVENT.add(BDDPushData.EVENT_11875);
        EVENT.add(BDDPushData.EVENT_11876);
        EVENT.add(BDDPushData.EVENT_11877);
        EVENT.add(BDDPushData.EVENT_11878);
        EVENT.add(BDDPushData.EVENT_11879);
        EVENT.add(BDDPushData.EVENT_11880);
        EVENT.add(BDDPushData.EVENT_11881);
        EVENT.add(BDDPushData.EVENT_11882);
        EVENT.add(BDDPushData.EVENT_11883);
        EVENT.add(BDDPushData.EVENT_11884);
        EVENT.add(BDDPushData.EVENT_11885);
        // The group events 11886, 11892 and 11893 are in this set too.
        EVENT.add(BDDPushData.GROUP_EVENT_11886);
        EVENT.add(BDDPushData.EVENT_11887);
        EVENT.add(BDDPushData.EVENT_11890);
        EVENT.add(BDDPushData.EVENT_11891);
        EVENT.add(BDDPushData.GROUP_EVENT_11892);
        EVENT.add(BDDPushData.GROUP_EVENT_11893);
        EVENT.add(BDDPushData.EVENT_11894);
        EVENT.add(BDDPushData.EVENT_11895);
        EVENT.add(BDDPushData.EVENT_11896);
        EVENT.add(BDDPushData.EVENT_11897);
        EVENT.add(BDDPushData.EVENT_11898);
        EVENT.add(BDDPushData.EVENT_11899);
       
    }

    /* This section is for Event Notification */
    public static final int EVENT_2910 = 2910;
    /**
     * The static block above reads these fields. That works only because each one is a static
     * final int with a constant initializer, whose value the compiler substitutes wherever it is
     * used.
     */
    public static final int EVENT_2911 = 2911;
    public static final int EVENT_2915 = 2915;
    public static final int EVENT_2917 = 2917;
    public static final int EVENT_2918 = 2918;
    public static final int EVENT_2919 = 2919;
    public static final int EVENT_2920 = 2920;
    public static final int EVENT_2921 = 2921;
    public static final int EVENT_2922 = 2922;
    public static final int EVENT_2923 = 2923;
    public static final int EVENT_2925 = 2925;
    public static final int EVENT_2983 = 2983;
    public static final int EVENT_3006 = 3006;
    public static final int EVENT_3007 = 3007;
    public static final int EVENT_3011 = 3011;
    public static final int EVENT_3012 = 3012;
    public static final int EVENT_3013 = 3013;
    public static final int EVENT_3014 = 3014;
    public static final int EVENT_3016 = 3016;
    public static final int EVENT_11824 = 11824;
    public static final int EVENT_11845 = 11845;
    public static final int EVENT_11846 = 11846;
    public static final int EVENT_11850 = 11850;
    public static final int EVENT_11851 = 11851;
    public static final int EVENT_11852 = 11852;
    public static final int EVENT_11853 = 11853;
    public static final int EVENT_11854 = 11854;
    public static final int EVENT_11855 = 11855;
    public static final int EVENT_11860 = 11860;
    public static final int EVENT_11861 = 11861;
    public static final int EVENT_11862 = 11862;
    public static final int EVENT_11863 = 11863;
    public static final int EVENT_11864 = 11864;
    public static final int EVENT_11865 = 11865;
    public static final int EVENT_11869 = 11869;
    public static final int EVENT_11870 = 11870;
    public static final int EVENT_11871 = 11871;
    public static final int EVENT_11872 = 11872;
    public static final int EVENT_11873 = 11873;
    public static final int EVENT_11874 = 11874;
    public static final int EVENT_11875 = 11875;
    public static final int EVENT_11876 = 11876;
    public static final int EVENT_11877 = 11877;
    public static final int EVENT_11878 = 11878;
    public static final int EVENT_11879 = 11879;
    public static final int EVENT_11880 = 11880;
    public static final int EVENT_11881 = 11881;
    public static final int EVENT_11882 = 11882;
    public static final int EVENT_11883 = 11883;
    public static final int EVENT_11884 = 11884;
    public static final int EVENT_11885 = 11885;
    public static final int EVENT_11887 = 11887;
    public static final int EVENT_11890 = 11890;
    public static final int EVENT_11891 = 11891;
    public static final int EVENT_11894 = 11894;
    public static final int EVENT_11895 = 11895;
    public static final int EVENT_11896 = 11896;
    public static final int EVENT_11897 = 11897;
    public static final int EVENT_11898 = 11898;
    public static final int EVENT_11899 = 11899;
}
