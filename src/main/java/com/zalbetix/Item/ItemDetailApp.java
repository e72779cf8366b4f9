/*
 * A plain data holder for one set of app detail values: an id, a display count, and several
 * strings such as name, logo, ad fields, server, message and link. It has no logic and shares no
 * state. Values go in and come out through getter/setter pairs in any order.
 */
package com.zalbetix.Item;

@SuppressWarnings("ALL")
public class ItemDetailApp {
    private int id;
    private String Appname;
    private String Applogo;
    private String FBbaner;
    private String FBintersial;
    private String FBintersialdet;
    private String AdsStatus;
    private String server;
    private String Admbanner;
    private String Adminter;
    private String Type;
    private String Message;
    private String Link;

    /**
     * A primitive int, so it is 0 until set, even though its accessors use Integer.
     */
    private int Countshow;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppname() {
        return Appname;
    }
    public void setAppname(String Appname) {
        this.Appname = Appname;
    }

    public String getApplogo() {
        return Applogo;
    }

    public void setApplogo(String Applogo) {
        this.Applogo = Applogo;
    }

    /**
     * Boxed on return, so it is never null; an unset count reads as 0.
     */
    public Integer getCount() {
        return Countshow;
    }

    /**
     * A null argument is unboxed into the int field and throws NullPointerException.
     */
    public void setCount(Integer Countshow) {
        this.Countshow = Countshow;
    }

    public String getFbbanner() {
        return FBbaner;
    }

    /**
     * Returns the value just stored, because an assignment expression yields its assigned value.
     * The same holds for every String setter below; only setAppname and setApplogo return void.
     */
    public String setFbbanner(String FBbaner) {
        return this.FBbaner = FBbaner;
    }

    public String getAdsStatus() {
        return AdsStatus;
    }
    public String setAdsStatus(String AdsStatus) {
        return this.AdsStatus = AdsStatus;
    }

    public String getServer() {
        return server;
    }

    public String setServer(String server) {
        return this.server = server;
    }

    public String getFbintersial() {
        return FBintersial;
    }

    public String setFBintersial(String fbintersial) {
        return this.FBintersial = fbintersial;
    }

    public String getFbintersialdet() {
        return FBintersialdet;
    }

    public String setFBintersialdet(String fbintersialdet) {
        return this.FBintersialdet = fbintersialdet;
    }

    public String getAdmbanner() {
        return Admbanner;
    }

    public String setAdmbanner(String Admbanner) {
        return this.Admbanner = Admbanner;
    }

    public String getAdminter() {
        return Adminter;
    }

    public String setAdminter(String adminter) {
        return this.Adminter = adminter;
    }

    public String getTypeAds() {
        return Type;
    }

    /**
     * The Type field is reachable only through these TypeAds-named accessors.
     */
    public String setTypeAds(String type) {
        return  this.Type = type;
    }

    public String getMessage() {
        return Message;
    }

    public String setMessage(String message) {
        return this.Message = message;
    }

    public String getLink() {
        return Link;
    }

    public String setLink(String link) {
        return this.Link = link;
    }
}
