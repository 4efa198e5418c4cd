package com.velbelix.gjyunyingw.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The booking form accepts an ID number only when the validator hands back a 15- or 18-character number. */
public class IDCardValidateTest {

    @Test
    public void acceptsNumbersWithARightCheckCharacter() {
        assertEquals("11010519491231002X", IDCardValidate.validate_effective("11010519491231002x"));
        assertEquals("110105491231002", IDCardValidate.validate_effective("110105491231002"));
    }

    @Test
    public void explainsWhyANumberIsRefused() {
        assertEquals("身份证无效，不是合法的身份证号码", IDCardValidate.validate_effective("110105194912310021"));
        assertEquals("身份证生日无效", IDCardValidate.validate_effective("110105194902300021"));
        assertEquals("身份证号码应为15位或18位", IDCardValidate.validate_effective("1101051949"));
    }
}
