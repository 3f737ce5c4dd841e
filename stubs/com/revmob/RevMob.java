// Stand-in for the RevMob ads SDK, which no registry here serves. No network: each call answers
// its listener at once the way a filled ad would. Calls without a listener answer the session's.
package com.revmob;

import android.app.Activity;
import android.view.ViewGroup;

import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.revmob.ads.link.RevMobLink;
import com.revmob.ads.popup.RevMobPopup;

public class RevMob {

    private final RevMobAdsListener sessionListener;

    private RevMob(RevMobAdsListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    public static RevMob startWithListener(Activity activity, RevMobAdsListener listener) {
        listener.onRevMobSessionIsStarted();
        return new RevMob(listener);
    }

    public void showFullscreen(Activity activity) {
        showFullscreen(activity, sessionListener);
    }

    public void showFullscreen(Activity activity, RevMobAdsListener listener) {
        createFullscreen(activity, listener).show();
    }

    public RevMobFullscreen createFullscreen(Activity activity, RevMobAdsListener listener) {
        listener.onRevMobAdReceived();
        return new RevMobFullscreen(listener);
    }

    public RevMobFullscreen createVideo(Activity activity, RevMobAdsListener listener) {
        listener.onRevMobVideoLoaded();
        return new RevMobFullscreen(listener);
    }

    public RevMobFullscreen createRewardedVideo(Activity activity, RevMobAdsListener listener) {
        listener.onRevMobRewardedVideoLoaded();
        return new RevMobFullscreen(listener);
    }

    public RevMobBanner showBanner(Activity activity, int gravity, ViewGroup container,
                                   RevMobAdsListener listener) {
        listener.onRevMobAdReceived();
        listener.onRevMobAdDisplayed();
        return new RevMobBanner();
    }

    public void openLink(Activity activity, RevMobAdsListener listener) {
        createLink(activity, listener).open();
    }

    public RevMobLink createLink(Activity activity, RevMobAdsListener listener) {
        listener.onRevMobAdReceived();
        return new RevMobLink(listener);
    }

    public void showPopup(Activity activity) {
        createPopup(activity, sessionListener).show();
    }

    public RevMobPopup createPopup(Activity activity, RevMobAdsListener listener) {
        listener.onRevMobAdReceived();
        return new RevMobPopup(listener);
    }
}
