// Stands in for ZXing's Galois field (com.google.zxing.common.reedsolomon.GenericGF), whose arithmetic the served jar keeps package-private.
package qrcode;

public final class ReedSolomonField {
	public final int[] expTable;
	public final int[] logTable;
	public final int size;
	public final int base;

	/** The field of size elements made by the primitive polynomial, e.g. 0x011D, 256, 0 for QR codes. */
	public ReedSolomonField(int primitive, int size, int base) {
		this.size = size;
		this.base = base;
		expTable = new int[size];
		logTable = new int[size];
		int x = 1;
		for (int i = 0; i < size; i++) {
			expTable[i] = x;
			x *= 2;
			if (x >= size) {
				x ^= primitive;
				x &= size - 1;
			}
		}
		for (int i = 0; i < size - 1; i++) {
			logTable[expTable[i]] = i;
		}
	}

	public int exp(int a) {
		return expTable[a];
	}

	public int log(int a) {
		if (a == 0) {
			throw new IllegalArgumentException();
		}
		return logTable[a];
	}

	public int inverse(int a) {
		if (a == 0) {
			throw new ArithmeticException();
		}
		return expTable[size - logTable[a] - 1];
	}

	public int multiply(int a, int b) {
		if (a == 0 || b == 0) {
			return 0;
		}
		return expTable[(logTable[a] + logTable[b]) % (size - 1)];
	}

	public int getBase() {
		return base;
	}
}
