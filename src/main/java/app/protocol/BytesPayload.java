/*
 * Raw byte block whose encode() must fill length and data before framing.
 */
package app.protocol;

public abstract class BytesPayload {

    public byte length;
    public byte[] data;

    public abstract void encode();
}
