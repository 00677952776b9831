package net.posprinter.model;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

import net.posprinter.IDeviceConnection;

/**
 * A text table: rows of cells, each column a fixed number of printed characters wide (counted
 * as bytes in the printer's charset, so a double-byte character takes two).
 */
public class PTable {

    private final int[] widths;
    private final List<String[]> rows;

    public PTable(int[] widths, List<String[]> rows) {
        this.widths = widths;
        this.rows = rows;
    }

    /** Sends each row as one line, every cell cut or padded with spaces to its column's width. */
    public void print(IDeviceConnection connection, String charsetName) throws UnsupportedEncodingException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String[] row : rows) {
            for (int i = 0; i < widths.length; i++) {
                String cell = i < row.length && row[i] != null ? row[i] : "";
                int used = 0;
                for (int c = 0; c < cell.length(); ) {
                    int end = c + Character.charCount(cell.codePointAt(c));
                    byte[] bytes = cell.substring(c, end).getBytes(charsetName);
                    if (used + bytes.length > widths[i]) break;
                    out.write(bytes, 0, bytes.length);
                    used += bytes.length;
                    c = end;
                }
                for (; used < widths[i]; used++) out.write(' ');
            }
            out.write('\n');
        }
        byte[] data = out.toByteArray();
        if (data.length > 0) connection.sendData(data);
    }
}
