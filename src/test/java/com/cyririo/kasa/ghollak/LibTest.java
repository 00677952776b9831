/*
 * Checks Lib's string helpers: Persian and Arabic-Indic digits to ASCII and back, with other
 * characters left alone, thousands grouping with commas, and removing that grouping.
 */
package com.cyririo.kasa.ghollak;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Lib's digit conversions (what reaches the server and the screens) and amount formatting. */
public class LibTest {

    @Test
    public void digitConversions() {
        assertEquals("0123456789", Lib.englishNumber("۰۱۲۳۴۵۶۷۸۹"));
        assertEquals("0123456789", Lib.englishNumber("٠١٢٣٤٥٦٧٨٩"));
        // Persian and Arabic-Indic digits are converted in one pass, while the letter, the dash
        // and the ASCII digits pass through.
        assertEquals("1403/01/09 ب-x 09", Lib.convertPersianToEnglish("۱۴۰۳/٠١/۰۹ ب-x 09"));
        assertEquals("", Lib.englishNumber(""));
        assertEquals("۰۱۲۳۴۵۶۷۸۹", Lib.persianNumber("0123456789"));
        // ASCII digits are converted, and digits that are already Persian stay as they are.
        assertEquals("۱۴۰۳/۰۱/۰۹ ب-x ۰۹", Lib.persianNumber("1403/01/09 ب-x ۰۹"));
    }

    @Test
    public void amountFormatting() {
        // Commas go every three digits counted from the right: 1234567 splits into 1, 234, 567.
        assertEquals("1,234,567", Lib.formatAmount("1234567"));
        assertEquals("123,456", Lib.formatAmount("123456"));
        assertEquals("12,345", Lib.formatAmount("12345"));
        assertEquals("1,000", Lib.formatAmount("1000"));
        assertEquals("999", Lib.formatAmount("999"));
        assertEquals("5", Lib.formatAmount("5"));
        assertEquals("", Lib.formatAmount(""));
        // typed into a field that already shows commas: grouped anew
        assertEquals("1,234,567", Lib.formatAmount("123,4567"));
        // The minus sign stays in front and is not counted as a digit, so no comma follows it.
        assertEquals("-123,456", Lib.formatAmount("-123456"));
        assertEquals("1234567", Lib.removeFormatting("1,234,567"));
        assertEquals("", Lib.removeFormatting(""));
    }
}
