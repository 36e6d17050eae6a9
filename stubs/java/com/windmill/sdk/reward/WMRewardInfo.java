// Stand-in for the WindMill ad SDK's reward details (the app reads none of them).
package com.windmill.sdk.reward;

public class WMRewardInfo {
}
