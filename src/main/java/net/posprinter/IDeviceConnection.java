package net.posprinter;

import net.posprinter.posprinterface.IConnectListener;
import net.posprinter.posprinterface.IDataCallback;

/**
 * A connection to one printer. Writes and reads run off the caller's thread, in the order they
 * were asked for; callbacks arrive on the main looper.
 */
public interface IDeviceConnection {

    /**
     * Opens the connection described by info (for the network connection, the printer's IPv4
     * address). The listener gets code 1 once connected, any other code on failure.
     */
    void connect(String info, IConnectListener listener);

    boolean isConnect();

    /** Closes after the writes already asked for. Safe to call twice, or before connect. */
    void close();

    /** Queues bytes for the printer. Dropped when not connected. */
    void sendData(byte[] data);

    /**
     * Waits up to timeout ms for bytes from the printer: the callback gets them, an empty array
     * when none came in time, or null when there is no connection or it ended.
     */
    void readData(int timeout, IDataCallback callback);
}
