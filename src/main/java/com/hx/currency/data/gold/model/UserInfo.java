/*
 * Holds one user's profile, gold coin balance, daily check-in state, VIP level and red packet
 * settings as a plain mutable bean. Each field is filled through its own setter after the
 * no-argument constructor, and each getter returns the stored value unchanged. Nothing is
 * validated or derived here, and toString renders every field for logging.
 */
package com.hx.currency.data.gold.model;

public class UserInfo {

    private String uid; // 用户ID
    private String nickName; // 昵称
    private String wxNickName; // 微信昵称
    private String headImgUrl; // 用户头像地址
    /**
     * Stored as a raw int with no check, and an unset value reads as 0.
     */
    private int gender; // 用户性别
    private String birthday; // 用户出生日期
    private String phone; // 用户手机
    private String openId; // 用户微信openId
    /**
     * The setter does no range check, so a negative number or any other int is stored as given,
     * and an unset balance reads as 0.
     */
    private int goldNumber; // 用户当前金币数
    private int userType; // 用户类型
    private int todayState; // 当日签到状态
    private int vip; // 用户VIP等级
    /**
     * Kept as a string, so any comparison against a real date is up to callers, and it is null
     * until set.
     */
    private String vipValid; // VIP有效期
    private int redPackageOpen; // 红包开关
    /**
     * Stored as a double, so an amount such as 0.1 is held as a binary approximation, and adding
     * or comparing amounts carries that rounding.
     */
    private double redPackageAmount; // 红包金额

    /**
     * The no-argument constructor lets the object be created empty and filled by setters, with
     * every string starting as null and every number at 0.
     */
    public UserInfo() {
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public int getGoldNumber() {
        return goldNumber;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPhone() {
        return phone;
    }

    public double getRedPackageAmount() {
        return redPackageAmount;
    }

    public int getRedPackageOpen() {
        return redPackageOpen;
    }

    public int getTodayState() {
        return todayState;
    }

    public String getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    public int getVip() {
        return vip;
    }

    public String getVipValid() {
        return vipValid;
    }

    public String getWxNickName() {
        return wxNickName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoldNumber(int goldNumber) {
        this.goldNumber = goldNumber;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRedPackageAmount(double redPackageAmount) {
        this.redPackageAmount = redPackageAmount;
    }

    public void setRedPackageOpen(int redPackageOpen) {
        this.redPackageOpen = redPackageOpen;
    }

    public void setTodayState(int todayState) {
        this.todayState = todayState;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVipValid(String vipValid) {
        this.vipValid = vipValid;
    }

    public void setWxNickName(String wxNickName) {
        this.wxNickName = wxNickName;
    }

    /**
     * String fields appear in single quotes and numbers appear bare, so a null string prints as
     * 'null'. The red packet switch and amount are labelled orp and rga rather than by their field
     * names, so log searches must use those labels.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "uid='" + uid + '\'' +
                ", nickName='" + nickName + '\'' +
                ", wxNickName='" + wxNickName + '\'' +
                ", headImgUrl='" + headImgUrl + '\'' +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", phone='" + phone + '\'' +
                ", openId='" + openId + '\'' +
                ", goldNumber=" + goldNumber +
                ", userType=" + userType +
                ", todayState=" + todayState +
                ", vip=" + vip +
                ", vipValid='" + vipValid + '\'' +
                ", orp=" + redPackageOpen +
                ", rga=" + redPackageAmount +
                '}';
    }

}
