/*
 * Turns a string into an ARGB_8888 Android bitmap of a barcode in the given ZXing format and size,
 * painting set modules black and the rest white. Contents with any character above 255 get UTF-8
 * and zero-margin hints; null contents, or arguments the writer rejects with
 * IllegalArgumentException, yield null.
 */
package app.common;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public final class BarcodeGenerator {

    public static final Bitmap encodeBarcode(String contents, BarcodeFormat format, int img_width, int img_height) {
        boolean isNotLatinOneCharset = false;
        if (contents == null) return null;

        // Stops at the first char above 255, the top of Latin-1; for example "abc" leaves the flag
        // false, while a single CJK character sets it and ends the loop.
        for (int index = 0, len = contents.length(); index != len; ++index) {
            if (contents.charAt(index) > 255) {
                isNotLatinOneCharset = true;
                break;
            }
        }

        // Stays null for Latin-1 contents, so the writer then uses its own charset and margin
        // defaults.
        Map<EncodeHintType, Object> hints = null;

        if (isNotLatinOneCharset) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 0);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 0);
        }

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        try {
            result = writer.encode((contents), format, img_width, img_height, hints);
        } catch (IllegalArgumentException e) {
            return null;
        } catch (WriterException e) {
            // The checked WriterException is rethrown unchecked, so an encoding failure still reaches the caller.
            throw new IllegalStateException(e);
        }
        // The matrix size comes from the writer and may differ from img_width and img_height, so
        // the pixel array and bitmap are sized from the matrix.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {

            // Pixels are stored row by row: pixel (x, y) lives at y * width + x, which matches the
            // stride of width passed to setPixels.
            int offset = y * width;

            for (int x = 0; x < width; x++) {

                pixels[offset + x] = result.get(x, y) ?  0xff000000 : 0xFFFFFFFF;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height + 0);
        return bitmap;
    }
}
