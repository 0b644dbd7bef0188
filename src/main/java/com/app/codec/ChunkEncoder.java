/*
 * BaseCodec subclass whose getPayload override returns a constant, independent of the
 * constructor's data.
 */
package com.app.codec;

final class ChunkEncoder extends BaseCodec {
	ChunkEncoder(byte[] data) {
		super(data);
	}

	@Override
	protected byte[] getPayload() {
		return Bytes.toBytes("");
	}
}
