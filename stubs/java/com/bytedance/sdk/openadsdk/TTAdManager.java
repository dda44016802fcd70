// Ad stand-in for the Bytedance open-ad SDK's TTAdManager: its TTAdNative answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {

    private static final int NO_AD = 20001;
    private static final String NO_AD_MESSAGE = "no ad";

    public TTAdNative createAdNative(Context context) {
        return new NoAdNative();
    }

    /**
     * Empty, unlike the SDK's version, which asks for the permissions it needs.
     */
    public void requestPermissionIfNecessary(Context context) {
    }

    private static class NoAdNative implements TTAdNative {

        private final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Loads never return an ad: an error is posted to the main looper, so it never runs inside
         * the load call itself.
         */
        private void noAd(final NativeExpressAdListener listener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_AD, NO_AD_MESSAGE);
                }
            });
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            noAd(listener);
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            noAd(listener);
        }

        @Override
        public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            noAd(listener);
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_AD, NO_AD_MESSAGE);
                }
            });
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_AD, NO_AD_MESSAGE);
                }
            });
        }
    }
}
