/*
 * Holds one transaction record as a mutable bean of eleven String fields, an int and an Object,
 * with getters, setters and two constructors and no logic between them.
 */
package app.model;

public class TransactionRecord {
    private String pK,uid,uN,no;
    /**
     * An int, so it holds whole values from -2147483648 to 2147483647 and reads 0 when unset.
     */
    private int a;
    private String bN,aN,aT,trT;
    /**
     * Typed Object so it can hold a value of any type. gettS returns it uncast, so callers must
     * check its runtime type before casting or a ClassCastException follows.
     */
    private Object tS;
    private String trS,tP,iTFP;

    public TransactionRecord() {
    }

    public int getA() {
        return a;
    }

    public String getNo() {
        return no;
    }

    public String getTrS() {
        return trS;
    }

    public String getTrT() {
        return trT;
    }

    public String getUid() {
        return uid;
    }

    public String getaN() {
        return aN;
    }

    public String getaT() {
        return aT;
    }

    public String getbN() {
        return bN;
    }

    public String getiTFP() {
        return iTFP;
    }

    /**
     * Accessors such as getpK, gettS and getaN keep the letter after get lowercase, so JavaBeans
     * naming derives the property names pK, tS and aN, matching the fields exactly.
     */
    public String getpK() {
        return pK;
    }

    public String gettP() {
        return tP;
    }

    public Object gettS() {
        return tS;
    }

    public String getuN() {
        return uN;
    }

    public void setA(int a) {
        this.a = a;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setTrS(String trS) {
        this.trS = trS;
    }

    public void setTrT(String trT) {
        this.trT = trT;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setaN(String aN) {
        this.aN = aN;
    }

    public void setaT(String aT) {
        this.aT = aT;
    }

    public void setbN(String bN) {
        this.bN = bN;
    }

    public void setiTFP(String iTFP) {
        this.iTFP = iTFP;
    }

    public void setpK(String pK) {
        this.pK = pK;
    }

    public void settP(String tP) {
        this.tP = tP;
    }

    public void settS(Object tS) {
        this.tS = tS;
    }

    public void setuN(String uN) {
        this.uN = uN;
    }

    public TransactionRecord(String pK, String uid, String uN, String no, int a, String bN, String aN, String aT, String trT, Object tS, String trS, String tP, String iTFP) {
        this.pK = pK;
        this.uid = uid;
        this.uN = uN;
        this.no = no;
        this.a = a;
        this.bN = bN;
        this.aN = aN;
        this.aT = aT;
        this.trT = trT;
        this.tS = tS;
        this.trS = trS;
        this.tP = tP;
        this.iTFP = iTFP;
    }
}
