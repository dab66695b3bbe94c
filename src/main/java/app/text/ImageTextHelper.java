/*
 * Static wrappers that call ImageDecoder and PrecomputedText methods directly. They set a
 * decoder's allocator or memory size policy, create or build a params builder from a TextPaint,
 * and cast an object to ImageDecoder.Source.
 */
package app.text;

import android.graphics.ImageDecoder;
import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class ImageTextHelper {
    public static void setSoftwareAllocator(ImageDecoder decoder) {
        // Allocator 1 is ImageDecoder.ALLOCATOR_SOFTWARE, so the decoded pixels stay in ordinary
        // memory.
        decoder.setAllocator(1);
    }

    public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
        // Policy 0 is ImageDecoder.MEMORY_POLICY_LOW_RAM, which lets the decoder use a smaller
        // pixel format.
        decoder.setMemorySizePolicy(0);
    }

    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void setSharedMemoryAllocator(ImageDecoder decoder) {
        // Allocator 2 is ImageDecoder.ALLOCATOR_SHARED_MEMORY.
        decoder.setAllocator(2);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    // Only verifies that the object is an ImageDecoder.Source
    public static void checkImageSource(Object o) {
        // A non-Source argument throws ClassCastException here.
        ImageDecoder.Source source = (ImageDecoder.Source) o;
    }
}
