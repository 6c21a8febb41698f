// Stands in for ZXing's polynomial over a Galois field (com.google.zxing.common.reedsolomon.GenericGFPoly), which the served jar keeps package-private.
package qrcode;

/**
 * Unlike ZXing's GenericGFPoly, which throws IllegalArgumentException for an empty coefficient
 * array, for a negative monomial degree and for polynomials from different fields, this stub
 * checks none of these, so an empty array is kept as it is.
 */
public final class Polynomial {
	public final ReedSolomonField field;
	/** Highest degree first, without leading zeros (the zero polynomial is {0}). */
	public final int[] coefficients;

	public Polynomial(ReedSolomonField field, int[] coefficients) {
		this.field = field;
		int first = 0;
		while (first < coefficients.length - 1 && coefficients[first] == 0) {
			first++;
		}
		int[] trimmed = new int[coefficients.length - first];
		System.arraycopy(coefficients, first, trimmed, 0, trimmed.length);
		this.coefficients = trimmed;
	}

	public int[] getCoefficients() {
		return coefficients;
	}

	private int degree() {
		return coefficients.length - 1;
	}

	private boolean isZero() {
		return coefficients[0] == 0;
	}

	private Polynomial add(Polynomial other) {
		int[] small = coefficients.length < other.coefficients.length ? coefficients : other.coefficients;
		int[] large = small == coefficients ? other.coefficients : coefficients;
		int[] sum = large.clone();
		int diff = large.length - small.length;
		for (int i = 0; i < small.length; i++) {
			sum[diff + i] ^= small[i];
		}
		return new Polynomial(field, sum);
	}

	public Polynomial multiply(Polynomial other) {
		if (isZero() || other.isZero()) {
			return new Polynomial(field, new int[] { 0 });
		}
		int[] product = new int[coefficients.length + other.coefficients.length - 1];
		for (int i = 0; i < coefficients.length; i++) {
			for (int j = 0; j < other.coefficients.length; j++) {
				product[i + j] ^= field.multiply(coefficients[i], other.coefficients[j]);
			}
		}
		return new Polynomial(field, product);
	}

	/** This polynomial times coefficient·x^degree. */
	public Polynomial shift(int degree, int coefficient) {
		if (coefficient == 0) {
			return new Polynomial(field, new int[] { 0 });
		}
		int[] product = new int[coefficients.length + degree];
		for (int i = 0; i < coefficients.length; i++) {
			product[i] = field.multiply(coefficients[i], coefficient);
		}
		return new Polynomial(field, product);
	}

	/** The quotient and the remainder. */
	public Polynomial[] divide(Polynomial other) {
		if (other.isZero()) {
			throw new IllegalArgumentException("Divide by 0");
		}
		Polynomial quotient = new Polynomial(field, new int[] { 0 });
		Polynomial remainder = this;
		int inverseLeading = field.inverse(other.coefficients[0]);
		while (remainder.degree() >= other.degree() && !remainder.isZero()) {
			int degreeDifference = remainder.degree() - other.degree();
			int scale = field.multiply(remainder.coefficients[0], inverseLeading);
			quotient = quotient.add(new Polynomial(field, new int[] { 1 }).shift(degreeDifference, scale));
			remainder = remainder.add(other.shift(degreeDifference, scale));
		}
		return new Polynomial[] { quotient, remainder };
	}
}
