/*
 * BaseCodec subclass that hands its data to the base constructor; getPayload returns a fixed
 * constant.
 */
package com.app.codec;

final class ChunkDecoder extends BaseCodec {


	ChunkDecoder(byte[] data) {
		super(data);
	}

	@Override
	protected byte[] getPayload() {
		return Bytes.toBytes("");
	}

}
