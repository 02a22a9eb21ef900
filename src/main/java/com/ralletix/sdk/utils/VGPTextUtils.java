/*
 * String helpers for word capitalisation, a regular-expression email check and locale-aware
 * formatting.
 */
package com.ralletix.sdk.utils;

import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VGPTextUtils {
    /**
     * Upper-cases the first letter at the start or after any whitespace; non-letters leave the
     * flag set, so "hello 3rd" becomes "Hello 3Rd". Null or empty input is returned as given.
     */
    public static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();

    }

    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    public static String formatText(String resourceString, String... args) {
        // The cast hands the strings over as the varargs array itself, so each one fills one
        // format specifier.
        return String.format(Locale.getDefault(), resourceString, (Object[]) args);
    }
}
