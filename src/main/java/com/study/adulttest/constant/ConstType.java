/*
 * Holds type codes as decimal strings, grouped into answer modes, course subjects and other
 * categories. The groups use separate number spaces, so one string can appear under several names:
 * "181" is both Video and Course_All, "2" both web_url and an answer mode, and each grade_N_video
 * equals its grade_N_practice. A value identifies a type only together with the place it is
 * compared in.
 */
package com.study.adulttest.constant;

public class ConstType {
    /**
     * Same value as Course_All below, so a check against one also matches the other.
     */
    public static final String Video="181";
    /**
     * Not final, like several fields below; reassigning it changes the value seen by every later
     * reader.
     */
    public static String web_url="2";

    /**
     * The four answer-mode codes run 1 to 4 in their own range, apart from the three-digit codes.
     */
    public static final String Answer_Daily_Practice_First="1";//每日练习
    public static final String Answer_TrueQuestion_TestPaper_First="2";//真题试卷
    public static final String Answer_ErrorBook_Of_TrueQuestion_TestPaper_First="3";
    public static final String Answer_DailyPractice_Error_Book="4";//每日练习错题本

    /**
     * Course codes run 181 to 187 in the order listed, and 188 to 194 continue below with
     * two-digit codes mixed in.
     */
    public static final String Course_All="181";//全部
    public static final String Course_English="182";//英语
    public static final String Course_Chinese="183";//语文
    public static final String Course_Culture_Math="184";//文科数学
    public static final String Course_Culture_Comprehensive="185";//文科综合
    public static final String Course_Technology_Math="186";//理科数学
    public static final String Course_Technology_Comprehensive="187";//理科综合



    public static final String Home_Limit_Time_Select_Second_Kill="188";
    public static final String Stragey  ="46";

    public static final String Beginner_Essential_Guide  ="189";
    public static final String Essential_Summary="190";

    public static final String Upgrade_Chating="191";
    public static final String Home_Adult_Exam_Explain_Read="192";
    public static String True_Question_Practice="193";
    public static String Test_Question_Practice="194";

    public static final String Self_Drive_Tour="51";
    public static final String Self_Drive_Recommend_Picture_Character="52";
    public static final String Self_Drive_Recommend_Strategy="53";
    public static final String Travel_Note="47";

    public static final String Study_Video="62";
    public static String Topic_of_Hot_Conversation="61";
    public static String Study_Teach_Material="63";
    public static String Discover_Neweast="74";//最新
    public static String Discover_Recommend = "75";
    public static final String GoBound_Hot="56";

    public static String Photo="57";//相册

    //------------------教材中心-----------------------
    public static final String hr_1_video="64";//教材中心-一年级视频
    public static final String hr_1_book="65";//教材中心-一年级练习册
    public static final String hr_2_video="66";//教材中心-二年级视频
    public static final String hr_2_book="67";//教材中心-二年级练习册
    public static final String hr_3_video="68";//教材中心-三年级视频
    public static final String hr_3_book="69";//教材中心-三年级练习册
    public static final String hr_4_video="70";//教材中心-四年级视频



    //------------------基础自测------------------------
    public static final String grade_1_video="90";//基础自测-一年级视频
    /**
     * Each practice code equals its grade's video code, so these values alone cannot tell the two
     * apart.
     */
    public static final String grade_1_practice="90";//基础自测-一年级练习册
    public static final String grade_2_video="91";//基础自测-二年级视频
    public static final String grade_2_practice="91";//基础自测-二年级练习册
    public static final String grade_3_video="92";//基础自测-三年级视频
    public static final String grade_3_practice="92";//基础自测-三年级练习册
    public static final String grade_4_video="93";//基础自测-四年级视频
    public static final String grade_4_practice="93";//基础自测-四年级练习册
    public static final String grade_5_video="94";//基础自测-五年级视频
    public static final String grade_5_practice="94";//基础自测-五年级练习册
    public static final String grade_6_video="95";//基础自测-六年级视频
    public static final String grade_6_practice="95";//基础自测-六年级练习册
}
