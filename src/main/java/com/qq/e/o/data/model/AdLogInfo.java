/*
 * Mutable record of one ad event: which SDK and ad position it concerns, the action taken, an
 * error code, an order id, a timestamp, a request id, an ecpm value and the hasLegal flag, with
 * plain accessors and a toString that prints every field.
 */
package com.qq.e.o.data.model;

/**
 * 广告日志信息
 */
public class AdLogInfo {

  private int sdkType;
  private int adPosType;
  private String adPosId;
  private int action;
  private String errCode;
  private String orderId;
  private long timestamp;
  private String requestId;
  private double ecpm;
  private int hasLegal;

  /**
   * No-argument form leaves every String field null and every number 0, so requestId starts null
   * here, unlike in the five-argument form.
   */
  public AdLogInfo() {
  }

  /**
   * Leaves action at 0 and errCode null, but sets requestId to an empty string so toString prints
   * requestId='' rather than requestId='null'; ecpm and hasLegal start at 0.
   */
  public AdLogInfo(int sdkType, int adPosType, String posId, String orderId, long timestamp) {
    this.sdkType = sdkType;
    this.adPosType = adPosType;
    this.adPosId = posId;
    this.orderId = orderId;
    this.timestamp = timestamp;
    requestId = "";
    ecpm = 0;
    hasLegal = 0;
  }

  public int getAction() {
    return action;
  }

  public void setAction(int action) {
    this.action = action;
  }

  public String getAdPosId() {
    return adPosId;
  }

  public void setAdPosId(String adPosId) {
    this.adPosId = adPosId;
  }

  public int getAdPosType() {
    return adPosType;
  }

  public void setAdPosType(int adPosType) {
    this.adPosType = adPosType;
  }

  public double getEcpm() {
    return ecpm;
  }

  public void setEcpm(double ecpm) {
    this.ecpm = ecpm;
  }

  public String getErrCode() {
    return errCode;
  }

  public void setErrCode(String errCode) {
    this.errCode = errCode;
  }

  public int getHasLegal() {
    return hasLegal;
  }

  public void setHasLegal(int hasLegal) {
    this.hasLegal = hasLegal;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public int getSdkType() {
    return sdkType;
  }

  public void setSdkType(int sdkType) {
    this.sdkType = sdkType;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  public String toString() {
    // String fields are wrapped in single quotes and a null prints as the word null, e.g.
    // errCode='null' when no error code was set.
    return "AdLogInfo{" +
        "sdkType=" + sdkType +
        ", adPosType=" + adPosType +
        ", adPosId='" + adPosId + '\'' +
        ", action=" + action +
        ", errCode='" + errCode + '\'' +
        ", orderId='" + orderId + '\'' +
        ", timestamp=" + timestamp +
        ", requestId='" + requestId + '\'' +
        ", ecpm=" + ecpm +
        ", hasLegal=" + hasLegal +
        '}';
  }
}
