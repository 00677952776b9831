/*
 * A smaller data holder of public mutable fields set by one positional constructor, carrying ids,
 * type, person and state details without any money or count fields.
 */
package com.cyririo.kasa.ghollak.Model;

public class GhollakUnCountedListViewModel {

    public long ShomareshGhollakId;
    public String Date;
    public String Time;
    /**
     * These ids are long, yet the constructor takes gholakno, gholakid, gholaktypeid and mamorid
     * as int, so through it they can never exceed 2,147,483,647.
     */
    public long GholakNo;
    public long GholakId;
    public long GholakPersonId;
    public long GholakTypeId;
    public String GholakTypeName;
    public String TahvilGirandeh;
    public long MamorId;
    public String MamorName;
    public String MamorFamily;
    public String MamorMobile;
    public String Details;
    public int ShomareshGholakStateId;

    public GhollakUnCountedListViewModel
            (
                    long shomareshghollakid,
                    String date,
                    String time,
                    int gholakno,
                    int gholakid,
                    long gholakpersonid,
                    int gholaktypeid,
                    String gholaktypename,
                    String tahvilgirandeh,
                    int mamorid,
                    String mamorname,
                    String mamorfamily,
                    String mamormobile,
                    String details,
                    int shomareshGholakStateId
            )
    {
        this.ShomareshGhollakId=shomareshghollakid;
        this.Date=date;
        this.Time=time;
        // int widens to long implicitly here; a caller holding a long id must cast it down, and
        // 3,000,000,000 cast to int wraps to -1,294,967,296 before it is stored.
        this.GholakNo=gholakno;
        this.GholakId=gholakid;
        this.GholakPersonId=gholakpersonid;
        this.GholakTypeId=gholaktypeid;
        this.GholakTypeName=gholaktypename;
        this.TahvilGirandeh=tahvilgirandeh;
        this.MamorId=mamorid;
        this.MamorName=mamorname;
        this.MamorFamily=mamorfamily;
        this.MamorMobile=mamormobile;
        this.Details=details;
        this.ShomareshGholakStateId=shomareshGholakStateId;
    }
}
