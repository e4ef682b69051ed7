/*
 * Typed content block; encode() must set type, length and content before framing.
 */
package app.protocol;

public abstract class TypedPayload {

    public static final byte DEFAULT_TYPE = 1;

    public byte type;
    public byte length;
    public byte[] content;

    public abstract void encode() throws Exception;
}
