package net.posprinter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.cyririo.kasa.ghollak.Stubs;

import net.posprinter.model.AlgorithmType;
import net.posprinter.posprinterface.IConnectListener;
import net.posprinter.posprinterface.IDataCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The ESC/POS bytes POSPrinter writes for the app's receipts and test page, and the network
 * connection's failure path.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterBytesTest {

    /** Takes the place of the connection: keeps what the printer would receive. */
    private static class Recorder implements IDeviceConnection {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        @Override public void connect(String info, IConnectListener listener) {}
        @Override public boolean isConnect() { return true; }
        @Override public void close() {}
        @Override public void sendData(byte[] data) { bytes.write(data, 0, data.length); }
        @Override public void readData(int timeout, IDataCallback callback) {}
    }

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) result[i] = (byte) values[i];
        return result;
    }

    @Test
    public void commandBytes() {
        Recorder recorder = new Recorder();
        new POSPrinter(recorder).initializePrinter().printString("T").feedLine(1).printString("")
                .feedLine(3).cutPaper();
        assertArrayEquals(bytes(0x1B, 0x40, 'T', 0x0A, 0x0A, 0x0A, 0x0A, 0x1D, 0x56, 0x01), recorder.bytes.toByteArray());

        // 9 x 2: black, white, transparent, black, dark grey, light grey, black at 1/4 alpha, red, black;
        // then a row with one black dot at 6 and a transparent dot at 8
        Bitmap bitmap = Bitmap.createBitmap(9, 2, Bitmap.Config.ARGB_8888);
        int[] row0 = {Color.BLACK, Color.WHITE, Color.TRANSPARENT, Color.BLACK, 0xFF404040, 0xFFC0C0C0,
                0x40000000, Color.RED, Color.BLACK};
        for (int x = 0; x < 9; x++) {
            bitmap.setPixel(x, 0, row0[x]);
            bitmap.setPixel(x, 1, x == 6 ? Color.BLACK : x == 8 ? Color.TRANSPARENT : Color.WHITE);
        }
        recorder = new Recorder();
        new POSPrinter(recorder).printBitmap(bitmap, 1, 9, 0, AlgorithmType.None);
        assertArrayEquals(bytes(0x1B, 0x61, 0x01,
                0x1D, 0x76, 0x30, 0x00, 0x02, 0x00, 0x02, 0x00, 0x99, 0x80, 0x02, 0x00,
                0x1B, 0x61, 0x00), recorder.bytes.toByteArray());

        // a receipt taller than 312 dots goes out in strips of 312 rows
        recorder = new Recorder();
        Bitmap tall = Bitmap.createBitmap(16, 313, Bitmap.Config.ARGB_8888);
        tall.setPixel(15, 312, Color.BLACK);
        new POSPrinter(recorder).printBitmap(tall, 1, 16, 0, AlgorithmType.None);
        byte[] sent = recorder.bytes.toByteArray();
        assertEquals(3 + 8 + 2 * 312 + 8 + 2 + 3, sent.length);
        assertArrayEquals(bytes(0x1D, 0x76, 0x30, 0x00, 0x02, 0x00, 312 % 256, 312 / 256), Arrays.copyOfRange(sent, 3, 11));
        assertArrayEquals(bytes(0x1D, 0x76, 0x30, 0x00, 0x02, 0x00, 0x01, 0x00, 0x00, 0x01),
                Arrays.copyOfRange(sent, 3 + 8 + 2 * 312, sent.length - 3));

        // PDF417 with the defaults: columns and rows automatic, module 3 x 3, error correction by
        // level 0, then the stored data and the print
        recorder = new Recorder();
        new POSPrinter(recorder).printPDF417("AB");
        assertArrayEquals(bytes(0x1B, 0x61, 0x00,
                0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x41, 0x00, 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x42, 0x00,
                0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x43, 0x03, 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x44, 0x03,
                0x1D, 0x28, 0x6B, 0x04, 0x00, 0x30, 0x45, 0x30, 0x30,
                0x1D, 0x28, 0x6B, 0x05, 0x00, 0x30, 0x50, 0x30, 'A', 'B',
                0x1D, 0x28, 0x6B, 0x03, 0x00, 0x30, 0x51, 0x30), recorder.bytes.toByteArray());
    }

    @Test
    public void networkConnectFails() throws Exception {
        IDeviceConnection connection = POSConnect.createDevice(3);
        connection.close();
        // nothing listens on 127.0.0.2:9100; the others are no IPv4 address
        for (String address : new String[]{"127.0.0.2", "", "127.0.0", "127.0.0.256"}) {
            int[] code = {0};
            String[] info = {null};
            connection.connect(address, (c, msg, data) -> {
                code[0] = c;
                info[0] = data;
            });
            Stubs.await(() -> code[0] != 0);
            assertNotEquals(address, 1, code[0]);
            assertEquals(address, info[0]);
            assertFalse(connection.isConnect());
        }

        // an outcome that arrives after close is not reported
        int[] late = {0};
        int[] next = {0};
        connection.connect("127.0.0.2", (c, msg, data) -> late[0] = c);
        connection.close();
        connection.close();
        connection.connect("", (c, msg, data) -> next[0] = c);
        Stubs.await(() -> next[0] != 0);
        assertEquals(0, late[0]);

        // without a connection writes are dropped and a read gets null
        connection.sendData(new byte[]{1});
        byte[][] read = {new byte[1]};
        boolean[] answered = {false};
        connection.readData(100, data -> {
            read[0] = data;
            answered[0] = true;
        });
        Stubs.await(() -> answered[0]);
        assertNull(read[0]);
        connection.close();
    }
}
