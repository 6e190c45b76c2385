package com.qualatec.twlogin;

/*
 * Security --安全
 * 
Error Code	Constants	                Description
0	        RET_OK	                    请求处理成功
1	        RET_NEED_VALIDATE_CODE	    需要输入图片验证码
2	        RET_VALIDATE_CODE_ERROR	    输入验证码错误
3	        RET_USER_PERMISSION_DENIED	用户没有操作权限
4	        RET_RATE_LIMIT_REACHED	    请求频率超过限制
5	        RET_INVALID_AUTH	        非法授权
6	        RET_ACCOUNT_ALREADY_EXIST	账号已存在
7	        RET_ACCOUNT_BAD_DATA_FORMAT	非法的账号数据格式，比如：非法的邮箱地址格式、手机号码长度非 11 位、密码最小长度小于 6 、昵称非法字符
8	        RET_TIMESTAMP_CONFLICT	    账号数据的时间戳与提供的不一致
9	        RET_INVALID_DOMAIN	        非法请求域名
10	        RET_PWD_ERROR	            密码错误
11	        RET_PARAMETER_ERROR	        参数错误
12	        RET_ACCOUNT_NOT_EXIST	    用户不存在
13	        RET_UNKOWN	                未知错误
 */
public class RetCode {

	 /** 0 请求处理成功*/  
    public static final int RET_OK = 0;
    
    /** 1 需要输入图片验证码*/  
    public static final int RET_NEED_VALIDATE_CODE = 1;
    
    /** 2 输入验证码错误*/ 
    public static final int RET_VALIDATE_CODE_ERROR = 2;
    
    /** 3 用户没有操作权限*/  
    public static final int RET_USER_PERMISSION_DENIED = 3;
    
    /** 4  请求频率超过限制*/  
    public static final int RET_RATE_LIMIT_REACHED = 4;
    
    /** 5  非法授权*/  
    public static final int RET_INVALID_AUTH = 5;
    
    /** 6  账号已存在*/  
    public static final int RET_ACCOUNT_ALREADY_EXIST = 6;
    
    /** 7  非法的账号数据格式，比如：非法的邮箱地址格式、手机号码长度非 11 位、密码最小长度小于 6 、昵称非法字符*/  
    public static final int RET_ACCOUNT_BAD_DATA_FORMAT = 7;
    
    /** 8  账号数据的时间戳与提供的不一致*/  
    public static final int RET_TIMESTAMP_CONFLICT = 8;
    
    /** 9  非法请求域名*/  
    public static final int RET_INVALID_DOMAIN = 9;
    
    /** 10  密码错误*/  
    public static final int RET_PWD_ERROR = 10;
    
    /** 11  参数错误*/  
    public static final int RET_PARAMETER_ERROR = 11;
    
    /** 12  用户不存在*/  
    public static final int RET_ACCOUNT_NOT_EXIST = 12;
    
    /** 13  未知错误*/  
    public static final int RET_UNKOWN = 13;
    
    /** 14  token不存在*/  
    public static final int RET_TOKEN_NOT_EXIST = 14;
    
    /** 15  字符解析错误*/  
    public static final int RET_JSON_BAD_DATA_FORMAT = 15;	
    
	/**
	 * Every member is a static int constant read as RetCode.RET_OK and so on, so an instance holds
	 * nothing. Codes 14 and 15 appear only as constants and not in the table above. RET_OK is the
	 * only success value; every other code describes a failure.
	 */
	public RetCode() {
	}

}
