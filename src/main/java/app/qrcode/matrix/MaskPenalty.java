package app.qrcode.matrix;

/**
 * Class to detect dark and light color "imbalances" on QRCode pattern
 *
 * <h3>Implementation details</h3>
 * Checks costs of pattern with 4 different penalty rules
 */
public final class MaskPenalty {

  /**
   * Applies mask penalty rule 1 in both directions.
   */
  public static int penaltyRuns(ByteMatrix matrix) {
    // Sums only the run rule over rows and columns; the block, pattern and balance rules are
    // separate calls.
    return penaltyRuns(matrix, true) + penaltyRuns(matrix, false);
  }

  /**
   * @return penalty for the imbalance of 1s and 0s on the matrix
   */
  public static int penaltyBalance(ByteMatrix matrix) {
    byte[][] bits = matrix.getCells();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int ones = 0;
    for (int y = 0; y < height; y++) {
      byte[] bitsOfY = bits[y];
      for (int x = 0; x < width; x++) {
        int bit = bitsOfY[x];
        if (bit == 1) {
          ones++;
        }
      }
    }

    int total = height * width;
    // Adds 1 for each full 5 percent that the share of ones strays from half. Example: 60 ones in
    // 100 cells gives |120-100|*10/100 = 2, returned as 20. Integer division truncates, and a
    // matrix with no cells throws ArithmeticException here.
    int penaltyBalance = Math.abs(ones * 2 - total) * 10 / total;
    return penaltyBalance * 10;
  }

  /**
   * Apply mask penalty rule 1 and return the penalty. Find repetitive cells with the same color and
   * give penalty to them. Example: 00000 or 11111.
   */
  public static int penaltyRuns(ByteMatrix matrix, boolean isHorizontal) {
    // j walks the lines (rows when horizontal, columns otherwise) and i walks the cells along each
    // line.
    int jMax = isHorizontal ? matrix.getHeight() : matrix.getWidth();
    int iMax = isHorizontal ? matrix.getWidth() : matrix.getHeight();
    byte[][] byteMatrix = matrix.getCells();
    int penalty = 0;
    byte runValue;
    byte value;
    for (int j = 0; j < jMax; j++) {
      int runLength = 0;
      // Reset for every line so a run never carries over from the previous line; -1 differs from
      // cell values 0 and 1.
      runValue = -1;
      for (int i = 0; i < iMax; i++) {
        value = isHorizontal ? byteMatrix[j][i] : byteMatrix[i][j];
        if (value == runValue) {
          runLength++;
        } else {
          if (runLength >= 5) {
            // A run of five scores 3 and each extra cell adds 1, so a run of seven scores 5.
            penalty += 3 + (runLength - 5);
          }
          runValue = value;
          runLength = 1;
        }
      }

      // Scores a run that reaches the end of the line, which the loop above never closes.
      if (runLength >= 5) {
        penalty += 3 + (runLength - 5);
      }

    }
    return penalty;
  }

  /**
   * Apply mask penalty rule 2 and return the penalty. Find 2x2 blocks with the same color and give
   * penalty to them. This is actually equivalent to the spec's rule, which is to find MxN blocks
   * and give a penalty proportional to (M-1)x(N-1), because this is the number of 2x2 blocks inside
   * such a block.
   */
  public static int penaltyBlocks(ByteMatrix matrix) {
    byte[][] bits = matrix.getCells();
    int penalty = 0;
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    // Each (x, y) is the top-left corner of a 2x2 window, so both loops stop one short;
    // overlapping windows each count.
    for (int y = 0; y < height - 1; y++) {
      for (int x = 0; x < width - 1; x++) {
        byte topLeft = bits[y][x];
        byte topRight = bits[y][x + 1];
        byte bottomLeft = bits[y + 1][x];
        byte bottomRight = bits[y + 1][x + 1];
        if (topLeft == topRight && topLeft == bottomLeft && topLeft == bottomRight) {
          penalty++;
        }
      }
    }
    // Each uniform window costs 3, so a uniform 3x3 block holds 4 windows and costs 12.
    return 3 * penalty;
  }

  /**
   * Apply mask penalty rule 3 and return the penalty. Find consecutive cells of 00001011101 or
   * 10111010000 and give penalty to them.
   */
  public static int penaltyPatterns(ByteMatrix matrix) {
    byte[][] bits = matrix.getCells();
    int width = matrix.getWidth();
    int height = matrix.getHeight();
    int penalty = 0;
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        //1 0 1 1 1 0 1 would be nice
        if (x + 6 < width) {
          byte[] bitsY = bits[y];
          if ((bitsY[x] == 1)
              && bitsY[x + 1] == 0
              && (bitsY[x + 2] == 1)
              && (bitsY[x + 3] == 1)
              && (bitsY[x + 4] == 1)
              && (bitsY[x + 5] == 0)
              && (bitsY[x + 6] == 1)
              && (isRangeClear(bitsY, x - 4, x)
                  || isRangeClear(bitsY, x + 7, x + 11))) {
            penalty++;
          }
        }

        if (y + 6 < height) {
          if ((bits[y][x] == 1)
              && bits[y + 1][x] == 0
              && (bits[y + 2][x] == 1)
              && (bits[y + 3][x] == 1)
              && (bits[y + 4][x] == 1)
              && (bits[y + 5][x] == 0)
              && (bits[y + 6][x] == 1)
              && (isColumnClear(bits, x, y - 4, y)
                  || isColumnClear(bits, x, y + 7, y + 11))) {
            penalty++;
          }
        }
      }
    }

    // Each match on either axis adds 40.
    return penalty * 40;
  }


  /**
   * Checks rows from (inclusive) to to (exclusive) of column x for any cell equal to 1. Bounds are
   * clamped to the matrix height, and an empty range counts as clear.
   */
  public static boolean isColumnClear(byte[][] matrix, int x, int from, int to) {
    from = Math.max(from, 0);
    to = Math.min(to, matrix.length);

    for (int i = from; i < to; i++) {
      if (matrix[i][x] == 1) {
        return false;
      }
    }

    return true;
  }

  /**
   * Same check along a single row; bounds are clamped to the array length.
   */
  public static boolean isRangeClear(byte[] row, int from, int to) {
    from = Math.max(from, 0);
    to = Math.min(to, row.length);
    for (int i = from; i < to; i++) {
      if (row[i] == 1) {
        return false;
      }
    }

    return true;
  }


  /**
   * Returns whether the given mask pattern applies at (x, y).
   */
  public static boolean isMasked(int maskNumber, int x, int y) {
    int check;
    // check is 0 exactly where the pattern applies. Example: mask 2 applies in columns 0, 3, 6,
    // and mask 4 at x=3, y=0 gives (0+1)&1 = 1, so it does not apply there.
    switch (maskNumber) {
      case 0:
        check = (y + x) & 0x1;
        break;
      case 1:
        check = y & 0x1;
        break;
      case 2:
        check = x % 3;
        break;
      case 3:
        check = (y + x) % 3;
        break;
      case 4:
        check = ((y / 2) + (x / 3)) & 0x1;
        break;
      case 5:
        int temp = y * x;
        // Both terms are non-negative, so the sum is 0 only when the product is even and divisible
        // by 3.
        check = (temp & 0x1) + (temp % 3);
        break;
      case 6:
        temp = y * x;
        check = (((temp & 0x1) + (temp % 3)) & 0x1);
        break;
      case 7:
        temp = y * x;
        check = (((temp % 3) + ((y + x) & 0x1)) & 0x1);
        break;
      default:
        // Only mask numbers 0 through 7 are accepted.
        throw new IllegalArgumentException("Invalid mask pattern: " + maskNumber);
    }

    return check == 0;
  }

}
