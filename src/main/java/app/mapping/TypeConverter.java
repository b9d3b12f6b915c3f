/*
 * Maps one input object to one output according to the kind chosen at construction, acting as a
 * single-argument Kotlin function. Most kinds convert Compose geometry and unit values to and from
 * animation vectors, packing or unpacking the two 32-bit halves of a long. Other kinds start
 * screens from a Context, build a two-factor email view model from creation extras, react to a
 * seekable transition's observed reads, or rebuild a LazyListState from a list of two numbers.
 * Branches that produce a value return it directly, and the rest fall through to return Unit.
 */
package app.mapping;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.draganddrop.DragAndDropTargetNode;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import io.zalsarix.feature.more.impl.presentation.help.HelpActivity;
import io.zalsarix.feature.more.impl.presentation.promo.PromoCodeActivity;
import io.zalsarix.feature.reactive.api.di.ReactiveApi;
import io.zalsarix.feature.twofa.api.di.TwoFAFeatureApi;
import io.zalsarix.feature.twofa.impl.di.inner.TwoFaInnerApi;
import io.zalsarix.feature.twofa.impl.presentation.more.compose.TwoFaEmailViewModel;
import io.zalsarix.lib.android.FeatureUtils;
import io.zalsarix.lib.core.di.FeatureContainer;
import io.zalsarix.lib.core.error.models.TwoFASettings;
import io.zalsarix.lib.entity.models.PromoCodeSource;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class TypeConverter implements Function1 {
	/**
	 * Selects the branch in invoke. The argument must have the type that branch casts to, or a
	 * ClassCastException is thrown.
	 */
	public final int kind;

	public TypeConverter(final int kind) {
		this.kind = kind;
	}

	/**
	 * The node is not kept, and instances made this way always take branch 27.
	 */
	public TypeConverter(final DragAndDropTargetNode node) {
		this.kind = 27;
	}

	@Override
	public final Object invoke(final Object value) {
		// Branches that only cause effects break out of this label and share the Unit return at
		// the end. Branches with a result return before reaching it.
		unitResult: {
			switch (this.kind) {
				case 0: {
					final Context context = (Context)value;
					final HelpActivity.Companion companion = HelpActivity.companion;
					companion.getClass();
					final Intent intent = new Intent(context, HelpActivity.class);
					context.startActivity(intent);
					break unitResult;
				}
				case 1: {
					final Context context = (Context)value;
					final PromoCodeActivity.Companion companion = PromoCodeActivity.companion;
					final PromoCodeSource source = PromoCodeSource.MANUAL;
					companion.getClass();
					// No code string is passed, and the source is fixed to MANUAL.
					final Intent intent = PromoCodeActivity.Companion.createIntent(context, (String)null, source);
					context.startActivity(intent);
					break unitResult;
				}
				case 2: {
					final CreationExtras extras = (CreationExtras)value;
					final TwoFaEmailViewModel.Companion companion = TwoFaEmailViewModel.companion;
					// The Application is read from the extras under the standard application key.
					// Its application context must implement FeatureContainer, or the cast below
					// throws.
					final Context context = (Application)extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
					final TwoFaInnerApi api = FeatureUtils.getFeature(context, TwoFAFeatureApi.class, TwoFaInnerApi.class);
					// The view model receives the two-factor interactor, the reactive dependency
					// and a SavedStateHandle built from the same extras.
					return new TwoFaEmailViewModel(api.provideInteractor(),
               ((FeatureContainer)context.getApplicationContext()).getFeature(ReactiveApi.class).provideReactive(),
               SavedStateHandleSupport.createSavedStateHandle(extras));
				}
				case 3: {
					final TwoFASettings settings = (TwoFASettings)value;
					final TwoFaEmailViewModel.Companion companion = TwoFaEmailViewModel.companion;
					break unitResult;
				}
				case 4: {
					final AnimationScope scope = (AnimationScope)value;
					break unitResult;
				}
				case 5: {
					final SeekableTransitionState state = (SeekableTransitionState)value;
					final TypeConverter onChanged = TransitionKt.a;
					// The value is read before observeReads, which runs the block synchronously
					// while recording its state reads. Comparing it with the value read afterwards
					// shows whether that run changed it.
					final long previousDuration = state.f;
					((SnapshotStateObserver)
						((Lazy)TransitionKt.b).getValue()).observeReads(state, TransitionKt.a, state.g);
					final long duration = state.f;
					// Nothing below runs unless the value changed. With a seeking state, a stored
					// a above the new duration calls l(). Otherwise the seeking state takes the
					// new duration, and if its b is null, h is recomputed from (1 - e.a(0)) times
					// the duration; for example, 0.25 and 1000 give 750 before MathKt.c. Without a
					// seeking state, o() runs only for a nonzero duration.
					if (previousDuration != duration) {
						final SeekableTransitionState.SeekingAnimationState seeking = state.n;
						if (seeking != null) {
							if (seeking.a > duration) {
								state.l();
							} else {
								seeking.g = duration;
								if (seeking.b == null) {
									seeking.h = MathKt.c((1.0 - seeking.e.a(0)) * state.f);
								}
							}
						} else if (duration != 0L) {
							state.o();
						}
					}
					break unitResult;
				}
				case 6: {
					final Function0 function = (Function0)value;
					final TypeConverter onChanged = TransitionKt.a;
					// Runs the supplied function immediately, discards its result and returns
					// Unit.
					function.invoke();
					break unitResult;
				}
				case 7: {
					final float floatValue = (Float)value;
					AnimationVector1D vector =
						new AnimationVector1D(floatValue);
					return vector;
				}
				case 8: {
					// The int widens to float for the vector, so magnitudes above 16,777,216 may
					// lose precision.
					final int intValue = (Integer)value;
					AnimationVector1D vector =
						new AnimationVector1D(intValue);
					return vector;
				}
				case 9: {
					// The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
					return (int)((AnimationVector1D)value).a;
				}
				case 10: {
					final Dp dp = (Dp)value;
					return new AnimationVector1D(dp.a);
				}
				case 11: {
					final float floatValue = ((AnimationVector1D)value).a;
					return new Dp(floatValue);
				}
				case 12: {
					final DpOffset offset = (DpOffset)value;
					return new AnimationVector2D(DpOffset.a(offset.a), DpOffset.b(offset.a));
				}
				case 13: {
					final AnimationVector2D vector = (AnimationVector2D)value;
					final float x = vector.a;
					final Dp.Companion dpCompanion = Dp.Companion;
					final float y = vector.b;
					// The first value goes in the high 32 bits and the second in the low 32. The
					// 0xffffffffL mask stops sign extension; without it, a negative second value
					// would set all the high bits and overwrite the first.
					final long packed = (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
					return new DpOffset(packed);
				}
				case 14: {
					final Size size = (Size)value;
					// Reverses that packing: shifting right 32 and casting gives the high half,
					// masking gives the low half, and intBitsToFloat turns each half back into its
					// float.
					return new AnimationVector2D(Float.intBitsToFloat((int)(size.a >> 32)),
						Float.intBitsToFloat((int)(size.a & 0xffffffffL)));
				}
				case 15: {
					final AnimationVector2D vector = (AnimationVector2D)value;
					final float width = vector.a;
					final float height = vector.b;
					final long packed = (long)Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
					return new Size(packed);
				}
				case 16: {
					final Offset offset = (Offset)value;
					return new AnimationVector2D(Float.intBitsToFloat((int)(offset.a >> 32)),
						Float.intBitsToFloat((int)(offset.a & 0xffffffffL)));
				}
				case 17: {
					final AnimationVector2D vector = (AnimationVector2D)value;
					final float x = vector.a;
					final float y = vector.b;
					final long packed = (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
					return new Offset(packed);
				}
				case 18: {
					final IntOffset offset = (IntOffset)value;
					final long packed = offset.a;
					// Here the halves are plain signed ints, so a high half of 0xFFFFFFFF becomes
					// -1 after the cast.
					return new AnimationVector2D((int)(packed >> 32), (int)(packed & 0xffffffffL));
				}
				case 19: {
					final AnimationVector2D vector = (AnimationVector2D)value;
					// Math.round rounds halves up, so 1.5 gives 2 and -1.5 gives -1. Negative
					// results are kept, unlike in the size branch below.
					final long packed = (long)Math.round(vector.a) << 32 | Math.round(vector.b) & 0xffffffffL;
					return new IntOffset(packed);
				}
				case 20: {
					final IntSize size = (IntSize)value;
					final long packed = size.a;
					return new AnimationVector2D((int)(packed >> 32), (int)(packed & 0xffffffffL));
				}
				case 21: {
					final AnimationVector2D vector = (AnimationVector2D)value;
					final int roundedWidth = Math.round(vector.a);
					// Negative sizes clamp to zero: -0.6 rounds to -1 and becomes 0, while -0.4
					// already rounds to 0.
					final int width = roundedWidth < 0 ? 0 : roundedWidth;
					final int roundedHeight = Math.round(vector.b);
					final int height = roundedHeight >= 0 ? roundedHeight : 0;
					return new IntSize((long)width << 32 | height & 0xffffffffL);
				}
				case 22: {
					final Rect rect = (Rect)value;
					return new AnimationVector4D(rect.a, rect.b, rect.c, rect.d);
				}
				case 23: {
					final AnimationVector4D vector = (AnimationVector4D)value;
					return new Rect(vector.a, vector.b, vector.c, vector.d);
				}
				case 24: {
					// Returns the stored float boxed as a Float.
					return ((AnimationVector1D)value).a;
				}
				case 25: {
					final DragAndDropEvent event = (DragAndDropEvent)value;
					// Accepts every event by returning true without inspecting it.
					return Boolean.TRUE;
				}
				case 26: {
					((ContentDrawScope)value).drawContent();
					break unitResult;
				}
				case 27: {
					final DragAndDropEvent event = (DragAndDropEvent)value;
					throw null;
				}
				case 28: {
					final Placeable.PlacementScope scope = (Placeable.PlacementScope)value;
					break unitResult;
				}
				default: {
					final List list = (List)value;
					// Expects at least two Numbers, used in order as the two constructor
					// arguments. Fractional values truncate, so 3.7 gives 3. A shorter list throws
					// IndexOutOfBoundsException.
					return new LazyListState(((Number)list.get(0)).intValue(), ((Number)list.get(1)).intValue());
				}
			}
		}

		return Unit.INSTANCE;
	}
}
