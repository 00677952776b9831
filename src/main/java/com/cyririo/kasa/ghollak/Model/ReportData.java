/*
 * An immutable holder of six strings for one report row, set once by the constructor and read
 * through getters.
 */
package com.cyririo.kasa.ghollak.Model;

public class ReportData {
    private String date;
    private String gholakNo;
    private String gholakId;
    private String gholakTypeName;
    private String shomareshGholakId;
    private String gholakreceiver;

    /**
     * Every value is a string, so numbers and ids arrive already formatted; nothing is parsed or
     * null-checked.
     */
    public ReportData(String date, String gholakNo, String gholakId, String gholakTypeName, String shomareshGholakId,String gholakreceiver) {
        this.date = date;
        this.gholakNo = gholakNo;
        this.gholakId = gholakId;
        this.gholakTypeName = gholakTypeName;
        this.shomareshGholakId = shomareshGholakId;
        this.gholakreceiver=gholakreceiver;
    }

    public String getDate() { return date; }
    public String getGholakNo() { return gholakNo; }
    public String getGholakId() { return gholakId; }
    public String getGholakTypeName() { return gholakTypeName; }
    public String getShomareshGholakId() { return shomareshGholakId; }
    /**
     * The getter capitalizes Receiver though the field is gholakreceiver.
     */
    public String getGholakReceiver(){return gholakreceiver;}
}
