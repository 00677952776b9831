package com.cyririo.kasa.ghollak;

import static org.junit.Assert.assertEquals;

import com.cyririo.kasa.ghollak.Util.ShamsiDateUtil;

import org.junit.Test;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * ShamsiDateUtil's Gregorian-to-Shamsi conversion around year and month ends. The public methods
 * convert today only, so the dates go through the class's own converter (the private
 * SolarCalendar(Date)); the values are those of the Persian calendar.
 */
public class ShamsiDateUtilTest {

    /** The converter run on the date; it also sets util's weekday and month names. */
    private static Object solar(ShamsiDateUtil util, Date date) throws Exception {
        Class<?> solar = Class.forName(ShamsiDateUtil.class.getName() + "$SolarCalendar");
        Constructor<?> constructor = solar.getDeclaredConstructor(ShamsiDateUtil.class, Date.class);
        constructor.setAccessible(true);
        return constructor.newInstance(util, date);
    }

    private static String shamsi(Date date) throws Exception {
        Object sc = solar(new ShamsiDateUtil(), date);
        return String.format("%s/%02d/%02d", field(sc, "year"), field(sc, "month"), field(sc, "date"));
    }

    private static Object field(Object sc, String name) throws Exception {
        Field field = sc.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(sc);
    }

    private static String shamsi(int y, int m, int d) throws Exception {
        return shamsi(new GregorianCalendar(y, m - 1, d).getTime());
    }

    @Test
    public void nowruzAndEsfand() throws Exception {
        assertEquals("1401/12/29", shamsi(2023, 3, 20));
        assertEquals("1402/01/01", shamsi(2023, 3, 21));
        assertEquals("1402/12/10", shamsi(2024, 2, 29));
        assertEquals("1402/12/29", shamsi(2024, 3, 19));
        assertEquals("1403/01/01", shamsi(2024, 3, 20));
        // 1403 is a leap year: Esfand 30
        assertEquals("1403/12/30", shamsi(2025, 3, 20));
        assertEquals("1404/01/01", shamsi(2025, 3, 21));
        assertEquals("1403/10/12", shamsi(2025, 1, 1));
        assertEquals("1404/10/11", shamsi(2026, 1, 1));
    }

    @Test
    public void monthEnds() throws Exception {
        assertEquals("1402/01/31", shamsi(2023, 4, 20));
        assertEquals("1402/02/01", shamsi(2023, 4, 21));
        assertEquals("1403/06/31", shamsi(2024, 9, 21));
        assertEquals("1403/07/01", shamsi(2024, 9, 22));
        assertEquals("1404/06/31", shamsi(2025, 9, 22));
        assertEquals("1404/07/01", shamsi(2025, 9, 23));
        assertEquals("1402/09/30", shamsi(2023, 12, 21));
        assertEquals("1402/10/01", shamsi(2023, 12, 22));
        assertEquals("1403/09/30", shamsi(2024, 12, 20));
        assertEquals("1403/10/01", shamsi(2024, 12, 21));
    }

    /** What the app calls: today, as yyyy/MM/dd with two-digit month and day, its year and weekday. */
    @Test
    public void today() throws Exception {
        String today = ShamsiDateUtil.getCurrentShamsiDate();
        assertEquals(shamsi(new Date()), today);
        assertEquals(today.substring(0, 4), String.valueOf(ShamsiDateUtil.GetCurrentShamsiYear()));

        ShamsiDateUtil now = new ShamsiDateUtil(), util = new ShamsiDateUtil();
        solar(now, new Date());
        assertEquals(now.strWeekDay, util.day_of_week());
        assertEquals(now.strMonth, util.strMonth);
    }
}
