/*
 * A plain data holder with public mutable fields, filled in one step by a single positional
 * constructor and read directly by callers. Its fields fall into ids and person details, three
 * parallel sets of seventeen counts that differ only by prefix and by whether null is allowed,
 * money totals, and dates, times and an OTP kept as strings.
 */
package com.cyririo.kasa.ghollak.Model;

public class GhollakListViewModel {
    /**
     * Kept as long here, while GholakId, GholakNo and GholakTypeId are int, so values above
     * 2,147,483,647 fit only in the long fields.
     */
    public long ShomareshGholakId;
    public String Date;
    public String Time;
    public int GholakId;
    public long GholakPersonId;
    public int GholakNo;
    public int GholakTypeId;
    public String GholakTypeName;
    public String TahvilGirandeh;
    public long MamorId;
    public String MamorName;
    public String MamorFamily;
    public String MamorMobile;
    /**
     * MamorId2 is Integer rather than long like MamorId, so it can be null; TotalPrice2 against
     * TotalPrice1 follows the same pattern.
     */
    public Integer MamorId2;
    public String MamorName2;
    public String MamorFamily2;
    public String MamorMobile2;
    /**
     * Money totals use long, so a sum such as 3,000,000,000 that would overflow int is held
     * exactly; OtherPriceValue is an int.
     */
    public long SumPrice;
    public String Details;
    public boolean Accepted;
    /**
     * The unprefixed set of seventeen ints: five Check, eight Bill and four Coin fields, each
     * listed from the largest number in its name down; the n and o sets below repeat this exact
     * order.
     */
    public int Check1000;
    public int Check500;
    public int Check200;
    public int Check100;
    public int Check50;
    public int Bill10000;
    public int Bill5000;
    public int Bill2000;
    public int Bill1000;
    public int Bill500;
    public int Bill200;
    public int Bill100;
    public int Bill50;
    public int Coin5000;
    public int Coin2000;
    public int Coin1000;
    public int Coin500;
    public String OtherPriceName;
    public int OtherPriceValue;
    public long TotalPrice1;
    /**
     * Nullable Long, so reading it into a long or doing arithmetic on it throws
     * NullPointerException when it is null.
     */
    public Long TotalPrice2;
    public int ShomareshGholakStateId;
    public long OldSumPrice;

    /**
     * The n set uses Integer so each value may be null; unboxing a null one, for example int x =
     * nBill1000, throws NullPointerException, so check for null first.
     */
    public Integer nCheck1000;
    public Integer nCheck500;
    public Integer nCheck200;
    public Integer nCheck100;
    public Integer nCheck50;
    public Integer nBill10000;
    public Integer nBill5000;
    public Integer nBill2000;
    public Integer nBill1000;
    public Integer nBill500;
    public Integer nBill200;
    public Integer nBill100;
    public Integer nBill50;
    public Integer nCoin5000;
    public Integer nCoin2000;
    public Integer nCoin1000;
    public Integer nCoin500;

    /**
     * The o set is primitive int, so it can never be null and needs no null check, unlike the n
     * set above.
     */
    public int oCheck1000;
    public int oCheck500;
    public int oCheck200;
    public int oCheck100;
    public int oCheck50;
    public int oBill10000;
    public int oBill5000;
    public int oBill2000;
    public int oBill1000;
    public int oBill500;
    public int oBill200;
    public int oBill100;
    public int oBill50;
    public int oCoin5000;
    public int oCoin2000;
    public int oCoin1000;
    public int oCoin500;

    public boolean AutoPrint;

    /**
     * Dates and times are kept as strings exactly as passed in; nothing here parses or checks
     * their format.
     */
    public String Shomaresh1Date;
    public String Shomaresh1StartTime;
    public String Shomaresh1EndTime;
    public String Shomaresh2Date;
    public String Shomaresh2StartTime;
    public String Shomaresh2EndTime;

    /**
     * OTP and its creation time are plain strings; nothing in this class checks their format or
     * age.
     */
    public String OTP;
    public String OTPCreatedAt;

    /**
     * Every argument is positional and many neighbours share a type, so swapping two counts, for
     * example bill500 and bill200, still compiles and stores each in the other's field; callers
     * must follow the parameter order exactly.
     */
    public GhollakListViewModel
            (
                    long shomareshghollakid,
                    String date,
                    String time,
                    int gholakid,
                    long gholakpersonid,
                    int gholakno,
                    int gholaktypeid,
                    String gholaktypename,
                    String tahvilgirandeh,
                    long mamorid,
                    String mamorname,
                    String mamorfamily,
                    String mamormobile,
                    Integer mamorid2,
                    String mamorname2,
                    String mamorfamily2,
                    String mamormobile2,
                    long sumprice,
                    String details,
                    boolean accepted,
                    int check1000,
                    int check500,
                    int check200,
                    int check100,
                    int check50,
                    int bill10000,
                    int bill5000,
                    int bill2000,
                    int bill1000,
                    int bill500,
                    int bill200,
                    int bill100,
                    int bill50,
                    int coin5000,
                    int coin2000,
                    int coin1000,
                    int coin500,
                    String otherpricename,
                    int otherpricevalue,
                    long totalprice1,
                    Long totalprice2,
                    int shomareshGholakStateId,
                    long oldsumprice,

                    Integer ncheck1000,
                    Integer ncheck500,
                    Integer ncheck200,
                    Integer ncheck100,
                    Integer ncheck50,
                    Integer nbill10000,
                    Integer nbill5000,
                    Integer nbill2000,
                    Integer nbill1000,
                    Integer nbill500,
                    Integer nbill200,
                    Integer nbill100,
                    Integer nbill50,
                    Integer ncoin5000,
                    Integer ncoin2000,
                    Integer ncoin1000,
                    Integer ncoin500,

                    int ocheck1000,
                    int ocheck500,
                    int ocheck200,
                    int ocheck100,
                    int ocheck50,
                    int obill10000,
                    int obill5000,
                    int obill2000,
                    int obill1000,
                    int obill500,
                    int obill200,
                    int obill100,
                    int obill50,
                    int ocoin5000,
                    int ocoin2000,
                    int ocoin1000,
                    int ocoin500,

                    boolean autoPrint,
                    String shomaresh1Date,
                    String shomaresh1StartTime,
                    String shomaresh1endTime,
                    String shomaresh2date,
                    String shomaresh2startTime,
                    String shomaresh2EndTime,
                    String oTP,
                    String oTPCreatedAt
            )
    {
        // Each argument goes into the field of the same name with no validation, null check or
        // type conversion.
        this.ShomareshGholakId=shomareshghollakid;
        this.Date=date;
        this.Time=time;
        this.GholakId=gholakid;
        this.GholakPersonId=gholakpersonid;
        this.GholakNo=gholakno;
        this.GholakTypeId=gholaktypeid;
        this.GholakTypeName=gholaktypename;
        this.TahvilGirandeh=tahvilgirandeh;
        this.MamorId=mamorid;
        this.MamorName=mamorname;
        this.MamorFamily=mamorfamily;
        this.MamorMobile=mamormobile;
        this.MamorId2=mamorid2;
        this.MamorName2=mamorname2;
        this.MamorFamily2=mamorfamily2;
        this.MamorMobile2=mamormobile2;
        this.SumPrice=sumprice;
        this.Details=details;
        this.Accepted=accepted;

        // Same order as the parameters: Check 1000 down to 50, Bill 10000 down to 50, Coin 5000
        // down to 500.
        this.Check1000=check1000;
        this.Check500=check500;
        this.Check200=check200;
        this.Check100=check100;
        this.Check50=check50;
        this.Bill10000=bill10000;
        this.Bill5000=bill5000;
        this.Bill2000=bill2000;
        this.Bill1000=bill1000;
        this.Bill500=bill500;
        this.Bill200=bill200;
        this.Bill100=bill100;
        this.Bill50=bill50;
        this.Coin5000=coin5000;
        this.Coin2000=coin2000;
        this.Coin1000=coin1000;
        this.Coin500=coin500;

        this.OtherPriceName=otherpricename;
        this.OtherPriceValue=otherpricevalue;
        this.TotalPrice1=totalprice1;
        // A null totalprice2 is stored as null rather than turned into zero.
        this.TotalPrice2=totalprice2;
        this.ShomareshGholakStateId=shomareshGholakStateId;
        this.OldSumPrice=oldsumprice;

        // n values are stored boxed as given, so nulls pass through unchanged.
        this.nCheck1000=ncheck1000;
        this.nCheck500=ncheck500;
        this.nCheck200=ncheck200;
        this.nCheck100=ncheck100;
        this.nCheck50=ncheck50;
        this.nBill10000=nbill10000;
        this.nBill5000=nbill5000;
        this.nBill2000=nbill2000;
        this.nBill1000=nbill1000;
        this.nBill500=nbill500;
        this.nBill200=nbill200;
        this.nBill100=nbill100;
        this.nBill50=nbill50;
        this.nCoin5000=ncoin5000;
        this.nCoin2000=ncoin2000;
        this.nCoin1000=ncoin1000;
        this.nCoin500=ncoin500;

        this.oCheck1000=ocheck1000;
        this.oCheck500=ocheck500;
        this.oCheck200=ocheck200;
        this.oCheck100=ocheck100;
        this.oCheck50=ocheck50;
        this.oBill10000=obill10000;
        this.oBill5000=obill5000;
        this.oBill2000=obill2000;
        this.oBill1000=obill1000;
        this.oBill500=obill500;
        this.oBill200=obill200;
        this.oBill100=obill100;
        this.oBill50=obill50;
        this.oCoin5000=ocoin5000;
        this.oCoin2000=ocoin2000;
        this.oCoin1000=ocoin1000;
        this.oCoin500=ocoin500;

        // Shomaresh1EndTime takes shomaresh1endTime and Shomaresh2Date takes shomaresh2date; the
        // differing letter case in the parameter names does not change the mapping.
        this.AutoPrint=autoPrint;
        this.Shomaresh1Date=shomaresh1Date;
        this.Shomaresh1StartTime=shomaresh1StartTime;
        this.Shomaresh1EndTime=shomaresh1endTime;
        this.Shomaresh2Date=shomaresh2date;
        this.Shomaresh2StartTime=shomaresh2startTime;
        this.Shomaresh2EndTime=shomaresh2EndTime;

        this.OTP=oTP;
        this.OTPCreatedAt=oTPCreatedAt;
    }
}
