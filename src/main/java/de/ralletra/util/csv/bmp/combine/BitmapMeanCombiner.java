/*
 * Combines the bitmaps given at construction element-wise, passing them to combineBmp with mode 1
 * and storing the output via setResult.
 */
package de.ralletra.util.csv.bmp.combine;

import de.ralletra.util.csv.bmp.Bitmap;

import org.jetbrains.annotations.NotNull;

/**
 * element-wise mean serialization
 */
public class BitmapMeanCombiner extends BitmapCombiner {
    public BitmapMeanCombiner(Bitmap... initElements) {
        super(initElements);
    }

    @Override
    public @NotNull BitmapMeanCombiner combine() {
        // mode 1: mean
        setResult(combineBmp(elements(), 1));
        // Returning this allows chained calls.
        return this;
    }
}
