// Working replacement of the youth Banner library's OnBannerListener, as this app calls it.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
