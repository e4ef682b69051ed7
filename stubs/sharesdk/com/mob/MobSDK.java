// Stand-in for MobSDK (com.mob, not served by any registry): the SDK entry point. There is no
// Mob server here, so the privacy-policy grant is not sent anywhere.
package com.mob;

public final class MobSDK {

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
