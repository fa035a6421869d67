/*
 * Shortens text to two lines for list display. getRetractContent joins a name and a comment and
 * measures them with StaticLayout at a width derived from the screen. It then trims the result and
 * adds an ellipsis, and setSpan renders name and comment in two fonts. setRetractContent instead
 * cuts the text to make room for an open label whose last two characters are clickable and restore
 * the full text. The helper is a process-wide singleton, and every getInstance call replaces its
 * static Context with the application context.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.drabetro.common.DeviceUtils;
import com.drabetro.common.InputFormatUtils;
import com.pdmi.studio.newmedia.people.video.R;

public class UnfoldTextViewHelper {

    /**
     * Number of lines kept in the folded view.
     */
    private static final int MAX_LINE = 2;
    private static Context context;
    private static UnfoldTextViewHelper unfoldTextViewHelper;

    public static UnfoldTextViewHelper getInstance(Context ctx) {
        context = ctx.getApplicationContext();
        if (unfoldTextViewHelper == null) {
            unfoldTextViewHelper = new UnfoldTextViewHelper();
        }
        return unfoldTextViewHelper;
    }


    /**
     * Returns true when the text lays out in fewer than MAX_LINE lines, that is on a single line
     * at the given width.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean hasSpecialCharacters(String text, TextPaint paint, int width) {
        //获取当前文字行数
        StaticLayout staticLayout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .build();
        int lineCount = staticLayout.getLineCount();
        return lineCount < MAX_LINE ? true : false;
    }

    /**
     * The two-font path needs API 28 for TypefaceSpan(Typeface). Example: with text "Ann" and msg
     * "Ann  hello", characters 0–3 get the medium font and 3–10 the regular one. When a truncated
     * msg is shorter than text, all of msg gets the medium font.
     */
    public static void setSpan(TextView textView, String text, String msg) {
        //android 9.0及以上用不同字体样式显示，否则直接显示文字
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(msg);
            Typeface fontRegular = ResourcesCompat.getFont(textView.getContext(), R.font.source_han_sans_cn_regular);
            Typeface fontMedium = ResourcesCompat.getFont(textView.getContext(), R.font.source_han_sans_cn_medium);
            TypefaceSpan mediumSpan = new TypefaceSpan(fontRegular);
            TypefaceSpan regularSpan = new TypefaceSpan(fontMedium);
            if (text.length() > msg.length()) {
                spannableString.setSpan(regularSpan, 0, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(regularSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(mediumSpan, text.length(), msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableString);
        } else {
            textView.setText(msg);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean getRetractContent(TextView textView, String text, String comment) {

        TextPaint textPaint;
        int contentWidth;
        int bubbleLength;
        textView.scrollTo(0, 0);
        // Two spaces separate the name from the comment; the layout width is the screen width
        // minus the qb_px_102 dimension.
        String commentContent = text + "  " + comment;
        if (TextUtils.isEmpty(commentContent)) {
            return false;
        }
        textPaint = textView.getPaint();
        contentWidth = DeviceUtils.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.qb_px_102);

        StaticLayout staticLayout = StaticLayout.Builder.obtain(commentContent, 0, commentContent.length(), textPaint, contentWidth)
                .build();
        int totalLine = staticLayout.getLineCount();
        try {
            if (totalLine > MAX_LINE) {
                // Index just before the end of the second line. Example: if line two ends at 40,
                // endPosition is 39 and a 36-character candidate is tested. If the candidate fits
                // on one line, all 39 characters are kept; otherwise 5 characters are cut (when
                // English letters appear anywhere) or 3, before "..." is added.
                int endPosition = staticLayout.getLineEnd(MAX_LINE - 1) - 1;
                String msg = commentContent.substring(0, endPosition - 3);
                if (hasSpecialCharacters(msg, textPaint, contentWidth)) {
                    msg = commentContent.substring(0, endPosition);
                } else {
                    if (InputFormatUtils.containEnglishLetters(commentContent)) {
                        bubbleLength = 5;
                    } else {
                        bubbleLength = 3;
                    }
                    msg = commentContent.substring(0, endPosition - bubbleLength);
                }
                msg = msg + "...";
                setSpan(textView, text, msg);
                // true means the text was folded; false means it fit, or a substring threw (for
                // instance a second line ending within the first few characters) and was caught.
                return true;
            } else {
                setSpan(textView, text, commentContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 设置收起文字状态
     *
     * @param textView
     */
    public void setRetractContent(TextView textView, int contentWidth, String content) {

        TextPaint textPaint = textView.getPaint();
        Context context = textView.getContext();
        // Required so the ClickableSpan below receives taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Line spacing does not move line breaks; only the line count and line positions are used.
        StaticLayout staticLayout = new StaticLayout(content, textPaint, contentWidth, Layout.Alignment.ALIGN_NORMAL, 1.5f, 0.0f, false);

        //判断当前行是否超过最大行数
        int totalLine = staticLayout.getLineCount();
        if (totalLine > MAX_LINE) {
            // Start of the third line, i.e. how many characters fit in two lines. Example: if 50
            // fit, 41 are kept (50 - 1 - 8), then "...  " and the open label are appended.
            int endPosition = staticLayout.getLineStart(MAX_LINE);
            int index = 8;
            String text = content.substring(0, endPosition - 1 - index) + "...  " + context.getString(R.string.open);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);

            //设置最后2个文字为展开按钮的样式
            ClickableSpan unfoldClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Restores the full text as plain text, which also drops the clickable span.
                    textView.setText(content);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(context, R.color.tertiaryText));
                    ds.clearShadowLayer();
                }
            };
            // Only the final two characters are clickable, which matches a two-character open
            // label.
            spannableString.setSpan(unfoldClickableSpan, text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            //如果行数不超过最大行数显示全部内容
            textView.setText(content);
        }


    }
}
