package com.pl.getaway.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class StringUtil {

    /**
     * HTML for Html.fromHtml: the text in the theme colour.
     */
    public static String highlight(String text) {
        return font("#0A7F6A", text);
    }

    /**
     * HTML for Html.fromHtml: a rise, in red.
     */
    public static String highlightIncrease(String text) {
        return font("#E53935", text);
    }

    /**
     * HTML for Html.fromHtml: a fall, in green.
     */
    public static String highlightDecrease(String text) {
        return font("#43A047", text);
    }

    private static String font(String color, String text) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    /**
     * The text with the first occurrence of highlight in the colour and typeface style.
     */
    public static CharSequence highlightSpan(String text, String highlight, int color, Typeface typeface) {
        return highlightSpan(text, highlight, color, typeface, 0);
    }

    /**
     * As above, and the highlight set to sizePx pixels when sizePx is above 0.
     */
    public static CharSequence highlightSpan(String text, String highlight, int color, Typeface typeface, int sizePx) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(highlight);
        if (start < 0) {
            return spannable;
        }
        int end = start + highlight.length();
        spannable.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(typeface.getStyle()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (sizePx > 0) {
            spannable.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
