package app.qrcode.matrix;

import java.util.Arrays;

/**
 * Cells are indexed row first, cells[y][x], so x is the column and y the row.
 */
public final class ByteMatrix {

  public final byte[][] cells;
  public final int width;
  public final int height;

  public ByteMatrix(int width, int height) {
    // Allocates height rows of width bytes each; new cells start at 0.
    cells = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public byte[][] getCells() {
    return cells;
  }

  /**
   * String representation of the matrix for debugging.
   *
   * Cells that are neither 0 nor 1 are shown as tab characters.
   */
  @Override
  public String toString() {
    // The capacity is only a hint of two characters per cell; StringBuilder grows if more is
    // appended.
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bytes = cells[y];
      for (int x = 0; x < width; ++x) {
        switch (bytes[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("\t");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }

  public void setValue(int x, int y, int value) {
    // The value is narrowed to a byte, so only its low eight bits are kept; 256 stores 0.
    cells[y][x] = (byte) value;
  }

  /**
   * <p>Gets the value at the requested position.</p>
   *
   * @param x The horizontal component (i.e. which column)
   * @param y The vertical component (i.e. which row)
   * @return value of given position in the matrix
   */
  public byte getValue(int x, int y) {
    return cells[y][x];
  }

  public void setBit(int x, int y, boolean bit) {
    cells[y][x] = bit ? (byte) 1 : 0;
  }

  public void fill(byte value) {
    for (byte[] bytes : cells) {
      Arrays.fill(bytes, value);
    }
  }


}
