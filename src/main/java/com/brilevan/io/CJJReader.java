/*
 * Static helpers that read primitive values and strings from a DataInputStream in little-endian
 * byte order, the reverse of DataInputStream's own big-endian methods. Multi-byte readers take the
 * low byte first and throw EOFException when the stream ends partway through a value. readString
 * reads a 4-byte length and then that many bytes. readLong fills the static 8-byte readBuffer,
 * which each call overwrites.
 */
package com.brilevan.io;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

public class CJJReader {
	private static byte readBuffer[] = new byte[8];

	/**
	 * Makes a single read call, so it may fill less than buf and returns -1 at end of stream,
	 * unlike readFully.
	 */
	public final static int read(DataInputStream fileIn, byte[] buf) throws IOException {
		return fileIn.read(buf, 0, buf.length);
	}
	
	public final static int read(DataInputStream fileIn, byte[] buf, int off, int len) throws IOException {
		return fileIn.read(buf, off, len);
	}
	
	public final static byte readByte(DataInputStream fileIn) throws IOException {
		int ch = fileIn.read();
		if (ch < 0)
			throw new EOFException();
		return (byte)ch;
	}

	public final static int readUnsignedByte(DataInputStream fileIn) throws IOException {
		int ch = fileIn.read();
		if (ch < 0)
			throw new EOFException();
		return ch;
	}

	public final static boolean readBool(DataInputStream fileIn) throws IOException {
		return fileIn.readBoolean();
	}
	
	public final static void readFully(DataInputStream fileIn, byte b[]) throws IOException {
		readFully(fileIn, b, 0, b.length);
	}

	/**
	 * Loops because one read may return fewer bytes than asked, and throws EOFException if the
	 * stream ends before len bytes arrive. A len of 0 reads nothing.
	 */
	public final static void readFully(DataInputStream fileIn, byte b[], int off, int len) throws IOException {
		int n = 0;
		if (len < 0)
			throw new IndexOutOfBoundsException();

		while (n < len) {
			int count = fileIn.read(b, off + n, len - n);
			if (count < 0)
				throw new EOFException();
			n += count;
		}
	}
	
	/**
	 * Returns the number of bytes actually skipped, which is less than n once skip yields 0. An n
	 * of 0 or less returns 0.
	 */
	public final static int skipBytes(DataInputStream fileIn, int n) throws IOException {
		int total = 0;
		int cur = 0;

		while ((total < n) && ((cur = (int) fileIn.skip(n - total)) > 0)) {
			total += cur;
		}

		return total;
	}

	/**
	 * The low byte comes first, so bytes 0x34 then 0x12 give 0x1234. The OR is negative only if
	 * one of the reads returned -1.
	 */
	public final static short readShort(DataInputStream fileIn) throws IOException {
		int ch2 = fileIn.read();
		int ch1 = fileIn.read();
		if ((ch1 | ch2) < 0)
			throw new EOFException();
		return (short) ((ch1 << 8) + (ch2 << 0));
	}

	public final static int readUnsignedShort(DataInputStream fileIn) throws IOException {
		int ch2 = fileIn.read();
		int ch1 = fileIn.read();
		if ((ch1 | ch2) < 0)
			throw new EOFException();
		return (ch1 << 8) + (ch2 << 0);
	}

	public final static char readChar(DataInputStream fileIn) throws IOException {
		int ch2 = fileIn.read();
		int ch1 = fileIn.read();
		if ((ch1 | ch2) < 0)
			throw new EOFException();
		return (char) ((ch1 << 8) + (ch2 << 0));
	}

	/**
	 * Example: bytes 0x78 0x56 0x34 0x12 give 0x12345678.
	 */
	public final static int readInt(DataInputStream fileIn) throws IOException {
		int ch4 = fileIn.read();
		int ch3 = fileIn.read();
		int ch2 = fileIn.read();
		int ch1 = fileIn.read();
		if ((ch1 | ch2 | ch3 | ch4) < 0)
			throw new EOFException();
		return (ch1 << 24) + (ch2 << 16) + (ch3 << 8) + (ch4 << 0);
	}

	public final static long readLong(DataInputStream fileIn) throws IOException {
		readFully(fileIn, readBuffer, 0, 8);
		// Byte 3 is widened to long before its shift so a value of 0x80 or more cannot go negative
		// in int arithmetic. Bytes 0 to 2 fit in an int without it.
		return (((long)readBuffer[7] << 56) +
				((long)(readBuffer[6] & 255) << 48) +
				((long)(readBuffer[5] & 255) << 40) +
				((long)(readBuffer[4] & 255) << 32) +
				((long)(readBuffer[3] & 255) << 24) +
				((readBuffer[2] & 255) << 16) +
				((readBuffer[1] & 255) <<  8) +
				((readBuffer[0] & 255) <<  0));
	}

	public final static float readFloat(DataInputStream fileIn) throws IOException {
		return Float.intBitsToFloat(readInt(fileIn));
	}

	public final static double readDouble(DataInputStream fileIn) throws IOException {
		return Double.longBitsToDouble(readLong(fileIn));
	}
	
	/**
	 * Example: bytes 03 00 00 00 41 42 43 give "ABC". A length of 0 gives an empty string and a
	 * negative one throws NegativeArraySizeException. Bytes are decoded with the platform default
	 * charset.
	 */
	public final static String readString(DataInputStream fileIn) throws IOException {
		int len = readInt(fileIn);
		byte[] content = new byte[len];
		readFully(fileIn, content);
		return new String(content);
	}
}
