// Stand-in for the Kuaishou ad SDK's privacy controller, which the app subclasses.
package com.kwad.sdk.api;

public class KsCustomController {
    public String getAndroidId() {
        return null;
    }

    public String getImei() {
        return null;
    }

    public String[] getImeis() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public boolean canReadLocation() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }
}
