/*
 * Name helpers: two-letter initials for an avatar, and conversion to title case.
 */
package com.prisazo.stxaviers.utils;

public class StringUtil {

    public static String textProfile(String name) {
        // Takes the first letter of the first and last words, e.g. "  meera k sharma " gives "MS".
        // A blank name splits into one empty word and returns "".
        String[] words = name.trim().split("\\s+");
        if (words[0].isEmpty()) {
            return "";
        }
        String initials = words[0].substring(0, 1);
        if (words.length > 1) {
            initials += words[words.length - 1].substring(0, 1);
        }
        return initials.toUpperCase();
    }

    public static String ToTitleCase(String text) {
        StringBuilder titleCase = new StringBuilder();
        boolean nextTitleCase = true;
        // Lowercases everything first, then capitalizes only the character after whitespace, e.g.
        // "ANITA joseph" gives "Anita Joseph". Parts after a hyphen stay lowercase.
        for (char c : text.toLowerCase().toCharArray()) {
            if (Character.isWhitespace(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            }
            titleCase.append(c);
        }
        return titleCase.toString();
    }
}
