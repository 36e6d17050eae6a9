/*
 * Holds the decoded fields of one API response on top of BaseResp: one private field per response
 * key, each with a plain getter and setter, plus a toString that prints them. Values come in only
 * through the setters and leave only through the getters. No method reads a field other than its
 * own, and nothing is checked or derived, so fields are independent and setters can be called in
 * any order. BehaviorRecord is the only nested object; every other field is a primitive or a
 * String.
 */
package com.hx.currency.data.gold.api;

import com.hx.currency.data.BaseResp;
import com.hx.currency.data.gold.model.BehaviorRecord;

// 字段名即接口返回的字段名
public class InitResp extends BaseResp {
    /**
     * Until its setter runs, each int field reads 0, each double 0.0 and each String null, so a
     * caller cannot tell a field that came back as zero from one that was never set.
     */
    private int aa;
    /**
     * ahp is the only long field, so it alone can hold values past the int limit of 2,147,483,647
     * that the int fields top out at.
     */
    private long ahp;
    private int aht;
    private int arpo;
    private int ats;
    /**
     * The double fields (avar, bat, fcr, fvar, ise, rat, rga, rpc, rwa, sar) are binary floating
     * point, so a decimal such as 0.1 is stored only approximately; compare them with a tolerance
     * rather than ==.
     */
    private double avar;
    private int ba;
    private double bat;
    /**
     * String fields may stay null when the key is absent, so callers should null-check before
     * calling methods on them.
     */
    private String bd;
    private int bp;
    private int cats;
    private int cty;
    private String di;
    private int dm;
    /**
     * dto is the only nested object; it is null until setDto runs, and getDto hands back that same
     * reference.
     */
    private BehaviorRecord dto;
    private int ea;
    private String ed;
    private int fa;
    private double fcr;
    private double fvar;
    private int gd;
    private int gn;
    private int hau;
    private String hiu;
    private int hp;
    private int hpo;
    private int hq;
    private int hqs;
    private int hro;
    private int hrpo;
    private int hso;
    private int hto;
    private int hwo;
    private int ir;
    private int irf;
    private double ise;
    private int isgn;
    private int iss;
    private int lp;
    private String nn;
    private String oi;
    private int orp;
    private int otbp;
    private int otrp;
    private int pa;
    private String phone;
    private String pid;
    private String qk;
    private String qq;
    private double rat;
    private double rga;
    private double rpc;
    private double rwa;
    private int sa;
    private double sar;
    private String sg;
    private String sgn;
    private int tb;
    private int tc;
    private String tp;
    private int ts;
    private int tt;
    private int type;
    private String uas;
    private String uau;
    private String uav;
    private int uhp;
    private String uid;
    private int uste;
    private int van;
    private int vat;
    private int vip;
    private int vt;
    private String wnn;
    private int ww;
    private String ylcs;
    private int zj;

    /**
     * Getters return the stored value as is, with no defaults substituted and no copy made.
     */
    public int getAa() {
        return this.aa;
    }

    public long getAhp() {
        return this.ahp;
    }

    public int getAht() {
        return this.aht;
    }

    public int getArpo() {
        return this.arpo;
    }

    public int getAts() {
        return this.ats;
    }

    public double getAvar() {
        return this.avar;
    }

    public int getBa() {
        return this.ba;
    }

    public double getBat() {
        return this.bat;
    }

    public String getBd() {
        return this.bd;
    }

    public int getBp() {
        return this.bp;
    }

    public int getCats() {
        return this.cats;
    }

    public int getCty() {
        return this.cty;
    }

    public String getDi() {
        return this.di;
    }

    public int getDm() {
        return this.dm;
    }

    /**
     * Because the same BehaviorRecord reference is returned, changes made through it also show up
     * in this response and in its toString output.
     */
    public BehaviorRecord getDto() {
        return this.dto;
    }

    public int getEa() {
        return this.ea;
    }

    public String getEd() {
        return this.ed;
    }

    public int getFa() {
        return this.fa;
    }

    public double getFcr() {
        return this.fcr;
    }

    public double getFvar() {
        return this.fvar;
    }

    public int getGd() {
        return this.gd;
    }

    public int getGn() {
        return this.gn;
    }

    public int getHau() {
        return this.hau;
    }

    public String getHiu() {
        return this.hiu;
    }

    public int getHp() {
        return this.hp;
    }

    public int getHpo() {
        return this.hpo;
    }

    public int getHq() {
        return this.hq;
    }

    public int getHqs() {
        return this.hqs;
    }

    public int getHro() {
        return this.hro;
    }

    public int getHrpo() {
        return this.hrpo;
    }

    public int getHso() {
        return this.hso;
    }

    public int getHto() {
        return this.hto;
    }

    public int getHwo() {
        return this.hwo;
    }

    public int getIr() {
        return this.ir;
    }

    public int getIrf() {
        return this.irf;
    }

    public double getIse() {
        return this.ise;
    }

    public int getIsgn() {
        return this.isgn;
    }

    public int getIss() {
        return this.iss;
    }

    public int getLp() {
        return this.lp;
    }

    public String getNn() {
        return this.nn;
    }

    public String getOi() {
        return this.oi;
    }

    public int getOrp() {
        return this.orp;
    }

    public int getOtbp() {
        return this.otbp;
    }

    public int getOtrp() {
        return this.otrp;
    }

    public int getPa() {
        return this.pa;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPid() {
        return this.pid;
    }

    public String getQk() {
        return this.qk;
    }

    public String getQq() {
        return this.qq;
    }

    public double getRat() {
        return this.rat;
    }

    public double getRga() {
        return this.rga;
    }

    public double getRpc() {
        return this.rpc;
    }

    public double getRwa() {
        return this.rwa;
    }

    public int getSa() {
        return this.sa;
    }

    public double getSar() {
        return this.sar;
    }

    public String getSg() {
        return this.sg;
    }

    public String getSgn() {
        return this.sgn;
    }

    public int getTb() {
        return this.tb;
    }

    public int getTc() {
        return this.tc;
    }

    public String getTp() {
        return this.tp;
    }

    public int getTs() {
        return this.ts;
    }

    public int getTt() {
        return this.tt;
    }

    public int getType() {
        return this.type;
    }

    public String getUas() {
        return this.uas;
    }

    public String getUau() {
        return this.uau;
    }

    public String getUav() {
        return this.uav;
    }

    public int getUhp() {
        return this.uhp;
    }

    public String getUid() {
        return this.uid;
    }

    public int getUste() {
        return this.uste;
    }

    public int getVan() {
        return this.van;
    }

    public int getVat() {
        return this.vat;
    }

    public int getVip() {
        return this.vip;
    }

    public int getVt() {
        return this.vt;
    }

    public String getWnn() {
        return this.wnn;
    }

    public int getWw() {
        return this.ww;
    }

    public String getYlcs() {
        return this.ylcs;
    }

    public int getZj() {
        return this.zj;
    }

    /**
     * Setters accept any value, including negatives and null, and simply overwrite the previous
     * one, so calling one twice keeps only the last value.
     */
    public void setAa(int aa) {
        this.aa = aa;
    }

    /**
     * Takes a long to match the field, so larger values are not narrowed here.
     */
    public void setAhp(long ahp) {
        this.ahp = ahp;
    }

    public void setAht(int aht) {
        this.aht = aht;
    }

    public void setArpo(int arpo) {
        this.arpo = arpo;
    }

    public void setAts(int ats) {
        this.ats = ats;
    }

    public void setAvar(double avar) {
        this.avar = avar;
    }

    public void setBa(int ba) {
        this.ba = ba;
    }

    public void setBat(double bat) {
        this.bat = bat;
    }

    public void setBd(String bd) {
        this.bd = bd;
    }

    public void setBp(int bp) {
        this.bp = bp;
    }

    public void setCats(int cats) {
        this.cats = cats;
    }

    public void setCty(int cty) {
        this.cty = cty;
    }

    public void setDi(String di) {
        this.di = di;
    }

    public void setDm(int dm) {
        this.dm = dm;
    }

    /**
     * Stores the given reference without copying, so the caller and this response share one
     * BehaviorRecord.
     */
    public void setDto(BehaviorRecord dto) {
        this.dto = dto;
    }

    public void setEa(int ea) {
        this.ea = ea;
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public void setFa(int fa) {
        this.fa = fa;
    }

    public void setFcr(double fcr) {
        this.fcr = fcr;
    }

    public void setFvar(double fvar) {
        this.fvar = fvar;
    }

    public void setGd(int gd) {
        this.gd = gd;
    }

    public void setGn(int gn) {
        this.gn = gn;
    }

    public void setHau(int hau) {
        this.hau = hau;
    }

    public void setHiu(String hiu) {
        this.hiu = hiu;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setHpo(int hpo) {
        this.hpo = hpo;
    }

    public void setHq(int hq) {
        this.hq = hq;
    }

    public void setHqs(int hqs) {
        this.hqs = hqs;
    }

    public void setHro(int hro) {
        this.hro = hro;
    }

    public void setHrpo(int hrpo) {
        this.hrpo = hrpo;
    }

    public void setHso(int hso) {
        this.hso = hso;
    }

    public void setHto(int hto) {
        this.hto = hto;
    }

    public void setHwo(int hwo) {
        this.hwo = hwo;
    }

    public void setIr(int ir) {
        this.ir = ir;
    }

    public void setIrf(int irf) {
        this.irf = irf;
    }

    public void setIse(double ise) {
        this.ise = ise;
    }

    public void setIsgn(int isgn) {
        this.isgn = isgn;
    }

    public void setIss(int iss) {
        this.iss = iss;
    }

    public void setLp(int lp) {
        this.lp = lp;
    }

    public void setNn(String nn) {
        this.nn = nn;
    }

    public void setOi(String oi) {
        this.oi = oi;
    }

    public void setOrp(int orp) {
        this.orp = orp;
    }

    public void setOtbp(int otbp) {
        this.otbp = otbp;
    }

    public void setOtrp(int otrp) {
        this.otrp = otrp;
    }

    public void setPa(int pa) {
        this.pa = pa;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setQk(String qk) {
        this.qk = qk;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRat(double rat) {
        this.rat = rat;
    }

    public void setRga(double rga) {
        this.rga = rga;
    }

    public void setRpc(double rpc) {
        this.rpc = rpc;
    }

    public void setRwa(double rwa) {
        this.rwa = rwa;
    }

    public void setSa(int sa) {
        this.sa = sa;
    }

    public void setSar(double sar) {
        this.sar = sar;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public void setSgn(String sgn) {
        this.sgn = sgn;
    }

    public void setTb(int tb) {
        this.tb = tb;
    }

    public void setTc(int tc) {
        this.tc = tc;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public void setTt(int tt) {
        this.tt = tt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUas(String uas) {
        this.uas = uas;
    }

    public void setUau(String uau) {
        this.uau = uau;
    }

    public void setUav(String uav) {
        this.uav = uav;
    }

    public void setUhp(int uhp) {
        this.uhp = uhp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUste(int uste) {
        this.uste = uste;
    }

    public void setVan(int van) {
        this.van = van;
    }

    public void setVat(int vat) {
        this.vat = vat;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVt(int vt) {
        this.vt = vt;
    }

    public void setWnn(String wnn) {
        this.wnn = wnn;
    }

    public void setWw(int ww) {
        this.ww = ww;
    }

    public void setYlcs(String ylcs) {
        this.ylcs = ylcs;
    }

    public void setZj(int zj) {
        this.zj = zj;
    }

    /**
     * Builds the text only from this class's own 77 fields; since super.toString is never called,
     * nothing from BaseResp appears.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not, so an unset uid prints
        // as uid='null', which looks the same as the text null. Doubles print through
        // Double.toString, so 0.0 stays 0.0 while ten million prints as 1.0E7. dto prints through
        // its own toString, or as null when unset.
        return "InitResp{uid='" + this.uid + "', nn='" + this.nn + "', wnn='" + this.wnn + "', hiu='" + this.hiu + "', gd=" + this.gd + ", bd='" + this.bd + "', phone='" + this.phone + "', oi='" + this.oi + "', gn=" + this.gn + ", type=" + this.type + ", ts=" + this.ts + ", vip=" + this.vip + ", ed='" + this.ed + "', orp=" + this.orp + ", rga=" + this.rga + ", sg='" + this.sg + "', sgn='" + this.sgn + "', isgn=" + this.isgn + ", ylcs='" + this.ylcs + "', ww=" + this.ww + ", pid='" + this.pid + "', cty=" + this.cty + ", dto=" + this.dto + ", bp=" + this.bp + ", rat=" + this.rat + ", otrp=" + this.otrp + ", otbp=" + this.otbp + ", ats=" + this.ats + ", cats=" + this.cats + ", hso=" + this.hso + ", hto=" + this.hto + ", hpo=" + this.hpo + ", hro=" + this.hro + ", hrpo=" + this.hrpo + ", hwo=" + this.hwo + ", dm=" + this.dm + ", tb=" + this.tb + ", zj=" + this.zj + ", lp=" + this.lp + ", hqs=" + this.hqs + ", uste=" + this.uste + ", irf=" + this.irf + ", vat=" + this.vat + ", fvar=" + this.fvar + ", avar=" + this.avar + ", sar=" + this.sar + ", ea=" + this.ea + ", ba=" + this.ba + ", pa=" + this.pa + ", aa=" + this.aa + ", fa=" + this.fa + ", sa=" + this.sa + ", iss=" + this.iss + ", ise=" + this.ise + ", rwa=" + this.rwa + ", arpo=" + this.arpo + ", tc=" + this.tc + ", fcr=" + this.fcr + ", rpc=" + this.rpc + ", vt=" + this.vt + ", di='" + this.di + "', bat=" + this.bat + ", van=" + this.van + ", hau=" + this.hau + ", uav='" + this.uav + "', uas='" + this.uas + "', uau='" + this.uau + "', hp=" + this.hp + ", ahp=" + this.ahp + ", uhp=" + this.uhp + ", qq='" + this.qq + "', qk='" + this.qk + "', hq=" + this.hq + ", tt=" + this.tt + ", tp='" + this.tp + "', aht=" + this.aht + ", ir=" + this.ir + '}';
    }
}
