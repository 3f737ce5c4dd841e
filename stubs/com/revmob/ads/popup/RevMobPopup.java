// Stand-in for the RevMob ads SDK: a loaded popup ad.
package com.revmob.ads.popup;

import com.revmob.RevMobAdsListener;

public class RevMobPopup {

    private final RevMobAdsListener listener;

    public RevMobPopup(RevMobAdsListener listener) {
        this.listener = listener;
    }

    public void show() {
        listener.onRevMobAdDisplayed();
    }
}
