/*
 * Combines the bitmaps given at construction element-wise, passing them to combineBmp with mode 3
 * and storing the output via setResult.
 */
package de.ralletra.util.csv.bmp.combine;

import de.ralletra.util.csv.bmp.Bitmap;

import org.jetbrains.annotations.NotNull;

/**
 * element-wise binary serialization
 */
public class BitmapBinCombiner extends BitmapCombiner {
    public BitmapBinCombiner(Bitmap... initElements) {
        super(initElements);
    }

    @Override
    public @NotNull BitmapBinCombiner combine() {
        // mode 3: binary
        setResult(combineBmp(elements(), 3));
        // Returning this allows chained calls.
        return this;
    }
}
