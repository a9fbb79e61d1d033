// Stand-in for the WeBank face SDK: the liveness modes the app chooses from.
package com.webank.facelight.ui;

public class FaceVerifyStatus {

    public enum Mode {
        REFLECTION, NUM
    }
}
