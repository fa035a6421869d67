/*
 * Produces a Base64 string of AES-CBC ciphertext over a small JSON payload built from a phone
 * number and a timestamp.
 */
package com.drabetro.client.utils;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.drabetro.common.MD5;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    public static String encrypt(String phone, long timestamp) {
        String sign = phone + "+" + timestamp;
        // The nonce is the MD5 of phone and timestamp joined by "+"; for example, phone "123" and
        // timestamp 456 give the MD5 of "123+456". The LinkedHashMap keeps tel, timestamp and
        // nonce in that order in the JSON.
        String nonce = MD5.md5(sign);

        LinkedHashMap<String, Object> param = new LinkedHashMap<>();
        param.put("tel", phone);
        param.put("timestamp", timestamp);
        param.put("nonce", nonce);
        String msg = JSON.toJSONString(param);
        return encrypt(msg, "YOUR_AES_KEY_16B", "YOUR_AES_IV_16BY");
    }

    private static String encrypt(String strToEncrypt, String secret, String iv) {
        byte[] ivRaw = iv.getBytes(StandardCharsets.UTF_8);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            byte[] plaintext = strToEncrypt.getBytes();
            SecretKeySpec keySpec = new
                    SecretKeySpec(secret.getBytes(), "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(ivRaw);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] encrypted = cipher.doFinal(plaintext);
            // Base64.DEFAULT wraps lines and ends with a newline, and any cipher failure returns
            // null instead of throwing.
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
