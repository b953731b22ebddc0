/*
 * Checks two Utils helpers: date parsing gives epoch milliseconds for English day and month names
 * and 0 for text it cannot parse, and JSON conversion gives null for blank or malformed input.
 */
package com.elvalin.tribun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elvalin.tribun.models.User;
import com.elvalin.tribun.utils.Utils;

import java.util.Date;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void feedAndTweetDatesParseWithEnglishNamesAndOthersGiveZero() {
        String pattern = "EEE MMM dd HH:mm:ss ZZZZZ yyyy";
        Date date = new Date(1797501600000L);
        assertEquals(date.getTime(), Utils.getTimeMillisFromDate(date.toString(), pattern));
        assertEquals(1797501600000L, Utils.getTimeMillisFromDate("Thu Dec 17 10:00:00 +0000 2026", pattern));
        // A Turkish month name does not match the pattern, so the helper gives 0 instead of
        // throwing.
        assertEquals(0, Utils.getTimeMillisFromDate("17 Aralık 2026", pattern));
        assertEquals(0, Utils.getTimeMillisFromDate("", "yyyy-MM-dd'T'HH:mm:ss"));
    }

    @Test
    public void blankOrBrokenJsonGivesNoModel() {
        assertNull(Utils.convertToModel("", User.class));
        assertNull(Utils.convertToModel("{\"uid\": [", User.class));
        assertEquals("x", Utils.convertToModel("{\"uid\": \"x\"}", User.class).getUid());
    }
}
