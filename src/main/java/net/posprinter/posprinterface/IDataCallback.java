/*
 * A single-method callback that is handed a byte array through receive.
 */
package net.posprinter.posprinterface;

public interface IDataCallback {
    void receive(byte[] data);
}
