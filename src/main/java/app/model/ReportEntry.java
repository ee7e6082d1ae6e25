/*
 * Holds one report record as nine String fields and one long, each reached through a getter and
 * setter pair with no validation. The full constructor takes them in declaration order.
 */
package app.model;

public class ReportEntry {

    private String uid;
    private String n;
    private String eop;
    private String wno;
    /**
     * The only primitive field, so it reads 0 after the no-argument constructor rather than null,
     * and an unset value cannot be told apart from a real 0.
     */
    private long ts;
    private String bu;
    private String bp;
    private String ia;
    private String ft;
    private String iFP;

    public ReportEntry() {}

    public String getBp() {
        return bp;
    }

    public String getBu() {
        return bu;
    }

    public String getEop() {
        return eop;
    }

    public String getFt() {
        return ft;
    }

    public String getIa() {
        return ia;
    }

    public String getN() {
        return n;
    }

    public long getTs() {
        return ts;
    }

    public String getUid() {
        return uid;
    }

    public String getWno() {
        return wno;
    }

    /**
     * Named getiFP with a lowercase i so that under JavaBeans naming the derived property is iFP,
     * matching the field; getIFP would yield IFP.
     */
    public String getiFP() {
        return iFP;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    public void setBu(String bu) {
        this.bu = bu;
    }

    public void setEop(String eop) {
        this.eop = eop;
    }

    public void setFt(String ft) {
        this.ft = ft;
    }

    public void setIa(String ia) {
        this.ia = ia;
    }

    public void setN(String n) {
        this.n = n;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWno(String wno) {
        this.wno = wno;
    }

    public void setiFP(String iFP) {
        this.iFP = iFP;
    }

    public ReportEntry(String uid, String n, String eop, String wno, long ts, String bu, String bp, String ia, String ft, String iFP) {
        this.uid = uid;
        this.n = n;
        this.eop = eop;
        this.wno = wno;
        this.ts = ts;
        this.bu = bu;
        this.bp = bp;
        this.ia = ia;
        this.ft = ft;
        this.iFP = iFP;
    }

}
