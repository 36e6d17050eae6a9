// Stand-in for the Pangle mediation user segment: accepted and not used.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
    public void setChannel(String channel) {
    }
}
