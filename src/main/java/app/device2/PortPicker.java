package app.device2;

import androidx.annotation.IntRange;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Random port picker that does not hand out a port again until it is released.
 */
public final class PortPicker {
    public static final int BYTE_MASK = 0xff;

    public static final int MAX_PORT = 65535;

    private static final List<Integer> usedPorts = new ArrayList<>();

    private static final Random random = new Random();

    private PortPicker() {
    }

    /**
     * Picks an available random port, bounded by the specified value (exclusive)
     */
    synchronized public static
        @IntRange(from = 1, to = MAX_PORT)
    int pickPort(@IntRange(from = 1, to = MAX_PORT) final int bound) {
        int port;

        final int lowerBound = bound > 20000 ? bound - 10000 : bound / 2;
        int freePorts = bound - lowerBound;
        if (lowerBound <= 1025 && 1025 < bound) {
            freePorts--;
        }
        for (final int usedPort : usedPorts) {
            if (usedPort >= lowerBound && usedPort < bound) {
                freePorts--;
            }
        }
        if (freePorts <= 0) {
            throw new IllegalStateException("No free port below " + bound);
        }

        do {
            // Random port in [lower bound, bound), skipping 1025 and ports already in use.
            final int portLowerBound = bound > 20000 ? bound - 10000 : bound / 2;
            final int portRandomRange = bound - portLowerBound;
            port = random.nextInt(portRandomRange) + portLowerBound;
        } while (port == 1025 || usedPorts.contains(port));

        usedPorts.add(port);

        return port;
    }

    public static synchronized void releasePort(final int port) {
        // The Integer cast selects remove(Object); an int would be taken as a list index.
        usedPorts.remove((Integer) port);
    }
}
