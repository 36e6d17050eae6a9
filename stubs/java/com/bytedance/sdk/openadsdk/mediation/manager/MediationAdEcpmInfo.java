// Stand-in for the Pangle mediation price of a shown ad: the stand-in network "pangle" with eCPM 0.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    public String getEcpm() {
        return "0";
    }

    public String getSdkName() {
        return "pangle";
    }
}
