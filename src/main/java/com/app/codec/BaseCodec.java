/*
 * Wraps one byte array, and both accessors return that same array reference unchanged, so
 * subclasses and callers all share one array.
 */
package com.app.codec;

/**
 * Holds a byte payload. Subclasses give the default bytes or the payload they carry.
 */
abstract class BaseCodec {

	private final byte[] data;

	BaseCodec(byte[] data) {
		this.data = data;
	}

	protected byte[] defaultBytes() {
		return data;
	}

	protected byte[] getPayload() {
		return data;
	}
}
