/*
 * Defines the fixed set of integer result codes carried in Thrift messages, each paired with a
 * named constant. getValue turns a constant into its integer, and findByValue turns an integer
 * back into a constant, returning null for any number with no constant. Codes fall into numeric
 * bands with gaps between them, such as 0 to 99, 1001 to 1029, 2000 to 2231, 3000 to 3003 and
 * 10001 to 11011. Declaration order does not follow numeric order, so the ordinal never stands in
 * for the code. Adding a code means adding both a constant and a matching switch case.
 */
package com.qualatec.thrift.common;

import cn.jiajixin.nuwa.Hack;

import org.apache.thrift.TEnum;

/**
 * Implementing TEnum lets Thrift code write a field of this type as the integer from getValue and
 * read it back through findByValue. The enum's ordinal is never used as the code.
 */
public enum RetCode implements TEnum {
  /**
   * Codes 0 to 12 are general protocol and network results, and only 0 stands for success. The
   * band is not contiguous: nothing uses 4 to 9, so findByValue(5) returns null.
   */
  RetCode_Ok(0),
  RetCode_PkgDecError(1),
  RetCode_InvalidCmd(2),
  RetCode_ReqParamError(3),
  RetCode_NoNetwork(10),
  RetCode_NetworkError(11),
  RetCode_NoPermission(12),
  /**
   * 98 and 99 sit at the top of the general band, apart from the small codes above them.
   */
  RetCode_Router_Error(98),
  RetCode_Error(99),
  /**
   * This band is numbered from 1001 with no gaps up to 1029, so its next free code is 1030.
   */
  RetCode_InvalidAccount(1001),
  RetCode_Login_Expire(1002),
  RetCode_Feed_NotExist(1003),
  RetCode_Feed_ActionType(1004),
  RetCode_Feed_Data(1005),
  RetCode_Collect_Me(1006),
  RetCode_Feed_WrongDel(1007),
  RetCode_User_NotExist(1008),
  RetCode_Pwd_Error(1009),
  RetCode_No_Class(1010),
  RetCode_Amusement_WrongDel(1011),
  RetCode_Amusement_NotExist(1012),
  RetCode_User_IsExist(1013),
  RetCode_GetAccount_Error(1014),
  RetCode_GetUser_Error(1015),
  RetCode_UserOpert_Error(1016),
  RetCode_PhoneNumber_IsExist(1017),
  RetCode_Account_IsLock(1018),
  RetCode_UserRole_Error(1019),
  RetCode_MoreThanOne_Class(1020),
  RetCode_Birthday_Error(1021),
  RetCode_IsGraduate(1022),
  RetCode_Pwd_Error_GM(1023),
  RetCode_IsLoad(1024),
  RetCode_Amusement_End(1025),
  RetCode_Add_SXYXY_IdMapping_Failed(1026),
  RetCode_SXYXY_Invaild_HJYID(1027),
  RetCode_SXYXY_Invaild_UserId(1028),
  RetCode_SXYXY_Mobile_Empty(1029),
  /**
   * The 2000 band skips 2008 and 2009. findByValue returns null for those two numbers, and also
   * for 2015 through 2199.
   */
  RetCode_Notice_Internal_Error(2000),
  RetCode_Notice_Class_Exception(2001),
  RetCode_Homework_Feedback_Error(2002),
  RetCode_Performance_Config_Error(2003),
  RetCode_Notice_Feedback_Error(2004),
  RetCode_InvalidPage_Error(2005),
  RetCode_Performance_WrongIdentity(2006),
  RetCode_Performance_Internal_Error(2007),
  RetCode_GetUserInfo_Error(2010),
  RetCode_SwitchUserRole_Error(2011),
  RetCode_CheckToken_Error(2012),
  RetCode_EmptyToken_Error(2013),
  RetCode_AccountOpert_Error(2014),
  /**
   * Codes 2200 to 2209 and 2221 to 2231 form two runs with a gap of 2210 to 2220 between them. A
   * number in that gap, such as 2215, maps to no constant.
   */
  RetCode_ExpiredAccessToken(2200),
  RetCode_InvalidClientId(2201),
  RetCode_NoneSecretKey(2202),
  RetCode_InvalidSecret(2203),
  RetCode_InvalidToken(2204),
  RetCode_InvalidFreshToken(2205),
  RetCode_InvalidCode(2206),
  RetCode_InvalidUser(2207),
  RetCode_InvalidApp(2208),
  RetCode_CmdNoPermission(2209),
  RetCode_InvalidRequest(2221),
  RetCode_AccessDenied(2222),
  RetCode_InvalidScope(2223),
  RetCode_ServerError(2224),
  RetCode_UnauthorizedClient(2225),
  RetCode_TemporarilyUnavailable(2226),
  RetCode_UnsupportedResponseType(2227),
  RetCode_InvalidClient(2228),
  RetCode_InvalidGrant(2229),
  RetCode_UnsupportedGrantType(2230),
  RetCode_UnKnownAPI(2231),
  RetCode_InvalidArticleId(2300),
  /**
   * Codes 3000 to 3003 are the last ones below 10000 in numeric order. They are not the last in
   * declaration order, because the 31000 pair follows them.
   */
  RetCode_VerifCode_Expire(3000),
  RetCode_Verif_Error(3001),
  RetCode_AccountNotAllowed(3002),
  RetCode_Repeat(3003),
  /**
   * These two constants have larger codes than every constant after them, yet they are declared
   * first. For example, RetCode_OMSNoPermission (31000) has a smaller ordinal than
   * RetCode_Redis_Error (10001). Sorting by ordinal, or iterating values(), therefore does not
   * give the codes in numeric order.
   */
  RetCode_OMSNoPermission(31000),
  RetCode_MergeFailed(31001),
  /**
   * The 10000 band is split into sub-runs with gaps between them: 10001 to 10007, 10100 to 10110,
   * 10130 to 10131, 10200 to 10202, 10299, 10300 and 10320 to 10350.
   */
  RetCode_Redis_Error(10001),
  RetCode_Lua_Script_Error(10002),
  RetCode_Json_Parse_Error(10003),
  RetCode_Get_Grade_Info_Error(10004),
  RetCode_Get_Grade_List_Error(10005),
  RetCode_Get_Grade_Level_Error(10006),
  RetCode_Get_School_Fail(10007),
  RetCode_Get_SchoolArticleList_Fail(10100),
  RetCode_Get_ArticleDetail_Fail(10101),
  RetCode_Get_ClassArticleList_Fail(10102),
  RetCode_CreateArticle_Fail(10103),
  RetCode_DeleteArticle_Fail(10104),
  RetCode_Get_TeacherArticleList_Fail(10105),
  RetCode_Get_SchoolArticleTagList_Fail(10106),
  RetCode_Get_TeacherGradeArticleList_Fail(10107),
  RetCode_Get_ClassSpaceList_Fail(10108),
  RetCode_ArticleNotExists(10109),
  RetCode_ChangeClassLogo_Fail(10110),
  RetCode_createAttachment_Fail(10130),
  RetCode_getAttachmentDetail_Fail(10131),
  RetCode_InParam_Err(10200),
  RetCode_Has_Been_Sync_Err(10201),
  RetCode_User_Not_Exists(10202),
  RetCode_Internal_Server_Err(10299),
  RetCode_Exam_NotFound(10300),
  RetCode_SplashScreen_Exist(10320),
  RetCode_Get_NoticeId_Err(10321),
  RetCode_Get_Class_Err(10322),
  RetCode_Add_Notice_Err(10323),
  RetCode_Get_Notice_Err(10324),
  RetCode_Del_Notice_Err(10325),
  RetCode_Notice_NoConfirm(10326),
  RetCode_Add_Confirm_Err(10327),
  RetCode_All_Count_Zero(10328),
  RetCode_Get_Name_Fail(10329),
  RetCode_Get_Mobile_Fail(10330),
  RetCode_Send_Msg_Fail(10331),
  RetCode_Get_Privilege_Fail(10332),
  RetCode_Invalid_Praise_Comment_Fail(10333),
  RetCode_Invalid_Cancel_Praise_Comment_Fail(10334),
  RetCode_Invalid_Collect_News_Fail(10335),
  RetCode_Invalid_Cancel_Collect_News_Fail(10336),
  RetCode_News_UnRelease_Err(10337),
  RetCode_News_Info_Lack_Err(10338),
  RetCode_News_Detail_Share_Err(10339),
  RetCode_News_Comment_Share_Err(10340),
  RetCode_News_Not_Found(10341),
  RetCode_News_Create_Fail(10342),
  RetCode_News_Relative_Platform(10343),
  RetCode_News_Relative_Scope(10344),
  RetCode_News_Relative_Receiver(10345),
  RetCode_News_Relative_Vote(10346),
  RetCode_News_Publish_Fail(10347),
  RetCode_News_Set_Vote_Fail(10348),
  RetCode_Forbid_User_Operation(10349),
  RetCode_News_CommentId_Invalid(10350),
  /**
   * Codes 11000 to 11003 and 11010 to 11011 are the highest below 31000. Numbers 11004 to 11009
   * map to nothing.
   */
  RetCode_RPCTransport_Exception(11000),
  RetCode_RPCThrift_Exception(11001),
  RetCode_RPCOther_Exception(11002),
  RetCode_ConnReset_Exception(11003),
  RetCode_Redis_Connect_Failed(11010),
  RetCode_Redis_Execute_Error(11011),
  /**
   * The constant list ends at this semicolon. A new constant goes before it, and it also needs its
   * own case in findByValue; without that case, decoding its code returns null even though the
   * constant exists.
   */
  ;

  /**
   * Holds the code that goes on the wire. It is set once per constant and never changes. No two
   * constants share a value, because findByValue has exactly one case per code and duplicate case
   * labels would not compile.
   */
  private final int value;

  /**
   * Enum constructors run once per constant when the class is initialised. The integer passed in
   * each constant's declaration becomes that constant's code.
   */
  private RetCode(int value) {
    this.value = value;
    // reference to the Nuwa hotfix Hack class
    Class<Hack> c = Hack.class;
  }

  /**
   * Get the integer value of this enum value.
   */
  @Override
  public int getValue() {
    // Returns the assigned code, not the position in the list. For example, RetCode_NoNetwork is
    // the fifth constant, with ordinal 4, but it returns 10.
    return value;
  }

  /**
   * Find the enum value by its integer value.
   * @return null if the value is not found.
   */
  public static RetCode findByValue(int value) { 
    // The switch maps each listed integer straight to its constant. For example, findByValue(2221)
    // returns RetCode_InvalidRequest. Any other int returns null, including negative numbers,
    // numbers in the gaps between bands, and numbers above 31001. Callers must therefore check for
    // null before using the result.
    switch (value) {
      case 0:
        return RetCode_Ok;
      case 1:
        return RetCode_PkgDecError;
      case 2:
        return RetCode_InvalidCmd;
      case 3:
        return RetCode_ReqParamError;
      case 10:
        return RetCode_NoNetwork;
      case 11:
        return RetCode_NetworkError;
      case 12:
        return RetCode_NoPermission;
      case 98:
        return RetCode_Router_Error;
      case 99:
        return RetCode_Error;
      case 1001:
        return RetCode_InvalidAccount;
      case 1002:
        return RetCode_Login_Expire;
      case 1003:
        return RetCode_Feed_NotExist;
      case 1004:
        return RetCode_Feed_ActionType;
      case 1005:
        return RetCode_Feed_Data;
      case 1006:
        return RetCode_Collect_Me;
      case 1007:
        return RetCode_Feed_WrongDel;
      case 1008:
        return RetCode_User_NotExist;
      case 1009:
        return RetCode_Pwd_Error;
      case 1010:
        return RetCode_No_Class;
      case 1011:
        return RetCode_Amusement_WrongDel;
      case 1012:
        return RetCode_Amusement_NotExist;
      case 1013:
        return RetCode_User_IsExist;
      case 1014:
        return RetCode_GetAccount_Error;
      case 1015:
        return RetCode_GetUser_Error;
      case 1016:
        return RetCode_UserOpert_Error;
      case 1017:
        return RetCode_PhoneNumber_IsExist;
      case 1018:
        return RetCode_Account_IsLock;
      case 1019:
        return RetCode_UserRole_Error;
      case 1020:
        return RetCode_MoreThanOne_Class;
      case 1021:
        return RetCode_Birthday_Error;
      case 1022:
        return RetCode_IsGraduate;
      case 1023:
        return RetCode_Pwd_Error_GM;
      case 1024:
        return RetCode_IsLoad;
      case 1025:
        return RetCode_Amusement_End;
      case 1026:
        return RetCode_Add_SXYXY_IdMapping_Failed;
      case 1027:
        return RetCode_SXYXY_Invaild_HJYID;
      case 1028:
        return RetCode_SXYXY_Invaild_UserId;
      case 1029:
        return RetCode_SXYXY_Mobile_Empty;
      case 2000:
        return RetCode_Notice_Internal_Error;
      case 2001:
        return RetCode_Notice_Class_Exception;
      case 2002:
        return RetCode_Homework_Feedback_Error;
      case 2003:
        return RetCode_Performance_Config_Error;
      case 2004:
        return RetCode_Notice_Feedback_Error;
      case 2005:
        return RetCode_InvalidPage_Error;
      case 2006:
        return RetCode_Performance_WrongIdentity;
      case 2007:
        return RetCode_Performance_Internal_Error;
      case 2010:
        return RetCode_GetUserInfo_Error;
      case 2011:
        return RetCode_SwitchUserRole_Error;
      case 2012:
        return RetCode_CheckToken_Error;
      case 2013:
        return RetCode_EmptyToken_Error;
      case 2014:
        return RetCode_AccountOpert_Error;
      case 2200:
        return RetCode_ExpiredAccessToken;
      case 2201:
        return RetCode_InvalidClientId;
      case 2202:
        return RetCode_NoneSecretKey;
      case 2203:
        return RetCode_InvalidSecret;
      case 2204:
        return RetCode_InvalidToken;
      case 2205:
        return RetCode_InvalidFreshToken;
      case 2206:
        return RetCode_InvalidCode;
      case 2207:
        return RetCode_InvalidUser;
      case 2208:
        return RetCode_InvalidApp;
      case 2209:
        return RetCode_CmdNoPermission;
      case 2221:
        return RetCode_InvalidRequest;
      case 2222:
        return RetCode_AccessDenied;
      case 2223:
        return RetCode_InvalidScope;
      case 2224:
        return RetCode_ServerError;
      case 2225:
        return RetCode_UnauthorizedClient;
      case 2226:
        return RetCode_TemporarilyUnavailable;
      case 2227:
        return RetCode_UnsupportedResponseType;
      case 2228:
        return RetCode_InvalidClient;
      case 2229:
        return RetCode_InvalidGrant;
      case 2230:
        return RetCode_UnsupportedGrantType;
      case 2231:
        return RetCode_UnKnownAPI;
      case 2300:
        return RetCode_InvalidArticleId;
      case 3000:
        return RetCode_VerifCode_Expire;
      case 3001:
        return RetCode_Verif_Error;
      case 3002:
        return RetCode_AccountNotAllowed;
      case 3003:
        return RetCode_Repeat;
      case 31000:
        return RetCode_OMSNoPermission;
      case 31001:
        return RetCode_MergeFailed;
      case 10001:
        return RetCode_Redis_Error;
      case 10002:
        return RetCode_Lua_Script_Error;
      case 10003:
        return RetCode_Json_Parse_Error;
      case 10004:
        return RetCode_Get_Grade_Info_Error;
      case 10005:
        return RetCode_Get_Grade_List_Error;
      case 10006:
        return RetCode_Get_Grade_Level_Error;
      case 10007:
        return RetCode_Get_School_Fail;
      case 10100:
        return RetCode_Get_SchoolArticleList_Fail;
      case 10101:
        return RetCode_Get_ArticleDetail_Fail;
      case 10102:
        return RetCode_Get_ClassArticleList_Fail;
      case 10103:
        return RetCode_CreateArticle_Fail;
      case 10104:
        return RetCode_DeleteArticle_Fail;
      case 10105:
        return RetCode_Get_TeacherArticleList_Fail;
      case 10106:
        return RetCode_Get_SchoolArticleTagList_Fail;
      case 10107:
        return RetCode_Get_TeacherGradeArticleList_Fail;
      case 10108:
        return RetCode_Get_ClassSpaceList_Fail;
      case 10109:
        return RetCode_ArticleNotExists;
      case 10110:
        return RetCode_ChangeClassLogo_Fail;
      case 10130:
        return RetCode_createAttachment_Fail;
      case 10131:
        return RetCode_getAttachmentDetail_Fail;
      case 10200:
        return RetCode_InParam_Err;
      case 10201:
        return RetCode_Has_Been_Sync_Err;
      case 10202:
        return RetCode_User_Not_Exists;
      case 10299:
        return RetCode_Internal_Server_Err;
      case 10300:
        return RetCode_Exam_NotFound;
      case 10320:
        return RetCode_SplashScreen_Exist;
      case 10321:
        return RetCode_Get_NoticeId_Err;
      case 10322:
        return RetCode_Get_Class_Err;
      case 10323:
        return RetCode_Add_Notice_Err;
      case 10324:
        return RetCode_Get_Notice_Err;
      case 10325:
        return RetCode_Del_Notice_Err;
      case 10326:
        return RetCode_Notice_NoConfirm;
      case 10327:
        return RetCode_Add_Confirm_Err;
      case 10328:
        return RetCode_All_Count_Zero;
      case 10329:
        return RetCode_Get_Name_Fail;
      case 10330:
        return RetCode_Get_Mobile_Fail;
      case 10331:
        return RetCode_Send_Msg_Fail;
      case 10332:
        return RetCode_Get_Privilege_Fail;
      case 10333:
        return RetCode_Invalid_Praise_Comment_Fail;
      case 10334:
        return RetCode_Invalid_Cancel_Praise_Comment_Fail;
      case 10335:
        return RetCode_Invalid_Collect_News_Fail;
      case 10336:
        return RetCode_Invalid_Cancel_Collect_News_Fail;
      case 10337:
        return RetCode_News_UnRelease_Err;
      case 10338:
        return RetCode_News_Info_Lack_Err;
      case 10339:
        return RetCode_News_Detail_Share_Err;
      case 10340:
        return RetCode_News_Comment_Share_Err;
      case 10341:
        return RetCode_News_Not_Found;
      case 10342:
        return RetCode_News_Create_Fail;
      case 10343:
        return RetCode_News_Relative_Platform;
      case 10344:
        return RetCode_News_Relative_Scope;
      case 10345:
        return RetCode_News_Relative_Receiver;
      case 10346:
        return RetCode_News_Relative_Vote;
      case 10347:
        return RetCode_News_Publish_Fail;
      case 10348:
        return RetCode_News_Set_Vote_Fail;
      case 10349:
        return RetCode_Forbid_User_Operation;
      case 10350:
        return RetCode_News_CommentId_Invalid;
      case 11000:
        return RetCode_RPCTransport_Exception;
      case 11001:
        return RetCode_RPCThrift_Exception;
      case 11002:
        return RetCode_RPCOther_Exception;
      case 11003:
        return RetCode_ConnReset_Exception;
      case 11010:
        return RetCode_Redis_Connect_Failed;
      case 11011:
        return RetCode_Redis_Execute_Error;
      // Every int without a case reaches this branch. The method never throws for an unknown code,
      // so a code the peer sends but this enum lacks comes back as null rather than an error.
      default:
        return null;
    }
  }
}
