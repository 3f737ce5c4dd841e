// Stand-in for the RevMob ads SDK: a banner that RevMob.showBanner has shown.
package com.revmob.ads.banner;

public class RevMobBanner {
}
