/*
 * Checks that Pregnant.getTime counts weeks and days from 280 days before the due date, and gives
 * 0 weeks 0 days for dates before that start.
 */
package com.telnonia.fetalheart.bean;

import static org.junit.Assert.assertArrayEquals;

import java.util.Calendar;

import org.junit.Test;

public class PregnantTest {
    private static Calendar daysBefore(Calendar due, int days) {
        Calendar c = (Calendar) due.clone();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }

    @Test
    public void weekAndDayCountFrom280DaysBeforeTheDueDate() {
        Calendar due = Calendar.getInstance();
        due.set(2025, Calendar.JUNE, 30, 12, 0, 0);
        // 100 days before the due date is day 180: 25 weeks (175 days) plus 5.
        assertArrayEquals(new int[]{25, 5}, Pregnant.getTime(due, daysBefore(due, 100)));
        assertArrayEquals(new int[]{40, 0}, Pregnant.getTime(due, due));
        assertArrayEquals(new int[]{0, 0}, Pregnant.getTime(due, daysBefore(due, 300)));
    }
}
