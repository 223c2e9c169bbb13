/*
 * Trims commas from both ends of strings and joins two such strings with a single comma. merge
 * calls trimCommas on each input first, so stray commas at the edges never double up at the joint.
 */
package app.core;

import android.text.TextUtils;

public final class CommaStrings extends StringMerger {
    // Strips leading and trailing commas; a string made only of commas yields null.
    public static String trimCommas(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Counts the leading commas. For ",,a," start ends at 1.
        int start = 0;
        for (int index = 0; index < text.length() && text.charAt(index) == ','; index++) {
            start++;
        }
        // Walks back past trailing commas. For ",,a," length ends at 3, so the result is "a". For
        // ",,," start is 3 and length is 0.
        int length = text.length();
        for (; length > 0 && text.charAt(length - 1) == ','; length--) {
        }
        if (length < start) {
            return null;
        }
        // The original instance is returned when there is nothing to strip.
        return (start == 0 && length == text.length()) ? text : text.substring(start, length);
    }

    @Override
    public final String merge(String first, String second) {
        String trimmedFirst = trimCommas(first);
        String trimmedSecond = trimCommas(second);
        // An empty or null side yields the other side unchanged, so ",a" merged with "," gives
        // "a".
        if (TextUtils.isEmpty(trimmedFirst)) {
            return trimmedSecond;
        }
        if (TextUtils.isEmpty(trimmedSecond)) {
            return trimmedFirst;
        }
        // Capacity is the two parts plus one separator, so "a," and ",b" become "a,b".
        StringBuilder sb = new StringBuilder(trimmedFirst.length() + 1 + trimmedSecond.length());
        sb.append(trimmedFirst).append(",").append(trimmedSecond);
        return sb.toString();
    }
}
