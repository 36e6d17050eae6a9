package com.hx.currency.data;

import com.hx.currency.IImageLoader;

// SDK配置，通过Builder创建
public class CurrencyConfig {

    private String appCode;
    private String chId;
    private String cpId;
    private int chType;
    private String redListId;
    private String installList;
    private String runningList;
    private IImageLoader imageLoader;
    private String bdToken;
    private String params;
    private String adConfig;

    private CurrencyConfig(Builder builder) {
        this.appCode = builder.appCode;
        this.chId = builder.chId;
        this.cpId = builder.cpId;
        this.chType = builder.chType;
        this.redListId = builder.redListId;
        this.installList = builder.installList;
        this.runningList = builder.runningList;
        this.imageLoader = builder.imageLoader;
        this.bdToken = builder.bdToken;
        this.params = builder.params;
        this.adConfig = builder.adConfig;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getChId() {
        return chId;
    }

    public String getCpId() {
        return cpId;
    }

    public int getChType() {
        return chType;
    }

    public String getRedListId() {
        return redListId;
    }

    public String getInstallList() {
        return installList;
    }

    public String getRunningList() {
        return runningList;
    }

    public IImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getBdToken() {
        return bdToken;
    }

    public String getParams() {
        return params;
    }

    public String getAdConfig() {
        return adConfig;
    }

    public static class Builder {
        private String appCode;
        private String chId;
        private String cpId;
        private int chType;
        private String redListId;
        private String installList;
        private String runningList;
        private IImageLoader imageLoader;
        private String bdToken;
        private String params;
        private String adConfig;

        public Builder appCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public Builder chId(String chId) {
            this.chId = chId;
            return this;
        }

        public Builder cpId(String cpId) {
            this.cpId = cpId;
            return this;
        }

        public Builder chType(int chType) {
            this.chType = chType;
            return this;
        }

        public Builder redListId(String redListId) {
            this.redListId = redListId;
            return this;
        }

        public Builder installList(String installList) {
            this.installList = installList;
            return this;
        }

        public Builder runningList(String runningList) {
            this.runningList = runningList;
            return this;
        }

        public Builder imageLoader(IImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder bdToken(String bdToken) {
            this.bdToken = bdToken;
            return this;
        }

        public Builder params(String params) {
            this.params = params;
            return this;
        }

        public Builder adConfig(String adConfig) {
            this.adConfig = adConfig;
            return this;
        }

        public CurrencyConfig build() {
            return new CurrencyConfig(this);
        }
    }
}
