/*
 * Decodes a MaxiCode symbol from an image that holds only the symbol, which the PURE_BARCODE hint
 * must confirm. decode() finds the bounding box of all black pixels and samples a 33-row by
 * 30-column staggered grid inside it, with odd rows shifted half a module. PositionTable packs
 * those samples into 144 six-bit codewords, and ErrorCorrector runs on the header and then on the
 * data region. The mode read from the header sets the data length and decides whether postcode,
 * country and service fields are unpacked ahead of the message text.
 */
package app.barcode.maxicode;

import decoder.BitMatrix;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import maxicodeparser.ErrorCorrector;
import maxicodeparser.MaxiCodeUtils;
import maxicodeparser.PositionTable;

import zxing.BarcodeFormat;
import zxing.BinaryBitmap;
import zxing.ChecksumException;
import zxing.DecodeHintType;
import zxing.FormatException;
import zxing.NotFoundException;
import zxing.Reader;
import zxing.Result;
import zxing.ResultMetadataType;
import zxing.ResultPoint;

public final class MaxiCodeReader implements Reader {

    /**
     * Shared empty array passed as the result's points, so no location points are reported.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    /**
     * Created once and reused by every decode() call; reset() leaves it untouched.
     */
    public final ErrorCorrector errorCorrector = new ErrorCorrector();

    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        // A missing or null hint map is treated the same as a map without PURE_BARCODE: decode
        // reports not found instead of sampling an image whose symbol position is unknown.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.INSTANCE;
        }

        final BitMatrix bits = image.getBlackMatrix();

        // Bounding box of all set bits
        int minX = bits.width;
        final int matrixHeight = bits.height;
        int maxX = -1;
        int minY = matrixHeight;
        int maxY = -1;
        for (int y = 0; y < matrixHeight; y++) {
            // Each row holds rowSize ints of 32 pixels each, and all-zero words are skipped
            // without any per-bit work.
            for (int x32 = 0; x32 < bits.rowSize; x32++) {
                final int theBits = bits.bits[bits.rowSize * y + x32];
                if (theBits != 0) {
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                    // Pixel x of the word's bit 0; for example, word 2 starts at x = 64.
                    final int xOffset = x32 << 5;
                    if (xOffset < minX) {
                        int bit = 0;
                        // Shifting left by 31 - bit keeps only bits 0 to bit, so the loop stops at
                        // the lowest set bit; a word of 0x10 gives bit 4, and the loop ends
                        // because the word is nonzero.
                        while (theBits << 31 - bit == 0) {
                            bit++;
                        }
                        if (xOffset + bit < minX) {
                            minX = xOffset + bit;
                        }
                    }
                    if (xOffset + 31 > maxX) {
                        // Scans down from bit 31 with an unsigned shift to find the highest set
                        // bit; for 0x10 in word 1 it stops at 4, so maxX becomes at least 36.
                        int bit = 31;
                        while (theBits >>> bit == 0) {
                            bit--;
                        }
                        if (xOffset + bit > maxX) {
                            maxX = xOffset + bit;
                        }
                    }
                }
            }
        }
        final int[] enclosingRectangle;
        // With no black pixel maxX stays -1 and maxY stays -1, so the box is null and decode
        // reports not found.
        if (maxX >= minX && maxY >= minY) {
            enclosingRectangle = new int[]{minX, minY, maxX - minX + 1, maxY - minY + 1};
        } else {
            enclosingRectangle = null;
        }
        if (enclosingRectangle == null) {
            throw NotFoundException.INSTANCE;
        }

        final int left = enclosingRectangle[0];
        final int top = enclosingRectangle[1];
        final int width = enclosingRectangle[2];
        final int height = enclosingRectangle[3];

        // Now just read off the bits
        final int[] result = new int[33];
        for (int y = 0; y < 33; y++) {
            // Samples the centre of row y by scaling y to the box height and adding half a row; a
            // height of 330 gives iy = top + 5 for y = 0 and top + 15 for y = 1.
            final int iy = top + (y * height + height / 2) / 33;
            for (int x = 0; x < 30; x++) {
                // Odd rows add half the box width, which shifts their samples half a column right;
                // with width 300, x = 0 samples offset 5 in even rows and offset 10 in odd rows.
                final int ix = left +
                        (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
                if (bits.get(ix, iy)) {
                    // x stays below 30, so x / 32 is 0 and the samples of row y occupy bits 0 to
                    // 29 of result[y].
                    result[y + x / 32] |= 1 << (x & 0x1F);
                }
            }
        }

        // Map the sampled modules onto codewords
        final byte[] codewords = new byte[144];
        for (int y = 0; y < 33; y++) {
            final int[] bitPositions = PositionTable.BIT_POSITIONS[y];
            for (int x = 0; x < 30; x++) {
                final int bit = bitPositions[x];
                // A negative table entry marks a module that carries no codeword bit.
                if (bit >= 0 && (result[x / 32 + y] >>> (x & 0x1F) & 1) != 0) {
                    // Packs six bits per codeword, most significant bit first; table bit 13 sets
                    // 0x10 in codeword 2.
                    codewords[bit / 6] |= (byte) (1 << 5 - bit % 6);
                }
            }
        }

        // The header is corrected before it is read, because the mode in the low four bits of
        // codeword 0 selects how the rest is handled.
        this.errorCorrector.correctErrors(codewords, 0, 10, 10, 0);
        final int mode = codewords[0] & 0xf;

        final byte[] resultBytes;
        // Each accepted mode runs the corrector twice, with 0x01 and then 0x02, starting at
        // codeword 20; any mode other than 2 to 5 is a format error.
        if (mode == 2 || mode == 3 || mode == 4) {
            this.errorCorrector.correctErrors(codewords, 20, 84, 40, 0x01);
            this.errorCorrector.correctErrors(codewords, 20, 84, 40, 0x02);
            resultBytes = new byte[94];
        } else if (mode == 5) {
            this.errorCorrector.correctErrors(codewords, 20, 68, 56, 0x01);
            this.errorCorrector.correctErrors(codewords, 20, 68, 56, 0x02);
            resultBytes = new byte[78];
        } else {
            throw FormatException.getFormatInstance();
        }
        // The result is the 10 header codewords followed by the codewords from index 20, skipping
        // 10 to 19: 10 + 84 = 94 bytes for modes 2 to 4 and 10 + 68 = 78 bytes for mode 5.
        System.arraycopy(codewords, 0, resultBytes, 0, 10);
        System.arraycopy(codewords, 20, resultBytes, 10, resultBytes.length - 10);

        final StringBuilder dataResult = new StringBuilder(144);
        // Modes 2 and 3 build postcode, country and service fields and place them ahead of the
        // message text, each field followed by a group separator.
        if (mode == 2 || mode == 3) {
            final String postCode;
            if (mode == 2) {
                final int postCodeValue = MaxiCodeUtils.getInt(resultBytes,
                        new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17,
                                18, 7, 8, 9, 10, 11, 12, 1, 2});
                final int postCodeLength = MaxiCodeUtils.getInt(resultBytes, new byte[]{39, 40, 41, 42, 31, 32});
                // The code is zero-padded to postCodeLength digits; a length above 10 is a
                // format error.
                if (postCodeLength > 10) {
                    throw FormatException.getFormatInstance();
                }
                // A pattern of postCodeLength zeros pads the value on the left, so length 5 and
                // value 1234 give "01234".
                postCode = new DecimalFormat("0000000000".substring(0, postCodeLength)).format(postCodeValue);
            } else {
                // In mode 3 the postcode is six characters, each taken by a six-bit index into the
                // first character set.
                final String[] sets = MaxiCodeUtils.SETS;
                postCode = String.valueOf(new char[]{
                        sets[0].charAt(MaxiCodeUtils.getInt(resultBytes, new byte[]{39, 40, 41, 42, 31, 32})),
                        sets[0].charAt(MaxiCodeUtils.getInt(resultBytes, new byte[]{33, 34, 35, 36, 25, 26})),
                        sets[0].charAt(MaxiCodeUtils.getInt(resultBytes, new byte[]{27, 28, 29, 30, 19, 20})),
                        sets[0].charAt(MaxiCodeUtils.getInt(resultBytes, new byte[]{21, 22, 23, 24, 13, 14})),
                        sets[0].charAt(MaxiCodeUtils.getInt(resultBytes, new byte[]{15, 16, 17, 18, 7, 8})),
                        sets[0].charAt(MaxiCodeUtils.getInt(resultBytes, new byte[]{9, 10, 11, 12, 1, 2}))});
            }
            // Pads to three digits, so 7 becomes "007".
            final NumberFormat threeDigits = new DecimalFormat("000");
            final String countryCodeString = threeDigits.format(
                    MaxiCodeUtils.getInt(resultBytes, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
            final String serviceCodeString = threeDigits.format(
                    MaxiCodeUtils.getInt(resultBytes, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
            dataResult.append(MaxiCodeUtils.getMessage(10, 84, resultBytes));

            // When the text opens with "[)>", a record separator, "01" and a group separator, the
            // fields are inserted at index 9, two characters past that seven-character opening;
            // otherwise they are prepended.
            final boolean allowSecondData = dataResult.toString().startsWith("[)>\u001E01\u001D");
            if (allowSecondData) {
                dataResult.insert(9, postCode + "\u001D" + countryCodeString + "\u001D" +
                        serviceCodeString + "\u001D");
            } else {
                dataResult.insert(0, postCode + "\u001D" + countryCodeString + "\u001D" +
                        serviceCodeString + "\u001D");
            }
        } else if (mode == 4) {
            // For modes 4 and 5 the start index and count run to the end of the buffer: 1 + 93 =
            // 94 and 1 + 77 = 78.
            dataResult.append(MaxiCodeUtils.getMessage(1, 93, resultBytes));
        } else if (mode == 5) {
            dataResult.append(MaxiCodeUtils.getMessage(1, 77, resultBytes));
        }

        final String resultString = dataResult.toString();
        // The mode digit is reported as the error-correction level metadata.
        final String ecLevel = String.valueOf(mode);

        final Result decoderResult = new Result(resultString,
                resultBytes,
                NO_POINTS,
                BarcodeFormat.MAXICODE);

        if (ecLevel != null) {
            decoderResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }

        return decoderResult;
    }
}
