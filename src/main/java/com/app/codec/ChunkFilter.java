/*
 * BaseCodec subclass whose getPayload ignores the supplied data and converts a fixed literal.
 */
package com.app.codec;

final class ChunkFilter extends BaseCodec {
	ChunkFilter(byte[] data) {
		super(data);
	}

	@Override
	protected byte[] getPayload() {
		return Bytes.toBytes("");
	}
}
