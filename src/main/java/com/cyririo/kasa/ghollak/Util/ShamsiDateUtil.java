/*
 * Converts the current moment into solar-calendar year, month and day numbers using day-of-year
 * arithmetic, and also formats the current Gregorian date and time as plain strings. The inner
 * SolarCalendar does the conversion in its constructor. It stores the numbers in its own fields
 * and writes a month label and a weekday label into the enclosing instance's public string fields.
 * The static helpers create a throwaway outer instance only so they can build the non-static inner
 * class, then read its fields. Anyone reading the labels must first run a conversion on the same
 * outer instance.
 */
package com.cyririo.kasa.ghollak.Util;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the labels written by the last SolarCalendar created through this instance; on a fresh
 * instance both labels are empty strings.
 */
public class ShamsiDateUtil {


    /**
     * Written by calcSolarCalendar from Date.getDay(), so it stays empty until a conversion runs
     * on this instance.
     */
    public  String strWeekDay = "";
    /**
     * Written from the computed solar month; if month falls outside 1 to 12 the previous value is
     * kept.
     */
    public  String strMonth = "";


    /**
     * No field is zero-padded, so month 3, day 5 at 9:04:07 comes out as the year followed by
     * "-3-5 9:4:7".
     */
    public String nowDate()
    {

        Calendar ca = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; the time parts come from the Date returned
        // by getTime, in the default time zone.
        String date =String.valueOf(ca.get(Calendar.YEAR))+"-"+String.valueOf(ca.get(Calendar.MONTH)+1)+"-"+String.valueOf(ca.get(Calendar.DAY_OF_MONTH))+" "+
                String.valueOf(ca.getTime().getHours())+":"+String.valueOf(ca.getTime().getMinutes())+":"+String.valueOf(ca.getTime().getSeconds());

        return date;
    }


    /**
     * Gives the same unpadded date part as nowDate, but with slashes and no time; month 3, day 5
     * ends in "/3/5".
     */
    public String nowdate()
    {

        Calendar ca = Calendar.getInstance();
        String date =String.valueOf(ca.get(Calendar.YEAR))+"/"+String.valueOf(ca.get(Calendar.MONTH)+1)+"/"+String.valueOf(ca.get(Calendar.DAY_OF_MONTH));
        return date;
    }


    /**
     * The year is unpadded while the month and day are padded to two digits, so solar month 1, day
     * 7 ends in "/01/07".
     */
    public static String getCurrentShamsiDate() {
        // Passed to String.format so the padded numbers use this locale rather than the device
        // default.
        Locale LOCALE_US = new Locale("en_US");

        // SolarCalendar is a non-static inner class, so an outer instance is needed to create it;
        // its no-argument constructor converts the current date at once.
        ShamsiDateUtil shamsiDateUtil = new ShamsiDateUtil();
        SolarCalendar sc = shamsiDateUtil.new SolarCalendar();
        return (String.valueOf(sc.year)+"/"+String.format(LOCALE_US,"%02d",sc.month)+"/"+String.format(LOCALE_US,"%02d",sc.date));
    }

    /**
     * Runs the same conversion as getCurrentShamsiDate but returns only the solar year as a
     * number.
     */
    public static int GetCurrentShamsiYear() {
        ShamsiDateUtil shamsiDateUtil = new ShamsiDateUtil();
        SolarCalendar sc = shamsiDateUtil.new SolarCalendar();
        return sc.year;
    }

    public String day_of_week()
    {

        Date MiladiDate = new Date();

        // The created object is discarded; only its side effect of setting strWeekDay on this
        // instance is kept.
        new SolarCalendar().calcSolarCalendar(MiladiDate);
        return strWeekDay;
    }


    /**
     * Uses the Gregorian calendar rather than the solar conversion, has its own label array and
     * never touches strWeekDay.
     */
    public String day_of_week(int yyyy, int mm, int dd)
    {

        Calendar calendar = Calendar.getInstance();
        // mm goes to Calendar.set unchanged, so it must be zero-based (0 is January). The calendar
        // is lenient by default, so out-of-range days roll into a neighbouring month.
        calendar.set(yyyy, mm, dd);

        String[] days = new String[] { "\u06cc\u06a9\u0634\u0646\u0628\u0647",
                "\u062f\u0648\u0634\u0646\u0628\u0647", "\u0633\u0634\u0646\u0628\u0647", "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647",
                "\u067e\u0646\u062c\u0634\u0646\u0628\u0647", "\u062c\u0645\u0639\u0647", "\u0634\u0646\u0628\u0647" };

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday)
        return days[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Each instance holds one converted date; both constructors run calcSolarCalendar, so the
     * fields are set as soon as the object exists.
     */
    private class SolarCalendar {
        /**
         * After a conversion these hold the solar day of month, the month from 1 to 12, and the
         * solar year.
         */
        int date;
        int month;
        int year;

        public SolarCalendar() {

            Date MiladiDate = new Date();
            calcSolarCalendar(MiladiDate);
        }

        public SolarCalendar(Date MiladiDate)

        {
            calcSolarCalendar(MiladiDate);
        }

        /**
         * Turns the Gregorian date into a day-of-year count. Days past the cut-off fill 31-day
         * months 1 to 6, then 30-day months from 7 on. Days up to the cut-off are shifted and
         * counted into 30-day months from 10 on, in the previous solar year.
         */
        private void calcSolarCalendar(Date MiladiDate) {
            int gy, gm, gd, weekDay;

            // The deprecated Date getters store the year minus 1900 and a zero-based month, hence
            // the corrections.
            gy = MiladiDate.getYear() + 1900;
            gm = MiladiDate.getMonth() + 1;
            gd = MiladiDate.getDate();

            // getDay gives 0 for Sunday through 6 for Saturday, which the weekday switch at the
            // end relies on.
            weekDay = MiladiDate.getDay();

            // Cumulative days before each month in a common year, indexed by zero-based month;
            // gdm2 adds the extra February day from March onward.
            int[] gdm = new int[]{0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
            int[] gdm2 = new int[]{0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};

            // Years not divisible by 4 use the common-year table; years divisible by 4 use gdm2,
            // with a different cut-off before 1996.
            if (gy % 4 != 0) {
                date = (gdm[gm - 1] + gd);
                // Day-of-year 21 March is 59 + 21 = 80 here, which passes the cut-off and becomes
                // solar month 1, day 1.
                if (date > 79) {
                    date = date - 79;
                    // 186 is six 31-day months. A remainder of 0 means the last day of the
                    // previous month, so 186 gives month 6, day 31 rather than month 7, day 0.
                    if (date <= 186) {
                        switch (date % 31) {
                            case 0:
                                month = date / 31;
                                date = 31;
                                break;
                            default:
                                month = (date / 31) + 1;
                                date = (date % 31);
                                break;
                        }
                        year = gy - 621;
                    } else {
                        // Past the 31-day months the count restarts in 30-day months; 187 becomes
                        // 1, giving month 7, day 1.
                        date = (date - 186);
                        switch (date % 30) {
                            case 0:
                                month = (date / 30) + 6;
                                date = 30;
                                break;
                            default:
                                month = (date / 30) + 7;
                                date = (date % 30);
                                break;
                        }
                        year = gy - 621;
                    }
                } else {
                    // The shift is 11 when the Gregorian year is after 1996 and leaves remainder 1
                    // modulo 4; otherwise it is 10.
                    if ((gy > 1996) && (gy % 4 == 1)) {
                        date = date + 11;
                    } else {
                        date = date + 10;
                    }
                    // With a shift of 10, 1 January gives 11, which is month 10, day 11; a total
                    // of 30 gives month 10, day 30.
                    switch (date % 30) {
                        case 0:
                            month = (date / 30) + 9;
                            date = 30;
                            break;
                        default:
                            month = (date / 30) + 10;
                            date = (date % 30);
                            break;
                    }
                    // These days belong to the solar year that began during the previous Gregorian
                    // year, hence 622 rather than 621.
                    year = gy - 622;

                }
            } else {
                // In a leap year 21 March is 60 + 21 = 81.
                date = (gdm2[gm - 1] + gd);
                // Before 1996 the cut-off is 80 and the shift below is always 10; from 1996 on,
                // the same cut-off of 79 as in common years is used.
                if (gy < 1996) {
                    if (date > 80) {
                        date = date - 80;
                        if (date <= 186) {
                            switch (date % 31) {
                                case 0:
                                    month = date / 31;
                                    date = 31;
                                    break;
                                default:
                                    month = (date / 31) + 1;
                                    date = (date % 31);
                                    break;
                            }
                            year = gy - 621;
                        } else {
                            date = (date - 186);
                            switch (date % 30) {
                                case 0:
                                    month = (date / 30) + 6;
                                    date = 30;
                                    break;
                                default:
                                    month = (date / 30) + 7;
                                    date = (date % 30);
                                    break;
                            }
                            year = gy - 621;
                        }
                    } else {
                        date = date + 10;
                        switch (date % 30) {
                            case 0:
                                month = (date / 30) + 9;
                                date = 30;
                                break;
                            default:
                                month = (date / 30) + 10;
                                date = (date % 30);
                                break;
                        }
                        year = gy - 622;
                    }
                } else {
                    if (date > 79) {
                        date = date - 79;
                        if (date <= 186) {
                            switch (date % 31) {
                                case 0:
                                    month = date / 31;
                                    date = 31;
                                    break;
                                default:
                                    month = (date / 31) + 1;
                                    date = (date % 31);
                                    break;
                            }
                            year = gy - 621;
                        } else {
                            date = (date - 186);
                            switch (date % 30) {
                                case 0:
                                    month = (date / 30) + 6;
                                    date = 30;
                                    break;
                                default:
                                    month = (date / 30) + 7;
                                    date = (date % 30);
                                    break;
                            }
                            year = gy - 621;
                        }
                    } else {
                        date = date + 10;
                        switch (date % 30) {
                            case 0:
                                month = (date / 30) + 9;
                                date = 30;
                                break;
                            default:
                                month = (date / 30) + 10;
                                date = (date % 30);
                                break;
                        }
                        year = gy - 622;

                    }
                }

            }

            // Assigns a fixed label to each solar month number.
            switch (month) {
                case 1:
                    strMonth = "\u0641\u0631\u0648\u0631\u062f\u064a\u0646";
                    break;
                case 2:
                    strMonth = "\u0627\u0631\u062f\u064a\u0628\u0647\u0634\u062a";
                    break;
                case 3:
                    strMonth = "\u062e\u0631\u062f\u0627\u062f";
                    break;
                case 4:
                    strMonth = "\u062a\u064a\u0631";
                    break;
                case 5:
                    strMonth = "\u0645\u0631\u062f\u0627\u062f";
                    break;
                case 6:
                    strMonth = "\u0634\u0647\u0631\u064a\u0648\u0631";
                    break;
                case 7:
                    strMonth = "\u0645\u0647\u0631";
                    break;
                case 8:
                    strMonth = "\u0622\u0628\u0627\u0646";
                    break;
                case 9:
                    strMonth = "\u0622\u0630\u0631";
                    break;
                case 10:
                    strMonth = "\u062f\u064a";
                    break;
                case 11:
                    strMonth = "\u0628\u0647\u0645\u0646";
                    break;
                case 12:
                    strMonth = "\u0627\u0633\u0641\u0646\u062f";
                    break;
            }

            // Assigns a fixed label to each getDay value and stores it in the enclosing
            // strWeekDay.
            switch (weekDay) {
                case 0:
                    strWeekDay = "\u064a\u06a9\u0634\u0646\u0628\u0647";
                    break;
                case 1:

                    strWeekDay = "\u062f\u0648\u0634\u0646\u0628\u0647";
                    break;
                case 2:
                    strWeekDay = "\u0633\u0647 \u0634\u0646\u0628\u0647";
                    break;
                case 3:

                    strWeekDay = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
                    break;
                case 4:

                    strWeekDay = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
                    break;
                case 5:

                    strWeekDay = "\u062c\u0645\u0639\u0647";
                    break;
                case 6:

                    strWeekDay = "\u0634\u0646\u0628\u0647";
                    break;
            }

        }

    }
}
