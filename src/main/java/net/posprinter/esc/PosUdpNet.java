package net.posprinter.esc;

import net.posprinter.posprinterface.UdpCallback;

/**
 * UDP search and set-up of network printers. Creating one touches no network. The vendor's UDP
 * protocol is not part of this build, so both calls say so instead of sending anything.
 */
public class PosUdpNet {

    public void searchNetDevice(UdpCallback udpCallback) {
        throw new UnsupportedOperationException("UDP printer search is not part of this build");
    }

    public void udpNetConfig(byte[] mac, byte[] ip, byte[] mask, byte[] gateway, boolean dhcp) {
        throw new UnsupportedOperationException("UDP printer configuration is not part of this build");
    }
}
