package net.posprinter;

import android.content.Context;

public class POSConnect {

    public static Context appCtx;

    public static void init(Context context) {
        appCtx = context.getApplicationContext();
    }

    public static Context getAppCtx() {
        return appCtx;
    }

    /**
     * Type 3 is the network (Ethernet/Wi-Fi) printer, reached over TCP on port 9100; it is the
     * only type this build has.
     */
    public static IDeviceConnection createDevice(int deviceType) {
        if (deviceType == 3) return new NetDeviceConnection();
        throw new IllegalArgumentException("Unsupported device type: " + deviceType);
    }
}
