/*
 * Wraps a RevMob ad session for an activity. onCreate starts the session and at once requests a
 * fullscreen ad, onResume shows a bottom banner, and the inherited showAd and showBackAd hooks
 * also show a fullscreen ad. Most ad types come in load/show pairs: a load method stores a created
 * ad in a field, and the matching show method displays it only if that field is no longer null.
 * Each session callback reports its event as a short toast posted to the UI thread. The
 * useUIThread flag decides whether a call runs directly or on a newly started thread.
 */
package com.gallavik.wallpapers;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.revmob.ads.link.RevMobLink;
import com.revmob.ads.popup.RevMobPopup;

public class BaseAdActitvity extends BaseActivityMain {

    //声明需要用到的类型变量
    RevMob revmob;
    /**
     * Each ad field stays null until its load method runs, so calling the matching show method
     * first does nothing.
     */
    RevMobBanner banner;
    RevMobFullscreen fullscreen;
    RevMobFullscreen video;
    RevMobPopup popup;
    RevMobLink link;
    RevMobFullscreen rewardedVideo;
    /**
     * Set to this activity by startRevMobSession; every later RevMob call passes it as the
     * activity that hosts the ad.
     */
    Activity currentActivity;


    //声明revmob广告监听器
    RevMobAdsListener revmobListener = new RevMobAdsListener() {
        @Override
        public void onRevMobSessionIsStarted() {
            toastOnUiThread("RevMob session is started.");
        }

        @Override
        public void onRevMobSessionNotStarted(String message) {
            toastOnUiThread("RevMob session failed to start.");
        }

        @Override
        public void onRevMobAdReceived() {
            toastOnUiThread("RevMob ad received.");
        }

        @Override
        public void onRevMobAdNotReceived(String message) {
            toastOnUiThread("RevMob ad not received.");}

        @Override
        public void onRevMobAdDismissed() {
            toastOnUiThread("Ad dismissed.");
        }

        @Override
        public void onRevMobAdClicked() {
            toastOnUiThread("Ad clicked.");
        }

        @Override
        public void onRevMobAdDisplayed() {
            toastOnUiThread("Ad displayed.");
        }

        @Override
        public void onRevMobVideoLoaded() {
            toastOnUiThread("RevMob video loaded.");
        }

        @Override
        public void onRevMobVideoNotCompletelyLoaded() {
            toastOnUiThread("RevMob video has not been completely loaded.");
        }

        @Override
        public void onRevMobVideoStarted() {
            toastOnUiThread("RevMob video started.");
        }

        @Override
        public void onRevMobVideoFinished() {
            toastOnUiThread("RevMob video finished playing");
        }

        @Override
        public void onRevMobRewardedVideoLoaded() {
            toastOnUiThread("RevMob Rewarded Video loaded.");
        }

        @Override
        public void onRevMobRewardedVideoNotCompletelyLoaded() {
            toastOnUiThread("RevMob Rewarded Video not completely loaded.");
        }

        @Override
        public void onRevMobRewardedPreRollDisplayed() {
            toastOnUiThread("RevMob Rewarded Video Pre-Roll displayed");
        }

        @Override
        public void onRevMobRewardedVideoStarted() {
            toastOnUiThread("RevMob Rewarded Video started playing.");
        }

        @Override
        public void onRevMobRewardedVideoFinished() {
            toastOnUiThread("RevMob Rewarded Video finished playing.");
        }

        @Override
        public void onRevMobRewardedVideoCompleted() {
            // Only shows a message; no coin or other reward is stored anywhere.
            toastOnUiThread("RevMob Rewarded Video completed. You earned a coin!");
        }


    };
    /**
     * True as declared, so each branching method calls RevMob directly on the calling thread
     * unless this field is set to false.
     */
    boolean useUIThread = true;

    public void startRevMobSession() {
        // Must be assigned before the session starts, because the session and every later ad call
        // receive currentActivity.
        currentActivity=this;
       //启动RevMob广告会话
        revmob = RevMob.startWithListener(currentActivity, revmobListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The session has to exist before showFullscreen runs, since that method dereferences
        // revmob.
        startRevMobSession();

        // Passing null is harmless because the View parameter is never read.
        showFullscreen(null);
    }

    @Override
    public void showBackAd() {
        showFullscreen(null);
    }

    @Override
    public void showAd() {

        showFullscreen(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume follows onCreate in the activity lifecycle, so revmob is already set here. The
        // banner is requested again on every resume.
        showBanner();
    }

    public void startAppWall() {
        // Shows a video only if loadVideo has already stored one; otherwise nothing happens.
        showVideo(null);
    }

    public void showFullscreen(View v) {
        if (useUIThread)
            revmob.showFullscreen(currentActivity, revmobListener);
        else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    // On this branch the fullscreen is shown without the listener, so its events
                    // produce no toasts.
                    revmob.showFullscreen(currentActivity);
                }
            });
        }
    }

    public void loadFullscreen(View v) {
        if (useUIThread)
            fullscreen = revmob.createFullscreen(currentActivity, revmobListener);
        else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    // Assigned on the new thread, so showLoadedFullscreen finds the ad only after
                    // that thread has finished creating it.
                    fullscreen = revmob.createFullscreen(currentActivity, revmobListener);
                }
            });
        }
    }

    public void showLoadedFullscreen(View v) {
        if (useUIThread) {
            if (fullscreen != null) {
                fullscreen.show();
            }
        } else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    if (fullscreen != null) {
                        fullscreen.show();
                    }
                }
            });
        }
    }

    public void loadVideo(View v) {
        if (useUIThread)
            video = revmob.createVideo(currentActivity, revmobListener);
        else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    video = revmob.createVideo(currentActivity, revmobListener);
                }
            });
        }
    }

    public void showVideo(View v) {
        if (useUIThread) {
            if (video != null) {
                video.showVideo();
            }
        } else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    if (video != null) {
                        video.showVideo();
                    }
                }
            });
        }
    }

    public void loadRewardedVideo(View v) {
        if (useUIThread) {
            rewardedVideo = revmob.createRewardedVideo(currentActivity, revmobListener);
        } else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    rewardedVideo = revmob.createRewardedVideo(currentActivity, revmobListener);
                }
            });
        }
    }

    public void showRewardedVideo(View v) {
        if (useUIThread) {
            if (rewardedVideo != null) {
                rewardedVideo.showRewardedVideo();
            }
        } else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    if (rewardedVideo != null) {
                        rewardedVideo.showRewardedVideo();
                    }
                }
            });
        }
    }

    //设置广告条
    void showBanner() {
        // Gravity.BOTTOM places the banner at the bottom of the screen.
        revmob.showBanner(currentActivity, Gravity.BOTTOM, null, revmobListener);
    }

    public void openLink(View v) {
        if (useUIThread) {
            revmob.openLink(currentActivity, revmobListener);
        } else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    revmob.openLink(currentActivity, revmobListener);
                }
            });
        }
    }

    public void loadLink(View v) {
        if (useUIThread) {
            link = revmob.createLink(currentActivity, revmobListener);
        } else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    link = revmob.createLink(currentActivity, revmobListener);
                }
            });
        }
    }

    public void openLoadedLink(View v) {
        if (useUIThread) {
            if (link != null) {
                link.open();
            }
        } else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    if (link != null) {
                        link.open();
                    }
                }
            });
        }
    }

    public void showPopup(View v) {
        if (useUIThread) {
            // The popup is shown without the listener in both branches, so it produces no toasts.
            revmob.showPopup(currentActivity);
        } else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    revmob.showPopup(currentActivity);
                }
            });
        }
    }

    public void loadPopup(View v) {
        if (useUIThread) {
            popup = revmob.createPopup(currentActivity, revmobListener);
        } else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    popup = revmob.createPopup(currentActivity, revmobListener);
                }
            });
        }
    }


    public void showLoadedPopup(View v) {
        if (useUIThread) {
            if (popup != null) {
                popup.show();
            }
        } else {
            runOnAnotherThread(new Runnable() {
                @Override
                public void run() {
                    if (popup != null) {
                        popup.show();
                    }
                }
            });
        }
    }

    /**
     * Starts a new thread for each call and does not wait for it. The work is seen only through
     * the fields the runnable assigns.
     */
    void runOnAnotherThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.start();
    }

    void toastOnUiThread(final String message) {
        // Callbacks may arrive off the UI thread, so each toast is posted through runOnUiThread,
        // where Android requires toasts to be created.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseAdActitvity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }



}
