/*
 * Opens the dialler for a phone number and checks whether text is exactly eleven digits.
 */
package com.qualatec.cloudcampus.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 和电话相关的业务
 *
 */
public class PhoneUtil {

    /**
     * 拨打电话
     * @param activity 用于跳转页面用
     * @param phoneNum
     */
    public static void callPhone(Context activity,String phoneNum)
    {
        if(StringUtils.isNotEmpty(phoneNum))
        {

            try {
                // ACTION_VIEW with a tel: Uri opens the dialler prefilled with the trimmed number
                // instead of placing the call. If no app can handle it, the exception is caught
                // and a toast is shown.
                Intent intent = new Intent(Intent.ACTION_VIEW);


                intent.setData(Uri.parse("tel:" + phoneNum.trim()));
                activity.startActivity(intent);

            }catch (Exception e)
            {
                e.printStackTrace();
                ToastUtil.showText((CharSequence) "当前设备无法拨打电话");
            }
        }
    }

    /**
     * 验证是否是手机号
     * @param phoneStr
     * @return
     */
    public static boolean isPhoneNumber(CharSequence phoneStr)
    {
        boolean rs = false;
        // The pattern is anchored, so 12345678901 matches, while a leading plus sign, spaces or a
        // twelfth digit do not.
        String regx = "^(\\d){11}$";   //手机号码规则
        Pattern pn = Pattern.compile(regx);
        Matcher matcher = pn.matcher(phoneStr);
        rs =  matcher.find();
        return rs;
    }
}
