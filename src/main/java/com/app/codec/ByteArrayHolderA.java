/*
 * Passes bytes to BaseCodec and supplies encoded empty text as the default bytes.
 */
package com.app.codec;

final class ByteArrayHolderA extends BaseCodec {

    ByteArrayHolderA(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] defaultBytes() {
        return Codec.encode("");
    }
}
