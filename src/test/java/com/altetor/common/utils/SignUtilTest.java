/*
 * Checks that doSign refuses a blank timestamp with IllegalArgumentException and that a null
 * secret gives the same sign as an empty one.
 */
package com.altetor.common.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

public class SignUtilTest {

    @Test
    public void blankTimestampIsRefusedAndNullSecretIsEmpty() {
        assertThrows(IllegalArgumentException.class, () -> SignUtil.doSign(" ", "abc"));
        assertEquals(SignUtil.doSign("1700000000", ""), SignUtil.doSign("1700000000", null));
    }
}
