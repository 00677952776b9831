package net.posprinter.posprinterface;

public interface IConnectListener {
    /**
     * @param code 1 when connected, another value on failure
     * @param msg  what happened
     * @param info the address connect was given
     */
    void onStatus(int code, String msg, String info);
}
