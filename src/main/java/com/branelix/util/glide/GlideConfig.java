/*
 * An empty final class whose only member is a public no-argument constructor.
 */
package com.branelix.util.glide;

public final class GlideConfig {
    public GlideConfig() {

    }
}
