// Stand-in for the RevMob ads SDK, which no registry here serves: the answers an ad call gives.
package com.revmob;

public interface RevMobAdsListener {

    void onRevMobSessionIsStarted();

    void onRevMobSessionNotStarted(String message);

    void onRevMobAdReceived();

    void onRevMobAdNotReceived(String message);

    void onRevMobAdDismissed();

    void onRevMobAdClicked();

    void onRevMobAdDisplayed();

    void onRevMobVideoLoaded();

    void onRevMobVideoNotCompletelyLoaded();

    void onRevMobVideoStarted();

    void onRevMobVideoFinished();

    void onRevMobRewardedVideoLoaded();

    void onRevMobRewardedVideoNotCompletelyLoaded();

    void onRevMobRewardedPreRollDisplayed();

    void onRevMobRewardedVideoStarted();

    void onRevMobRewardedVideoFinished();

    void onRevMobRewardedVideoCompleted();
}
