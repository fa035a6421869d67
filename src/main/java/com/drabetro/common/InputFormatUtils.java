/*
 * Static checks and formatting for user input: phone numbers are judged by length alone, passwords
 * by non-blank content and a 6 to 20 length, and strings by whether they contain ASCII letters. It
 * also masks the middle digits of a phone number and renders doubles with exactly two decimals.
 */
package com.drabetro.common;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputFormatUtils {
    public static final int MIN_PASSWORD_LENGTH = 6;
    public static final int MAX_PASSWORD_LENGTH = 20;
    /**
     * Under String.matches, a value passes if it opens with a run of letters then digits, or
     * digits then letters, followed by any letters or digits; for example "ab12c" and "12ab" pass
     * while "abc" fails.
     */
    public static final String NUMBER_AND_CHARACTER = "((^[a-zA-Z]{1,}[0-9]{1,}[a-zA-Z0-9]*)+)|((^[0-9]{1,}[a-zA-Z]{1,}[a-zA-Z0-9]*)+)$";
    public static final String NUMBERIC = "[0-9]{1,}$";
    public static final String CHARACTER = "[a-zA-Z]{1,}$";
    public static final String NCW = "\\w+$";
    public static final String NUMBER_OR_CHARACTER = "[a-zA-Z0-9]+$";
    public static final String SPEC_CHARACTERS = " !\"#$%&'()*+,-./:;<=>?@\\]\\[^_`{|}~";

    /**
     * 验证手机号是否合法
     */
    public static boolean isMobilPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        } else {
            // Only the length is checked, so any 11 characters pass, whether they are digits or
            // not.
            return phoneNum.length() == 11;
        }
    }

    public static String getEncryptedPhoneNum(String phoneNum) {
        String ret = "";
        if (TextUtils.isEmpty(phoneNum)) {
            ret = "";
        } else {
            // Characters 3 to 6 are replaced by four asterisks, so "13812345678" becomes
            // "138****5678"; strings of seven or fewer characters come back unchanged.
            if (phoneNum.length() > 7) {
                String part = phoneNum.substring(3, 7);
                ret = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
            } else {
                ret = phoneNum;
            }
        }
        return ret;
    }

    /**
     * 是否包含英文字符
     */
    public static boolean containEnglishLetters(String str) {
        // Only ASCII letters count, so a string made only of Chinese characters or accented
        // letters returns false.
        Pattern p2 = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher m2 = p2.matcher(str);
        return m2.matches();
    }

    /**
     * double转字符串，保留两位小数
     */
    public static String doubleToTwo(double input) {
        // The "0.00" pattern prints at least one integer digit and exactly two decimals with no
        // grouping, so 3 gives "3.00" and 1234.5 gives "1234.50"; the decimal separator follows
        // the default locale.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(input);
    }

    public static boolean checkPassword(String psw) {
        // Length is measured on the untrimmed string, so whitespace counts toward the 6 to 20
        // range, but a whitespace-only value is rejected; the bounds equal MIN_PASSWORD_LENGTH and
        // MAX_PASSWORD_LENGTH.
        if (!TextUtils.isEmpty(psw) && !TextUtils.isEmpty(psw.trim()) && psw.length() >= 6 && psw.length() <= 20)
            return true;
        else {
            return false;
        }
    }
}
