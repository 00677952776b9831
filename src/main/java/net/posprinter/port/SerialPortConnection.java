/*
 * Opens a serial device described by a "path,baud" string through SerialControl, keeps its output
 * and input streams, and serves writes and polled reads on them until close() releases everything.
 * The inherited connected flag is the shared state: open() sets it, a failed write or close()
 * clears it, and write() and read() refuse to touch the streams while it is false. open() must
 * succeed before data can move.
 */
package net.posprinter.port;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.posprinter.result.PortResult;
import net.posprinter.result.ResultCode;
import net.posprinter.serial.SerialControl;

/**
 * 串口连接方式
 */
public class SerialPortConnection extends PortConnection {
    private SerialControl serialControl;
    private OutputStream outputStream;
    private InputStream inputStream;
    @Override
    public PortResult open(String info) {
        // Any exception here (a non-numeric baud from Integer.parseInt, or a failure while
        // SerialControl opens the device) is turned into an OpenPortFailed result. For example,
        // "/dev/ttyS1,9600" splits into two parts and proceeds, while "/dev/ttyS1" gives one part
        // and fails before the device is touched; parts after the second are ignored.
        try {
            //info的格式 "端口号,波特率"
            String[] infos = info.split(",");
            if (infos.length < 2)
                return new PortResult(ResultCode.OpenPortFailed, "info Format error!");
            serialControl = new SerialControl(new File(infos[0]), Integer.parseInt(infos[1]), 0);
            outputStream = serialControl.getOutputStream();
            inputStream = serialControl.getInputStream();
            // Set only after both streams were obtained, so an exception above never reaches this
            // line.
            connected = true;
        } catch (Exception e) {
            e.printStackTrace();
            return new PortResult(ResultCode.OpenPortFailed, e.getMessage());
        }

        return new PortResult(ResultCode.OpenPortSuccess, "Open Serial port success !\n");
    }

    @Override
    public PortResult write(byte[] b, int off, int len) {
        // After any IOException the flag is cleared, so later writes fail at this check until
        // open() runs again.
        if (!connected) return new PortResult(ResultCode.WriteDataFailed, "serial port was closed !\n");
        try {
            outputStream.write(b, off, len);
        } catch (IOException e) {
            e.printStackTrace();
            connected = false;
            return new PortResult(ResultCode.WriteDataFailed, e.toString());
        }

        // len is reported as the count sent and is stored as the result's writeLength because the
        // status is WriteDataSuccess.
        return new PortResult(ResultCode.WriteDataSuccess, "Send " + len + " bytes .\n", len);
    }

    @Override
    public void close() {
        // The connected flag is cleared only inside this branch, so it changes only when an output
        // stream exists.
        if (outputStream != null) {
            connected = false;
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            outputStream = null;
        }

        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            inputStream = null;
        }

        // The streams are closed and dropped before the SerialControl that supplied them is
        // closed.
        if (serialControl != null) {
            serialControl.close();
            serialControl = null;
        }
    }

    @Override
    public PortResult read() {
        if (connected && serialControl != null) {
            try {
                // The read does not block; it takes only what is already buffered. With av = 0 it
                // returns ReadDataFailed "NO DATA", so callers poll. The data array has av bytes
                // even if read() returns fewer.
                int av = inputStream.available();

                if (av > 0) {
                    byte[] cb = new byte[av];
                    int readLen = inputStream.read(cb, 0, av);
                    PortResult pr = new PortResult(ResultCode.ReadDataSuccess, "Read " + readLen + " bytes .\n", readLen);
                    pr.setData(cb);
                    return pr;
                } else {
                    return new PortResult(ResultCode.ReadDataFailed, "NO DATA");
                }
            } catch (Exception e) {

                // Unlike write(), a read exception leaves connected unchanged.
                return new PortResult(ResultCode.ReadDataFailed, e.toString());
            }
        } else {
            return new PortResult(ResultCode.ReadDataFailed, "Serial port was close !\n");
        }
    }

    @Override
    public int getConnectType() {
        return 4;
    }

    @Override
    public boolean isConnect() {
        return connected;
    }
}
