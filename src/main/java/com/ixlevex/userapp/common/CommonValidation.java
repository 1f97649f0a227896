/*
 * Static input checks, each answering whether an input is rejected.
 */
package com.ixlevex.userapp.common;

/**
 * Input rules. Both return true for an input that fails the rule, which is how every caller reads
 * them.
 */
public class CommonValidation {

    /** True when the text is missing or blank. */
    public static boolean Validation(String text) {
        // Text of only spaces counts as blank, because trim removes the spaces.
        return text == null || text.trim().isEmpty();
    }

    /** True when the text is not a mobile number of the +967 dial code (9 digits, 70/71/73/77/78). */
    public static boolean isValidPhone(String mobile) {
        // matches must cover the whole text, so 771234567 passes, while a number with a leading
        // plus or with spaces is rejected.
        return mobile == null || !mobile.matches("7[01378][0-9]{7}");
    }
}
