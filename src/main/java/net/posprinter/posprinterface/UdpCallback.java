package net.posprinter.posprinterface;

/** Passed to POSPrinter.searchNetDevice; this build has no UDP search (see PosUdpNet). */
public interface UdpCallback {
}
