/*
 * Checks the ID-number and name validators that the card binding relies on, with passing and
 * failing inputs for each.
 */
package com.telnonia.baselib.utils.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks the bank-card binding rests on: the card holder's ID number and name. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

    @Test
    public void idNumbersNeedTheirCheckCharacter() {
        // The final character is accepted in either upper or lower case.
        assertTrue(Validator.isValidIdCard("11010519491231002X"));
        assertTrue(Validator.isValidIdCard("11010519491231002x"));
        // The same first seventeen characters with a different final character fail, and so does a
        // string one character short.
        assertFalse(Validator.isValidIdCard("110105194912310021"));
        assertFalse(Validator.isValidIdCard("11010519491231002"));
    }

    @Test
    public void namesAreTwoOrMoreChineseCharacters() {
        assertTrue(Validator.isValidName("", "张三"));
        assertTrue(Validator.isValidName("", "阿依古丽·买买提"));
        // A single character fails, and so does an otherwise valid name with a digit appended.
        assertFalse(Validator.isValidName("", "张"));
        assertFalse(Validator.isValidName("", "张三1"));
    }
}
