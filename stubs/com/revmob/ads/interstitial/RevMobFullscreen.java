// Stand-in for the RevMob ads SDK: a loaded fullscreen ad, video or rewarded video.
package com.revmob.ads.interstitial;

import com.revmob.RevMobAdsListener;

public class RevMobFullscreen {

    private final RevMobAdsListener listener;

    public RevMobFullscreen(RevMobAdsListener listener) {
        this.listener = listener;
    }

    public void show() {
        listener.onRevMobAdDisplayed();
    }

    public void showVideo() {
        listener.onRevMobVideoStarted();
        listener.onRevMobVideoFinished();
    }

    public void showRewardedVideo() {
        listener.onRevMobRewardedVideoStarted();
        listener.onRevMobRewardedVideoFinished();
        listener.onRevMobRewardedVideoCompleted();
    }
}
