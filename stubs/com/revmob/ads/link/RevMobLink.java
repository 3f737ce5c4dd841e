// Stand-in for the RevMob ads SDK: a loaded link ad; opening it counts as a click.
package com.revmob.ads.link;

import com.revmob.RevMobAdsListener;

public class RevMobLink {

    private final RevMobAdsListener listener;

    public RevMobLink(RevMobAdsListener listener) {
        this.listener = listener;
    }

    public void open() {
        listener.onRevMobAdClicked();
    }
}
