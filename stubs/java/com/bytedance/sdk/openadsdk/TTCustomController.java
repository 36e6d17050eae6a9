// Stand-in for the Pangle ad SDK's privacy controller, which the app subclasses.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public class TTCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean alist() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public Map<String, Object> userPrivacyConfig() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }
}
