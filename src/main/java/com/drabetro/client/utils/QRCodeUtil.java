/*
 * Renders text as a QR code bitmap with zxing. Optional charset, error-correction and margin hints
 * are collected, and QRCodeWriter builds a bit matrix at the requested size. Each set bit then
 * becomes the dark color and each clear bit the light color in an ARGB_8888 bitmap. Empty content,
 * a width or height of zero or less, or an encoding failure returns null.
 */
package com.drabetro.client.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {
    /**
     * 生成二维码Bitmap
     *
     * @param content   内容
     * @param widthPix  图片宽度
     * @param heightPix 图片高度
     * @return 生成失败返回null
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix) {
        // Defaults are the UTF-8 charset, error-correction level "H", margin "2", 0xFF000000 as
        // the dark color and 0xFFFFFFFF as the light color, both fully opaque.
        return QRCodeUtil.createQRCodeBitmap(content, widthPix, heightPix, "UTF-8", "H", "2", 0xFF000000, 0xFFFFFFFF);

    }

    /**
     * 生成二维码Bitmap
     *
     * @param content                   内容
     * @param widthPix                  图片宽度
     * @param heightPix                 图片高度
     * @param characterSet              字符集/字符转码格式，为空时不设置
     * @param errorCorrectionLevel      容错级别，为空时不设置
     * @param margin                    空白边距，为空时不设置
     * @param colorBlack                黑色色块
     * @param colorWhite                白色色块
     * @return 生成失败返回null
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix,
                                            @Nullable String characterSet, @Nullable String errorCorrectionLevel,
                                            @Nullable String margin, @ColorInt int colorBlack, @ColorInt int colorWhite) {
        // 内容为空时返回null
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 二维码的宽，高必须大于0
        if (widthPix <= 0 || heightPix <= 0) {
            return null;
        }
        try {
            /** 1.设置二维矩阵一些属性 */
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // Each hint is added only when its string is non-empty, so passing null for any of
            // them leaves zxing's own default for that hint.
            if (!TextUtils.isEmpty(characterSet)) {
                // 字符转码格式设置
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                // 容错级别设置
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                // 空白边距设置
                hints.put(EncodeHintType.MARGIN, margin);
            }
            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            /**
             * 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值
             * (有色块为黑色,否则白色)
             */
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // Each pixel reads the matrix cell at the same x and y.
                    if (bitMatrix.get(x, y)) {
                        // Row-major index: with widthPix 300, the pixel at x 10 and y 2 lands at
                        // 2*300+10 = 610.
                        pixels[y * widthPix + x] = colorBlack;
                    } else {
                        pixels[y * widthPix + x] = colorWhite;
                    }
                }
            }
            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride equals widthPix because the array has no padding between rows.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
