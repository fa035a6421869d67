// Stand-in for MobSDK's MobSDK (not served): the user's privacy-policy answer, which nothing here
// needs to record.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
