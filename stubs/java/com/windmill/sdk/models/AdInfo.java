// Stand-in for the WindMill ad SDK's shown-ad info: the stand-in network's eCPM is 0.
package com.windmill.sdk.models;

public class AdInfo {
    public String geteCPM() {
        return "0";
    }
}
