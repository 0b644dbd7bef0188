/*
 * Turns text into its UTF-8 bytes, and a null string throws NullPointerException.
 */
package com.app.codec;

import java.nio.charset.StandardCharsets;

final class Bytes {

	private Bytes() {
	}

	static byte[] toBytes(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}
}
