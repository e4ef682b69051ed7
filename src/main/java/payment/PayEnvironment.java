package payment;

import com.alipay.sdk.app.EnvUtils;

/**
 * The payment SDK's environment: SANDBOX sends Alipay payments to its sandbox (EnvUtils).
 */
public class PayEnvironment {

    public enum EnvMode {
        SANDBOX
    }

    public static void setMode(EnvMode mode) {
        EnvUtils.setEnv(EnvUtils.EnvEnum.valueOf(mode.name()));
    }
}
