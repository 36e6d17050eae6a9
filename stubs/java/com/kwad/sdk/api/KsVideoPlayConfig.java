// Stand-in for the Kuaishou ad SDK's full-screen video play options: accepted and not used.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    public void setShowLandscape(boolean landscape) {
    }

    public static class Builder {
        public Builder videoSoundEnable(boolean enable) {
            return this;
        }

        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
