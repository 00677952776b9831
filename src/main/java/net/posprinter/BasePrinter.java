package net.posprinter;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class BasePrinter {

    /** The printer's connection: commands are written to it and the printer's replies read from it. */
    protected final IDeviceConnection reader;
    protected String charsetName = "GBK";

    public BasePrinter(IDeviceConnection deviceConnection) {
        this.reader = deviceConnection;
    }

    public BasePrinter sendData(byte[] commands) {
        if (commands.length > 0) reader.sendData(commands);
        return this;
    }

    /** Sends the commands joined as one write, so they reach the printer together and in order. */
    public BasePrinter sendData(List<byte[]> commands) {
        ByteArrayOutputStream orders = new ByteArrayOutputStream();
        for (byte[] command : commands) appendBytes(orders, command);
        return sendData(orders.toByteArray());
    }

    protected byte[] strToBytes(String str) {
        try {
            return str.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    protected void appendBytes(ByteArrayOutputStream orders, byte[] bytes) {
        orders.write(bytes, 0, bytes.length);
    }
}
