/*
 * Zero-length byte block; createDefault uses it as the second content.
 */
package app.protocol;

public final class EmptyPayload extends BytesPayload {

    @Override
    public void encode() {
        length = 0;
        data = new byte[0];
    }
}
