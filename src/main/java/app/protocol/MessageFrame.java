/*
 * Builds a fixed-layout binary message by encoding two payloads and joining every field into one
 * byte array, which is handed to EncodedMessage. create() calls encode() on each payload itself,
 * so their fields need not be set beforehand, and it copies their content arrays. ByteCodec
 * produces the multi-byte fields, the reserved fields and the trailer.
 */
package app.protocol;

import codec.ByteCodec;
import codec.EncodedMessage;

public class MessageFrame extends EncodedMessage {

    // version(1) + tag(2) + id(8) + reserved(2)
    // + type(1) + length(1) + content(length & 0xff) + flag(2) + reserved(2) + length(1) + content(length & 0xff) + trailer(4)

    public static MessageFrame create(String tag, long id,
                                      TypedPayload typedPayload, short flag, BytesPayload bytesPayload
    ) throws Exception {
        byte[] version = ByteCodec.fromByte((byte) 1);
        assert version.length == 1;

        // Only the first two characters of tag are used. A shorter tag throws
        // StringIndexOutOfBoundsException, and a longer one is cut.
        byte[] _tag = ByteCodec.fromChars((char) tag.charAt(0), (char) tag.charAt(1));
        assert _tag.length == 2;

        byte[] _id = ByteCodec.fromLong(id);
        assert _id.length == 8;

        byte[] reserved = ByteCodec.reservedShort();
        assert reserved.length == 2;

        typedPayload.encode();

        byte[] type = ByteCodec.fromByte(typedPayload.type);
        assert type.length == 1;

        byte[] length = ByteCodec.fromByte(typedPayload.length);
        assert length.length == 1;

        byte[] content = typedPayload.content.clone();
        // These checks run only when assertions are enabled. The length is read unsigned, so a
        // byte of -56 matches 200 content bytes.
        assert content.length == (typedPayload.length & 0xff);

        byte[] flag_ = ByteCodec.fromShort(flag);
        assert flag_.length == 2;

        byte[] reserved2 = ByteCodec.reservedShort();
        assert reserved2.length == 2;

        bytesPayload.encode();

        byte[] length2 = ByteCodec.fromByte(bytesPayload.length);
        assert length2.length == 1;

        byte[] content2 = bytesPayload.data.clone();
        assert content2.length == (bytesPayload.length & 0xff);

        byte[] crc = ByteCodec.reservedInt();
        assert crc.length == 4;

        return new MessageFrame(ByteCodec.concat(version, _tag, _id, reserved,
                type, length, content, flag_, reserved2,
                length2, content2, crc));
    }

    public static MessageFrame createDefault() {
        try {
            // Any failure in create yields null, so callers must null-check.
            return create("EX", 0, new TextPayload(""), (short) 0, new EmptyPayload());
        } catch (Exception e) {
            return null;
        }
    }

    public MessageFrame(byte[] bytes) {
        super(bytes);
    }
}
