package com.qq.e.o.data.model;

import java.io.Serializable;

/** A download in MyDownloadService: its id, name, URL, status and, once done, the package name of the APK. */
public class AppInfo implements Serializable {
    private String id;
    private String name;
    private String url;
    private int status;
    private String packageName;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
