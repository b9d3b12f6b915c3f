/*
 * Bundles small static helpers for string building, hashing and arithmetic with one object that
 * serves several callback interfaces: a clock, an image-available listener, a surface provider, a
 * video encoder factory and an animation easing. The kind field is set at construction and only
 * transform reads it, choosing a bounce curve for 26 and the identity otherwise. The static
 * helpers share no state. The StringBuilder-taking variants append to a builder the caller owns
 * and return its full text, while the newBuilder variants return a builder for further appending.
 */
package app.bridge;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import io.intercom.android.sdk.utilities.commons.TimeProvider;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function2;

public final class CameraEasingAdapter
    implements TimeProvider,
    ImageReaderProxy.OnImageAvailableListener,
    Preview.SurfaceProvider,
    EncoderFactory,
    Easing
{

	/**
	 * Never changes after construction. Any value other than 26 makes transform linear.
	 */
	public final int kind;


	public CameraEasingAdapter(final int kind) {
		this.kind = kind;
	}

	/**
	 * Shifts value by offset, scales it, then adds base: value 5, offset 1, scale 2 and base 3
	 * give (5-1)*2+3 = 11.
	 */
	public static float scaleOffset(final float value, final float offset, final float scale,
		final float base) {
		return (value - offset) * scale + base;
	}

	/**
	 * The seed is added to the hash before multiplying, so the seed also affects the product. Int
	 * overflow wraps silently instead of throwing.
	 */
	public static int hashFloatMix(final float value, final int seed, final int multiplier) {
		return (Float.hashCode(value) + seed) * multiplier;
	}

	/**
	 * Integer.hashCode returns the value itself, so value 4, seed 1 and multiplier 31 give
	 * (4+1)*31 = 155.
	 */
	public static int hashIntMix(final int value, final int seed, final int multiplier) {
		return (Integer.hashCode(value) + seed) * multiplier;
	}

	/**
	 * Integer division truncates toward zero before base is added: (7-1)/4+2 gives 3, and
	 * (-3-0)/2+0 gives -1, not -2. A zero divisor throws ArithmeticException.
	 */
	public static int divideOffset(final int value, final int offset, final int divisor, final int base) {
		return (value - offset) / divisor + base;
	}

	/**
	 * Boolean.hashCode gives 1231 for true and 1237 for false, so seed 0 and multiplier 1 return
	 * one of those two numbers.
	 */
	public static int hashBoolMix(final int seed, final int multiplier, final boolean value) {
		return (Boolean.hashCode(value) + seed) * multiplier;
	}

	/**
	 * Long.hashCode XORs the high and low 32-bit halves, so different longs can share a hash
	 * before the seed is added.
	 */
	public static int hashLongMix(final long value, final int seed, final int multiplier) {
		return (Long.hashCode(value) + seed) * multiplier;
	}

	/**
	 * An offsetFromEnd of 1 returns the last element and one equal to size returns the first.
	 * Zero, a negative value or anything above size gives an out-of-range index and throws.
	 */
	public static Object elementFromEnd(final int offsetFromEnd, final ArrayList list) {
		return list.get(list.size() - offsetFromEnd);
	}

	/**
	 * Builds prefix, first, separator, second in that order: "w=", 3, ",", 4 gives "w=3,4". A null
	 * string is appended as the text null.
	 */
	public static String concatIntsAndStrings(
		final int first, final int second, final String prefix, final String separator) {
		final StringBuilder builder = new StringBuilder();
		builder.append(prefix);
		builder.append(first);
		builder.append(separator);
		builder.append(second);
		return builder.toString();
	}

	public static String concatIntAndString(final int value, final String prefix) {
		final StringBuilder builder = new StringBuilder();
		builder.append(prefix);
		builder.append(value);
		return builder.toString();
	}

	public static String concatTwoStrings(final String first, final String second) {
		final StringBuilder builder = new StringBuilder();
		builder.append(first);
		builder.append(second);
		return builder.toString();
	}

	public static String concatThreeStrings(final String first, final String second, final String third) {
		final StringBuilder builder = new StringBuilder();
		builder.append(first);
		builder.append(second);
		builder.append(third);
		return builder.toString();
	}

	/**
	 * The caller's builder keeps the added text, and the method returns the builder's whole
	 * contents, not just the part added here.
	 */
	public static String appendFloatChar(final StringBuilder builder, final float value, final char suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}

	public static String appendIntChar(final StringBuilder builder, final int value, final char suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}

	public static String appendLongChar(final StringBuilder builder, final long value, final char suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}

	public static String appendTwoStrings(
		final StringBuilder builder, final String first, final String second) {
		builder.append(first);
		builder.append(second);
		return builder.toString();
	}

	public static String appendFourStrings(
		final StringBuilder builder, final String first, final String second, final String third, final String fourth) {
		builder.append(first);
		builder.append(second);
		builder.append(third);
		builder.append(fourth);
		return builder.toString();
	}

	public static String appendBoolString(
		final StringBuilder builder, final boolean value, final String suffix) {
		builder.append(value);
		builder.append(suffix);
		return builder.toString();
	}

	/**
	 * Returns the builder itself rather than a string so callers can keep appending. The other
	 * newBuilder variants follow the same pattern.
	 */
	public static StringBuilder newBuilderOf(final String text) {
		final StringBuilder builder = new StringBuilder();
		builder.append(text);
		return builder;
	}

	public static StringBuilder newBuilderConcat(final String first, final String second) {
		final StringBuilder builder = new StringBuilder();
		builder.append(first);
		builder.append(second);
		return builder;
	}

	public static StringBuilder newBuilderConcat3(
		final String first, final String second, final String third) {
		final StringBuilder builder = new StringBuilder();
		builder.append(first);
		builder.append(second);
		builder.append(third);
		return builder;
	}

	public static StringBuilder newBuilderMixed(
		final String first, final String second, final String third, final int number, final String suffix) {
		final StringBuilder builder = new StringBuilder();
		builder.append(first);
		builder.append(second);
		builder.append(third);
		builder.append(number);
		builder.append(suffix);
		return builder;
	}

	/**
	 * Calls s with the key before a with the changed flags and content. composeGroupImpl repeats
	 * this against the implementation type.
	 */
	public static void composeGroup(
		final int key, final Composer composer, final int changed, final Function2 content) {
		composer.s(key);
		composer.a(changed, content);
	}

	public static void composeGroupImpl(
		final int key, final ComposerImpl composer, final int changed, final Function2 content) {
		composer.s(key);
		composer.a(changed, content);
	}

	/**
	 * The three parts are joined first and then reach the shared StringBuffer in a single append.
	 */
	public static void appendConcatToBuffer(final String first, final String second, final String third,
		final StringBuffer buffer) {
		final StringBuilder builder = new StringBuilder();
		builder.append(first);
		builder.append(second);
		builder.append(third);
		buffer.append(builder.toString());
	}

	/**
	 * Each call builds a new encoder from the given executor and config. The throws clause lets an
	 * InvalidConfigException from construction reach the caller.
	 */
	@Override
	public final EncoderImpl createEncoder(final Executor executor, final EncoderConfig config)
		throws InvalidConfigException {
         EncoderImpl encoder = new EncoderImpl(executor, config);
         return encoder;
	}

	@Override
	public final float transform(final float fraction) {
		// Kind 26 gives a bounce curve made of four parabolas that share the factor 7.5625. Every
		// other kind returns the fraction unchanged.
		switch (this.kind) {
			case 26: {
				// Piecewise bounce curve
				float result = 0.0F;
               CubicBezierEasing easing = EasingFunctionsKt.a;
               // The first arch rises from 0: fraction 0.2 gives 7.5625*0.04 = 0.3025. At the
               // break point 0.36363637 both this branch and the next give 1.0 (the next gives
               // 0.25 + 0.75), so the curve has no jump.
               if (fraction < 0.36363637F) {
                  result = 7.5625F * fraction * fraction;
               } else {
                  float shifted;
                  float scaled;
                  // Each later branch centres a parabola in its interval and adds a plateau just
                  // below 1. The plateaus rise from 0.75 to 0.9375 to 0.984375, so each rebound is
                  // smaller than the last.
                  if (fraction < 0.72727275F) {
                     shifted = fraction - 0.54545456F;
                     scaled = 7.5625F * shifted * shifted;
                     result = 0.75F;
                  } else if (fraction < 0.90909094F) {
                     shifted = fraction - 0.8181818F;
                     scaled = 7.5625F * shifted * shifted;
                     result = 0.9375F;
                  } else {
                     // At fraction 1.0, shifted is about 0.04545456 and 7.5625 times its square is
                     // about 0.015625. Adding 0.984375 makes the curve end at 1.0.
                     shifted = fraction - 0.95454544F;
                     scaled = 7.5625F * shifted * shifted;
                     result = 0.984375F;
                  }

                  result = scaled + result;
               }

               return result;
			}
			default: {
				// Linear
				CubicBezierEasing easing = EasingKt.a;
               return fraction;
			}
		}
	}

	@Override
	public final long currentTimeMillis() {
		// This is wall-clock time, so it can jump backward or forward if the system clock is
		// changed.
		return System.currentTimeMillis();
	}

	@Override
	public final void onImageAvailable(final ImageReaderProxy proxy) {
		// The proxy is handed on unchanged, and this listener keeps no state and ignores kind.
		ImageCapture.b(proxy);
	}

	@Override
	public final void onSurfaceRequested(final SurfaceRequest request) {
		CameraUseCaseAdapter.a(request);
	}
}
