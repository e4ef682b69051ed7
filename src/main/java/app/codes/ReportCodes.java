/*
 * Declares string code constants, each named CODE_ followed by its own digits, in two families.
 * One family holds short four- and five-digit codes grouped by a leading digit from 1 to 7; the
 * other holds seven-digit codes that begin with "1002". The class has no methods and no mutable
 * state; the private constructor and INSTANCE leave one object, and callers read the constants
 * statically. Each CODE_ field is static final and set from a string literal, so Java treats it as
 * a constant variable and copies the value into callers when they compile; a changed value needs
 * those callers rebuilt.
 */
package app.codes;

import org.jetbrains.annotations.NotNull;

/**
 * 编码常量
 */
public final class ReportCodes {

  /**
   * Created during class initialization and never replaced, since the field is final; it carries
   * no state of its own, so holding it gives nothing the static constants do not already give.
   */
  @NotNull
  public static final ReportCodes INSTANCE = new ReportCodes();

  /**
   * The first short run, 1001 through 1018, has no gaps and is broken only by the three five-digit
   * values after 1005. A constant can be found by searching for its value, because the name suffix
   * and the string hold the same digits.
   */
  @NotNull
  public static final String CODE_1001 = "1001";

  /**
   * The value "1002" is also the first four characters of every seven-digit code below, so a
   * startsWith("1002") check cannot tell this code from those; matching a code needs a
   * whole-string equals.
   */
  @NotNull
  public static final String CODE_1002 = "1002";

  @NotNull
  public static final String CODE_1003 = "1003";

  @NotNull
  public static final String CODE_1004 = "1004";

  @NotNull
  public static final String CODE_1005 = "1005";

  /**
   * Five-digit values sit inside the 1xxx run rather than after it. As strings they sort where
   * they are declared: comparing "10051" with "1006" stops at the fourth character, where '5'
   * comes before '6', so "10051" sorts first. As numbers, 10051 would come after 1018. A
   * startsWith("1005") check also matches all three of these.
   */
  @NotNull
  public static final String CODE_10051 = "10051";

  @NotNull
  public static final String CODE_10052 = "10052";

  @NotNull
  public static final String CODE_10053 = "10053";

  /**
   * Four-digit numbering resumes here and runs without a gap up to 1018.
   */
  @NotNull
  public static final String CODE_1006 = "1006";

  @NotNull
  public static final String CODE_1007 = "1007";

  @NotNull
  public static final String CODE_1008 = "1008";

  @NotNull
  public static final String CODE_1009 = "1009";

  @NotNull
  public static final String CODE_1010 = "1010";

  @NotNull
  public static final String CODE_1011 = "1011";

  @NotNull
  public static final String CODE_1012 = "1012";

  @NotNull
  public static final String CODE_1013 = "1013";

  @NotNull
  public static final String CODE_1014 = "1014";

  @NotNull
  public static final String CODE_1015 = "1015";

  @NotNull
  public static final String CODE_1016 = "1016";

  @NotNull
  public static final String CODE_1017 = "1017";

  @NotNull
  public static final String CODE_1018 = "1018";

  /**
   * The 2xxx block, 2001 to 2007, with none skipped; only the leading digit separates these
   * blocks, and nothing in this class maps a block to a meaning.
   */
  @NotNull
  public static final String CODE_2001 = "2001";

  @NotNull
  public static final String CODE_2002 = "2002";

  @NotNull
  public static final String CODE_2003 = "2003";

  @NotNull
  public static final String CODE_2004 = "2004";

  @NotNull
  public static final String CODE_2005 = "2005";

  @NotNull
  public static final String CODE_2006 = "2006";

  @NotNull
  public static final String CODE_2007 = "2007";

  /**
   * Only three values, 3001 to 3003, are declared for the 3xxx block.
   */
  @NotNull
  public static final String CODE_3001 = "3001";

  @NotNull
  public static final String CODE_3002 = "3002";

  @NotNull
  public static final String CODE_3003 = "3003";

  /**
   * The 4xxx block runs from 4001 to 4016: sixteen consecutive values, the longest four-digit run
   * after the 1xxx one.
   */
  @NotNull
  public static final String CODE_4001 = "4001";

  @NotNull
  public static final String CODE_4002 = "4002";

  @NotNull
  public static final String CODE_4003 = "4003";

  @NotNull
  public static final String CODE_4004 = "4004";

  @NotNull
  public static final String CODE_4005 = "4005";

  @NotNull
  public static final String CODE_4006 = "4006";

  @NotNull
  public static final String CODE_4007 = "4007";

  @NotNull
  public static final String CODE_4008 = "4008";

  @NotNull
  public static final String CODE_4009 = "4009";

  @NotNull
  public static final String CODE_4010 = "4010";

  @NotNull
  public static final String CODE_4011 = "4011";

  @NotNull
  public static final String CODE_4012 = "4012";

  @NotNull
  public static final String CODE_4013 = "4013";

  @NotNull
  public static final String CODE_4014 = "4014";

  @NotNull
  public static final String CODE_4015 = "4015";

  @NotNull
  public static final String CODE_4016 = "4016";

  /**
   * 5001 to 5005, consecutive.
   */
  @NotNull
  public static final String CODE_5001 = "5001";

  @NotNull
  public static final String CODE_5002 = "5002";

  @NotNull
  public static final String CODE_5003 = "5003";

  @NotNull
  public static final String CODE_5004 = "5004";

  @NotNull
  public static final String CODE_5005 = "5005";

  /**
   * 6001 to 6003; the next block starts at 7001.
   */
  @NotNull
  public static final String CODE_6001 = "6001";

  @NotNull
  public static final String CODE_6002 = "6002";

  @NotNull
  public static final String CODE_6003 = "6003";

  /**
   * This part of the 7xxx block holds only 7001 to 7008. 7009 and 7011 are declared much further
   * down among the seven-digit codes, and there is no constant for 7010, so reading this block in
   * source order shows only eight of its values.
   */
  @NotNull
  public static final String CODE_7001 = "7001";

  @NotNull
  public static final String CODE_7002 = "7002";

  @NotNull
  public static final String CODE_7003 = "7003";

  @NotNull
  public static final String CODE_7004 = "7004";

  @NotNull
  public static final String CODE_7005 = "7005";

  @NotNull
  public static final String CODE_7006 = "7006";

  @NotNull
  public static final String CODE_7007 = "7007";

  @NotNull
  public static final String CODE_7008 = "7008";

  /**
   * The seven-digit family starts here. All of its values begin with "1002", and their length of
   * seven characters is enough to tell them apart from the four- and five-digit codes. Numbering
   * is not continuous: 1002004 is missing between 1002003 and 1002005.
   */
  @NotNull
  public static final String CODE_1002001 = "1002001";

  @NotNull
  public static final String CODE_1002002 = "1002002";

  @NotNull
  public static final String CODE_1002003 = "1002003";

  @NotNull
  public static final String CODE_1002005 = "1002005";

  @NotNull
  public static final String CODE_1002006 = "1002006";

  @NotNull
  public static final String CODE_1002007 = "1002007";

  @NotNull
  public static final String CODE_1002008 = "1002008";

  @NotNull
  public static final String CODE_1002009 = "1002009";

  /**
   * 1002010 is not declared, so 1002011 follows 1002009.
   */
  @NotNull
  public static final String CODE_1002011 = "1002011";

  @NotNull
  public static final String CODE_1002012 = "1002012";

  @NotNull
  public static final String CODE_1002013 = "1002013";

  @NotNull
  public static final String CODE_1002014 = "1002014";

  @NotNull
  public static final String CODE_1002015 = "1002015";

  @NotNull
  public static final String CODE_1002016 = "1002016";

  @NotNull
  public static final String CODE_1002017 = "1002017";

  @NotNull
  public static final String CODE_1002018 = "1002018";

  @NotNull
  public static final String CODE_1002019 = "1002019";

  @NotNull
  public static final String CODE_1002020 = "1002020";

  @NotNull
  public static final String CODE_1002021 = "1002021";

  @NotNull
  public static final String CODE_1002022 = "1002022";

  @NotNull
  public static final String CODE_1002023 = "1002023";

  @NotNull
  public static final String CODE_1002024 = "1002024";

  @NotNull
  public static final String CODE_1002025 = "1002025";

  @NotNull
  public static final String CODE_1002026 = "1002026";

  @NotNull
  public static final String CODE_1002027 = "1002027";

  @NotNull
  public static final String CODE_1002028 = "1002028";

  @NotNull
  public static final String CODE_1002029 = "1002029";

  /**
   * 1002030 is skipped, and after 1002032 the next value is 1002035, so 1002033 and 1002034 have
   * no constant either; a lookup for any of these values finds nothing in this class.
   */
  @NotNull
  public static final String CODE_1002031 = "1002031";

  @NotNull
  public static final String CODE_1002032 = "1002032";

  /**
   * From here the values are consecutive, with no gaps, through 1002090.
   */
  @NotNull
  public static final String CODE_1002035 = "1002035";

  @NotNull
  public static final String CODE_1002036 = "1002036";

  @NotNull
  public static final String CODE_1002037 = "1002037";

  @NotNull
  public static final String CODE_1002038 = "1002038";

  @NotNull
  public static final String CODE_1002039 = "1002039";

  @NotNull
  public static final String CODE_1002040 = "1002040";

  @NotNull
  public static final String CODE_1002041 = "1002041";

  @NotNull
  public static final String CODE_1002042 = "1002042";

  @NotNull
  public static final String CODE_1002043 = "1002043";

  @NotNull
  public static final String CODE_1002044 = "1002044";

  @NotNull
  public static final String CODE_1002045 = "1002045";

  @NotNull
  public static final String CODE_1002046 = "1002046";

  @NotNull
  public static final String CODE_1002047 = "1002047";

  @NotNull
  public static final String CODE_1002048 = "1002048";

  @NotNull
  public static final String CODE_1002049 = "1002049";

  @NotNull
  public static final String CODE_1002050 = "1002050";

  @NotNull
  public static final String CODE_1002051 = "1002051";

  @NotNull
  public static final String CODE_1002052 = "1002052";

  @NotNull
  public static final String CODE_1002053 = "1002053";

  @NotNull
  public static final String CODE_1002054 = "1002054";

  @NotNull
  public static final String CODE_1002055 = "1002055";

  @NotNull
  public static final String CODE_1002056 = "1002056";

  @NotNull
  public static final String CODE_1002057 = "1002057";

  @NotNull
  public static final String CODE_1002058 = "1002058";

  @NotNull
  public static final String CODE_1002059 = "1002059";

  @NotNull
  public static final String CODE_1002060 = "1002060";

  @NotNull
  public static final String CODE_1002061 = "1002061";

  @NotNull
  public static final String CODE_1002062 = "1002062";

  @NotNull
  public static final String CODE_1002063 = "1002063";

  @NotNull
  public static final String CODE_1002064 = "1002064";

  @NotNull
  public static final String CODE_1002065 = "1002065";

  @NotNull
  public static final String CODE_1002066 = "1002066";

  @NotNull
  public static final String CODE_1002067 = "1002067";

  @NotNull
  public static final String CODE_1002068 = "1002068";

  @NotNull
  public static final String CODE_1002069 = "1002069";

  @NotNull
  public static final String CODE_1002070 = "1002070";

  @NotNull
  public static final String CODE_1002071 = "1002071";

  @NotNull
  public static final String CODE_1002072 = "1002072";

  @NotNull
  public static final String CODE_1002073 = "1002073";

  @NotNull
  public static final String CODE_1002074 = "1002074";

  @NotNull
  public static final String CODE_1002075 = "1002075";

  @NotNull
  public static final String CODE_1002076 = "1002076";

  @NotNull
  public static final String CODE_1002077 = "1002077";

  @NotNull
  public static final String CODE_1002078 = "1002078";

  @NotNull
  public static final String CODE_1002079 = "1002079";

  @NotNull
  public static final String CODE_1002080 = "1002080";

  @NotNull
  public static final String CODE_1002081 = "1002081";

  @NotNull
  public static final String CODE_1002082 = "1002082";

  @NotNull
  public static final String CODE_1002083 = "1002083";

  @NotNull
  public static final String CODE_1002084 = "1002084";

  @NotNull
  public static final String CODE_1002085 = "1002085";

  @NotNull
  public static final String CODE_1002086 = "1002086";

  @NotNull
  public static final String CODE_1002087 = "1002087";

  @NotNull
  public static final String CODE_1002088 = "1002088";

  @NotNull
  public static final String CODE_1002089 = "1002089";

  @NotNull
  public static final String CODE_1002090 = "1002090";

  /**
   * 1002091 is absent; from 1002092 the run is consecutive again up to 1002123.
   */
  @NotNull
  public static final String CODE_1002092 = "1002092";

  @NotNull
  public static final String CODE_1002093 = "1002093";

  @NotNull
  public static final String CODE_1002094 = "1002094";

  @NotNull
  public static final String CODE_1002095 = "1002095";

  @NotNull
  public static final String CODE_1002096 = "1002096";

  @NotNull
  public static final String CODE_1002097 = "1002097";

  @NotNull
  public static final String CODE_1002098 = "1002098";

  @NotNull
  public static final String CODE_1002099 = "1002099";

  @NotNull
  public static final String CODE_1002100 = "1002100";

  @NotNull
  public static final String CODE_1002101 = "1002101";

  @NotNull
  public static final String CODE_1002102 = "1002102";

  @NotNull
  public static final String CODE_1002103 = "1002103";

  @NotNull
  public static final String CODE_1002104 = "1002104";

  @NotNull
  public static final String CODE_1002105 = "1002105";

  @NotNull
  public static final String CODE_1002106 = "1002106";

  @NotNull
  public static final String CODE_1002107 = "1002107";

  @NotNull
  public static final String CODE_1002108 = "1002108";

  @NotNull
  public static final String CODE_1002109 = "1002109";

  @NotNull
  public static final String CODE_1002110 = "1002110";

  @NotNull
  public static final String CODE_1002111 = "1002111";

  @NotNull
  public static final String CODE_1002112 = "1002112";

  @NotNull
  public static final String CODE_1002113 = "1002113";

  @NotNull
  public static final String CODE_1002114 = "1002114";

  @NotNull
  public static final String CODE_1002115 = "1002115";

  @NotNull
  public static final String CODE_1002116 = "1002116";

  @NotNull
  public static final String CODE_1002117 = "1002117";

  @NotNull
  public static final String CODE_1002118 = "1002118";

  @NotNull
  public static final String CODE_1002119 = "1002119";

  @NotNull
  public static final String CODE_1002120 = "1002120";

  @NotNull
  public static final String CODE_1002121 = "1002121";

  @NotNull
  public static final String CODE_1002122 = "1002122";

  @NotNull
  public static final String CODE_1002123 = "1002123";

  /**
   * Two four-digit values are declared here, in the middle of the seven-digit run, so declaration
   * order does not follow the code families. They belong to the 7xxx pattern of the earlier block,
   * and 7010, which falls between them, has no constant.
   */
  @NotNull
  public static final String CODE_7009 = "7009";

  @NotNull
  public static final String CODE_7011 = "7011";

  /**
   * The seven-digit run picks up at 1002126, leaving 1002124 and 1002125 undeclared, and is
   * consecutive from here to 1002145.
   */
  @NotNull
  public static final String CODE_1002126 = "1002126";

  @NotNull
  public static final String CODE_1002127 = "1002127";

  @NotNull
  public static final String CODE_1002128 = "1002128";

  @NotNull
  public static final String CODE_1002129 = "1002129";

  @NotNull
  public static final String CODE_1002130 = "1002130";

  @NotNull
  public static final String CODE_1002131 = "1002131";

  @NotNull
  public static final String CODE_1002132 = "1002132";

  @NotNull
  public static final String CODE_1002133 = "1002133";

  @NotNull
  public static final String CODE_1002134 = "1002134";

  @NotNull
  public static final String CODE_1002135 = "1002135";

  @NotNull
  public static final String CODE_1002136 = "1002136";

  @NotNull
  public static final String CODE_1002137 = "1002137";

  @NotNull
  public static final String CODE_1002138 = "1002138";

  @NotNull
  public static final String CODE_1002139 = "1002139";

  @NotNull
  public static final String CODE_1002140 = "1002140";

  @NotNull
  public static final String CODE_1002141 = "1002141";

  @NotNull
  public static final String CODE_1002142 = "1002142";

  @NotNull
  public static final String CODE_1002143 = "1002143";

  @NotNull
  public static final String CODE_1002144 = "1002144";

  @NotNull
  public static final String CODE_1002145 = "1002145";

  /**
   * A jump of 45 from 1002145 to 1002190; none of the values between them has a constant. From
   * 1002190 the run is consecutive up to 1002218.
   */
  @NotNull
  public static final String CODE_1002190 = "1002190";

  @NotNull
  public static final String CODE_1002191 = "1002191";

  @NotNull
  public static final String CODE_1002192 = "1002192";

  @NotNull
  public static final String CODE_1002193 = "1002193";

  @NotNull
  public static final String CODE_1002194 = "1002194";

  @NotNull
  public static final String CODE_1002195 = "1002195";

  @NotNull
  public static final String CODE_1002196 = "1002196";

  @NotNull
  public static final String CODE_1002197 = "1002197";

  @NotNull
  public static final String CODE_1002198 = "1002198";

  @NotNull
  public static final String CODE_1002199 = "1002199";

  @NotNull
  public static final String CODE_1002200 = "1002200";

  @NotNull
  public static final String CODE_1002201 = "1002201";

  @NotNull
  public static final String CODE_1002202 = "1002202";

  @NotNull
  public static final String CODE_1002203 = "1002203";

  @NotNull
  public static final String CODE_1002204 = "1002204";

  @NotNull
  public static final String CODE_1002205 = "1002205";

  @NotNull
  public static final String CODE_1002206 = "1002206";

  @NotNull
  public static final String CODE_1002207 = "1002207";

  @NotNull
  public static final String CODE_1002208 = "1002208";

  @NotNull
  public static final String CODE_1002209 = "1002209";

  @NotNull
  public static final String CODE_1002210 = "1002210";

  @NotNull
  public static final String CODE_1002211 = "1002211";

  @NotNull
  public static final String CODE_1002212 = "1002212";

  @NotNull
  public static final String CODE_1002213 = "1002213";

  @NotNull
  public static final String CODE_1002214 = "1002214";

  @NotNull
  public static final String CODE_1002215 = "1002215";

  @NotNull
  public static final String CODE_1002216 = "1002216";

  @NotNull
  public static final String CODE_1002217 = "1002217";

  @NotNull
  public static final String CODE_1002218 = "1002218";

  /**
   * Here the step changes to 2, giving 1002218, 1002220, 1002222, 1002224, 1002226 and 1002228.
   * After those, 1002229 to 1002234 are consecutive again.
   */
  @NotNull
  public static final String CODE_1002220 = "1002220";

  @NotNull
  public static final String CODE_1002222 = "1002222";

  @NotNull
  public static final String CODE_1002224 = "1002224";

  @NotNull
  public static final String CODE_1002226 = "1002226";

  @NotNull
  public static final String CODE_1002228 = "1002228";

  @NotNull
  public static final String CODE_1002229 = "1002229";

  @NotNull
  public static final String CODE_1002230 = "1002230";

  @NotNull
  public static final String CODE_1002231 = "1002231";

  @NotNull
  public static final String CODE_1002232 = "1002232";

  @NotNull
  public static final String CODE_1002233 = "1002233";

  @NotNull
  public static final String CODE_1002234 = "1002234";

  /**
   * 1002235 and 1002236 are skipped. 1002237 to 1002239 follow, then 1002240 is skipped before a
   * consecutive run from 1002241 to 1002252.
   */
  @NotNull
  public static final String CODE_1002237 = "1002237";

  @NotNull
  public static final String CODE_1002238 = "1002238";

  @NotNull
  public static final String CODE_1002239 = "1002239";

  @NotNull
  public static final String CODE_1002241 = "1002241";

  @NotNull
  public static final String CODE_1002242 = "1002242";

  @NotNull
  public static final String CODE_1002243 = "1002243";

  @NotNull
  public static final String CODE_1002244 = "1002244";

  @NotNull
  public static final String CODE_1002245 = "1002245";

  @NotNull
  public static final String CODE_1002246 = "1002246";

  @NotNull
  public static final String CODE_1002247 = "1002247";

  @NotNull
  public static final String CODE_1002248 = "1002248";

  @NotNull
  public static final String CODE_1002249 = "1002249";

  @NotNull
  public static final String CODE_1002250 = "1002250";

  @NotNull
  public static final String CODE_1002251 = "1002251";

  @NotNull
  public static final String CODE_1002252 = "1002252";

  /**
   * Odd values begin here: 1002253 and 1002254 are skipped, and 1002255, 1002257 and 1002259 each
   * skip the even number before them. A step of 2 is the pattern for most of the codes that
   * follow.
   */
  @NotNull
  public static final String CODE_1002255 = "1002255";

  @NotNull
  public static final String CODE_1002257 = "1002257";

  @NotNull
  public static final String CODE_1002259 = "1002259";

  /**
   * The jump from 1002259 to 1002267 leaves 1002261, 1002263 and 1002265 without constants; after
   * it, the odd step of 2 runs unbroken up to 1002369.
   */
  @NotNull
  public static final String CODE_1002267 = "1002267";

  @NotNull
  public static final String CODE_1002269 = "1002269";

  @NotNull
  public static final String CODE_1002271 = "1002271";

  @NotNull
  public static final String CODE_1002273 = "1002273";

  @NotNull
  public static final String CODE_1002275 = "1002275";

  @NotNull
  public static final String CODE_1002277 = "1002277";

  @NotNull
  public static final String CODE_1002279 = "1002279";

  @NotNull
  public static final String CODE_1002281 = "1002281";

  @NotNull
  public static final String CODE_1002283 = "1002283";

  @NotNull
  public static final String CODE_1002285 = "1002285";

  @NotNull
  public static final String CODE_1002287 = "1002287";

  @NotNull
  public static final String CODE_1002289 = "1002289";

  @NotNull
  public static final String CODE_1002291 = "1002291";

  @NotNull
  public static final String CODE_1002293 = "1002293";

  @NotNull
  public static final String CODE_1002295 = "1002295";

  @NotNull
  public static final String CODE_1002297 = "1002297";

  @NotNull
  public static final String CODE_1002299 = "1002299";

  @NotNull
  public static final String CODE_1002301 = "1002301";

  @NotNull
  public static final String CODE_1002303 = "1002303";

  @NotNull
  public static final String CODE_1002305 = "1002305";

  @NotNull
  public static final String CODE_1002307 = "1002307";

  @NotNull
  public static final String CODE_1002309 = "1002309";

  @NotNull
  public static final String CODE_1002311 = "1002311";

  @NotNull
  public static final String CODE_1002313 = "1002313";

  @NotNull
  public static final String CODE_1002315 = "1002315";

  @NotNull
  public static final String CODE_1002317 = "1002317";

  @NotNull
  public static final String CODE_1002319 = "1002319";

  @NotNull
  public static final String CODE_1002321 = "1002321";

  @NotNull
  public static final String CODE_1002323 = "1002323";

  @NotNull
  public static final String CODE_1002325 = "1002325";

  @NotNull
  public static final String CODE_1002327 = "1002327";

  @NotNull
  public static final String CODE_1002329 = "1002329";

  @NotNull
  public static final String CODE_1002331 = "1002331";

  @NotNull
  public static final String CODE_1002333 = "1002333";

  @NotNull
  public static final String CODE_1002335 = "1002335";

  @NotNull
  public static final String CODE_1002337 = "1002337";

  @NotNull
  public static final String CODE_1002339 = "1002339";

  @NotNull
  public static final String CODE_1002341 = "1002341";

  @NotNull
  public static final String CODE_1002343 = "1002343";

  @NotNull
  public static final String CODE_1002345 = "1002345";

  @NotNull
  public static final String CODE_1002347 = "1002347";

  @NotNull
  public static final String CODE_1002349 = "1002349";

  @NotNull
  public static final String CODE_1002351 = "1002351";

  @NotNull
  public static final String CODE_1002353 = "1002353";

  @NotNull
  public static final String CODE_1002355 = "1002355";

  @NotNull
  public static final String CODE_1002357 = "1002357";

  @NotNull
  public static final String CODE_1002359 = "1002359";

  @NotNull
  public static final String CODE_1002361 = "1002361";

  @NotNull
  public static final String CODE_1002363 = "1002363";

  @NotNull
  public static final String CODE_1002365 = "1002365";

  @NotNull
  public static final String CODE_1002367 = "1002367";

  @NotNull
  public static final String CODE_1002369 = "1002369";

  /**
   * 1002371 is skipped, so the step from 1002369 is 4; the odd step of 2 then continues to
   * 1002377.
   */
  @NotNull
  public static final String CODE_1002373 = "1002373";

  @NotNull
  public static final String CODE_1002375 = "1002375";

  @NotNull
  public static final String CODE_1002377 = "1002377";

  /**
   * Another step of 4 skips 1002379; odd steps of 2 then run from 1002381 to 1002391.
   */
  @NotNull
  public static final String CODE_1002381 = "1002381";

  @NotNull
  public static final String CODE_1002383 = "1002383";

  @NotNull
  public static final String CODE_1002385 = "1002385";

  @NotNull
  public static final String CODE_1002387 = "1002387";

  @NotNull
  public static final String CODE_1002389 = "1002389";

  @NotNull
  public static final String CODE_1002391 = "1002391";

  /**
   * From 1002391 the step drops to 1, so all nine values from 1002391 to 1002399 are declared.
   */
  @NotNull
  public static final String CODE_1002392 = "1002392";

  @NotNull
  public static final String CODE_1002393 = "1002393";

  @NotNull
  public static final String CODE_1002394 = "1002394";

  @NotNull
  public static final String CODE_1002395 = "1002395";

  @NotNull
  public static final String CODE_1002396 = "1002396";

  @NotNull
  public static final String CODE_1002397 = "1002397";

  @NotNull
  public static final String CODE_1002398 = "1002398";

  @NotNull
  public static final String CODE_1002399 = "1002399";

  /**
   * Odd steps of 2 resume for the last four values, ending at 1002407. ErrorCodes continues the
   * same odd sequence at 1002409, so neither class repeats a value of the other.
   */
  @NotNull
  public static final String CODE_1002401 = "1002401";

  @NotNull
  public static final String CODE_1002403 = "1002403";

  @NotNull
  public static final String CODE_1002405 = "1002405";

  @NotNull
  public static final String CODE_1002407 = "1002407";

  /**
   * Private and empty, so no code outside this class can call it, and INSTANCE stays the only
   * object.
   */
  private ReportCodes() {

  }
}
