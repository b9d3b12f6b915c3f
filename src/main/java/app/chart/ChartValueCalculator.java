/*
 * Computes one of four values from a shared ChartState each time it is invoked, with kind choosing
 * which: the highest or lowest price among the visible entities, a descending list of price levels
 * between the two offsets, or the slice of all entities currently in view. Nothing is cached, so
 * every call reads the state afresh.
 */
package app.chart;

import androidx.compose.runtime.State;

import io.zalsarix.lib.common.chart.models.ChartEntity;
import io.zalsarix.lib.common.chart.presentation.ChartState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

public final class ChartValueCalculator implements Function0 {

    /**
     * 0 selects the maximum visible price, 1 the minimum, 2 the price levels, and any other value
     * the visible slice.
     */
    public final int kind;
    public final ChartState state;

    public ChartValueCalculator(ChartState chartState, int i) {
        this.kind = i;
        this.state = chartState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ChartState chartState = this.state;
        switch (i) {
            case 0: {
                Iterator iterator = ((List) chartState.visibleEntities.getValue()).iterator();
                if (!iterator.hasNext()) {
                    // An empty visible list throws instead of yielding a default, so kinds 0 and 1
                    // need at least one visible entity.
                    throw new NoSuchElementException();
                }
                float price = ((ChartEntity) iterator.next()).getPrice();
                while (iterator.hasNext()) {
                    price = Math.max(price, ((ChartEntity) iterator.next()).getPrice());
                }
                return Float.valueOf(price);
            }
            case 1: {
                Iterator iterator = ((List) chartState.visibleEntities.getValue()).iterator();
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                float price = ((ChartEntity) iterator.next()).getPrice();
                while (iterator.hasNext()) {
                    price = Math.min(price, ((ChartEntity) iterator.next()).getPrice());
                }
                return Float.valueOf(price);
            }
            case 2: {
                // Price levels stepping down from the top value in tenths of the range, top itself excluded
                State endOffset = chartState.endOffset;
                // The step is a tenth of the offset span: start 100 and end 200 give a step of 10.
                float f = (((Number) endOffset.getValue()).floatValue() - ((Number) chartState.startOffset.getValue()).floatValue()) / 10;
                ArrayList arrayList = new ArrayList();
                for (int level = 0; level < 10; level++) {
                    if (level > 0) {
                        // Nine values result, and endOffset is read again on each pass; with the
                        // numbers above they run 190, 180, down to 110.
                        arrayList.add(Float.valueOf(((Number) endOffset.getValue()).floatValue() - level * f));
                    }
                }
                return arrayList;
            }
            default:
                // This check comes first, so an empty chart returns an empty list without any
                // index work.
                if (chartState.entities.isEmpty()) {
                    return EmptyList.INSTANCE;
                }
                List<ChartEntity> entities = chartState.entities;
                int fromIndex = MathKt.roundToInt(chartState.getStartIndex());
                if (fromIndex < 0) {
                    fromIndex = 0;
                }
                // The end uses the unclamped rounded start: 8 entities, start 6.4 and 5 visible
                // give 6 + 5 = 11, capped to 8, so the slice covers indices 6 and 7.
                int toIndex = MathKt.roundToInt(chartState.getStartIndex()) + chartState.getVisibleEntityCount();
                int size = chartState.entities.size();
                if (toIndex > size) {
                    toIndex = size;
                }
                // subList throws unless fromIndex is at most toIndex, which holds while the
                // rounded start stays within the list size.
                return entities.subList(fromIndex, toIndex);
        }
    }
}
