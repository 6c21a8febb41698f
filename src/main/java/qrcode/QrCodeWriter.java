package qrcode;

import app.qrcode.matrix.ByteMatrix;
import app.qrcode.matrix.CodeGenerator;
import lib.share.core.tools.qrcode.encoder.QrCode;

import java.util.Map;

public final class QrCodeWriter implements CodeEncoder {

	@Override
	public BitGrid encode(String contents, CodeFormat format, int width,
			int height) throws EncodeResult {
		return encode(contents, format, width, height, null);
	}

	@Override
	public BitGrid encode(String contents, CodeFormat format, int width,
			int height, Map<EncodeHint, ?> hints) throws EncodeResult {

		// Null contents fail here with NullPointerException instead.
		if (contents.isEmpty()) {
			throw new IllegalArgumentException("Found empty contents");
		}

		if (format != CodeFormat.QR_CODE) {
			throw new IllegalArgumentException(
					"Can only encode QR_CODE, but got " + format);
		}

		// Zero is allowed. The grid then falls back to the code's own size plus the quiet zone.
		if (width < 0 || height < 0) {
			throw new IllegalArgumentException(
					"Requested dimensions are too small: " + width + 'x'
							+ height);
		}

		// Defaults apply when hints are absent. Hint values are read through toString, so an enum
		// or its name, and a number or a numeric string, are all accepted.
		ErrorLevel errorLevel = ErrorLevel.L;
		int quietZone = 4;
		if (hints != null) {
			if (hints.containsKey(EncodeHint.ERROR_CORRECTION)) {
				errorLevel = ErrorLevel.valueOf(hints
						.get(EncodeHint.ERROR_CORRECTION).toString());
			}
			if (hints.containsKey(EncodeHint.MARGIN)) {
				quietZone = Integer.parseInt(hints.get(EncodeHint.MARGIN)
						.toString());
			}
		}

		QrCode code = CodeGenerator.generate(contents, errorLevel, hints);
		return renderMatrix(code, width, height, quietZone);
	}

	public static BitGrid renderMatrix(QrCode code, int width, int height,
			int quietZone) {
		ByteMatrix matrix = code.getMatrix();
		if (matrix == null) {
			throw new IllegalStateException();
		}
		int matrixWidth = matrix.getWidth();
		int matrixHeight = matrix.getHeight();
		int outputWidth = matrixWidth + quietZone * 2;
		int outputHeight = matrixHeight + quietZone * 2;
		int scaledMatrixWidth = Math.max(width, outputWidth);
		int scaledMatrixHeight = Math.max(height, outputHeight);
		// Module size in whole pixels. E.g. a 21-module code with quiet zone 4 spans 29; at width
		// 400 the scale is 13 and leftPadding is (400-273)/2 = 63.
		int scale = Math.min(scaledMatrixWidth / outputWidth,
				scaledMatrixHeight / outputHeight);
		int leftPadding = (scaledMatrixWidth - (matrixWidth * scale)) / 2;
		int topPadding = (scaledMatrixHeight - (matrixHeight * scale)) / 2;
		BitGrid grid = new BitGrid(scaledMatrixWidth, scaledMatrixHeight);
		for (int i = 0, y = topPadding; i < matrixHeight; i++, y += scale) {
			int n = leftPadding;
			for (int j = 0; j < matrixWidth; j++, n += scale) {
				if (matrix.getValue(j, i) == 1) {
					grid.fillRect(n, y, scale, scale);
				}
			}
		}
		return grid;
	}
}
