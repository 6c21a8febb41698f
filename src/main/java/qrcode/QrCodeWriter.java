/*
 * Implements ZXing's Writer for QR codes only. encode validates its arguments and reads the
 * error-correction level (default L) and quiet zone (default 4) from the hints. It then lets
 * ZXing's Encoder build the module matrix and hands it to renderMatrix. renderMatrix scales
 * modules by one integer factor into a BitMatrix at least as large as requested, centred.
 */
package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public final class QrCodeWriter implements Writer {

	@Override
	public BitMatrix encode(String contents, BarcodeFormat format, int width,
			int height) throws WriterException {
		return encode(contents, format, width, height, null);
	}

	@Override
	public BitMatrix encode(String contents, BarcodeFormat format, int width,
			int height, Map<EncodeHintType, ?> hints) throws WriterException {

		if (contents.isEmpty()) {
			throw new IllegalArgumentException("Found empty contents");
		}

		if (format != BarcodeFormat.QR_CODE) {
			throw new IllegalArgumentException(
					"Can only encode QR_CODE, but got " + format);
		}

		// Zero is allowed; renderMatrix then falls back to the code's natural size at scale 1.
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException(
					"Requested dimensions are too small: " + width + 'x'
							+ height);
		}

		ErrorCorrectionLevel errorLevel = ErrorCorrectionLevel.L;
		int quietZone = 4;
		if (hints != null) {
			if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
				// Both hints are parsed from toString(), so an enum constant or its name, and an
				// Integer or a numeric string, are all accepted.
				errorLevel = ErrorCorrectionLevel.valueOf(hints
						.get(EncodeHintType.ERROR_CORRECTION).toString());
			}
			if (hints.containsKey(EncodeHintType.MARGIN)) {
				quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN)
						.toString());
			}
		}

		QRCode code = Encoder.encode(contents, errorLevel, hints);
		return renderMatrix(code, width, height, quietZone);
	}

	public static BitMatrix renderMatrix(QRCode code, int width, int height,
			int quietZone) {
		ByteMatrix matrix = code.getMatrix();
		if (matrix == null) {
			throw new IllegalStateException();
		}
		int matrixWidth = matrix.getWidth();
		int matrixHeight = matrix.getHeight();
		int outputWidth = matrixWidth + quietZone * 2;
		int outputHeight = matrixHeight + quietZone * 2;
		// The grid is never smaller than modules plus quiet zone, so a request below that is
		// enlarged rather than clipped.
		int scaledMatrixWidth = Math.max(width, outputWidth);
		int scaledMatrixHeight = Math.max(height, outputHeight);
		// Integer scale that fits both axes. A 33-module code with margin 0 at 400×400 gives scale
		// 12 and 396 used pixels.
		int scale = Math.min(scaledMatrixWidth / outputWidth,
				scaledMatrixHeight / outputHeight);
		// Padding centres the modules themselves, so the quiet zone becomes part of this padding;
		// in the example above the left padding is (400 - 396)/2 = 2.
		int leftPadding = (scaledMatrixWidth - (matrixWidth * scale)) / 2;
		int topPadding = (scaledMatrixHeight - (matrixHeight * scale)) / 2;
		BitMatrix grid = new BitMatrix(scaledMatrixWidth, scaledMatrixHeight);
		for (int i = 0, y = topPadding; i < matrixHeight; i++, y += scale) {
			int x = leftPadding;
			for (int j = 0; j < matrixWidth; j++, x += scale) {
				if (matrix.get(j, i) == 1) {
					grid.setRegion(x, y, scale, scale);
				}
			}
		}
		return grid;
	}
}
