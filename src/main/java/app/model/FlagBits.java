/*
 * Holds a state, a label and a bit-flag word, and tests one fixed mask bit within flags.
 */
package app.model;

import device.DeviceUtil;

public final class FlagBits {
    private static int FLAG_MASK = 0x10000;
    static {
        // Both branches select the same mask.
        if (DeviceUtil.isSupported()) {
            FLAG_MASK = 0x10000;
        } else {
            FLAG_MASK = 0x10000;
        }
    }
    public int state;
    public String label;
    public int flags;

    public boolean hasFlag() {
        // Example: flags 0x10001 gives true and 0x00001 gives false.
        return (flags & FLAG_MASK) != 0;
    }
}
