package app.core;

/**
 * Wraps a byte array, providing a set of methods for parsing data from it. Numerical values are
 * parsed with the assumption that their constituent bytes are laid out in big endian order.
 */
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class BitStream {

  public byte[] buffer;

  public int bytePos;
  // The offset within the byte at which the next read will occur.
  public int bitOffset;
  public int byteLimit;

  public BitStream() {
    buffer = Util.EMPTY_BYTE_ARRAY;
  }

  /**
   * @param data The array to wrap.
   */
  public BitStream(byte[] data) {
    this(data, data.length);
  }

  /**
   * @param data The array to wrap.
   * @param limit The limit in bytes.
   */
  public BitStream(byte[] data, int limit) {
    buffer = data;
    byteLimit = limit;
  }

  public void setData(byte[] data) {
    setData(data, data.length);
  }

  public void setData(byte[] data, int limit) {
    buffer = data;
    bytePos = 0;
    bitOffset = 0;
    byteLimit = limit;
  }

  public void setDataFrom(ByteReader reader) {
    setData(reader.data, reader.limit());
    setPosition(reader.getPosition() * 8);
  }

  public int bitsLeft() {
    // Example: limit 4, position 2 and offset 3 leave 2*8-3 = 13 bits.
    return (byteLimit - bytePos) * 8 - bitOffset;
  }

  public void skipBits(int n) {
    bytePos += (n / 8);
    // Example: offset 6 plus 13 bits adds one byte and offset 5, which carries to the next byte
    // with offset 3.
    bitOffset += (n % 8);
    if (bitOffset > 7) {
      bytePos++;
      bitOffset -= 8;
    }
    checkInvariants();
  }

  public void skipBytes(int bytes) {
    Assertions.checkState(bitOffset == 0);
    bytePos += bytes;
    checkInvariants();
  }

  public int getBytePosition() {
    Assertions.checkState(bitOffset == 0);
    return bytePos;
  }

  public int getBitPosition() {
    return bytePos * 8 + bitOffset;
  }

  public void setPosition(int position) {
    // The position is in bits; example: 19 gives byte 2 and offset 3.
    bytePos = position / 8;
    bitOffset = position - (bytePos * 8);
    checkInvariants();
  }

  public boolean readBit() {
    boolean returnValue = (buffer[bytePos] & (0x80 >> bitOffset)) != 0;
    advanceBit();
    return returnValue;
  }

  public void advanceBit() {
    if (++bitOffset == 8) {
      bitOffset = 0;
      bytePos++;
    }
    checkInvariants();
  }

  /**
   * Reads the value of the next {@code numBits} bits.
   */
  public int readBits(int numBits) {
    if (numBits == 0) {
      return 0;
    }

    int returnValue = 0;

    // Whole bytes are taken while the offset passes 8; the final partial byte is shifted down into
    // the low bits.
    bitOffset += numBits;
    while (bitOffset > 8) {
      bitOffset -= 8;
      returnValue |= (buffer[bytePos++] & 0xFF) << bitOffset;
    }

    returnValue |= (buffer[bytePos] & 0xFF) >> (8 - bitOffset);
    // Keeps only the low numBits bits; numBits is expected to be 1 to 32.
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);

    if (bitOffset == 8) {
      bitOffset = 0;
      bytePos++;
    }

    checkInvariants();

    return returnValue;
  }

  public void byteAlign() {
    if (bitOffset == 0) {
      return;
    }

    bitOffset = 0;
    bytePos++;
    checkInvariants();
  }

  public void readBytes(byte[] bytes, int offset, int length) {
    Assertions.checkState(bitOffset == 0);
    System.arraycopy(buffer, bytePos, bytes, offset, length);
    bytePos += length;
    checkInvariants();
  }

  public void readBytesUnaligned(byte[] buffer, int offset, int length) {
    // Each target byte joins the low part of one source byte with the high part of the next.
    int end = offset + (length >> 3); // end of the whole target bytes
    for (int j = offset; j < end; j++) {
      buffer[j] = (byte) (this.buffer[bytePos++] << bitOffset);
      buffer[j] |= (this.buffer[bytePos] & 0xFF) >> (8 - bitOffset);
    }
    int k = length & 0x7;
    if (k == 0) {
      return;
    }
    // Only the top k bits of the last target byte are replaced; its lower bits are kept.
    buffer[end] &= (0xFF >> k); // mask the bits in the target byte before OR
    if (bitOffset + k > 8) {
      buffer[end] |= (this.buffer[bytePos++] & 0xFF) << bitOffset;
      bitOffset -= 8;
    }
    bitOffset += k;
    buffer[end] |= (byte) ((this.buffer[bytePos] & 0xFF) >> (8 - bitOffset) << (8 - k));
    if (bitOffset == 8) {
      bitOffset = 0;
      bytePos++;
    }
    checkInvariants();
  }

  public void writeBits(int value, int numBits) {
    if (numBits < 32) {
      // Bits above numBits are dropped so they cannot spill into nearby bits.
      value &= (1 << numBits) - 1;
    }

    int remainingBitsToRead = numBits;
    // Write the remaining bits in the current byte.
    int currentByteRemainingBitCount = Math.min(8 - bitOffset, numBits);
    int bitmask = (1 << currentByteRemainingBitCount) - 1;
    int writeMask = bitmask << (8 - currentByteRemainingBitCount - bitOffset);
    int writeValue = (value >>> (numBits - currentByteRemainingBitCount))
        << (8 - currentByteRemainingBitCount - bitOffset);
    buffer[bytePos] &= ~writeMask;
    buffer[bytePos] |= writeValue;
    remainingBitsToRead -= currentByteRemainingBitCount;
    // A local copy, so the field moves only through skipBits at the end.
    int bytePos = this.bytePos + 1;

    // Write all the remaining whole bytes to the buffer
    while (remainingBitsToRead > 8) {
      buffer[bytePos++] = (byte) (value >>> (remainingBitsToRead - 8));
      remainingBitsToRead -= 8;
    }

    // Write the remaining bits of the modified byte.
    int bit = 8 - remainingBitsToRead;
    bitmask = (1 << remainingBitsToRead) - 1;
    writeMask = bitmask << bit;
    writeValue = (value & ((1 << remainingBitsToRead) - 1)) << bit;
    buffer[bytePos] &= ~writeMask;
    buffer[bytePos] |= writeValue;

    skipBits(numBits);
    checkInvariants();
  }

  public final void checkInvariants() {
    // The position may equal the limit only on a byte boundary.
    Assertions.checkState(bytePos >= 0 && (bytePos < byteLimit || bytePos == byteLimit && bitOffset == 0));
  }

}
