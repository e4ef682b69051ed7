/*
 * UTF-8 text tagged DEFAULT_TYPE; length is the encoded byte count, not the character count.
 */
package app.protocol;

public final class TextPayload extends TypedPayload {

    public final String text;

    public TextPayload(String text) {
        this.text = text;
    }

    @Override
    public void encode() throws Exception {
        type = DEFAULT_TYPE;
        content = text.getBytes("UTF-8");
        length = (byte) content.length;
    }
}
