// Stand-in for the Kuaishou ad SDK's splash request extras.
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
}
