// Stand-in for DeviceCompat (com.hjq.device, not served by any registry): which OS the device runs.
package com.hjq.device.compat;

public final class DeviceOs {

    private DeviceOs() {
    }

    /** True on HarmonyOS, whose build class reports its OS brand as "harmony". */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            return "harmony".equalsIgnoreCase(String.valueOf(buildEx.getMethod("getOsBrand").invoke(null)));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
