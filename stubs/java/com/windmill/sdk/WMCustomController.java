// Stand-in for the WindMill ad SDK's privacy controller, which the app implements.
package com.windmill.sdk;

public abstract class WMCustomController {
    public abstract String getDevImei();

    public abstract String getDevOaid();
}
