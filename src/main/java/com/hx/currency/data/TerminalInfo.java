package com.hx.currency.data;

// 终端信息，随每个请求发送
public class TerminalInfo {

    private String hm;
    private String ht;
    private String bnd;
    private String os;
    private int apiv;
    private String lang;
    private String tz;
    private String cpu;
    private String ov;
    private String isn;
    private String pkg;
    private String apv;
    private String svm;
    private String sv;
    private byte nt;
    private String ei;
    private String si;
    private String ua;
    private String oaid;
    private String sl;
    private String ud;
    private String son;
    private String mcc;
    private String mnc;
    private String dm;
    private String mem;
    private String stg;
    private String dvid;
    private String il;
    private String rl;
    private String rn;
    private String acg;
    private String cid;
    private String ch;
    private int cht;
    private long ts;
    private String uuid;
    private String df;
    private String sd;

    public String getHm() {
        return hm;
    }

    public String getHt() {
        return ht;
    }

    public String getBnd() {
        return bnd;
    }

    public String getOs() {
        return os;
    }

    public int getApiv() {
        return apiv;
    }

    public String getLang() {
        return lang;
    }

    public String getTz() {
        return tz;
    }

    public String getCpu() {
        return cpu;
    }

    public String getOv() {
        return ov;
    }

    public String getIsn() {
        return isn;
    }

    public String getPkg() {
        return pkg;
    }

    public String getApv() {
        return apv;
    }

    public String getSvm() {
        return svm;
    }

    public String getSv() {
        return sv;
    }

    public byte getNt() {
        return nt;
    }

    public String getEi() {
        return ei;
    }

    public String getSi() {
        return si;
    }

    public String getUa() {
        return ua;
    }

    public String getOaid() {
        return oaid;
    }

    public String getSl() {
        return sl;
    }

    public String getUd() {
        return ud;
    }

    public String getSon() {
        return son;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getDm() {
        return dm;
    }

    public String getMem() {
        return mem;
    }

    public String getStg() {
        return stg;
    }

    public String getDvid() {
        return dvid;
    }

    public String getIl() {
        return il;
    }

    public String getRl() {
        return rl;
    }

    public String getRn() {
        return rn;
    }

    public String getAcg() {
        return acg;
    }

    public String getCid() {
        return cid;
    }

    public String getCh() {
        return ch;
    }

    public int getCht() {
        return cht;
    }

    public long getTs() {
        return ts;
    }

    public String getUuid() {
        return uuid;
    }

    public String getDf() {
        return df;
    }

    public String getSd() {
        return sd;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public void setHt(String ht) {
        this.ht = ht;
    }

    public void setBnd(String bnd) {
        this.bnd = bnd;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setApiv(int apiv) {
        this.apiv = apiv;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public void setOv(String ov) {
        this.ov = ov;
    }

    public void setIsn(String isn) {
        this.isn = isn;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setApv(String apv) {
        this.apv = apv;
    }

    public void setSvm(String svm) {
        this.svm = svm;
    }

    public void setSv(String sv) {
        this.sv = sv;
    }

    public void setNt(byte nt) {
        this.nt = nt;
    }

    public void setEi(String ei) {
        this.ei = ei;
    }

    public void setSi(String si) {
        this.si = si;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public void setUd(String ud) {
        this.ud = ud;
    }

    public void setSon(String son) {
        this.son = son;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setDm(String dm) {
        this.dm = dm;
    }

    public void setMem(String mem) {
        this.mem = mem;
    }

    public void setStg(String stg) {
        this.stg = stg;
    }

    public void setDvid(String dvid) {
        this.dvid = dvid;
    }

    public void setIl(String il) {
        this.il = il;
    }

    public void setRl(String rl) {
        this.rl = rl;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    public void setAcg(String acg) {
        this.acg = acg;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public void setCht(int cht) {
        this.cht = cht;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public void setSd(String sd) {
        this.sd = sd;
    }

    @Override
    public String toString() {
        return "TerminalInfo{" +
                "hm='" + hm + '\'' +
                ", ht='" + ht + '\'' +
                ", bnd='" + bnd + '\'' +
                ", os='" + os + '\'' +
                ", apiv=" + apiv +
                ", lang='" + lang + '\'' +
                ", tz='" + tz + '\'' +
                ", cpu='" + cpu + '\'' +
                ", ov='" + ov + '\'' +
                ", isn='" + isn + '\'' +
                ", pkg='" + pkg + '\'' +
                ", apv='" + apv + '\'' +
                ", svm='" + svm + '\'' +
                ", sv='" + sv + '\'' +
                ", nt=" + nt +
                ", ei='" + ei + '\'' +
                ", si='" + si + '\'' +
                ", ua='" + ua + '\'' +
                ", oaid='" + oaid + '\'' +
                ", sl='" + sl + '\'' +
                ", ud='" + ud + '\'' +
                ", son='" + son + '\'' +
                ", mcc='" + mcc + '\'' +
                ", mnc='" + mnc + '\'' +
                ", dm='" + dm + '\'' +
                ", mem='" + mem + '\'' +
                ", stg='" + stg + '\'' +
                ", dvid='" + dvid + '\'' +
                ", il='" + il + '\'' +
                ", rl='" + rl + '\'' +
                ", rn='" + rn + '\'' +
                ", acg='" + acg + '\'' +
                ", cid='" + cid + '\'' +
                ", ch='" + ch + '\'' +
                ", cht=" + cht +
                ", ts=" + ts +
                ", uuid='" + uuid + '\'' +
                ", df='" + df + '\'' +
                ", sd='" + sd + '\'' +
                '}';
    }

}
