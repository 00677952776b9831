package net.posprinter.result;

/**
 * Carries the outcome of a port operation: a status code, a text message and, for successful reads
 * and writes, the byte count, plus the read bytes. The lengths stay at -1 when not set.
 */
public class PortResult {

    private ResultCode status;//连接端口结果
    private String message;//连接端口的信息
    private int readLength = -1;//读取
    private int writeLength = -1;//写入
    private byte[] data;//读取的数据


    public PortResult(ResultCode status, String message) {
        this.status = status;
        this.message = message;
    }

    public PortResult(ResultCode status, String message, int len) {
        this.status = status;
        this.message = message;

        // The length is stored only for WriteDataSuccess (as writeLength) or ReadDataSuccess (as
        // readLength). For example, WriteDataFailed with len 5 leaves both at -1.
        switch (status) {
            case WriteDataSuccess:
                this.writeLength = len;
                break;
            case ReadDataSuccess:
                readLength = len;
                break;
            default:
                break;
        }
    }




    public ResultCode getStatus() {
        return status;
    }

    /**
     * The array is kept as given, with no copy; read paths call this after construction.
     */
    public void setData(byte[] data) {
        this.data = data;
    }


    public String getMessage() {
        return message;
    }

    public byte[] getData() {
        return data;
    }
}
