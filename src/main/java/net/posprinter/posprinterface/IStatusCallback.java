/*
 * A single-method callback that is handed an int status through receive.
 */
package net.posprinter.posprinterface;

public interface IStatusCallback {
    void receive(int status);
}
