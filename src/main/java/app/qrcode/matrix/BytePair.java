/*
 * Immutable pair of two byte arrays; the constructor stores the given arrays as they are, so their
 * contents stay shared with the caller.
 */
package app.qrcode.matrix;

/** Holds a pair of byte arrays. */
public final class BytePair {

  public final byte[] first;
  public final byte[] second;

  public BytePair(byte[] first, byte[] second) {
    this.first = first;
    this.second = second;
  }

  public byte[] getFirst() {
    return first;
  }

  public byte[] getSecond() {
    return second;
  }
}
