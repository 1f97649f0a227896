/*
 * Checks that both CommonValidation methods return true for input they reject. Validation rejects
 * blank text. isValidPhone accepts the nine-digit string starting 77 and rejects eight digits, a
 * leading 5 and a letter.
 */
package com.ixlevex.userapp.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommonValidationTest {

    @Test
    public void emptyTextIsInvalid() {
        assertTrue(CommonValidation.Validation("  "));
        assertFalse(CommonValidation.Validation("771000001"));
    }

    @Test
    public void onlyYemeniMobilesAreValid() {
        assertFalse(CommonValidation.isValidPhone("771000001"));
        assertTrue(CommonValidation.isValidPhone("77100000"));
        assertTrue(CommonValidation.isValidPhone("571000001"));
        assertTrue(CommonValidation.isValidPhone("77100000a"));
    }
}
