// Stand-in for the WindMill ad SDK's splash "eye" (small window) ad; the stand-in has none.
package com.windmill.sdk.splash;

public interface IWMSplashEyeAd {
}
