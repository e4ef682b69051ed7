package com.rennevio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's mapper, in the shape the data binding processor generates: layout id -> binding Impl, checked
 * against the root view's tag "layout/<name>_0". One entry per binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ABILITYCENTERFRAGMENT = 1;
    private static final int LAYOUT_ABILITYDETAILACTIVITY = 2;
    private static final int LAYOUT_ABILITYHOMEITEM = 3;
    private static final int LAYOUT_ABILITYINNERITEM = 4;
    private static final int LAYOUT_ABILITYITEM = 5;
    private static final int LAYOUT_ABILITYMOCKITEM = 6;
    private static final int LAYOUT_ACTIVITYMAIN = 7;
    private static final int LAYOUT_ACTIVITYMYCOURSESEARCH = 8;
    private static final int LAYOUT_ACTIVITYSCOREFEEDBACK = 9;
    private static final int LAYOUT_AISCOREDETAILFRAGMENT = 10;
    private static final int LAYOUT_AISCOREFRAGMENT = 11;
    private static final int LAYOUT_AISCOREITEM = 12;
    private static final int LAYOUT_AISCORINGDETAILACTIVITY = 13;
    private static final int LAYOUT_AISKILLANAYITEM = 14;
    private static final int LAYOUT_AISUGGESTIONITEM = 15;
    private static final int LAYOUT_AIVERSIONCHOICEITEM = 16;
    private static final int LAYOUT_AIVERSIONCHOICEV2 = 17;
    private static final int LAYOUT_ANSWERHOMEWORKITEM = 18;
    private static final int LAYOUT_ANSWERHOMEWORKMARKITEM = 19;
    private static final int LAYOUT_ASKTEACHERACTIVITY = 20;
    private static final int LAYOUT_BASEHEADER = 21;
    private static final int LAYOUT_BASEHEADERBLUE = 22;
    private static final int LAYOUT_BASEHEADERTRANSPARENT = 23;
    private static final int LAYOUT_BASEHEADERV2 = 24;
    private static final int LAYOUT_BASEHEADERWHITE = 25;
    private static final int LAYOUT_BASESMARTRECYCLER = 26;
    private static final int LAYOUT_BINDPORTAL = 27;
    private static final int LAYOUT_BLACKMODEACTIVITY = 28;
    private static final int LAYOUT_CHANGEINFOACTIVITY = 29;
    private static final int LAYOUT_CHOICETESTTYPEPOPUPWINDOW = 30;
    private static final int LAYOUT_CLEARACCOUNTVERIFICAACTIVITY = 31;
    private static final int LAYOUT_COLLECTPOPUPWINDOW = 32;
    private static final int LAYOUT_COLLECTIONLAYOUT = 33;
    private static final int LAYOUT_COMMUNITYCREATACTIVITY = 34;
    private static final int LAYOUT_COMMUNITYDETAILACTIVITY = 35;
    private static final int LAYOUT_COMMUNITYFRAGMENT = 36;
    private static final int LAYOUT_COMMUNITYLISTACTIVITY = 37;
    private static final int LAYOUT_COURSEANSWERITEM = 38;
    private static final int LAYOUT_COURSEANSWERLISTFG = 39;
    private static final int LAYOUT_COURSEBASEAD = 40;
    private static final int LAYOUT_COURSEFRAGMENTNEW = 41;
    private static final int LAYOUT_COURSEFRAGMENTV2 = 42;
    private static final int LAYOUT_COURSEGUIDELAYOUT = 43;
    private static final int LAYOUT_COURSELISTACTIVITY = 44;
    private static final int LAYOUT_COURSELISTACTIVITY2 = 45;
    private static final int LAYOUT_COURSELISTFRAGMENT = 46;
    private static final int LAYOUT_COURSELIVEFRAGMENT = 47;
    private static final int LAYOUT_COURSEMAINFGNEW = 48;
    private static final int LAYOUT_COURSEPRODUCTITEM = 49;
    private static final int LAYOUT_EMAILBINDACTIVITY = 50;
    private static final int LAYOUT_EXAMTESTACTIVITY = 51;
    private static final int LAYOUT_FOLLOWANSWERFRAGMENT = 52;
    private static final int LAYOUT_FOLLOWANSWERITEM = 53;
    private static final int LAYOUT_FOLLOWBLOGFRAGMENT = 54;
    private static final int LAYOUT_FOLLOWBUTTONBASE = 55;
    private static final int LAYOUT_FOLLOWINNERITEM = 56;
    private static final int LAYOUT_FOLLOWLISTACTIVITY = 57;
    private static final int LAYOUT_FOLLOWMAINACTIVITY = 58;
    private static final int LAYOUT_FOLLOWMINEACTIVITY = 59;
    private static final int LAYOUT_FOLLOWREADBASE = 60;
    private static final int LAYOUT_FOLLOWSENTENCEACTIVITY = 61;
    private static final int LAYOUT_FOLLOWTAG = 62;
    private static final int LAYOUT_FOLLOWTITLE = 303;
    private static final int LAYOUT_FOLLOWTITLEBAR = 304;
    private static final int LAYOUT_FOLLOWTOPICBAR = 305;
    private static final int LAYOUT_FOLLOWCOMMENTBAR = 306;
    private static final int LAYOUT_FOLLOWLIST = 307;
    private static final int LAYOUT_FOLLOWREADMAIN = 308;
    private static final int LAYOUT_FOLLOWREADMATERIAL = 309;
    private static final int LAYOUT_ACTIVITYFOLLOWREADCREATE = 310;
    private static final int LAYOUT_ACTIVITYFOLLOWDIDETAIL = 311;
    private static final int LAYOUT_FRAGMENTMACHINEDETAIL = 63;
    private static final int LAYOUT_FRAGMENTMOCKLIST = 64;
    private static final int LAYOUT_FRAMEWORKARTICLEITEM = 65;
    private static final int LAYOUT_FRAMEWORKCHOICEAC = 66;
    private static final int LAYOUT_FRAMEWORKCHOICEITEM = 67;
    private static final int LAYOUT_FRAMEWORKCREATEAC = 68;
    private static final int LAYOUT_FRAMEWORKCREATEITEM = 69;
    private static final int LAYOUT_FRAMEWORKEDITAC = 70;
    private static final int LAYOUT_FRAMEWORKEXAMPLEAC = 71;
    private static final int LAYOUT_FRAMEWORKEXAMPLEITEM = 72;
    private static final int LAYOUT_FRAMEWORKMINEAC = 73;
    private static final int LAYOUT_FRAMEWORKMINEITEM = 74;
    private static final int LAYOUT_GENERALNOTICEPOP = 75;
    private static final int LAYOUT_GRADERECORDRESULT = 76;
    private static final int LAYOUT_HOMEMARKITEM = 77;
    private static final int LAYOUT_HOMEWORKANSWERAC = 78;
    private static final int LAYOUT_HOMEWORKANSWERFG = 79;
    private static final int LAYOUT_HOMEWORKCOMMENTAC = 80;
    private static final int LAYOUT_HOMEWORKCOMMENTITEM = 81;
    private static final int LAYOUT_HOMEWORKDETAILAC = 82;
    private static final int LAYOUT_HOMEWORKDETAILFG = 83;
    private static final int LAYOUT_HOMEWORKFILEITEM = 84;
    private static final int LAYOUT_HOMEWORKFILEPUP = 85;
    private static final int LAYOUT_HOMEWORKINNERITEM = 86;
    private static final int LAYOUT_HOMEWORKISSUESITEM = 87;
    private static final int LAYOUT_HOMEWORKITEM = 88;
    private static final int LAYOUT_SASSHOMEWORKITEM = 1401;
    private static final int LAYOUT_HOMEWORKLISTAC = 89;
    private static final int LAYOUT_HOMEWORKSELECTPUP = 90;
    private static final int LAYOUT_HOMEWORKVOICEENROLLAC = 91;
    private static final int LAYOUT_HOMEWORKVOICEPUP = 92;
    private static final int LAYOUT_IMAGEBROWSEACTIVITY = 93;
    private static final int LAYOUT_IMAGELOOKACTIVITY = 94;
    private static final int LAYOUT_INPUTBASELAYOUT = 95;
    private static final int LAYOUT_LANGUAGESELECTITEM = 96;
    private static final int LAYOUT_LEARNADDGRADEACTIVITY = 97;
    private static final int LAYOUT_LEARNADDRESSACTIVITY = 98;
    private static final int LAYOUT_LEARNADVICEACTIVITY = 99;
    private static final int LAYOUT_LEARNCENTERACTIVITY = 100;
    private static final int LAYOUT_LEARNGRADENEWACTIVITY = 101;
    private static final int LAYOUT_LEARNHISTORYACTIVITY = 102;
    private static final int LAYOUT_LEARNHISTORYLISTACTIVITY = 103;
    private static final int LAYOUT_LEARNMAINFRAGMENT = 104;
    private static final int LAYOUT_LEARNMAINV2ACTIVITY = 105;
    private static final int LAYOUT_LEARNINGGRADEACCURACYFG = 106;
    private static final int LAYOUT_LEARNINGGRADEACCURACYITEM = 107;
    private static final int LAYOUT_LEARNINGGRADEPLUGINAC = 108;
    private static final int LAYOUT_LEARNINGGRADESKILLITEM = 109;
    private static final int LAYOUT_LEARNINGGRADEV3CREATEAC = 110;
    private static final int LAYOUT_LEARNINGGRADEV3DETAILAC = 111;
    private static final int LAYOUT_LEARNINGMAINACTIVITY = 112;
    private static final int LAYOUT_LEARNINGPLUGINITEM = 113;
    private static final int LAYOUT_LINKMOCKITEM = 114;
    private static final int LAYOUT_LINKMOCKLISTAC = 115;
    private static final int LAYOUT_LISTENFRAGMENT = 116;
    private static final int LAYOUT_LOGINACTIVITY = 117;
    private static final int LAYOUT_LOOPANAHEADERITEM = 118;
    private static final int LAYOUT_LOOPANAITEM = 119;
    private static final int LAYOUT_LOOPANALYSISACTIVITY = 120;
    private static final int LAYOUT_LOOPANSWERACTIVITY = 121;
    private static final int LAYOUT_LOOPANSWERDETAILACTIVITY = 122;
    private static final int LAYOUT_LOOPANSWERITEM = 123;
    private static final int LAYOUT_LOOPDETAILACTIVITY = 124;
    private static final int LAYOUT_LOOPIMPROVEACTIVITY = 125;
    private static final int LAYOUT_LOOPINPUTMAINACTIVITY = 126;
    private static final int LAYOUT_LOOPLISTACTIVITY = 127;
    private static final int LAYOUT_LOOPPRACTICEACTIVITY = 128;
    private static final int LAYOUT_LOOPRAIMPROVEAC = 129;
    private static final int LAYOUT_LOOPSTARTACTIVITY = 130;
    private static final int LAYOUT_LOOPSTEPACTIVOTY = 131;
    private static final int LAYOUT_LOOPTESTACTIVITY = 132;
    private static final int LAYOUT_LOOPTESTMAINACTIVITY = 133;
    private static final int LAYOUT_LOOPTOPICSETTINGPOP = 134;
    private static final int LAYOUT_MACHINEACTIVITY = 135;
    private static final int LAYOUT_MACHINEDETAILFRAGMENT = 136;
    private static final int LAYOUT_MACHINEDOWNLOADACTIVITY = 137;
    private static final int LAYOUT_MACHINEDOWNLOADFRAGMENT = 138;
    private static final int LAYOUT_MACHINESEARCHACTIVITY = 139;
    private static final int LAYOUT_MAILBOXUNLAYOUT = 140;
    private static final int LAYOUT_MENULAYOUTNEW = 141;
    private static final int LAYOUT_MESSAGEDETAILACTIVITY = 142;
    private static final int LAYOUT_MESSGELISTACTIVITY = 143;
    private static final int LAYOUT_MINEFRAGMENT = 144;
    private static final int LAYOUT_MOCKCATEGORYACTIVITY = 145;
    private static final int LAYOUT_MOCKDETAILLISTACTIVITY = 146;
    private static final int LAYOUT_MOCKLISTACTIVITY = 147;
    private static final int LAYOUT_MOCKLISTHEADERITEM = 148;
    private static final int LAYOUT_MOCKNAMEINPUTPOPUPWINDOW = 149;
    private static final int LAYOUT_MOCKSCOREDETAILACTIVITY = 150;
    private static final int LAYOUT_MOCKSCOREDETAILFRAGMENT = 151;
    private static final int LAYOUT_MOCKSCOREDETAILITEM = 152;
    private static final int LAYOUT_MOCKSCOREITEM = 153;
    private static final int LAYOUT_MOCKSCORERECORDITEM = 154;
    private static final int LAYOUT_MOCKTAGITEM = 155;
    private static final int LAYOUT_MOCKTESTACTIVITY = 156;
    private static final int LAYOUT_MP3CONTENTITEM = 157;
    private static final int LAYOUT_MP3LOCKACTIVITY = 158;
    private static final int LAYOUT_MP3MAINACTIVITY = 159;
    private static final int LAYOUT_MP3PLAYACTIVITY = 160;
    private static final int LAYOUT_MYCOURSEDETAILACTIVITY = 161;
    private static final int LAYOUT_MYCOURSEHOMEACTIVITY = 162;
    private static final int LAYOUT_MYCOURSEINTRODUCEFG = 163;
    private static final int LAYOUT_MYCOURSELISTV2 = 164;
    private static final int LAYOUT_MYCOURSERECORDFRAGMENT = 165;
    private static final int LAYOUT_MYMOCKLISTACTIVITY = 166;
    private static final int LAYOUT_MYWORDITEM = 301;
    private static final int LAYOUT_MYWORDLISTACTIVITY = 302;
    private static final int LAYOUT_NULLITEM = 167;
    private static final int LAYOUT_ORDERLISTACTIVITY = 168;
    private static final int LAYOUT_OVERALLSCORE = 169;
    private static final int LAYOUT_PHONECOUNTRY = 170;
    private static final int LAYOUT_PHONEVERIFICAACTIVITY = 171;
    private static final int LAYOUT_PHOTOSELECTITEM = 172;
    private static final int LAYOUT_PHOTOSELECTPOPUP = 173;
    private static final int LAYOUT_PICSHOWFRAGMENT = 174;
    private static final int LAYOUT_PLUGINIMPORTPUP = 175;
    private static final int LAYOUT_PRACTICEACTIVITY = 176;
    private static final int LAYOUT_PRACTICENOISENOTICEPOPUP = 177;
    private static final int LAYOUT_PROBLEMACTIVITY = 178;
    private static final int LAYOUT_QUESINFOFRAGMENT = 179;
    private static final int LAYOUT_QUESTIONADSITEM = 180;
    private static final int LAYOUT_QUESTIONADSPOP = 181;
    private static final int LAYOUT_RAEXAMPLEACTIVITY = 182;
    private static final int LAYOUT_READALOUDFRAGMENT = 183;
    private static final int LAYOUT_READFRAGMENT = 184;
    private static final int LAYOUT_RECOMMENDCLASSITEM = 185;
    private static final int LAYOUT_REGISTERACTIVITY = 186;
    private static final int LAYOUT_SASSCLASSITEM = 187;
    private static final int LAYOUT_SASSHOMEWORKDETAILAC = 188;
    private static final int LAYOUT_SASSHOMEWORKDETAILFG = 189;
    private static final int LAYOUT_SASSINTRODUCTIONAC = 190;
    private static final int LAYOUT_SASSINVITEITEM = 191;
    private static final int LAYOUT_SASSMAINAC = 192;
    private static final int LAYOUT_SASSMAINFG = 193;
    private static final int LAYOUT_SASSSELECTCLASSAC = 194;
    private static final int LAYOUT_SASSSELECTHOMEWORK = 195;
    private static final int LAYOUT_SPEAKFRAGMENT = 196;
    private static final int LAYOUT_SPEAKRECORDPOP = 197;
    private static final int LAYOUT_STREAMLISTACTIVITY = 198;
    private static final int LAYOUT_STREAMTOPICITEM = 199;
    private static final int LAYOUT_SUBMACHINEACTIVITY = 200;
    private static final int LAYOUT_SUBJECTLISTFRAGMENT = 201;
    private static final int LAYOUT_SUREPASSACTIVITY = 202;
    private static final int LAYOUT_TEAMCHATACTIVITY = 203;
    private static final int LAYOUT_TEAMCHATDETAILACTIVITY = 204;
    private static final int LAYOUT_TEAMCOMMUNITYACTIVITY = 205;
    private static final int LAYOUT_TEAMCREATACTIVITY = 206;
    private static final int LAYOUT_TEAMHOMEACTIVITY = 207;
    private static final int LAYOUT_TEAMINFOACTIVITY = 208;
    private static final int LAYOUT_TEAMMAINACTIVITY = 209;
    private static final int LAYOUT_TEAMMEMBERACTIVITY = 210;
    private static final int LAYOUT_TEAMRECOMMENDACTIVITY = 211;
    private static final int LAYOUT_TEAMSEARCHACTIVITY = 212;
    private static final int LAYOUT_TEAMSETTINGACTIVITY = 213;
    private static final int LAYOUT_TEAMTETAILACTIVITY = 214;
    private static final int LAYOUT_TESTRECORDACTIVITY = 215;
    private static final int LAYOUT_TEXTTRANSLATEITEM = 216;
    private static final int LAYOUT_TIMEZONELISTACTIVITY = 217;
    private static final int LAYOUT_USERINFOACTIVITY = 218;
    private static final int LAYOUT_VIPCLASSITEM = 219;
    private static final int LAYOUT_VIPCLASSL = 220;
    private static final int LAYOUT_VIPGIFTACTIVITY = 221;
    private static final int LAYOUT_VIPLISTACTIVITY = 222;
    private static final int LAYOUT_VIPPRIVILEGEACTIVITY = 223;
    private static final int LAYOUT_VIPSHAREACTIVITY = 224;
    private static final int LAYOUT_WORDCHECKACTIVITY = 225;
    private static final int LAYOUT_WORDDETAILACTIVITY = 226;
    private static final int LAYOUT_WORDLISTENACTIVITY = 227;
    private static final int LAYOUT_WORDMAINACTIVITY = 228;
    private static final int LAYOUT_WORDMAINFRAGMENT = 229;
    private static final int LAYOUT_WORDNOTEBOOKACTIVITY = 230;
    private static final int LAYOUT_WORDRECORDPUP = 231;
    private static final int LAYOUT_WORDRESCOREPUP = 232;
    private static final int LAYOUT_WRITEFRAGMENT = 233;
    private static final int LAYOUT_SUBJECTMAINACTIVITY = 234;
    private static final int LAYOUT_SUBJECTFILTERLAYOUT = 235;
    private static final int LAYOUT_ACTIVITYPRACTICESETTING = 236;
    private static final int LAYOUT_LOOPDIIMPROVE = 237;
    private static final int LAYOUT_LOOPRECORDTITLE = 238;
    private static final int LAYOUT_LOOPRECORD = 239;
    private static final int LAYOUT_MP3LISTTITLE = 240;
    private static final int LAYOUT_MP3LISTACTIVITY = 241;
    private static final int LAYOUT_HOMEFRAGMENTNEW = 242;
    // pay: the portal-binding screens and their title bars
    private static final int LAYOUT_ACTIVITYBINDPORTAL = 1601;
    private static final int LAYOUT_ACTIVITYBINDPORTALCOUNTRY = 1602;
    private static final int LAYOUT_INCLUDETITLEBACK = 1603;
    private static final int LAYOUT_LAYOUTTOOLBAR = 1604;
    private static final int LAYOUT_CLEARACCOUNTACTIVITY = 1605;
    // word and shadowing: the web page fragment
    private static final int LAYOUT_FOLLOWWEBFRAGMENT = 1201;
    // mock: the category, paper and record rows
    private static final int LAYOUT_MOCKCATEGORYITEM = 1001;
    private static final int LAYOUT_MOCKLISTITEM = 1002;
    private static final int LAYOUT_MOCKRECORDITEM = 1003;
    // mock: the result screen
    private static final int LAYOUT_MOCKSCOREACTIVITY = 1004;
    // community: the report screen
    private static final int LAYOUT_REPORTACTIVITY = 1301;
    // community: the question feedback screen (posting with pictures)
    private static final int LAYOUT_QUESFBACTIVITY = 1302;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(237);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_practice_setting, LAYOUT_ACTIVITYPRACTICESETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ability_center_fragment, LAYOUT_ABILITYCENTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ability_detail_activity, LAYOUT_ABILITYDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ability_home_item, LAYOUT_ABILITYHOMEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ability_inner_item, LAYOUT_ABILITYINNERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ability_item, LAYOUT_ABILITYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ability_mock_item, LAYOUT_ABILITYMOCKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course_search, LAYOUT_ACTIVITYMYCOURSESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_score_feed_back, LAYOUT_ACTIVITYSCOREFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_score_detail_fragment, LAYOUT_AISCOREDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_score_fragment, LAYOUT_AISCOREFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_score_item, LAYOUT_AISCOREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_scoring_detail_activity, LAYOUT_AISCORINGDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_skill_anay_item, LAYOUT_AISKILLANAYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_suggestion_item, LAYOUT_AISUGGESTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_version_choice_item, LAYOUT_AIVERSIONCHOICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_version_choice_v2, LAYOUT_AIVERSIONCHOICEV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_home_work_item, LAYOUT_ANSWERHOMEWORKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.answer_home_work_mark_item, LAYOUT_ANSWERHOMEWORKMARKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ask_teacher_activity, LAYOUT_ASKTEACHERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header, LAYOUT_BASEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header_blue, LAYOUT_BASEHEADERBLUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header_transparent, LAYOUT_BASEHEADERTRANSPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header_v2, LAYOUT_BASEHEADERV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_header_white, LAYOUT_BASEHEADERWHITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_smart_recycler, LAYOUT_BASESMARTRECYCLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_portal, LAYOUT_BINDPORTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.black_mode_activity, LAYOUT_BLACKMODEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_info_activity, LAYOUT_CHANGEINFOACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choice_test_type_popupwindow, LAYOUT_CHOICETESTTYPEPOPUPWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clear_account_verifica_activity, LAYOUT_CLEARACCOUNTVERIFICAACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collect_popupwindow, LAYOUT_COLLECTPOPUPWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.collection_layout, LAYOUT_COLLECTIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_creat_activity, LAYOUT_COMMUNITYCREATACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_detail_activity, LAYOUT_COMMUNITYDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_fragment, LAYOUT_COMMUNITYFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_list_activity, LAYOUT_COMMUNITYLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_answer_item, LAYOUT_COURSEANSWERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_answer_list_fg, LAYOUT_COURSEANSWERLISTFG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_base_ad, LAYOUT_COURSEBASEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_new, LAYOUT_COURSEFRAGMENTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_fragment_v2, LAYOUT_COURSEFRAGMENTV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_guide_layout, LAYOUT_COURSEGUIDELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_list_activity, LAYOUT_COURSELISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_list_activity2, LAYOUT_COURSELISTACTIVITY2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_list_fragment, LAYOUT_COURSELISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_live_fragment, LAYOUT_COURSELIVEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_main_fg_new, LAYOUT_COURSEMAINFGNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_product_item, LAYOUT_COURSEPRODUCTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_bind_activity, LAYOUT_EMAILBINDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_test_activity, LAYOUT_EXAMTESTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_answer_fragment, LAYOUT_FOLLOWANSWERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_answer_item, LAYOUT_FOLLOWANSWERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_blog_fragment, LAYOUT_FOLLOWBLOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_button_base, LAYOUT_FOLLOWBUTTONBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_inner_item, LAYOUT_FOLLOWINNERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_list_activity, LAYOUT_FOLLOWLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_main_activity, LAYOUT_FOLLOWMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_mine_activity, LAYOUT_FOLLOWMINEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_read_base, LAYOUT_FOLLOWREADBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_sentence_activity, LAYOUT_FOLLOWSENTENCEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_tag, LAYOUT_FOLLOWTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_title, LAYOUT_FOLLOWTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_title_bar, LAYOUT_FOLLOWTITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_topic_bar, LAYOUT_FOLLOWTOPICBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_comment_bar, LAYOUT_FOLLOWCOMMENTBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_list, LAYOUT_FOLLOWLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_read_main, LAYOUT_FOLLOWREADMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_read_material, LAYOUT_FOLLOWREADMATERIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_read_create, LAYOUT_ACTIVITYFOLLOWREADCREATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow_didetail, LAYOUT_ACTIVITYFOLLOWDIDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_machine_detail, LAYOUT_FRAGMENTMACHINEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mock_list, LAYOUT_FRAGMENTMOCKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framework_article_item, LAYOUT_FRAMEWORKARTICLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framework_choice_ac, LAYOUT_FRAMEWORKCHOICEAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framework_choice_item, LAYOUT_FRAMEWORKCHOICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framework_create_ac, LAYOUT_FRAMEWORKCREATEAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framework_create_item, LAYOUT_FRAMEWORKCREATEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framework_edit_ac, LAYOUT_FRAMEWORKEDITAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framework_example_ac, LAYOUT_FRAMEWORKEXAMPLEAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framework_example_item, LAYOUT_FRAMEWORKEXAMPLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framework_mine_ac, LAYOUT_FRAMEWORKMINEAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.framework_mine_item, LAYOUT_FRAMEWORKMINEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.general_notice_pop, LAYOUT_GENERALNOTICEPOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grade_record_result, LAYOUT_GRADERECORDRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_mark_item, LAYOUT_HOMEMARKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_answer_ac, LAYOUT_HOMEWORKANSWERAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_answer_fg, LAYOUT_HOMEWORKANSWERFG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_comment_ac, LAYOUT_HOMEWORKCOMMENTAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_comment_item, LAYOUT_HOMEWORKCOMMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_detail_ac, LAYOUT_HOMEWORKDETAILAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_detail_fg, LAYOUT_HOMEWORKDETAILFG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_file_item, LAYOUT_HOMEWORKFILEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_file_pup, LAYOUT_HOMEWORKFILEPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_inner_item, LAYOUT_HOMEWORKINNERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_issues_item, LAYOUT_HOMEWORKISSUESITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_item, LAYOUT_HOMEWORKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sass_home_work_item, LAYOUT_SASSHOMEWORKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_list_ac, LAYOUT_HOMEWORKLISTAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_select_pup, LAYOUT_HOMEWORKSELECTPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_voice_enroll_ac, LAYOUT_HOMEWORKVOICEENROLLAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_work_voice_pup, LAYOUT_HOMEWORKVOICEPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_browse_activity, LAYOUT_IMAGEBROWSEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_look_activity, LAYOUT_IMAGELOOKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_base_layout, LAYOUT_INPUTBASELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_select_item, LAYOUT_LANGUAGESELECTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_addgrade_activity, LAYOUT_LEARNADDGRADEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_address_activity, LAYOUT_LEARNADDRESSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_advice_activity, LAYOUT_LEARNADVICEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_center_activity, LAYOUT_LEARNCENTERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_grade_new_activity, LAYOUT_LEARNGRADENEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_history_activity, LAYOUT_LEARNHISTORYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_history_list_activity, LAYOUT_LEARNHISTORYLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_main_fragment, LAYOUT_LEARNMAINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learn_main_v2_activity, LAYOUT_LEARNMAINV2ACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learning_grade_accuracy_fg, LAYOUT_LEARNINGGRADEACCURACYFG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learning_grade_accuracy_item, LAYOUT_LEARNINGGRADEACCURACYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learning_grade_plugin_ac, LAYOUT_LEARNINGGRADEPLUGINAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learning_grade_skill_item, LAYOUT_LEARNINGGRADESKILLITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learning_grade_v3_create_ac, LAYOUT_LEARNINGGRADEV3CREATEAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learning_grade_v3_detail_ac, LAYOUT_LEARNINGGRADEV3DETAILAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learning_main_activity, LAYOUT_LEARNINGMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.learning_plugin_item, LAYOUT_LEARNINGPLUGINITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_mock_item, LAYOUT_LINKMOCKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.link_mock_list_ac, LAYOUT_LINKMOCKLISTAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listen_fragment, LAYOUT_LISTENFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_ana_header_item, LAYOUT_LOOPANAHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_ana_item, LAYOUT_LOOPANAITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_analysis_activity, LAYOUT_LOOPANALYSISACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_answer_activity, LAYOUT_LOOPANSWERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_answer_detail_activity, LAYOUT_LOOPANSWERDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_answer_item, LAYOUT_LOOPANSWERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_detail_activity, LAYOUT_LOOPDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_improve_activity, LAYOUT_LOOPIMPROVEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_input_main_activity, LAYOUT_LOOPINPUTMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_list_activity, LAYOUT_LOOPLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_practice_activity, LAYOUT_LOOPPRACTICEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_ra_improve_ac, LAYOUT_LOOPRAIMPROVEAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_start_activity, LAYOUT_LOOPSTARTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_step_activoty, LAYOUT_LOOPSTEPACTIVOTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_test_activity, LAYOUT_LOOPTESTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_test_main_activity, LAYOUT_LOOPTESTMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_topic_setting_pop, LAYOUT_LOOPTOPICSETTINGPOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.machine_activity, LAYOUT_MACHINEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.machine_detail_fragment, LAYOUT_MACHINEDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.machine_download_activity, LAYOUT_MACHINEDOWNLOADACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.machine_download_fragment, LAYOUT_MACHINEDOWNLOADFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.machine_search_activity, LAYOUT_MACHINESEARCHACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mailbox_un_layout, LAYOUT_MAILBOXUNLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_layout_new, LAYOUT_MENULAYOUTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_detail_activity, LAYOUT_MESSAGEDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.messge_list_activity, LAYOUT_MESSGELISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_new, LAYOUT_HOMEFRAGMENTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_category_activity, LAYOUT_MOCKCATEGORYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_detail_list_activity, LAYOUT_MOCKDETAILLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_list_activity, LAYOUT_MOCKLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_list_header_item, LAYOUT_MOCKLISTHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_name_input_popupwindow, LAYOUT_MOCKNAMEINPUTPOPUPWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_score_detail_activity, LAYOUT_MOCKSCOREDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_score_detail_fragment, LAYOUT_MOCKSCOREDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_score_detail_item, LAYOUT_MOCKSCOREDETAILITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_score_item, LAYOUT_MOCKSCOREITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_score_record_item, LAYOUT_MOCKSCORERECORDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_tag_item, LAYOUT_MOCKTAGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_test_activity, LAYOUT_MOCKTESTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mp3_content_item, LAYOUT_MP3CONTENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mp3_lock_activity, LAYOUT_MP3LOCKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mp3_main_activity, LAYOUT_MP3MAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mp3_play_activity, LAYOUT_MP3PLAYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_course_detail_activity, LAYOUT_MYCOURSEDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_course_home_activity, LAYOUT_MYCOURSEHOMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_course_introduce_fg, LAYOUT_MYCOURSEINTRODUCEFG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_course_list_v2, LAYOUT_MYCOURSELISTV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_course_record_fragment, LAYOUT_MYCOURSERECORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_mock_list_activity, LAYOUT_MYMOCKLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_word_item, LAYOUT_MYWORDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_word_list_activity, LAYOUT_MYWORDLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.null_item, LAYOUT_NULLITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_activity, LAYOUT_ORDERLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overall_score, LAYOUT_OVERALLSCORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_country, LAYOUT_PHONECOUNTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_verifica_activity, LAYOUT_PHONEVERIFICAACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_select_item, LAYOUT_PHOTOSELECTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_select_popup, LAYOUT_PHOTOSELECTPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pic_show_fragment, LAYOUT_PICSHOWFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plugin_import_pup, LAYOUT_PLUGINIMPORTPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity, LAYOUT_PRACTICEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_noise_notice_popup, LAYOUT_PRACTICENOISENOTICEPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.problem_activity, LAYOUT_PROBLEMACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ques_info_fragment, LAYOUT_QUESINFOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_ads_item, LAYOUT_QUESTIONADSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_ads_pop, LAYOUT_QUESTIONADSPOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ra_example_activity, LAYOUT_RAEXAMPLEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_aloud_fragment, LAYOUT_READALOUDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_fragment, LAYOUT_READFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommend_class_item, LAYOUT_RECOMMENDCLASSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_activity, LAYOUT_REGISTERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sass_class_item, LAYOUT_SASSCLASSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sass_home_work_detail_ac, LAYOUT_SASSHOMEWORKDETAILAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sass_home_work_detail_fg, LAYOUT_SASSHOMEWORKDETAILFG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sass_introduction_ac, LAYOUT_SASSINTRODUCTIONAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sass_invite_item, LAYOUT_SASSINVITEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sass_main_ac, LAYOUT_SASSMAINAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sass_main_fg, LAYOUT_SASSMAINFG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sass_select_class_ac, LAYOUT_SASSSELECTCLASSAC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sass_select_home_work, LAYOUT_SASSSELECTHOMEWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speak_fragment, LAYOUT_SPEAKFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speak_record_pop, LAYOUT_SPEAKRECORDPOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_list_activity, LAYOUT_STREAMLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stream_topic_item, LAYOUT_STREAMTOPICITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_machine_activity, LAYOUT_SUBMACHINEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_main_activity, LAYOUT_SUBJECTMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_filter_layout, LAYOUT_SUBJECTFILTERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_list_fragment, LAYOUT_SUBJECTLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sure_pass_activity, LAYOUT_SUREPASSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_chat_activity, LAYOUT_TEAMCHATACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_chat_detail_activity, LAYOUT_TEAMCHATDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_community_activity, LAYOUT_TEAMCOMMUNITYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_creat_activity, LAYOUT_TEAMCREATACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_home_activity, LAYOUT_TEAMHOMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_info_activity, LAYOUT_TEAMINFOACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_main_activity, LAYOUT_TEAMMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_member_activity, LAYOUT_TEAMMEMBERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_recommend_activity, LAYOUT_TEAMRECOMMENDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_search_activity, LAYOUT_TEAMSEARCHACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_setting_activity, LAYOUT_TEAMSETTINGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.team_tetail_activity, LAYOUT_TEAMTETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_record_activity, LAYOUT_TESTRECORDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_translate_item, LAYOUT_TEXTTRANSLATEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_zone_list_activity, LAYOUT_TIMEZONELISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_activity, LAYOUT_USERINFOACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_class_item, LAYOUT_VIPCLASSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_class_l, LAYOUT_VIPCLASSL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_gift_activity, LAYOUT_VIPGIFTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_list_activity, LAYOUT_VIPLISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_privilege_activity, LAYOUT_VIPPRIVILEGEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_share_activity, LAYOUT_VIPSHAREACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.word_check_activity, LAYOUT_WORDCHECKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.word_detail_activity, LAYOUT_WORDDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.word_listen_activity, LAYOUT_WORDLISTENACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.word_main_activity, LAYOUT_WORDMAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.word_main_fragment, LAYOUT_WORDMAINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.word_note_book_activity, LAYOUT_WORDNOTEBOOKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.word_record_pup, LAYOUT_WORDRECORDPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.word_rescore_pup, LAYOUT_WORDRESCOREPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.write_fragment, LAYOUT_WRITEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_di_improve, LAYOUT_LOOPDIIMPROVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_record_title, LAYOUT_LOOPRECORDTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loop_record, LAYOUT_LOOPRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mp3_list_title, LAYOUT_MP3LISTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mp3_list_activity, LAYOUT_MP3LISTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_portal, LAYOUT_ACTIVITYBINDPORTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_portal_country, LAYOUT_ACTIVITYBINDPORTALCOUNTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_back, LAYOUT_INCLUDETITLEBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.clear_account_activity, LAYOUT_CLEARACCOUNTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_web_fragment, LAYOUT_FOLLOWWEBFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_category_item, LAYOUT_MOCKCATEGORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_list_item, LAYOUT_MOCKLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_record_item, LAYOUT_MOCKRECORDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mock_score_activity, LAYOUT_MOCKSCOREACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_activity, LAYOUT_REPORTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ques_fb_activity, LAYOUT_QUESFBACTIVITY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYPRACTICESETTING:
                    if ("layout/activity_practice_setting_0".equals(tag)) {
                        return new com.rennevio.databinding.ActivityPracticeSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_practice_setting is invalid. Received: " + tag);
                case LAYOUT_ABILITYCENTERFRAGMENT:
                    if ("layout/ability_center_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.AbilityCenterFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ability_center_fragment is invalid. Received: " + tag);
                case LAYOUT_ABILITYDETAILACTIVITY:
                    if ("layout/ability_detail_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.AccuracyResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ability_detail_activity is invalid. Received: " + tag);
                case LAYOUT_ABILITYHOMEITEM:
                    if ("layout/ability_home_item_0".equals(tag)) {
                        return new com.rennevio.databinding.AbilityHomeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ability_home_item is invalid. Received: " + tag);
                case LAYOUT_ABILITYINNERITEM:
                    if ("layout/ability_inner_item_0".equals(tag)) {
                        return new com.rennevio.databinding.TopicProgressBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ability_inner_item is invalid. Received: " + tag);
                case LAYOUT_ABILITYITEM:
                    if ("layout/ability_item_0".equals(tag)) {
                        return new com.rennevio.databinding.AbilityItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ability_item is invalid. Received: " + tag);
                case LAYOUT_ABILITYMOCKITEM:
                    if ("layout/ability_mock_item_0".equals(tag)) {
                        return new com.rennevio.databinding.CheckItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ability_mock_item is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new com.rennevio.databinding.ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMYCOURSESEARCH:
                    if ("layout/activity_my_course_search_0".equals(tag)) {
                        return new com.rennevio.databinding.SearchActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_course_search is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSCOREFEEDBACK:
                    if ("layout/activity_score_feed_back_0".equals(tag)) {
                        return new com.rennevio.databinding.ScoreSubmitBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_score_feed_back is invalid. Received: " + tag);
                case LAYOUT_AISCOREDETAILFRAGMENT:
                    if ("layout/ai_score_detail_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.AiScoreDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_score_detail_fragment is invalid. Received: " + tag);
                case LAYOUT_AISCOREFRAGMENT:
                    if ("layout/ai_score_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.AiScoreFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_score_fragment is invalid. Received: " + tag);
                case LAYOUT_AISCOREITEM:
                    if ("layout/ai_score_item_0".equals(tag)) {
                        return new com.rennevio.databinding.AiScoreItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_score_item is invalid. Received: " + tag);
                case LAYOUT_AISCORINGDETAILACTIVITY:
                    if ("layout/ai_scoring_detail_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.EvaluationResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_scoring_detail_activity is invalid. Received: " + tag);
                case LAYOUT_AISKILLANAYITEM:
                    if ("layout/ai_skill_anay_item_0".equals(tag)) {
                        return new com.rennevio.databinding.ScoreItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_skill_anay_item is invalid. Received: " + tag);
                case LAYOUT_AISUGGESTIONITEM:
                    if ("layout/ai_suggestion_item_0".equals(tag)) {
                        return new com.rennevio.databinding.ContentDividerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_suggestion_item is invalid. Received: " + tag);
                case LAYOUT_AIVERSIONCHOICEITEM:
                    if ("layout/ai_version_choice_item_0".equals(tag)) {
                        return new com.rennevio.databinding.AiVersionChoiceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_version_choice_item is invalid. Received: " + tag);
                case LAYOUT_AIVERSIONCHOICEV2:
                    if ("layout/ai_version_choice_v2_0".equals(tag)) {
                        return new com.rennevio.databinding.AiVersionChoiceV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ai_version_choice_v2 is invalid. Received: " + tag);
                case LAYOUT_ANSWERHOMEWORKITEM:
                    if ("layout/answer_home_work_item_0".equals(tag)) {
                        return new com.rennevio.databinding.AnswerHomeWorkItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for answer_home_work_item is invalid. Received: " + tag);
                case LAYOUT_ANSWERHOMEWORKMARKITEM:
                    if ("layout/answer_home_work_mark_item_0".equals(tag)) {
                        return new com.rennevio.databinding.AnswerHomeWorkMarkItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for answer_home_work_mark_item is invalid. Received: " + tag);
                case LAYOUT_ASKTEACHERACTIVITY:
                    if ("layout/ask_teacher_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ShareWeixinBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ask_teacher_activity is invalid. Received: " + tag);
                case LAYOUT_BASEHEADER:
                    if ("layout/base_header_0".equals(tag)) {
                        return new com.rennevio.databinding.TitleBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_header is invalid. Received: " + tag);
                case LAYOUT_BASEHEADERBLUE:
                    if ("layout/base_header_blue_0".equals(tag)) {
                        return new com.rennevio.databinding.AppBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_header_blue is invalid. Received: " + tag);
                case LAYOUT_BASEHEADERTRANSPARENT:
                    if ("layout/base_header_transparent_0".equals(tag)) {
                        return new com.rennevio.databinding.BaseHeaderTransparentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_header_transparent is invalid. Received: " + tag);
                case LAYOUT_BASEHEADERV2:
                    if ("layout/base_header_v2_0".equals(tag)) {
                        return new com.rennevio.databinding.TitleBarBindingImpl2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_header_v2 is invalid. Received: " + tag);
                case LAYOUT_BASEHEADERWHITE:
                    if ("layout/base_header_white_0".equals(tag)) {
                        return new com.rennevio.databinding.TitleBarBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_header_white is invalid. Received: " + tag);
                case LAYOUT_BASESMARTRECYCLER:
                    if ("layout/base_smart_recycler_0".equals(tag)) {
                        return new com.rennevio.databinding.BaseSmartRecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_smart_recycler is invalid. Received: " + tag);
                case LAYOUT_BINDPORTAL:
                    if ("layout/bind_portal_0".equals(tag)) {
                        return new com.rennevio.databinding.BindPortalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_portal is invalid. Received: " + tag);
                case LAYOUT_BLACKMODEACTIVITY:
                    if ("layout/black_mode_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ModeSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for black_mode_activity is invalid. Received: " + tag);
                case LAYOUT_CHANGEINFOACTIVITY:
                    if ("layout/change_info_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ChangeInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_info_activity is invalid. Received: " + tag);
                case LAYOUT_CHOICETESTTYPEPOPUPWINDOW:
                    if ("layout/choice_test_type_popupwindow_0".equals(tag)) {
                        return new com.rennevio.databinding.ChoiceTestTypePopupwindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for choice_test_type_popupwindow is invalid. Received: " + tag);
                case LAYOUT_CLEARACCOUNTVERIFICAACTIVITY:
                    if ("layout/clear_account_verifica_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.VerifyCodeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for clear_account_verifica_activity is invalid. Received: " + tag);
                case LAYOUT_COLLECTPOPUPWINDOW:
                    if ("layout/collect_popupwindow_0".equals(tag)) {
                        return new com.rennevio.databinding.CollectPopupwindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for collect_popupwindow is invalid. Received: " + tag);
                case LAYOUT_COLLECTIONLAYOUT:
                    if ("layout/collection_layout_0".equals(tag)) {
                        return new com.rennevio.databinding.CollectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for collection_layout is invalid. Received: " + tag);
                case LAYOUT_COMMUNITYCREATACTIVITY:
                    if ("layout/community_creat_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.CommunityCreatActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_creat_activity is invalid. Received: " + tag);
                case LAYOUT_COMMUNITYDETAILACTIVITY:
                    if ("layout/community_detail_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.CommunityDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_detail_activity is invalid. Received: " + tag);
                case LAYOUT_COMMUNITYFRAGMENT:
                    if ("layout/community_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.CommunityFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_fragment is invalid. Received: " + tag);
                case LAYOUT_COMMUNITYLISTACTIVITY:
                    if ("layout/community_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.RecyclerContentBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for community_list_activity is invalid. Received: " + tag);
                case LAYOUT_COURSEANSWERITEM:
                    if ("layout/course_answer_item_0".equals(tag)) {
                        return new com.rennevio.databinding.ItemRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_answer_item is invalid. Received: " + tag);
                case LAYOUT_COURSEANSWERLISTFG:
                    if ("layout/course_answer_list_fg_0".equals(tag)) {
                        return new com.rennevio.databinding.CourseAnswerListFgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_answer_list_fg is invalid. Received: " + tag);
                case LAYOUT_COURSEBASEAD:
                    if ("layout/course_base_ad_0".equals(tag)) {
                        return new com.rennevio.databinding.ShadowGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_base_ad is invalid. Received: " + tag);
                case LAYOUT_COURSEFRAGMENTNEW:
                    if ("layout/course_fragment_new_0".equals(tag)) {
                        return new com.rennevio.databinding.BaseCourseBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_new is invalid. Received: " + tag);
                case LAYOUT_COURSEFRAGMENTV2:
                    if ("layout/course_fragment_v2_0".equals(tag)) {
                        return new com.rennevio.databinding.CourseFragmentV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_fragment_v2 is invalid. Received: " + tag);
                case LAYOUT_COURSEGUIDELAYOUT:
                    if ("layout/course_guide_layout_0".equals(tag)) {
                        return new com.rennevio.databinding.CourseGuideLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_guide_layout is invalid. Received: " + tag);
                case LAYOUT_COURSELISTACTIVITY:
                    if ("layout/course_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.CourseItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_list_activity is invalid. Received: " + tag);
                case LAYOUT_COURSELISTACTIVITY2:
                    if ("layout/course_list_activity2_0".equals(tag)) {
                        return new com.rennevio.databinding.SmartRecyclerPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_list_activity2 is invalid. Received: " + tag);
                case LAYOUT_COURSELISTFRAGMENT:
                    if ("layout/course_list_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.CourseListFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_list_fragment is invalid. Received: " + tag);
                case LAYOUT_COURSELIVEFRAGMENT:
                    if ("layout/course_live_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.PayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_live_fragment is invalid. Received: " + tag);
                case LAYOUT_COURSEMAINFGNEW:
                    if ("layout/course_main_fg_new_0".equals(tag)) {
                        return new com.rennevio.databinding.CourseMainFgNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_main_fg_new is invalid. Received: " + tag);
                case LAYOUT_COURSEPRODUCTITEM:
                    if ("layout/course_product_item_0".equals(tag)) {
                        return new com.rennevio.databinding.CourseProductItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for course_product_item is invalid. Received: " + tag);
                case LAYOUT_EMAILBINDACTIVITY:
                    if ("layout/email_bind_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.EmailBindActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for email_bind_activity is invalid. Received: " + tag);
                case LAYOUT_EXAMTESTACTIVITY:
                    if ("layout/exam_test_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ArticleDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for exam_test_activity is invalid. Received: " + tag);
                case LAYOUT_FOLLOWANSWERFRAGMENT:
                    if ("layout/follow_answer_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.ContentRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_answer_fragment is invalid. Received: " + tag);
                case LAYOUT_FOLLOWANSWERITEM:
                    if ("layout/follow_answer_item_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowAnswerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_answer_item is invalid. Received: " + tag);
                case LAYOUT_FOLLOWBLOGFRAGMENT:
                    if ("layout/follow_blog_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.WebDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_blog_fragment is invalid. Received: " + tag);
                case LAYOUT_FOLLOWBUTTONBASE:
                    if ("layout/follow_button_base_0".equals(tag)) {
                        return new com.rennevio.databinding.SentenceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_button_base is invalid. Received: " + tag);
                case LAYOUT_FOLLOWINNERITEM:
                    if ("layout/follow_inner_item_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowInnerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_inner_item is invalid. Received: " + tag);
                case LAYOUT_FOLLOWLISTACTIVITY:
                    if ("layout/follow_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.AiDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_list_activity is invalid. Received: " + tag);
                case LAYOUT_FOLLOWMAINACTIVITY:
                    if ("layout/follow_main_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ContentPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_main_activity is invalid. Received: " + tag);
                case LAYOUT_FOLLOWMINEACTIVITY:
                    if ("layout/follow_mine_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowMineActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_mine_activity is invalid. Received: " + tag);
                case LAYOUT_FOLLOWREADBASE:
                    if ("layout/follow_read_base_0".equals(tag)) {
                        return new com.rennevio.databinding.VideoPlayerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_read_base is invalid. Received: " + tag);
                case LAYOUT_FOLLOWSENTENCEACTIVITY:
                    if ("layout/follow_sentence_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowSentenceActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_sentence_activity is invalid. Received: " + tag);
                case LAYOUT_FOLLOWTAG:
                    if ("layout/follow_tag_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_tag is invalid. Received: " + tag);
                case LAYOUT_FOLLOWTITLE:
                    if ("layout/follow_title_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_title is invalid. Received: " + tag);
                case LAYOUT_FOLLOWTITLEBAR:
                    if ("layout/follow_title_bar_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowTitleBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_title_bar is invalid. Received: " + tag);
                case LAYOUT_FOLLOWTOPICBAR:
                    if ("layout/follow_topic_bar_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowTopicBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_topic_bar is invalid. Received: " + tag);
                case LAYOUT_FOLLOWCOMMENTBAR:
                    if ("layout/follow_comment_bar_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowCommentBarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_comment_bar is invalid. Received: " + tag);
                case LAYOUT_FOLLOWLIST:
                    if ("layout/follow_list_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_list is invalid. Received: " + tag);
                case LAYOUT_FOLLOWREADMAIN:
                    if ("layout/follow_read_main_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowReadMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_read_main is invalid. Received: " + tag);
                case LAYOUT_FOLLOWREADMATERIAL:
                    if ("layout/follow_read_material_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowReadMaterialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_read_material is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYFOLLOWREADCREATE:
                    if ("layout/activity_follow_read_create_0".equals(tag)) {
                        return new com.rennevio.databinding.ActivityFollowReadCreateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_follow_read_create is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYFOLLOWDIDETAIL:
                    if ("layout/activity_follow_didetail_0".equals(tag)) {
                        return new com.rennevio.databinding.ActivityFollowDidetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_follow_didetail is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMACHINEDETAIL:
                    if ("layout/fragment_machine_detail_0".equals(tag)) {
                        return new com.rennevio.databinding.FragmentMachineDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_machine_detail is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTMOCKLIST:
                    if ("layout/fragment_mock_list_0".equals(tag)) {
                        return new com.rennevio.databinding.FragmentMockListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mock_list is invalid. Received: " + tag);
                case LAYOUT_FRAMEWORKARTICLEITEM:
                    if ("layout/framework_article_item_0".equals(tag)) {
                        return new com.rennevio.databinding.ItemTopicBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for framework_article_item is invalid. Received: " + tag);
                case LAYOUT_FRAMEWORKCHOICEAC:
                    if ("layout/framework_choice_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.FrameworkChoiceAcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for framework_choice_ac is invalid. Received: " + tag);
                case LAYOUT_FRAMEWORKCHOICEITEM:
                    if ("layout/framework_choice_item_0".equals(tag)) {
                        return new com.rennevio.databinding.CardContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for framework_choice_item is invalid. Received: " + tag);
                case LAYOUT_FRAMEWORKCREATEAC:
                    if ("layout/framework_create_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.ExampleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for framework_create_ac is invalid. Received: " + tag);
                case LAYOUT_FRAMEWORKCREATEITEM:
                    if ("layout/framework_create_item_0".equals(tag)) {
                        return new com.rennevio.databinding.FrameworkCreateItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for framework_create_item is invalid. Received: " + tag);
                case LAYOUT_FRAMEWORKEDITAC:
                    if ("layout/framework_edit_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.TopicInputBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for framework_edit_ac is invalid. Received: " + tag);
                case LAYOUT_FRAMEWORKEXAMPLEAC:
                    if ("layout/framework_example_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.ListPageV2Binding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for framework_example_ac is invalid. Received: " + tag);
                case LAYOUT_FRAMEWORKEXAMPLEITEM:
                    if ("layout/framework_example_item_0".equals(tag)) {
                        return new com.rennevio.databinding.FrameworkExampleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for framework_example_item is invalid. Received: " + tag);
                case LAYOUT_FRAMEWORKMINEAC:
                    if ("layout/framework_mine_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.DoubleHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for framework_mine_ac is invalid. Received: " + tag);
                case LAYOUT_FRAMEWORKMINEITEM:
                    if ("layout/framework_mine_item_0".equals(tag)) {
                        return new com.rennevio.databinding.FrameworkMineItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for framework_mine_item is invalid. Received: " + tag);
                case LAYOUT_GENERALNOTICEPOP:
                    if ("layout/general_notice_pop_0".equals(tag)) {
                        return new com.rennevio.databinding.NoticePopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for general_notice_pop is invalid. Received: " + tag);
                case LAYOUT_GRADERECORDRESULT:
                    if ("layout/grade_record_result_0".equals(tag)) {
                        return new com.rennevio.databinding.GradeRecordResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for grade_record_result is invalid. Received: " + tag);
                case LAYOUT_HOMEMARKITEM:
                    if ("layout/home_mark_item_0".equals(tag)) {
                        return new com.rennevio.databinding.HomeMarkItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_mark_item is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKANSWERAC:
                    if ("layout/home_work_answer_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.ActivityReportBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_answer_ac is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKANSWERFG:
                    if ("layout/home_work_answer_fg_0".equals(tag)) {
                        return new com.rennevio.databinding.HomeWorkAnswerFgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_answer_fg is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKCOMMENTAC:
                    if ("layout/home_work_comment_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.EditContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_comment_ac is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKCOMMENTITEM:
                    if ("layout/home_work_comment_item_0".equals(tag)) {
                        return new com.rennevio.databinding.PicAudioBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_comment_item is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKDETAILAC:
                    if ("layout/home_work_detail_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.HomeWorkDetailAcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_detail_ac is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKDETAILFG:
                    if ("layout/home_work_detail_fg_0".equals(tag)) {
                        return new com.rennevio.databinding.RecyclerContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_detail_fg is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKFILEITEM:
                    if ("layout/home_work_file_item_0".equals(tag)) {
                        return new com.rennevio.databinding.VoiceFileItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_file_item is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKFILEPUP:
                    if ("layout/home_work_file_pup_0".equals(tag)) {
                        return new com.rennevio.databinding.HomeWorkFilePupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_file_pup is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKINNERITEM:
                    if ("layout/home_work_inner_item_0".equals(tag)) {
                        return new com.rennevio.databinding.ReviewDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_inner_item is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKISSUESITEM:
                    if ("layout/home_work_issues_item_0".equals(tag)) {
                        return new com.rennevio.databinding.HomeWorkIssuesItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_issues_item is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKITEM:
                    if ("layout/home_work_item_0".equals(tag)) {
                        return new com.rennevio.databinding.HomeWorkItemBinding2Impl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_item is invalid. Received: " + tag);
                case LAYOUT_SASSHOMEWORKITEM:
                    if ("layout/sass_home_work_item_0".equals(tag)) {
                        return new com.rennevio.databinding.HomeWorkItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sass_home_work_item is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKLISTAC:
                    if ("layout/home_work_list_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.HeaderRecyclerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_list_ac is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKSELECTPUP:
                    if ("layout/home_work_select_pup_0".equals(tag)) {
                        return new com.rennevio.databinding.HomeWorkSelectPupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_select_pup is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKVOICEENROLLAC:
                    if ("layout/home_work_voice_enroll_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.DialogRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_voice_enroll_ac is invalid. Received: " + tag);
                case LAYOUT_HOMEWORKVOICEPUP:
                    if ("layout/home_work_voice_pup_0".equals(tag)) {
                        return new com.rennevio.databinding.HomeWorkVoicePupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_work_voice_pup is invalid. Received: " + tag);
                case LAYOUT_IMAGEBROWSEACTIVITY:
                    if ("layout/image_browse_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ImageBrowseActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_browse_activity is invalid. Received: " + tag);
                case LAYOUT_IMAGELOOKACTIVITY:
                    if ("layout/image_look_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.PicRollBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for image_look_activity is invalid. Received: " + tag);
                case LAYOUT_INPUTBASELAYOUT:
                    if ("layout/input_base_layout_0".equals(tag)) {
                        return new com.rennevio.databinding.InputBaseLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for input_base_layout is invalid. Received: " + tag);
                case LAYOUT_LANGUAGESELECTITEM:
                    if ("layout/language_select_item_0".equals(tag)) {
                        return new com.rennevio.databinding.LanguageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for language_select_item is invalid. Received: " + tag);
                case LAYOUT_LEARNADDGRADEACTIVITY:
                    if ("layout/learn_addgrade_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.AdviceGradeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learn_addgrade_activity is invalid. Received: " + tag);
                case LAYOUT_LEARNADDRESSACTIVITY:
                    if ("layout/learn_address_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LearnAddressActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learn_address_activity is invalid. Received: " + tag);
                case LAYOUT_LEARNADVICEACTIVITY:
                    if ("layout/learn_advice_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.GoalGradeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learn_advice_activity is invalid. Received: " + tag);
                case LAYOUT_LEARNCENTERACTIVITY:
                    if ("layout/learn_center_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LearnCenterActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learn_center_activity is invalid. Received: " + tag);
                case LAYOUT_LEARNGRADENEWACTIVITY:
                    if ("layout/learn_grade_new_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LearnGradeActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learn_grade_new_activity is invalid. Received: " + tag);
                case LAYOUT_LEARNHISTORYACTIVITY:
                    if ("layout/learn_history_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.RefreshListBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learn_history_activity is invalid. Received: " + tag);
                case LAYOUT_LEARNHISTORYLISTACTIVITY:
                    if ("layout/learn_history_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LearnHistoryListActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learn_history_list_activity is invalid. Received: " + tag);
                case LAYOUT_LEARNMAINFRAGMENT:
                    if ("layout/learn_main_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.LearnMainFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learn_main_fragment is invalid. Received: " + tag);
                case LAYOUT_LEARNMAINV2ACTIVITY:
                    if ("layout/learn_main_v2_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LearnMainV2ActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learn_main_v2_activity is invalid. Received: " + tag);
                case LAYOUT_LEARNINGGRADEACCURACYFG:
                    if ("layout/learning_grade_accuracy_fg_0".equals(tag)) {
                        return new com.rennevio.databinding.LearningGradeAccuracyFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learning_grade_accuracy_fg is invalid. Received: " + tag);
                case LAYOUT_LEARNINGGRADEACCURACYITEM:
                    if ("layout/learning_grade_accuracy_item_0".equals(tag)) {
                        return new com.rennevio.databinding.TotalRateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learning_grade_accuracy_item is invalid. Received: " + tag);
                case LAYOUT_LEARNINGGRADEPLUGINAC:
                    if ("layout/learning_grade_plugin_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.LearningGradePluginAcBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learning_grade_plugin_ac is invalid. Received: " + tag);
                case LAYOUT_LEARNINGGRADESKILLITEM:
                    if ("layout/learning_grade_skill_item_0".equals(tag)) {
                        return new com.rennevio.databinding.ScoreItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learning_grade_skill_item is invalid. Received: " + tag);
                case LAYOUT_LEARNINGGRADEV3CREATEAC:
                    if ("layout/learning_grade_v3_create_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.ExamScoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learning_grade_v3_create_ac is invalid. Received: " + tag);
                case LAYOUT_LEARNINGGRADEV3DETAILAC:
                    if ("layout/learning_grade_v3_detail_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.MockReportBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learning_grade_v3_detail_ac is invalid. Received: " + tag);
                case LAYOUT_LEARNINGMAINACTIVITY:
                    if ("layout/learning_main_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LearningMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learning_main_activity is invalid. Received: " + tag);
                case LAYOUT_LEARNINGPLUGINITEM:
                    if ("layout/learning_plugin_item_0".equals(tag)) {
                        return new com.rennevio.databinding.LearningPluginItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for learning_plugin_item is invalid. Received: " + tag);
                case LAYOUT_LINKMOCKITEM:
                    if ("layout/link_mock_item_0".equals(tag)) {
                        return new com.rennevio.databinding.LinkMockItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for link_mock_item is invalid. Received: " + tag);
                case LAYOUT_LINKMOCKLISTAC:
                    if ("layout/link_mock_list_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.TitleRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for link_mock_list_ac is invalid. Received: " + tag);
                case LAYOUT_LISTENFRAGMENT:
                    if ("layout/listen_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.ListenFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for listen_fragment is invalid. Received: " + tag);
                case LAYOUT_LOGINACTIVITY:
                    if ("layout/login_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LoginActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
                case LAYOUT_LOOPANAHEADERITEM:
                    if ("layout/loop_ana_header_item_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopAnaHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_ana_header_item is invalid. Received: " + tag);
                case LAYOUT_LOOPANAITEM:
                    if ("layout/loop_ana_item_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopAnalysisItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_ana_item is invalid. Received: " + tag);
                case LAYOUT_LOOPANALYSISACTIVITY:
                    if ("layout/loop_analysis_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.StepCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_analysis_activity is invalid. Received: " + tag);
                case LAYOUT_LOOPANSWERACTIVITY:
                    if ("layout/loop_answer_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopAnswerActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_answer_activity is invalid. Received: " + tag);
                case LAYOUT_LOOPANSWERDETAILACTIVITY:
                    if ("layout/loop_answer_detail_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.AnalysisDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_answer_detail_activity is invalid. Received: " + tag);
                case LAYOUT_LOOPANSWERITEM:
                    if ("layout/loop_answer_item_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopAnswerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_answer_item is invalid. Received: " + tag);
                case LAYOUT_LOOPDETAILACTIVITY:
                    if ("layout/loop_detail_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ReadingPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_detail_activity is invalid. Received: " + tag);
                case LAYOUT_LOOPIMPROVEACTIVITY:
                    if ("layout/loop_improve_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopImproveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_improve_activity is invalid. Received: " + tag);
                case LAYOUT_LOOPINPUTMAINACTIVITY:
                    if ("layout/loop_input_main_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.AdviceBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_input_main_activity is invalid. Received: " + tag);
                case LAYOUT_LOOPLISTACTIVITY:
                    if ("layout/loop_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopListActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_list_activity is invalid. Received: " + tag);
                case LAYOUT_LOOPPRACTICEACTIVITY:
                    if ("layout/loop_practice_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.PlayerSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_practice_activity is invalid. Received: " + tag);
                case LAYOUT_LOOPRAIMPROVEAC:
                    if ("layout/loop_ra_improve_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopRaImproveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_ra_improve_ac is invalid. Received: " + tag);
                case LAYOUT_LOOPSTARTACTIVITY:
                    if ("layout/loop_start_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopStartActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_start_activity is invalid. Received: " + tag);
                case LAYOUT_LOOPSTEPACTIVOTY:
                    if ("layout/loop_step_activoty_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopStepActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_step_activoty is invalid. Received: " + tag);
                case LAYOUT_LOOPTESTACTIVITY:
                    if ("layout/loop_test_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopTestActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_test_activity is invalid. Received: " + tag);
                case LAYOUT_LOOPTESTMAINACTIVITY:
                    if ("layout/loop_test_main_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.AdviceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_test_main_activity is invalid. Received: " + tag);
                case LAYOUT_LOOPTOPICSETTINGPOP:
                    if ("layout/loop_topic_setting_pop_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopTopicSettingPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_topic_setting_pop is invalid. Received: " + tag);
                case LAYOUT_MACHINEACTIVITY:
                    if ("layout/machine_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TabbedPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for machine_activity is invalid. Received: " + tag);
                case LAYOUT_MACHINEDETAILFRAGMENT:
                    if ("layout/machine_detail_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.MachineDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for machine_detail_fragment is invalid. Received: " + tag);
                case LAYOUT_MACHINEDOWNLOADACTIVITY:
                    if ("layout/machine_download_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TabPagerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for machine_download_activity is invalid. Received: " + tag);
                case LAYOUT_MACHINEDOWNLOADFRAGMENT:
                    if ("layout/machine_download_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.MachineDownloadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for machine_download_fragment is invalid. Received: " + tag);
                case LAYOUT_MACHINESEARCHACTIVITY:
                    if ("layout/machine_search_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.FeedbackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for machine_search_activity is invalid. Received: " + tag);
                case LAYOUT_MAILBOXUNLAYOUT:
                    if ("layout/mailbox_un_layout_0".equals(tag)) {
                        return new com.rennevio.databinding.BannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mailbox_un_layout is invalid. Received: " + tag);
                case LAYOUT_MENULAYOUTNEW:
                    if ("layout/menu_layout_new_0".equals(tag)) {
                        return new com.rennevio.databinding.SelectionDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_layout_new is invalid. Received: " + tag);
                case LAYOUT_MESSAGEDETAILACTIVITY:
                    if ("layout/message_detail_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.MessageDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for message_detail_activity is invalid. Received: " + tag);
                case LAYOUT_MESSGELISTACTIVITY:
                    if ("layout/messge_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.MessageListActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for messge_list_activity is invalid. Received: " + tag);
                case LAYOUT_MINEFRAGMENT:
                    if ("layout/mine_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.HomeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
                case LAYOUT_HOMEFRAGMENTNEW:
                    if ("layout/home_fragment_new_0".equals(tag)) {
                        return new com.rennevio.databinding.HomeStatisticsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_fragment_new is invalid. Received: " + tag);
                case LAYOUT_MOCKCATEGORYACTIVITY:
                    if ("layout/mock_category_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.MockCategoryActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_category_activity is invalid. Received: " + tag);
                case LAYOUT_MOCKDETAILLISTACTIVITY:
                    if ("layout/mock_detail_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.MockDetailListActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_detail_list_activity is invalid. Received: " + tag);
                case LAYOUT_MOCKLISTACTIVITY:
                    if ("layout/mock_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.PteHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_list_activity is invalid. Received: " + tag);
                case LAYOUT_MOCKLISTHEADERITEM:
                    if ("layout/mock_list_header_item_0".equals(tag)) {
                        return new com.rennevio.databinding.MockListHeaderItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_list_header_item is invalid. Received: " + tag);
                case LAYOUT_MOCKNAMEINPUTPOPUPWINDOW:
                    if ("layout/mock_name_input_popupwindow_0".equals(tag)) {
                        return new com.rennevio.databinding.MockNameInputPopupWindowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_name_input_popupwindow is invalid. Received: " + tag);
                case LAYOUT_MOCKSCOREDETAILACTIVITY:
                    if ("layout/mock_score_detail_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.MockScoreDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_score_detail_activity is invalid. Received: " + tag);
                case LAYOUT_MOCKSCOREDETAILFRAGMENT:
                    if ("layout/mock_score_detail_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.MockScoreDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_score_detail_fragment is invalid. Received: " + tag);
                case LAYOUT_MOCKSCOREDETAILITEM:
                    if ("layout/mock_score_detail_item_0".equals(tag)) {
                        return new com.rennevio.databinding.MockScoreDetailItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_score_detail_item is invalid. Received: " + tag);
                case LAYOUT_MOCKSCOREITEM:
                    if ("layout/mock_score_item_0".equals(tag)) {
                        return new com.rennevio.databinding.ScoreProgressItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_score_item is invalid. Received: " + tag);
                case LAYOUT_MOCKSCORERECORDITEM:
                    if ("layout/mock_score_record_item_0".equals(tag)) {
                        return new com.rennevio.databinding.MockScoreRecordItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_score_record_item is invalid. Received: " + tag);
                case LAYOUT_MOCKTAGITEM:
                    if ("layout/mock_tag_item_0".equals(tag)) {
                        return new com.rennevio.databinding.MachineItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_tag_item is invalid. Received: " + tag);
                case LAYOUT_MOCKTESTACTIVITY:
                    if ("layout/mock_test_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.MockTestActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_test_activity is invalid. Received: " + tag);
                case LAYOUT_MP3CONTENTITEM:
                    if ("layout/mp3_content_item_0".equals(tag)) {
                        return new com.rennevio.databinding.TextContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp3_content_item is invalid. Received: " + tag);
                case LAYOUT_MP3LOCKACTIVITY:
                    if ("layout/mp3_lock_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.LockScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp3_lock_activity is invalid. Received: " + tag);
                case LAYOUT_MP3MAINACTIVITY:
                    if ("layout/mp3_main_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.Mp3MainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp3_main_activity is invalid. Received: " + tag);
                case LAYOUT_MP3PLAYACTIVITY:
                    if ("layout/mp3_play_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ArticlePlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp3_play_activity is invalid. Received: " + tag);
                case LAYOUT_MYCOURSEDETAILACTIVITY:
                    if ("layout/my_course_detail_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.MyCourseDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_course_detail_activity is invalid. Received: " + tag);
                case LAYOUT_MYCOURSEHOMEACTIVITY:
                    if ("layout/my_course_home_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.MyCourseHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_course_home_activity is invalid. Received: " + tag);
                case LAYOUT_MYCOURSEINTRODUCEFG:
                    if ("layout/my_course_introduce_fg_0".equals(tag)) {
                        return new com.rennevio.databinding.MyCourseIntroduceFgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_course_introduce_fg is invalid. Received: " + tag);
                case LAYOUT_MYCOURSELISTV2:
                    if ("layout/my_course_list_v2_0".equals(tag)) {
                        return new com.rennevio.databinding.MyCourseListV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_course_list_v2 is invalid. Received: " + tag);
                case LAYOUT_MYCOURSERECORDFRAGMENT:
                    if ("layout/my_course_record_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.CourseSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_course_record_fragment is invalid. Received: " + tag);
                case LAYOUT_MYMOCKLISTACTIVITY:
                    if ("layout/my_mock_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.MyMockListActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_mock_list_activity is invalid. Received: " + tag);
                case LAYOUT_MYWORDITEM:
                    if ("layout/my_word_item_0".equals(tag)) {
                        return new com.rennevio.databinding.WordTypeItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_word_item is invalid. Received: " + tag);
                case LAYOUT_MYWORDLISTACTIVITY:
                    if ("layout/my_word_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.MyWordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for my_word_list_activity is invalid. Received: " + tag);
                case LAYOUT_NULLITEM:
                    if ("layout/null_item_0".equals(tag)) {
                        return new com.rennevio.databinding.FixGridContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for null_item is invalid. Received: " + tag);
                case LAYOUT_ORDERLISTACTIVITY:
                    if ("layout/order_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.OrderListActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for order_list_activity is invalid. Received: " + tag);
                case LAYOUT_OVERALLSCORE:
                    if ("layout/overall_score_0".equals(tag)) {
                        return new com.rennevio.databinding.OverallScoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overall_score is invalid. Received: " + tag);
                case LAYOUT_PHONECOUNTRY:
                    if ("layout/phone_country_0".equals(tag)) {
                        return new com.rennevio.databinding.RecyclerContentBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for phone_country is invalid. Received: " + tag);
                case LAYOUT_PHONEVERIFICAACTIVITY:
                    if ("layout/phone_verifica_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.PhoneLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for phone_verifica_activity is invalid. Received: " + tag);
                case LAYOUT_PHOTOSELECTITEM:
                    if ("layout/photo_select_item_0".equals(tag)) {
                        return new com.rennevio.databinding.PhotoSelectItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for photo_select_item is invalid. Received: " + tag);
                case LAYOUT_PHOTOSELECTPOPUP:
                    if ("layout/photo_select_popup_0".equals(tag)) {
                        return new com.rennevio.databinding.PhotoSelectPopupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for photo_select_popup is invalid. Received: " + tag);
                case LAYOUT_PICSHOWFRAGMENT:
                    if ("layout/pic_show_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.PhotoViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pic_show_fragment is invalid. Received: " + tag);
                case LAYOUT_PLUGINIMPORTPUP:
                    if ("layout/plugin_import_pup_0".equals(tag)) {
                        return new com.rennevio.databinding.PluginImportPupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plugin_import_pup is invalid. Received: " + tag);
                case LAYOUT_PRACTICEACTIVITY:
                    if ("layout/practice_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TitledTabPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity is invalid. Received: " + tag);
                case LAYOUT_PRACTICENOISENOTICEPOPUP:
                    if ("layout/practice_noise_notice_popup_0".equals(tag)) {
                        return new com.rennevio.databinding.PracticeNoiseNoticePopupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_noise_notice_popup is invalid. Received: " + tag);
                case LAYOUT_PROBLEMACTIVITY:
                    if ("layout/problem_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ProblemDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for problem_activity is invalid. Received: " + tag);
                case LAYOUT_QUESINFOFRAGMENT:
                    if ("layout/ques_info_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.AnswerItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ques_info_fragment is invalid. Received: " + tag);
                case LAYOUT_QUESTIONADSITEM:
                    if ("layout/question_ads_item_0".equals(tag)) {
                        return new com.rennevio.databinding.ItemNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for question_ads_item is invalid. Received: " + tag);
                case LAYOUT_QUESTIONADSPOP:
                    if ("layout/question_ads_pop_0".equals(tag)) {
                        return new com.rennevio.databinding.ShareItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for question_ads_pop is invalid. Received: " + tag);
                case LAYOUT_RAEXAMPLEACTIVITY:
                    if ("layout/ra_example_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.VideoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ra_example_activity is invalid. Received: " + tag);
                case LAYOUT_READALOUDFRAGMENT:
                    if ("layout/read_aloud_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.QuestionAnswerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for read_aloud_fragment is invalid. Received: " + tag);
                case LAYOUT_READFRAGMENT:
                    if ("layout/read_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.CourseTimelineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for read_fragment is invalid. Received: " + tag);
                case LAYOUT_RECOMMENDCLASSITEM:
                    if ("layout/recommend_class_item_0".equals(tag)) {
                        return new com.rennevio.databinding.RecommendClassItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recommend_class_item is invalid. Received: " + tag);
                case LAYOUT_REGISTERACTIVITY:
                    if ("layout/register_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.RegisterActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
                case LAYOUT_SASSCLASSITEM:
                    if ("layout/sass_class_item_0".equals(tag)) {
                        return new com.rennevio.databinding.ClassItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sass_class_item is invalid. Received: " + tag);
                case LAYOUT_SASSHOMEWORKDETAILAC:
                    if ("layout/sass_home_work_detail_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.WorkDetailActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sass_home_work_detail_ac is invalid. Received: " + tag);
                case LAYOUT_SASSHOMEWORKDETAILFG:
                    if ("layout/sass_home_work_detail_fg_0".equals(tag)) {
                        return new com.rennevio.databinding.EmptyListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sass_home_work_detail_fg is invalid. Received: " + tag);
                case LAYOUT_SASSINTRODUCTIONAC:
                    if ("layout/sass_introduction_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.ScrollerPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sass_introduction_ac is invalid. Received: " + tag);
                case LAYOUT_SASSINVITEITEM:
                    if ("layout/sass_invite_item_0".equals(tag)) {
                        return new com.rennevio.databinding.SassInviteItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sass_invite_item is invalid. Received: " + tag);
                case LAYOUT_SASSMAINAC:
                    if ("layout/sass_main_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.InviteFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sass_main_ac is invalid. Received: " + tag);
                case LAYOUT_SASSMAINFG:
                    if ("layout/sass_main_fg_0".equals(tag)) {
                        return new com.rennevio.databinding.SassMainFgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sass_main_fg is invalid. Received: " + tag);
                case LAYOUT_SASSSELECTCLASSAC:
                    if ("layout/sass_select_class_ac_0".equals(tag)) {
                        return new com.rennevio.databinding.ContentWithHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sass_select_class_ac is invalid. Received: " + tag);
                case LAYOUT_SASSSELECTHOMEWORK:
                    if ("layout/sass_select_home_work_0".equals(tag)) {
                        return new com.rennevio.databinding.CourseListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sass_select_home_work is invalid. Received: " + tag);
                case LAYOUT_SPEAKFRAGMENT:
                    if ("layout/speak_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.SpeakFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for speak_fragment is invalid. Received: " + tag);
                case LAYOUT_SPEAKRECORDPOP:
                    if ("layout/speak_record_pop_0".equals(tag)) {
                        return new com.rennevio.databinding.SpeakRecordPopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for speak_record_pop is invalid. Received: " + tag);
                case LAYOUT_STREAMLISTACTIVITY:
                    if ("layout/stream_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TopicActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stream_list_activity is invalid. Received: " + tag);
                case LAYOUT_STREAMTOPICITEM:
                    if ("layout/stream_topic_item_0".equals(tag)) {
                        return new com.rennevio.databinding.TopicItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for stream_topic_item is invalid. Received: " + tag);
                case LAYOUT_SUBMACHINEACTIVITY:
                    if ("layout/sub_machine_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.MenuActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sub_machine_activity is invalid. Received: " + tag);
                case LAYOUT_SUBJECTLISTFRAGMENT:
                    if ("layout/subject_list_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.HistoryListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for subject_list_fragment is invalid. Received: " + tag);
                case LAYOUT_SUREPASSACTIVITY:
                    if ("layout/sure_pass_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ExamApplyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sure_pass_activity is invalid. Received: " + tag);
                case LAYOUT_TEAMCHATACTIVITY:
                    if ("layout/team_chat_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TeamChatActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_chat_activity is invalid. Received: " + tag);
                case LAYOUT_TEAMCHATDETAILACTIVITY:
                    if ("layout/team_chat_detail_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.CommentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_chat_detail_activity is invalid. Received: " + tag);
                case LAYOUT_TEAMCOMMUNITYACTIVITY:
                    if ("layout/team_community_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.HeaderRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_community_activity is invalid. Received: " + tag);
                case LAYOUT_TEAMCREATACTIVITY:
                    if ("layout/team_creat_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TeamCreateActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_creat_activity is invalid. Received: " + tag);
                case LAYOUT_TEAMHOMEACTIVITY:
                    if ("layout/team_home_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TeamHomeActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_home_activity is invalid. Received: " + tag);
                case LAYOUT_TEAMINFOACTIVITY:
                    if ("layout/team_info_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TeamInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_info_activity is invalid. Received: " + tag);
                case LAYOUT_TEAMMAINACTIVITY:
                    if ("layout/team_main_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TeamHomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_main_activity is invalid. Received: " + tag);
                case LAYOUT_TEAMMEMBERACTIVITY:
                    if ("layout/team_member_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TeamMemberActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_member_activity is invalid. Received: " + tag);
                case LAYOUT_TEAMRECOMMENDACTIVITY:
                    if ("layout/team_recommend_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.HeaderRecyclerActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_recommend_activity is invalid. Received: " + tag);
                case LAYOUT_TEAMSEARCHACTIVITY:
                    if ("layout/team_search_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.SearchListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_search_activity is invalid. Received: " + tag);
                case LAYOUT_TEAMSETTINGACTIVITY:
                    if ("layout/team_setting_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TeamSettingActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_setting_activity is invalid. Received: " + tag);
                case LAYOUT_TEAMTETAILACTIVITY:
                    if ("layout/team_tetail_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TeamDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for team_tetail_activity is invalid. Received: " + tag);
                case LAYOUT_TESTRECORDACTIVITY:
                    if ("layout/test_record_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ActionSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for test_record_activity is invalid. Received: " + tag);
                case LAYOUT_TEXTTRANSLATEITEM:
                    if ("layout/text_translate_item_0".equals(tag)) {
                        return new com.rennevio.databinding.TextTranslateItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for text_translate_item is invalid. Received: " + tag);
                case LAYOUT_TIMEZONELISTACTIVITY:
                    if ("layout/time_zone_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.AreaListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for time_zone_list_activity is invalid. Received: " + tag);
                case LAYOUT_USERINFOACTIVITY:
                    if ("layout/user_info_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ProfileSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_info_activity is invalid. Received: " + tag);
                case LAYOUT_VIPCLASSITEM:
                    if ("layout/vip_class_item_0".equals(tag)) {
                        return new com.rennevio.databinding.VipClassItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_class_item is invalid. Received: " + tag);
                case LAYOUT_VIPCLASSL:
                    if ("layout/vip_class_l_0".equals(tag)) {
                        return new com.rennevio.databinding.VipClassLBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_class_l is invalid. Received: " + tag);
                case LAYOUT_VIPGIFTACTIVITY:
                    if ("layout/vip_gift_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TabContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_gift_activity is invalid. Received: " + tag);
                case LAYOUT_VIPLISTACTIVITY:
                    if ("layout/vip_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.FragmentVipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_list_activity is invalid. Received: " + tag);
                case LAYOUT_VIPPRIVILEGEACTIVITY:
                    if ("layout/vip_privilege_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.VipPrivilegeActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_privilege_activity is invalid. Received: " + tag);
                case LAYOUT_VIPSHAREACTIVITY:
                    if ("layout/vip_share_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.VipActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vip_share_activity is invalid. Received: " + tag);
                case LAYOUT_WORDCHECKACTIVITY:
                    if ("layout/word_check_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.AudioQuestionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_check_activity is invalid. Received: " + tag);
                case LAYOUT_WORDDETAILACTIVITY:
                    if ("layout/word_detail_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.WordDetailActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_detail_activity is invalid. Received: " + tag);
                case LAYOUT_WORDLISTENACTIVITY:
                    if ("layout/word_listen_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.WordListenActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_listen_activity is invalid. Received: " + tag);
                case LAYOUT_WORDMAINACTIVITY:
                    if ("layout/word_main_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.TabPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_main_activity is invalid. Received: " + tag);
                case LAYOUT_WORDMAINFRAGMENT:
                    if ("layout/word_main_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.WordMainFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_main_fragment is invalid. Received: " + tag);
                case LAYOUT_WORDNOTEBOOKACTIVITY:
                    if ("layout/word_note_book_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.CircleProgressDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_note_book_activity is invalid. Received: " + tag);
                case LAYOUT_WORDRECORDPUP:
                    if ("layout/word_record_pup_0".equals(tag)) {
                        return new com.rennevio.databinding.PlayTimerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_record_pup is invalid. Received: " + tag);
                case LAYOUT_WORDRESCOREPUP:
                    if ("layout/word_rescore_pup_0".equals(tag)) {
                        return new com.rennevio.databinding.WordRescorePopupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for word_rescore_pup is invalid. Received: " + tag);
                case LAYOUT_WRITEFRAGMENT:
                    if ("layout/write_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.WriteFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for write_fragment is invalid. Received: " + tag);
                case LAYOUT_SUBJECTMAINACTIVITY:
                    if ("layout/subject_main_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.SubjectMainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for subject_main_activity is invalid. Received: " + tag);
                case LAYOUT_SUBJECTFILTERLAYOUT:
                    if ("layout/subject_filter_layout_0".equals(tag)) {
                        return new com.rennevio.databinding.SubjectFilterLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for subject_filter_layout is invalid. Received: " + tag);
                case LAYOUT_LOOPDIIMPROVE:
                    if ("layout/loop_di_improve_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopDiImproveBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_di_improve is invalid. Received: " + tag);
                case LAYOUT_LOOPRECORDTITLE:
                    if ("layout/loop_record_title_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopRecordTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_record_title is invalid. Received: " + tag);
                case LAYOUT_LOOPRECORD:
                    if ("layout/loop_record_0".equals(tag)) {
                        return new com.rennevio.databinding.LoopRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for loop_record is invalid. Received: " + tag);
                case LAYOUT_MP3LISTTITLE:
                    if ("layout/mp3_list_title_0".equals(tag)) {
                        return new com.rennevio.databinding.Mp3ListTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp3_list_title is invalid. Received: " + tag);
                case LAYOUT_MP3LISTACTIVITY:
                    if ("layout/mp3_list_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.Mp3ListActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mp3_list_activity is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYBINDPORTAL:
                    if ("layout/activity_bind_portal_0".equals(tag)) {
                        return new com.rennevio.databinding.ActivityBindPortalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_portal is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYBINDPORTALCOUNTRY:
                    if ("layout/activity_bind_portal_country_0".equals(tag)) {
                        return new com.rennevio.databinding.ActivityBindPortalCountryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_portal_country is invalid. Received: " + tag);
                case LAYOUT_INCLUDETITLEBACK:
                    if ("layout/include_title_back_0".equals(tag)) {
                        return new com.rennevio.databinding.IncludeTitleBackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for include_title_back is invalid. Received: " + tag);
                case LAYOUT_FOLLOWWEBFRAGMENT:
                    if ("layout/follow_web_fragment_0".equals(tag)) {
                        return new com.rennevio.databinding.FollowWebFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for follow_web_fragment is invalid. Received: " + tag);
                case LAYOUT_LAYOUTTOOLBAR:
                    if ("layout/layout_toolbar_0".equals(tag)) {
                        return new com.rennevio.databinding.LayoutToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                case LAYOUT_CLEARACCOUNTACTIVITY:
                    if ("layout/clear_account_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ClearAccountActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for clear_account_activity is invalid. Received: " + tag);
                case LAYOUT_MOCKCATEGORYITEM:
                    if ("layout/mock_category_item_0".equals(tag)) {
                        return new com.rennevio.databinding.MockCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_category_item is invalid. Received: " + tag);
                case LAYOUT_MOCKLISTITEM:
                    if ("layout/mock_list_item_0".equals(tag)) {
                        return new com.rennevio.databinding.MockEntityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_list_item is invalid. Received: " + tag);
                case LAYOUT_MOCKRECORDITEM:
                    if ("layout/mock_record_item_0".equals(tag)) {
                        return new com.rennevio.databinding.MockRecordItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_record_item is invalid. Received: " + tag);
                case LAYOUT_MOCKSCOREACTIVITY:
                    if ("layout/mock_score_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.MockScoreActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mock_score_activity is invalid. Received: " + tag);
                case LAYOUT_REPORTACTIVITY:
                    if ("layout/report_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.ReportActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for report_activity is invalid. Received: " + tag);
                case LAYOUT_QUESFBACTIVITY:
                    if ("layout/ques_fb_activity_0".equals(tag)) {
                        return new com.rennevio.databinding.QuestionFbActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ques_fb_activity is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // only <merge> roots bind several views; the app has none
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);
        static {
            sKeys.put(BR._all, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(237);
        static {
            sKeys.put("layout/follow_web_fragment_0", R.layout.follow_web_fragment);
            sKeys.put("layout/activity_practice_setting_0", R.layout.activity_practice_setting);
            sKeys.put("layout/ability_center_fragment_0", R.layout.ability_center_fragment);
            sKeys.put("layout/ability_detail_activity_0", R.layout.ability_detail_activity);
            sKeys.put("layout/ability_home_item_0", R.layout.ability_home_item);
            sKeys.put("layout/ability_inner_item_0", R.layout.ability_inner_item);
            sKeys.put("layout/ability_item_0", R.layout.ability_item);
            sKeys.put("layout/ability_mock_item_0", R.layout.ability_mock_item);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_my_course_search_0", R.layout.activity_my_course_search);
            sKeys.put("layout/activity_score_feed_back_0", R.layout.activity_score_feed_back);
            sKeys.put("layout/ai_score_detail_fragment_0", R.layout.ai_score_detail_fragment);
            sKeys.put("layout/ai_score_fragment_0", R.layout.ai_score_fragment);
            sKeys.put("layout/ai_score_item_0", R.layout.ai_score_item);
            sKeys.put("layout/ai_scoring_detail_activity_0", R.layout.ai_scoring_detail_activity);
            sKeys.put("layout/ai_skill_anay_item_0", R.layout.ai_skill_anay_item);
            sKeys.put("layout/ai_suggestion_item_0", R.layout.ai_suggestion_item);
            sKeys.put("layout/ai_version_choice_item_0", R.layout.ai_version_choice_item);
            sKeys.put("layout/ai_version_choice_v2_0", R.layout.ai_version_choice_v2);
            sKeys.put("layout/answer_home_work_item_0", R.layout.answer_home_work_item);
            sKeys.put("layout/answer_home_work_mark_item_0", R.layout.answer_home_work_mark_item);
            sKeys.put("layout/ask_teacher_activity_0", R.layout.ask_teacher_activity);
            sKeys.put("layout/base_header_0", R.layout.base_header);
            sKeys.put("layout/base_header_blue_0", R.layout.base_header_blue);
            sKeys.put("layout/base_header_transparent_0", R.layout.base_header_transparent);
            sKeys.put("layout/base_header_v2_0", R.layout.base_header_v2);
            sKeys.put("layout/base_header_white_0", R.layout.base_header_white);
            sKeys.put("layout/base_smart_recycler_0", R.layout.base_smart_recycler);
            sKeys.put("layout/bind_portal_0", R.layout.bind_portal);
            sKeys.put("layout/black_mode_activity_0", R.layout.black_mode_activity);
            sKeys.put("layout/change_info_activity_0", R.layout.change_info_activity);
            sKeys.put("layout/choice_test_type_popupwindow_0", R.layout.choice_test_type_popupwindow);
            sKeys.put("layout/clear_account_verifica_activity_0", R.layout.clear_account_verifica_activity);
            sKeys.put("layout/collect_popupwindow_0", R.layout.collect_popupwindow);
            sKeys.put("layout/collection_layout_0", R.layout.collection_layout);
            sKeys.put("layout/community_creat_activity_0", R.layout.community_creat_activity);
            sKeys.put("layout/community_detail_activity_0", R.layout.community_detail_activity);
            sKeys.put("layout/community_fragment_0", R.layout.community_fragment);
            sKeys.put("layout/community_list_activity_0", R.layout.community_list_activity);
            sKeys.put("layout/course_answer_item_0", R.layout.course_answer_item);
            sKeys.put("layout/course_answer_list_fg_0", R.layout.course_answer_list_fg);
            sKeys.put("layout/course_base_ad_0", R.layout.course_base_ad);
            sKeys.put("layout/course_fragment_new_0", R.layout.course_fragment_new);
            sKeys.put("layout/course_fragment_v2_0", R.layout.course_fragment_v2);
            sKeys.put("layout/course_guide_layout_0", R.layout.course_guide_layout);
            sKeys.put("layout/course_list_activity_0", R.layout.course_list_activity);
            sKeys.put("layout/course_list_activity2_0", R.layout.course_list_activity2);
            sKeys.put("layout/course_list_fragment_0", R.layout.course_list_fragment);
            sKeys.put("layout/course_live_fragment_0", R.layout.course_live_fragment);
            sKeys.put("layout/course_main_fg_new_0", R.layout.course_main_fg_new);
            sKeys.put("layout/course_product_item_0", R.layout.course_product_item);
            sKeys.put("layout/email_bind_activity_0", R.layout.email_bind_activity);
            sKeys.put("layout/exam_test_activity_0", R.layout.exam_test_activity);
            sKeys.put("layout/follow_answer_fragment_0", R.layout.follow_answer_fragment);
            sKeys.put("layout/follow_answer_item_0", R.layout.follow_answer_item);
            sKeys.put("layout/follow_blog_fragment_0", R.layout.follow_blog_fragment);
            sKeys.put("layout/follow_button_base_0", R.layout.follow_button_base);
            sKeys.put("layout/follow_inner_item_0", R.layout.follow_inner_item);
            sKeys.put("layout/follow_list_activity_0", R.layout.follow_list_activity);
            sKeys.put("layout/follow_main_activity_0", R.layout.follow_main_activity);
            sKeys.put("layout/follow_mine_activity_0", R.layout.follow_mine_activity);
            sKeys.put("layout/follow_read_base_0", R.layout.follow_read_base);
            sKeys.put("layout/follow_sentence_activity_0", R.layout.follow_sentence_activity);
            sKeys.put("layout/follow_tag_0", R.layout.follow_tag);
            sKeys.put("layout/follow_title_0", R.layout.follow_title);
            sKeys.put("layout/follow_title_bar_0", R.layout.follow_title_bar);
            sKeys.put("layout/follow_topic_bar_0", R.layout.follow_topic_bar);
            sKeys.put("layout/follow_comment_bar_0", R.layout.follow_comment_bar);
            sKeys.put("layout/follow_list_0", R.layout.follow_list);
            sKeys.put("layout/follow_read_main_0", R.layout.follow_read_main);
            sKeys.put("layout/follow_read_material_0", R.layout.follow_read_material);
            sKeys.put("layout/activity_follow_read_create_0", R.layout.activity_follow_read_create);
            sKeys.put("layout/activity_follow_didetail_0", R.layout.activity_follow_didetail);
            sKeys.put("layout/fragment_machine_detail_0", R.layout.fragment_machine_detail);
            sKeys.put("layout/fragment_mock_list_0", R.layout.fragment_mock_list);
            sKeys.put("layout/framework_article_item_0", R.layout.framework_article_item);
            sKeys.put("layout/framework_choice_ac_0", R.layout.framework_choice_ac);
            sKeys.put("layout/framework_choice_item_0", R.layout.framework_choice_item);
            sKeys.put("layout/framework_create_ac_0", R.layout.framework_create_ac);
            sKeys.put("layout/framework_create_item_0", R.layout.framework_create_item);
            sKeys.put("layout/framework_edit_ac_0", R.layout.framework_edit_ac);
            sKeys.put("layout/framework_example_ac_0", R.layout.framework_example_ac);
            sKeys.put("layout/framework_example_item_0", R.layout.framework_example_item);
            sKeys.put("layout/framework_mine_ac_0", R.layout.framework_mine_ac);
            sKeys.put("layout/framework_mine_item_0", R.layout.framework_mine_item);
            sKeys.put("layout/general_notice_pop_0", R.layout.general_notice_pop);
            sKeys.put("layout/grade_record_result_0", R.layout.grade_record_result);
            sKeys.put("layout/home_mark_item_0", R.layout.home_mark_item);
            sKeys.put("layout/home_work_answer_ac_0", R.layout.home_work_answer_ac);
            sKeys.put("layout/home_work_answer_fg_0", R.layout.home_work_answer_fg);
            sKeys.put("layout/home_work_comment_ac_0", R.layout.home_work_comment_ac);
            sKeys.put("layout/home_work_comment_item_0", R.layout.home_work_comment_item);
            sKeys.put("layout/home_work_detail_ac_0", R.layout.home_work_detail_ac);
            sKeys.put("layout/home_work_detail_fg_0", R.layout.home_work_detail_fg);
            sKeys.put("layout/home_work_file_item_0", R.layout.home_work_file_item);
            sKeys.put("layout/home_work_file_pup_0", R.layout.home_work_file_pup);
            sKeys.put("layout/home_work_inner_item_0", R.layout.home_work_inner_item);
            sKeys.put("layout/home_work_issues_item_0", R.layout.home_work_issues_item);
            sKeys.put("layout/home_work_item_0", R.layout.home_work_item);
            sKeys.put("layout/sass_home_work_item_0", R.layout.sass_home_work_item);
            sKeys.put("layout/home_work_list_ac_0", R.layout.home_work_list_ac);
            sKeys.put("layout/home_work_select_pup_0", R.layout.home_work_select_pup);
            sKeys.put("layout/home_work_voice_enroll_ac_0", R.layout.home_work_voice_enroll_ac);
            sKeys.put("layout/home_work_voice_pup_0", R.layout.home_work_voice_pup);
            sKeys.put("layout/image_browse_activity_0", R.layout.image_browse_activity);
            sKeys.put("layout/image_look_activity_0", R.layout.image_look_activity);
            sKeys.put("layout/input_base_layout_0", R.layout.input_base_layout);
            sKeys.put("layout/language_select_item_0", R.layout.language_select_item);
            sKeys.put("layout/learn_addgrade_activity_0", R.layout.learn_addgrade_activity);
            sKeys.put("layout/learn_address_activity_0", R.layout.learn_address_activity);
            sKeys.put("layout/learn_advice_activity_0", R.layout.learn_advice_activity);
            sKeys.put("layout/learn_center_activity_0", R.layout.learn_center_activity);
            sKeys.put("layout/learn_grade_new_activity_0", R.layout.learn_grade_new_activity);
            sKeys.put("layout/learn_history_activity_0", R.layout.learn_history_activity);
            sKeys.put("layout/learn_history_list_activity_0", R.layout.learn_history_list_activity);
            sKeys.put("layout/learn_main_fragment_0", R.layout.learn_main_fragment);
            sKeys.put("layout/learn_main_v2_activity_0", R.layout.learn_main_v2_activity);
            sKeys.put("layout/learning_grade_accuracy_fg_0", R.layout.learning_grade_accuracy_fg);
            sKeys.put("layout/learning_grade_accuracy_item_0", R.layout.learning_grade_accuracy_item);
            sKeys.put("layout/learning_grade_plugin_ac_0", R.layout.learning_grade_plugin_ac);
            sKeys.put("layout/learning_grade_skill_item_0", R.layout.learning_grade_skill_item);
            sKeys.put("layout/learning_grade_v3_create_ac_0", R.layout.learning_grade_v3_create_ac);
            sKeys.put("layout/learning_grade_v3_detail_ac_0", R.layout.learning_grade_v3_detail_ac);
            sKeys.put("layout/learning_main_activity_0", R.layout.learning_main_activity);
            sKeys.put("layout/learning_plugin_item_0", R.layout.learning_plugin_item);
            sKeys.put("layout/link_mock_item_0", R.layout.link_mock_item);
            sKeys.put("layout/link_mock_list_ac_0", R.layout.link_mock_list_ac);
            sKeys.put("layout/listen_fragment_0", R.layout.listen_fragment);
            sKeys.put("layout/login_activity_0", R.layout.login_activity);
            sKeys.put("layout/loop_ana_header_item_0", R.layout.loop_ana_header_item);
            sKeys.put("layout/loop_ana_item_0", R.layout.loop_ana_item);
            sKeys.put("layout/loop_analysis_activity_0", R.layout.loop_analysis_activity);
            sKeys.put("layout/loop_answer_activity_0", R.layout.loop_answer_activity);
            sKeys.put("layout/loop_answer_detail_activity_0", R.layout.loop_answer_detail_activity);
            sKeys.put("layout/loop_answer_item_0", R.layout.loop_answer_item);
            sKeys.put("layout/loop_detail_activity_0", R.layout.loop_detail_activity);
            sKeys.put("layout/loop_improve_activity_0", R.layout.loop_improve_activity);
            sKeys.put("layout/loop_input_main_activity_0", R.layout.loop_input_main_activity);
            sKeys.put("layout/loop_list_activity_0", R.layout.loop_list_activity);
            sKeys.put("layout/loop_practice_activity_0", R.layout.loop_practice_activity);
            sKeys.put("layout/loop_ra_improve_ac_0", R.layout.loop_ra_improve_ac);
            sKeys.put("layout/loop_start_activity_0", R.layout.loop_start_activity);
            sKeys.put("layout/loop_step_activoty_0", R.layout.loop_step_activoty);
            sKeys.put("layout/loop_test_activity_0", R.layout.loop_test_activity);
            sKeys.put("layout/loop_test_main_activity_0", R.layout.loop_test_main_activity);
            sKeys.put("layout/loop_topic_setting_pop_0", R.layout.loop_topic_setting_pop);
            sKeys.put("layout/machine_activity_0", R.layout.machine_activity);
            sKeys.put("layout/machine_detail_fragment_0", R.layout.machine_detail_fragment);
            sKeys.put("layout/machine_download_activity_0", R.layout.machine_download_activity);
            sKeys.put("layout/machine_download_fragment_0", R.layout.machine_download_fragment);
            sKeys.put("layout/machine_search_activity_0", R.layout.machine_search_activity);
            sKeys.put("layout/mailbox_un_layout_0", R.layout.mailbox_un_layout);
            sKeys.put("layout/menu_layout_new_0", R.layout.menu_layout_new);
            sKeys.put("layout/message_detail_activity_0", R.layout.message_detail_activity);
            sKeys.put("layout/messge_list_activity_0", R.layout.messge_list_activity);
            sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
            sKeys.put("layout/home_fragment_new_0", R.layout.home_fragment_new);
            sKeys.put("layout/mock_category_activity_0", R.layout.mock_category_activity);
            sKeys.put("layout/mock_detail_list_activity_0", R.layout.mock_detail_list_activity);
            sKeys.put("layout/mock_list_activity_0", R.layout.mock_list_activity);
            sKeys.put("layout/mock_list_header_item_0", R.layout.mock_list_header_item);
            sKeys.put("layout/mock_name_input_popupwindow_0", R.layout.mock_name_input_popupwindow);
            sKeys.put("layout/mock_score_detail_activity_0", R.layout.mock_score_detail_activity);
            sKeys.put("layout/mock_score_detail_fragment_0", R.layout.mock_score_detail_fragment);
            sKeys.put("layout/mock_score_detail_item_0", R.layout.mock_score_detail_item);
            sKeys.put("layout/mock_score_item_0", R.layout.mock_score_item);
            sKeys.put("layout/mock_score_record_item_0", R.layout.mock_score_record_item);
            sKeys.put("layout/mock_tag_item_0", R.layout.mock_tag_item);
            sKeys.put("layout/mock_test_activity_0", R.layout.mock_test_activity);
            sKeys.put("layout/mp3_content_item_0", R.layout.mp3_content_item);
            sKeys.put("layout/mp3_lock_activity_0", R.layout.mp3_lock_activity);
            sKeys.put("layout/mp3_main_activity_0", R.layout.mp3_main_activity);
            sKeys.put("layout/mp3_play_activity_0", R.layout.mp3_play_activity);
            sKeys.put("layout/my_course_detail_activity_0", R.layout.my_course_detail_activity);
            sKeys.put("layout/my_course_home_activity_0", R.layout.my_course_home_activity);
            sKeys.put("layout/my_course_introduce_fg_0", R.layout.my_course_introduce_fg);
            sKeys.put("layout/my_course_list_v2_0", R.layout.my_course_list_v2);
            sKeys.put("layout/my_course_record_fragment_0", R.layout.my_course_record_fragment);
            sKeys.put("layout/my_mock_list_activity_0", R.layout.my_mock_list_activity);
            sKeys.put("layout/my_word_item_0", R.layout.my_word_item);
            sKeys.put("layout/my_word_list_activity_0", R.layout.my_word_list_activity);
            sKeys.put("layout/null_item_0", R.layout.null_item);
            sKeys.put("layout/order_list_activity_0", R.layout.order_list_activity);
            sKeys.put("layout/overall_score_0", R.layout.overall_score);
            sKeys.put("layout/phone_country_0", R.layout.phone_country);
            sKeys.put("layout/phone_verifica_activity_0", R.layout.phone_verifica_activity);
            sKeys.put("layout/photo_select_item_0", R.layout.photo_select_item);
            sKeys.put("layout/photo_select_popup_0", R.layout.photo_select_popup);
            sKeys.put("layout/pic_show_fragment_0", R.layout.pic_show_fragment);
            sKeys.put("layout/plugin_import_pup_0", R.layout.plugin_import_pup);
            sKeys.put("layout/practice_activity_0", R.layout.practice_activity);
            sKeys.put("layout/practice_noise_notice_popup_0", R.layout.practice_noise_notice_popup);
            sKeys.put("layout/problem_activity_0", R.layout.problem_activity);
            sKeys.put("layout/ques_info_fragment_0", R.layout.ques_info_fragment);
            sKeys.put("layout/question_ads_item_0", R.layout.question_ads_item);
            sKeys.put("layout/question_ads_pop_0", R.layout.question_ads_pop);
            sKeys.put("layout/ra_example_activity_0", R.layout.ra_example_activity);
            sKeys.put("layout/read_aloud_fragment_0", R.layout.read_aloud_fragment);
            sKeys.put("layout/read_fragment_0", R.layout.read_fragment);
            sKeys.put("layout/recommend_class_item_0", R.layout.recommend_class_item);
            sKeys.put("layout/register_activity_0", R.layout.register_activity);
            sKeys.put("layout/sass_class_item_0", R.layout.sass_class_item);
            sKeys.put("layout/sass_home_work_detail_ac_0", R.layout.sass_home_work_detail_ac);
            sKeys.put("layout/sass_home_work_detail_fg_0", R.layout.sass_home_work_detail_fg);
            sKeys.put("layout/sass_introduction_ac_0", R.layout.sass_introduction_ac);
            sKeys.put("layout/sass_invite_item_0", R.layout.sass_invite_item);
            sKeys.put("layout/sass_main_ac_0", R.layout.sass_main_ac);
            sKeys.put("layout/sass_main_fg_0", R.layout.sass_main_fg);
            sKeys.put("layout/sass_select_class_ac_0", R.layout.sass_select_class_ac);
            sKeys.put("layout/sass_select_home_work_0", R.layout.sass_select_home_work);
            sKeys.put("layout/speak_fragment_0", R.layout.speak_fragment);
            sKeys.put("layout/speak_record_pop_0", R.layout.speak_record_pop);
            sKeys.put("layout/stream_list_activity_0", R.layout.stream_list_activity);
            sKeys.put("layout/stream_topic_item_0", R.layout.stream_topic_item);
            sKeys.put("layout/sub_machine_activity_0", R.layout.sub_machine_activity);
            sKeys.put("layout/subject_main_activity_0", R.layout.subject_main_activity);
            sKeys.put("layout/subject_filter_layout_0", R.layout.subject_filter_layout);
            sKeys.put("layout/subject_list_fragment_0", R.layout.subject_list_fragment);
            sKeys.put("layout/sure_pass_activity_0", R.layout.sure_pass_activity);
            sKeys.put("layout/team_chat_activity_0", R.layout.team_chat_activity);
            sKeys.put("layout/team_chat_detail_activity_0", R.layout.team_chat_detail_activity);
            sKeys.put("layout/team_community_activity_0", R.layout.team_community_activity);
            sKeys.put("layout/team_creat_activity_0", R.layout.team_creat_activity);
            sKeys.put("layout/team_home_activity_0", R.layout.team_home_activity);
            sKeys.put("layout/team_info_activity_0", R.layout.team_info_activity);
            sKeys.put("layout/team_main_activity_0", R.layout.team_main_activity);
            sKeys.put("layout/team_member_activity_0", R.layout.team_member_activity);
            sKeys.put("layout/team_recommend_activity_0", R.layout.team_recommend_activity);
            sKeys.put("layout/team_search_activity_0", R.layout.team_search_activity);
            sKeys.put("layout/team_setting_activity_0", R.layout.team_setting_activity);
            sKeys.put("layout/team_tetail_activity_0", R.layout.team_tetail_activity);
            sKeys.put("layout/test_record_activity_0", R.layout.test_record_activity);
            sKeys.put("layout/text_translate_item_0", R.layout.text_translate_item);
            sKeys.put("layout/time_zone_list_activity_0", R.layout.time_zone_list_activity);
            sKeys.put("layout/user_info_activity_0", R.layout.user_info_activity);
            sKeys.put("layout/vip_class_item_0", R.layout.vip_class_item);
            sKeys.put("layout/vip_class_l_0", R.layout.vip_class_l);
            sKeys.put("layout/vip_gift_activity_0", R.layout.vip_gift_activity);
            sKeys.put("layout/vip_list_activity_0", R.layout.vip_list_activity);
            sKeys.put("layout/vip_privilege_activity_0", R.layout.vip_privilege_activity);
            sKeys.put("layout/vip_share_activity_0", R.layout.vip_share_activity);
            sKeys.put("layout/word_check_activity_0", R.layout.word_check_activity);
            sKeys.put("layout/word_detail_activity_0", R.layout.word_detail_activity);
            sKeys.put("layout/word_listen_activity_0", R.layout.word_listen_activity);
            sKeys.put("layout/word_main_activity_0", R.layout.word_main_activity);
            sKeys.put("layout/word_main_fragment_0", R.layout.word_main_fragment);
            sKeys.put("layout/word_note_book_activity_0", R.layout.word_note_book_activity);
            sKeys.put("layout/word_record_pup_0", R.layout.word_record_pup);
            sKeys.put("layout/word_rescore_pup_0", R.layout.word_rescore_pup);
            sKeys.put("layout/write_fragment_0", R.layout.write_fragment);
            sKeys.put("layout/loop_di_improve_0", R.layout.loop_di_improve);
            sKeys.put("layout/loop_record_title_0", R.layout.loop_record_title);
            sKeys.put("layout/loop_record_0", R.layout.loop_record);
            sKeys.put("layout/mp3_list_title_0", R.layout.mp3_list_title);
            sKeys.put("layout/mp3_list_activity_0", R.layout.mp3_list_activity);
            sKeys.put("layout/activity_bind_portal_0", R.layout.activity_bind_portal);
            sKeys.put("layout/activity_bind_portal_country_0", R.layout.activity_bind_portal_country);
            sKeys.put("layout/include_title_back_0", R.layout.include_title_back);
            sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
            sKeys.put("layout/clear_account_activity_0", R.layout.clear_account_activity);
            sKeys.put("layout/mock_category_item_0", R.layout.mock_category_item);
            sKeys.put("layout/mock_list_item_0", R.layout.mock_list_item);
            sKeys.put("layout/mock_record_item_0", R.layout.mock_record_item);
            sKeys.put("layout/mock_score_activity_0", R.layout.mock_score_activity);
            sKeys.put("layout/report_activity_0", R.layout.report_activity);
            sKeys.put("layout/ques_fb_activity_0", R.layout.ques_fb_activity);
        }
    }
}
