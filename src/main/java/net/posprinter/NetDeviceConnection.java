/*
 * Opens a TCP socket to port 9100 of a dotted IPv4 address, writes raw printer bytes to it and
 * reads replies on request. connect, sendData, readData and close each queue a task on one worker
 * thread that runs them in call order, so data sent right after connect goes out once the socket
 * is open. A session counter, bumped by connect and close, makes a connect that finishes after a
 * newer connect or close drop both its socket and its report.
 */
package net.posprinter;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.posprinter.posprinterface.IConnectListener;
import net.posprinter.posprinterface.IDataCallback;

/**
 * Network printer (POSConnect.createDevice(3)): raw TCP to port 9100 of the given IPv4 address.
 * Connect, writes, reads and close run one after another on this connection's own worker thread;
 * listener and read callbacks are posted to the main looper.
 */
final class NetDeviceConnection implements IDeviceConnection {

    private static final int PORT = 9100;
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private static final int CONNECT_SUCCESS = 1;
    private static final int CONNECT_FAIL = 2;

    // One worker thread at most, started when work is queued and ended when idle.
    private final ExecutorService worker = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
        Thread thread = new Thread(r, "posprinter-net");
        thread.setDaemon(true);
        return thread;
    });

    // Bumped by connect and close: the outcome of an older connect is not reported.
    private int session;
    /**
     * Volatile because isConnect reads it from any thread while the worker and the locked blocks
     * write it.
     */
    private volatile boolean connected;
    // Used only on the worker thread.
    private Socket socket;
    private OutputStream out;

    @Override
    public void connect(String info, IConnectListener listener) {
        final int mySession;
        synchronized (this) {
            // The worker task compares against this value later; any connect or close called
            // meanwhile makes it stale.
            mySession = ++session;
            connected = false;
        }
        worker.execute(() -> {
            closeSocket();
            InetAddress address = parseIPv4(info);
            if (address == null) {
                report(mySession, listener, CONNECT_FAIL, "Bad address: " + info, info);
                return;
            }
            Socket s = new Socket();
            try {
                // Blocks the worker for up to five seconds; sends and reads queued later wait
                // behind it.
                s.connect(new InetSocketAddress(address, PORT), CONNECT_TIMEOUT_MS);
                OutputStream stream = s.getOutputStream();
                synchronized (this) {
                    // close or another connect was called during this connect, so the new socket
                    // is closed and nothing is reported.
                    if (session != mySession) {
                        s.close();
                        return;
                    }
                    socket = s;
                    out = stream;
                    connected = true;
                }
                report(mySession, listener, CONNECT_SUCCESS, "Connected to " + info + ":" + PORT, info);
            } catch (IOException e) {
                closeQuietly(s);
                report(mySession, listener, CONNECT_FAIL, e.toString(), info);
            }
        });
    }

    @Override
    public boolean isConnect() {
        return connected;
    }

    @Override
    public void close() {
        synchronized (this) {
            session++;
            connected = false;
        }
        worker.execute(this::closeSocket);
    }

    @Override
    public void sendData(byte[] data) {
        worker.execute(() -> {
            // With no open stream the bytes are dropped and nothing is reported.
            if (out == null) return;
            try {
                out.write(data);
                out.flush();
            } catch (IOException e) {
                // A failed write ends the connection without telling any listener; isConnect then
                // returns false.
                connected = false;
                closeSocket();
            }
        });
    }

    @Override
    public void readData(int timeout, IDataCallback callback) {
        worker.execute(() -> {
            byte[] data = null;
            if (socket != null) {
                try {
                    // A timeout of 0 means waiting with no limit, which holds up every later task
                    // on the worker.
                    socket.setSoTimeout(timeout);
                    InputStream in = socket.getInputStream();
                    byte[] buffer = new byte[1024];
                    // One read of at most 1024 bytes, so a longer reply arrives over several
                    // readData calls; end of stream gives -1 and leaves data null.
                    int len = in.read(buffer);
                    if (len >= 0) data = Arrays.copyOf(buffer, len);
                } catch (SocketTimeoutException e) {
                    data = new byte[0];
                } catch (IOException e) {
                    data = null;
                }
            }
            final byte[] result = data;
            new Handler(Looper.getMainLooper()).post(() -> callback.receive(result));
        });
    }

    private void report(int mySession, IConnectListener listener, int code, String msg, String info) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                // Checked again on the main thread, so a result superseded after it was posted is
                // not delivered.
                if (session != mySession) return;
            }
            listener.onStatus(code, msg, info);
        });
    }

    private void closeSocket() {
        // The fields are cleared before closing, so later tasks see no socket even if closing
        // fails.
        Socket s = socket;
        socket = null;
        out = null;
        closeQuietly(s);
    }

    private static void closeQuietly(Socket s) {
        if (s == null) return;
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Only dotted IPv4 literals are taken, and turned into an address without any name look-up.
     */
    private static InetAddress parseIPv4(String info) {
        if (info == null) return null;
        // The -1 limit keeps trailing empty parts: a trailing dot gives an empty fourth part,
        // which the digit check then rejects.
        String[] parts = info.trim().split("\\.", -1);
        if (parts.length != 4) return null;
        byte[] bytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            if (!parts[i].matches("\\d{1,3}")) return null;
            int value = Integer.parseInt(parts[i]);
            // Three digits allow up to 999, so values above 255 are refused here; leading zeros
            // are read as decimal.
            if (value > 255) return null;
            bytes[i] = (byte) value;
        }
        try {
            // With a four-byte array this builds the address directly, with no DNS query.
            return InetAddress.getByAddress(bytes);
        } catch (IOException e) {
            return null;
        }
    }
}
