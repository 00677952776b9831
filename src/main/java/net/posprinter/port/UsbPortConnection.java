/*
 * Finds attached USB devices that expose a printer-class interface (USB class 7, subclass 1),
 * opens one by device name, claims its interface and moves data over its bulk IN and OUT
 * endpoints. If the app lacks permission, open() asks the system and returns
 * OpenPortRequestPermission; permissionReceiver later re-runs open(address) and hands the result
 * to handleOpenResult. A successful open registers detachReceiver, which reports printer attach
 * events and, when the open device is detached, a connection interruption. The inherited connected
 * flag is set by open(), cleared by close(), and re-checked by isConnect().
 */
package net.posprinter.port;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.posprinter.POSConnect;
import net.posprinter.result.PortResult;
import net.posprinter.result.ResultCode;

/**
 * Usb连接方式
 *
 **/
public class UsbPortConnection extends PortConnection {

    //可以用来找到连接的USB设备
    private UsbManager usbManager = null;
    //源设备，属于哪个Usb设备
    private UsbDevice connectedDevice = null;
    //源设备，属于哪个Usb设备接口,一个设备可以有多个接口
    private UsbInterface usbInterface = null;
    //用来与设备链接
    private UsbDeviceConnection connection = null;
    //usb in 端点，用来读取
    private UsbEndpoint inEndpoint = null;
    //usb out 端点，用来写入
    private UsbEndpoint outEndpoint = null;

    /**
     * Name of the device the last open() targeted. An empty request is replaced by the chosen
     * device's name, and detachReceiver compares detached devices against it.
     */
    private String deviceName = "";
    /**
     * Stops repeated successful opens from registering detachReceiver again; close() resets it
     * after unregistering.
     */
    private boolean receiverRegistered = false;
    private final BroadcastReceiver detachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == 7
                        && device.getInterface(i).getInterfaceSubclass() == 1) {
                    switch (intent.getAction()) {
                        case UsbManager.ACTION_USB_DEVICE_ATTACHED:
                            notifyEvent(5, "USB ATTACHED");
                            break;
                        case UsbManager.ACTION_USB_DEVICE_DETACHED:
                            // A detach is reported only for the device this connection opened,
                            // matched by name, while an attach is reported for any printer-class
                            // device.
                            if (device.getDeviceName().equals(deviceName)) {
                                notifyEvent(6, "USB DETACHED");
                                notifyConnectState(4, "CONNECT INTERRUPT");
                            }
                            break;
                    }

                }
            }
        }
    };

    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action must equal the one in the PendingIntent built by open(), which limits the
            // broadcast to this app's package.
            if (action.equals("net.printer.printersdk.USB_PERMISSION")) {
                if (pendingDevice!=null&&usbManager.hasPermission(pendingDevice)) {
                    // When permission was granted, open() runs again with the same address, now
                    // takes the direct path and claims the device.
                    handleOpenResult(open(address));
                } else {
                    notifyEvent(2, "Request permission denied");
                }
                try {

                    // The receiver removes itself after one reply, so each permission request in
                    // open() registers it anew.
                    POSConnect.appCtx.unregisterReceiver(permissionReceiver);
                } catch (Exception ignored) {
                }
            }
        }
    };
    /**
     * The device that open() found, cleared at each open(), so a name not in the list fails.
     */
    private UsbDevice pendingDevice = null;

    //找出所有的有效usb
    private List<UsbDevice> listUsbPrinters() {
        List<UsbDevice> usbDevices = new ArrayList<>();
        // usbManager is assigned here, so open() depends on calling this method before using
        // usbManager.
        usbManager = (UsbManager) POSConnect.appCtx.getSystemService(Context.USB_SERVICE);
        //遍历所有的Usb设备
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            //遍历所有接口
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == 7
                        && device.getInterface(i).getInterfaceSubclass() == 1) {
                    usbDevices.add(device);
                    // Stops at the first matching interface, so each device is added once.
                    break;
                }
            }
        }
        // Returns null rather than an empty list, so open() checks for both.
        return usbDevices.size() == 0 ? null : usbDevices;
    }


    @Override
    public PortResult open(String info) {
        deviceName = info;
        List<UsbDevice> list = listUsbPrinters();
        if (list == null || list.isEmpty())
            return new PortResult(ResultCode.OpenPortFailed, "Not find PosPrinter's USB printer !\n");
        connectedDevice = null;
        pendingDevice = null;
        // An empty name selects the first matching device in the order getDeviceList() returns
        // them, and takes its name.
        if (!TextUtils.isEmpty(deviceName)) {
            for (UsbDevice usbDevice : list) {
                if (usbDevice.getDeviceName().equals(deviceName)) {
                    pendingDevice = usbDevice;
                    break;
                }
            }
        } else {
            pendingDevice = list.get(0);
            deviceName = pendingDevice.getDeviceName();
        }

        if (pendingDevice == null) {
            return new PortResult(ResultCode.OpenPortFailed, "Not find " + deviceName + " !\n");
        } else {
            //判断如果有权限就直接打开端口，否则请求权限
            if (usbManager.hasPermission(pendingDevice)) {
                // The search takes the first interface of class 7 (the subclass is not checked
                // here) and records its bulk IN and OUT endpoints. It leaves the inner loop once
                // both are found. usbInterface becomes that interface even if one endpoint is
                // missing, and isConnect() later reports false in that case.
                connectedDevice = pendingDevice;
                //获取接口和端口
                for (int interfaceCursor = 0; interfaceCursor < connectedDevice.getInterfaceCount(); interfaceCursor++) {
                    if (connectedDevice.getInterface(interfaceCursor).getInterfaceClass() == 7) {
                        for (int endpointCursor = 0; endpointCursor < connectedDevice.getInterface(interfaceCursor).getEndpointCount(); endpointCursor++) {
                            if (connectedDevice.getInterface(interfaceCursor).getEndpoint(endpointCursor).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                if (connectedDevice.getInterface(interfaceCursor).getEndpoint(endpointCursor).getDirection() == UsbConstants.USB_DIR_IN) {
                                    inEndpoint = connectedDevice.getInterface(interfaceCursor).getEndpoint(endpointCursor);
                                } else {
                                    outEndpoint = connectedDevice.getInterface(interfaceCursor).getEndpoint(endpointCursor);
                                }
                            }
                            if (inEndpoint != null && outEndpoint != null) break;
                        }
                        usbInterface = connectedDevice.getInterface(interfaceCursor);
                        break;
                    }
                }

                // Any handle left from an earlier open is closed before a new one is opened, so
                // reopening does not keep two connections.
                if (connection != null) connection.close();
                connection = usbManager.openDevice(connectedDevice);
                // claimInterface with force set to true lets Android detach a kernel driver that
                // holds the interface. If the open or the claim fails, the handle is closed and
                // connected stays unchanged.
                if (connection == null || !connection.claimInterface(usbInterface, true)) {
                    if (connection != null) connection.close();
                    return new PortResult(ResultCode.OpenPortFailed, "Can't Claims exclusive access to UsbInterface");
                }

                connected = true;
                IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
                filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
                // The filter is built on every open, but the receiver is registered only once
                // until close().
                if (!receiverRegistered) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        POSConnect.getAppCtx().registerReceiver(detachReceiver, filter, Context.RECEIVER_EXPORTED);
                    } else {
                        POSConnect.appCtx.registerReceiver(detachReceiver, filter);
                    }

                    receiverRegistered = true;
                }

                return new PortResult(ResultCode.OpenPortSuccess, "Open USB port success !\n");
            } else {
                // The receiver is registered before the request so the system's reply is caught.
                // On API 33 and above it is registered as not exported.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    POSConnect.getAppCtx().registerReceiver(permissionReceiver, new IntentFilter("net.printer.printersdk.USB_PERMISSION"), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    POSConnect.appCtx.registerReceiver(permissionReceiver, new IntentFilter("net.printer.printersdk.USB_PERMISSION"));
                }
                PendingIntent mPermissionIntent;
                Intent permissionIntent = new Intent("net.printer.printersdk.USB_PERMISSION");
                permissionIntent.setPackage(POSConnect.appCtx.getPackageName());
                // Above API 33 the PendingIntent is immutable; on API 33 and below it is created
                // mutable.
                if(Build.VERSION.SDK_INT>Build.VERSION_CODES.TIRAMISU){
                    mPermissionIntent = PendingIntent.getBroadcast(POSConnect.appCtx, 0, permissionIntent, PendingIntent.FLAG_IMMUTABLE);
                }else {
                    mPermissionIntent = PendingIntent.getBroadcast(POSConnect.appCtx, 0, permissionIntent, PendingIntent.FLAG_MUTABLE);
                }
                usbManager.requestPermission(pendingDevice, mPermissionIntent);
                // connected stays false here; the port opens only later, through
                // permissionReceiver.
                return new PortResult(ResultCode.OpenPortRequestPermission, "Request Permission " + deviceName);
            }
        }
    }

    @Override
    public PortResult write(byte[] b, int off, int len) {
        if (!connected)
            return new PortResult(ResultCode.WriteDataFailed, "USB port was closed !\n");

        // bulkTransfer sends from index 0 of its buffer, so the slice is copied first. For
        // example, off = 10 and len = 5 copy b[10..14] into a 5-byte array. A timeout of 0 waits
        // without limit. A negative return means the transfer failed; otherwise it is the number
        // of bytes sent.
        byte[] mBuffer = new byte[len];
        System.arraycopy(b, off, mBuffer, 0, len);

        int r = connection.bulkTransfer(outEndpoint, mBuffer, len, 0);
        if (r < 0) {
            return new PortResult(ResultCode.WriteDataFailed, "usb port write bulkTransfer failed !\n");
        } else {
            return new PortResult(ResultCode.WriteDataSuccess, "send " + r + " bytes.\n", r);
        }
    }

    @Override
    public void close() {
        try {
            // connected is cleared first so other calls stop using the handle. Exceptions are
            // swallowed; for example, unregistering a receiver that was never registered throws,
            // and receiverRegistered is then left as it was.
            connected = false;
            if (connection != null) {
                inEndpoint = null;
                outEndpoint = null;
                connection.releaseInterface(usbInterface);
                connection.close();
                connection = null;
            }
            POSConnect.appCtx.unregisterReceiver(detachReceiver);
            receiverRegistered = false;
        } catch (Exception ignored) {
        }
    }

    /**
     * One 512-byte buffer is reused by every read, so a single read returns at most 512 bytes;
     * read() copies the bytes out before returning them.
     */
    private final byte[] readBuffer = new byte[512];

    @Override
    public PortResult read() {
        if (!connected)
            return new PortResult(ResultCode.ReadDataFailed, "USB port was closed !\n");

        // Waits up to 200 ms for data. A negative result gives ReadDataFailed, while 0 gives
        // ReadDataSuccess with an empty array, so callers check the length.
        int r = connection.bulkTransfer(inEndpoint, readBuffer, readBuffer.length, 200);
        if (r < 0) {
            return new PortResult(ResultCode.ReadDataFailed, "usb port read bulkTransfer failed !\n");
        } else {
            byte[] d = new byte[r];
            System.arraycopy(readBuffer, 0, d, 0, r);
            PortResult pr = new PortResult(ResultCode.ReadDataSuccess, "Read " + r + " bytes.\n", r);
            pr.setData(d);
            return pr;
        }
    }

    @Override
    public int getConnectType() {
        return 1;
    }

    @Override
    public boolean isConnect() {
        // Re-checks the state on each call: connected is cleared when no device was opened, when
        // either bulk endpoint was not found, or when POSConnect.getUsbDevices returns an empty
        // list. This check does not compare device names.
        if (connected && (connectedDevice == null
                || inEndpoint == null
                || outEndpoint == null
                || POSConnect.getUsbDevices(POSConnect.appCtx).isEmpty())
        ) {
            connected = false;
        }
        return connected;
    }
}
