// Ad stand-in for the Bytedance open-ad SDK's TTAdConstant.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int INTERACTION_TYPE_DOWNLOAD = 4;

    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
