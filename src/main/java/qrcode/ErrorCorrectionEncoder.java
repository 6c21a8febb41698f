/*
 * Computes Reed-Solomon error-correction symbols over the given field. appendErrorCorrection
 * copies the data part of the array into a polynomial, multiplies it by x^ecLength, divides by a
 * generator polynomial and writes the remainder into the trailing slots. generatorAt builds
 * generators lazily and caches each degree in a list that starts with the constant polynomial 1.
 * Degree d is the degree d-1 generator multiplied by (x + field.exp(d - 1 + base)).
 */
package qrcode;

import java.util.ArrayList;
import java.util.List;

public final class ErrorCorrectionEncoder {

	public final ReedSolomonField field;
	/**
	 * Index equals polynomial degree; entry 0 is the constant 1, and entries are appended only in
	 * ascending order, so the list never has gaps.
	 */
	public final List<Polynomial> generatorCache;

	public ErrorCorrectionEncoder(ReedSolomonField field) {
		this.field = field;
		generatorCache = new ArrayList<Polynomial>();
		generatorCache.add(new Polynomial(field, new int[] { 1 }));
	}

	/**
	 * Extends the cache from its current top degree up to the requested one, reusing the last
	 * entry as the running product, so asking for degree 10 then 12 multiplies only two new
	 * factors.
	 */
	private Polynomial generatorAt(int degree) {
		if (degree >= generatorCache.size()) {
			Polynomial lastGenerator = generatorCache.get(generatorCache.size() - 1);
			for (int d = generatorCache.size(); d <= degree; d++) {
				Polynomial nextGenerator = lastGenerator.multiply(new Polynomial(field, new int[] { 1,
						field.exp(d - 1 + field.getBase()) }));
				generatorCache.add(nextGenerator);
				lastGenerator = nextGenerator;
			}
		}
		return generatorCache.get(degree);
	}

	/**
	 * toEncode holds the data followed by ecLength slots. Those slots are overwritten with the remainder
	 * of data·x^ecLength divided by the generator.
	 */
	public void appendErrorCorrection(int[] toEncode, int ecLength) {
		if (ecLength == 0) {
			throw new IllegalArgumentException("No error correction bytes");
		}
		// Whatever is left after the ecLength trailing slots is the data; an array no longer than
		// ecLength is rejected.
		int dataLength = toEncode.length - ecLength;
		if (dataLength <= 0) {
			throw new IllegalArgumentException("No data bytes provided");
		}
		Polynomial generator = generatorAt(ecLength);
		int[] informationCoefficients = new int[dataLength];
		System.arraycopy(toEncode, 0, informationCoefficients, 0, dataLength);
		Polynomial info = new Polynomial(field, informationCoefficients);
		// The shifted data leaves room for ecLength low-order coefficients, where the remainder
		// belongs.
		info = info.shift(ecLength, 1);
		Polynomial[] results = info.divide(generator);
		int[] remainder = results[1].getCoefficients();
		// The remainder drops leading zero coefficients, so it can be shorter than ecLength. With
		// ecLength 10 and a remainder of length 8, slots dataLength and dataLength+1 are zeroed
		// and the 8 coefficients fill the rest, keeping the code right-aligned.
		int startCoefficient = ecLength - remainder.length;
		for (int i = 0; i < startCoefficient; i++) {
			toEncode[dataLength + i] = 0;
		}
		System.arraycopy(remainder, 0, toEncode, dataLength + startCoefficient, remainder.length);
	}

}
