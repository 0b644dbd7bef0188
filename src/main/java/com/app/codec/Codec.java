/*
 * Encodes text as UTF-8 bytes, the same conversion that Bytes.toBytes performs.
 */
package com.app.codec;

import java.nio.charset.StandardCharsets;

final class Codec {

	private Codec() {
	}

	static byte[] encode(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
