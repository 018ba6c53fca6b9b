/*
 * Combines the bitmaps given at construction element-wise, passing them to combineBmp with mode 2
 * and storing the output via setResult.
 */
package de.ralletra.util.csv.bmp.combine;

import de.ralletra.util.csv.bmp.Bitmap;

import org.jetbrains.annotations.NotNull;

/**
 * element-wise maximum serialization
 */
public class BitmapMaxCombiner extends BitmapCombiner {
    public BitmapMaxCombiner(Bitmap... initElements) {
        super(initElements);
    }

    @Override
    public @NotNull BitmapMaxCombiner combine() {
        // mode 2: maximum
        setResult(combineBmp(elements(), 2));
        // Returning this allows chained calls.
        return this;
    }
}
