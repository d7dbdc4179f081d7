/*
 * Defines 276 string constants, each of whose value equals its own field name: A0000 plus the
 * unbroken run A1000 through A1274. The class has no methods and no instance state, so it only
 * groups these values under one name. Each value is five characters, a capital A followed by four
 * digits, which matches the length rule in the class comment. Twenty-two of the constants, all
 * between A1002 and A1086, are marked deprecated but keep their values.
 */
package com.ralvovo.ama.util;

/**
 * All watch ids are 5-character strings.
 */
public class WatchIdStore {
  /**
   * A0000 stands apart from the numbered run: no constant lies between it and A1000, so the codes
   * A0001 to A0999 are not defined here.
   */
  public static final String A0000 = "A0000";
  /**
   * Each field is a compile-time constant, so classes that read it copy the literal in when they
   * are built; changing a value here without rebuilding those classes leaves them holding the old
   * string.
   */
  public static final String A1000 = "A1000";
  /**
   * Name and value are identical for every constant, so a received string such as "A1001" names
   * its field directly; renaming one side without the other breaks that one-to-one match.
   */
  public static final String A1001 = "A1001";
  @Deprecated
  public static final String A1002 = "A1002";
  @Deprecated
  public static final String A1003 = "A1003";
  @Deprecated
  public static final String A1004 = "A1004";
  @Deprecated
  public static final String A1005 = "A1005";
  @Deprecated
  public static final String A1006 = "A1006";
  @Deprecated
  public static final String A1007 = "A1007";
  @Deprecated
  public static final String A1008 = "A1008";
  /**
   * A1009 resumes the undeprecated run after the seven deprecated codes; since all values share
   * the prefix A and the same length, String.compareTo orders them like their numbers, for example
   * "A1008" sorts before "A1009" and "A1009" before "A1010".
   */
  public static final String A1009 = "A1009";
  public static final String A1010 = "A1010";
  public static final String A1011 = "A1011";
  public static final String A1012 = "A1012";
  public static final String A1013 = "A1013";
  public static final String A1014 = "A1014";
  public static final String A1015 = "A1015";
  public static final String A1016 = "A1016";
  /**
   * A1017 is the lone deprecated code between A1009 and A1020; deprecation leaves it a
   * compile-time constant, so it can still appear as a case label in a switch on a String.
   */
  @Deprecated
  public static final String A1017 = "A1017";
  public static final String A1018 = "A1018";
  public static final String A1019 = "A1019";
  public static final String A1020 = "A1020";
  /**
   * A1021 and A1022 form a deprecated pair; equal strings arriving from elsewhere are not
   * guaranteed to be the same object as these literals, so compare them with equals rather than
   * ==.
   */
  @Deprecated
  public static final String A1021 = "A1021";
  @Deprecated
  public static final String A1022 = "A1022";
  public static final String A1023 = "A1023";
  public static final String A1024 = "A1024";
  public static final String A1025 = "A1025";
  public static final String A1026 = "A1026";
  /**
   * A1027 and A1028 are deprecated together, leaving A1023 to A1026 and A1029 onward undeprecated.
   */
  @Deprecated
  public static final String A1027 = "A1027";
  @Deprecated
  public static final String A1028 = "A1028";
  public static final String A1029 = "A1029";
  public static final String A1030 = "A1030";
  public static final String A1031 = "A1031";
  public static final String A1032 = "A1032";
  public static final String A1033 = "A1033";
  public static final String A1034 = "A1034";
  /**
   * A1035 is deprecated between two undeprecated runs, A1029 to A1034 and A1036 to A1045.
   */
  @Deprecated
  public static final String A1035 = "A1035";
  public static final String A1036 = "A1036";
  public static final String A1037 = "A1037";
  public static final String A1038 = "A1038";
  public static final String A1039 = "A1039";
  public static final String A1040 = "A1040";
  public static final String A1041 = "A1041";
  public static final String A1042 = "A1042";
  public static final String A1043 = "A1043";
  public static final String A1044 = "A1044";
  public static final String A1045 = "A1045";
  /**
   * A1046 to A1048 are a block of three deprecated codes, the largest after A1002 to A1008.
   */
  @Deprecated
  public static final String A1046 = "A1046";
  @Deprecated
  public static final String A1047 = "A1047";
  @Deprecated
  public static final String A1048 = "A1048";
  /**
   * Because every value in the class is distinct, all of them can sit together as case labels in
   * one String switch; a duplicate value would make such a switch fail to compile.
   */
  public static final String A1049 = "A1049";
  public static final String A1050 = "A1050";
  public static final String A1051 = "A1051";
  public static final String A1052 = "A1052";
  public static final String A1053 = "A1053";
  public static final String A1054 = "A1054";
  public static final String A1055 = "A1055";
  public static final String A1056 = "A1056";
  public static final String A1057 = "A1057";
  public static final String A1058 = "A1058";
  public static final String A1059 = "A1059";
  public static final String A1060 = "A1060";
  public static final String A1061 = "A1061";
  public static final String A1062 = "A1062";
  public static final String A1063 = "A1063";
  public static final String A1064 = "A1064";
  public static final String A1065 = "A1065";
  public static final String A1066 = "A1066";
  /**
   * A1067 is deprecated inside the otherwise undeprecated stretch A1049 to A1072.
   */
  @Deprecated
  public static final String A1067 = "A1067";
  public static final String A1068 = "A1068";
  public static final String A1069 = "A1069";
  public static final String A1070 = "A1070";
  public static final String A1071 = "A1071";
  public static final String A1072 = "A1072";
  /**
   * A1073 is deprecated between the undeprecated runs A1068 to A1072 and A1074 to A1078.
   */
  @Deprecated
  public static final String A1073 = "A1073";
  public static final String A1074 = "A1074";
  public static final String A1075 = "A1075";
  public static final String A1076 = "A1076";
  public static final String A1077 = "A1077";
  public static final String A1078 = "A1078";
  /**
   * A1079 is deprecated; A1080 and A1081, which follow it, are not.
   */
  @Deprecated
  public static final String A1079 = "A1079";
  public static final String A1080 = "A1080";
  public static final String A1081 = "A1081";
  /**
   * A1082 and A1083 are the last deprecated pair in the class.
   */
  @Deprecated
  public static final String A1082 = "A1082";
  @Deprecated
  public static final String A1083 = "A1083";
  public static final String A1084 = "A1084";
  public static final String A1085 = "A1085";
  @Deprecated
  public static final String A1086 = "A1086";
  public static final String A1087 = "A1087";
  public static final String A1088 = "A1088";
  public static final String A1089 = "A1089";
  public static final String A1090 = "A1090";
  public static final String A1091 = "A1091";
  public static final String A1092 = "A1092";
  public static final String A1093 = "A1093";
  public static final String A1094 = "A1094";
  public static final String A1095 = "A1095";
  public static final String A1096 = "A1096";
  public static final String A1097 = "A1097";
  public static final String A1098 = "A1098";
  public static final String A1099 = "A1099";
  /**
   * The run has no gaps, so a field's position follows from its digits: counting A1000 as the
   * first, A1100 is the 101st member of the run.
   */
  public static final String A1100 = "A1100";
  public static final String A1101 = "A1101";
  public static final String A1102 = "A1102";
  public static final String A1103 = "A1103";
  public static final String A1104 = "A1104";
  public static final String A1105 = "A1105";
  public static final String A1106 = "A1106";
  public static final String A1107 = "A1107";
  public static final String A1108 = "A1108";
  public static final String A1109 = "A1109";
  public static final String A1110 = "A1110";
  public static final String A1111 = "A1111";
  public static final String A1112 = "A1112";
  public static final String A1113 = "A1113";
  public static final String A1114 = "A1114";
  public static final String A1115 = "A1115";
  public static final String A1116 = "A1116";
  public static final String A1117 = "A1117";
  public static final String A1118 = "A1118";
  public static final String A1119 = "A1119";
  public static final String A1120 = "A1120";
  public static final String A1121 = "A1121";
  public static final String A1122 = "A1122";
  public static final String A1123 = "A1123";
  public static final String A1124 = "A1124";
  public static final String A1125 = "A1125";
  public static final String A1126 = "A1126";
  public static final String A1127 = "A1127";
  public static final String A1128 = "A1128";
  public static final String A1129 = "A1129";
  public static final String A1130 = "A1130";
  public static final String A1131 = "A1131";
  public static final String A1132 = "A1132";
  public static final String A1133 = "A1133";
  public static final String A1134 = "A1134";
  public static final String A1135 = "A1135";
  public static final String A1136 = "A1136";
  public static final String A1137 = "A1137";
  public static final String A1138 = "A1138";
  public static final String A1139 = "A1139";
  public static final String A1140 = "A1140";
  public static final String A1141 = "A1141";
  public static final String A1142 = "A1142";
  public static final String A1143 = "A1143";
  public static final String A1144 = "A1144";
  public static final String A1145 = "A1145";
  public static final String A1146 = "A1146";
  public static final String A1147 = "A1147";
  public static final String A1148 = "A1148";
  public static final String A1149 = "A1149";
  /**
   * Nothing in the class collects or indexes these fields, so obtaining every code, for example to
   * check an input against them, means listing them by hand or reading the public static fields by
   * reflection.
   */
  public static final String A1150 = "A1150";
  public static final String A1151 = "A1151";
  public static final String A1152 = "A1152";
  public static final String A1153 = "A1153";
  public static final String A1154 = "A1154";
  public static final String A1155 = "A1155";
  public static final String A1156 = "A1156";
  public static final String A1157 = "A1157";
  public static final String A1158 = "A1158";
  public static final String A1159 = "A1159";
  public static final String A1160 = "A1160";
  public static final String A1161 = "A1161";
  public static final String A1162 = "A1162";
  public static final String A1163 = "A1163";
  public static final String A1164 = "A1164";
  public static final String A1165 = "A1165";
  public static final String A1166 = "A1166";
  public static final String A1167 = "A1167";
  public static final String A1168 = "A1168";
  public static final String A1169 = "A1169";
  public static final String A1170 = "A1170";
  public static final String A1171 = "A1171";
  public static final String A1172 = "A1172";
  public static final String A1173 = "A1173";
  public static final String A1174 = "A1174";
  public static final String A1175 = "A1175";
  public static final String A1176 = "A1176";
  public static final String A1177 = "A1177";
  public static final String A1178 = "A1178";
  public static final String A1179 = "A1179";
  public static final String A1180 = "A1180";
  public static final String A1181 = "A1181";
  public static final String A1182 = "A1182";
  public static final String A1183 = "A1183";
  public static final String A1184 = "A1184";
  public static final String A1185 = "A1185";
  public static final String A1186 = "A1186";
  public static final String A1187 = "A1187";
  public static final String A1188 = "A1188";
  public static final String A1189 = "A1189";
  public static final String A1190 = "A1190";
  public static final String A1191 = "A1191";
  public static final String A1192 = "A1192";
  public static final String A1193 = "A1193";
  public static final String A1194 = "A1194";
  public static final String A1195 = "A1195";
  public static final String A1196 = "A1196";
  public static final String A1197 = "A1197";
  public static final String A1198 = "A1198";
  public static final String A1199 = "A1199";
  /**
   * Values keep exactly four digits after A, so the width stays five characters up to A9999;
   * numbering past that would need a fifth digit and break the length rule stated for this class.
   */
  public static final String A1200 = "A1200";
  public static final String A1201 = "A1201";
  public static final String A1202 = "A1202";
  public static final String A1203 = "A1203";
  public static final String A1204 = "A1204";
  public static final String A1205 = "A1205";
  public static final String A1206 = "A1206";
  public static final String A1207 = "A1207";
  public static final String A1208 = "A1208";
  public static final String A1209 = "A1209";
  public static final String A1210 = "A1210";
  public static final String A1211 = "A1211";
  public static final String A1212 = "A1212";
  public static final String A1213 = "A1213";
  public static final String A1214 = "A1214";
  public static final String A1215 = "A1215";
  public static final String A1216 = "A1216";
  public static final String A1217 = "A1217";
  public static final String A1218 = "A1218";
  public static final String A1219 = "A1219";
  public static final String A1220 = "A1220";
  public static final String A1221 = "A1221";
  public static final String A1222 = "A1222";
  public static final String A1223 = "A1223";
  public static final String A1224 = "A1224";
  public static final String A1225 = "A1225";
  public static final String A1226 = "A1226";
  public static final String A1227 = "A1227";
  public static final String A1228 = "A1228";
  public static final String A1229 = "A1229";
  public static final String A1230 = "A1230";
  public static final String A1231 = "A1231";
  public static final String A1232 = "A1232";
  public static final String A1233 = "A1233";
  public static final String A1234 = "A1234";
  public static final String A1235 = "A1235";
  public static final String A1236 = "A1236";
  public static final String A1237 = "A1237";
  public static final String A1238 = "A1238";
  public static final String A1239 = "A1239";
  public static final String A1240 = "A1240";
  public static final String A1241 = "A1241";
  public static final String A1242 = "A1242";
  public static final String A1243 = "A1243";
  public static final String A1244 = "A1244";
  public static final String A1245 = "A1245";
  public static final String A1246 = "A1246";
  public static final String A1247 = "A1247";
  public static final String A1248 = "A1248";
  public static final String A1249 = "A1249";
  public static final String A1250 = "A1250";
  public static final String A1251 = "A1251";
  public static final String A1252 = "A1252";
  public static final String A1253 = "A1253";
  public static final String A1254 = "A1254";
  public static final String A1255 = "A1255";
  public static final String A1256 = "A1256";
  public static final String A1257 = "A1257";
  public static final String A1258 = "A1258";
  public static final String A1259 = "A1259";
  public static final String A1260 = "A1260";
  public static final String A1261 = "A1261";
  public static final String A1262 = "A1262";
  public static final String A1263 = "A1263";
  public static final String A1264 = "A1264";
  public static final String A1265 = "A1265";
  public static final String A1266 = "A1266";
  public static final String A1267 = "A1267";
  public static final String A1268 = "A1268";
  public static final String A1269 = "A1269";
  public static final String A1270 = "A1270";
  public static final String A1271 = "A1271";
  public static final String A1272 = "A1272";
  public static final String A1273 = "A1273";
  /**
   * A1274 is the highest code defined; a new one continuing the run would be A1275, keeping the
   * prefix, the four-digit width and the rule that the value repeats the field name.
   */
  public static final String A1274 = "A1274";
}
