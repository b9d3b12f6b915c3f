/*
 * Search step that finds the first occurrence of any of several needles in a CharSequence from a
 * start index. It returns a Pair of match index and match length, or null when nothing matches.
 * Field a picks the needle type: 0 treats b as a char array, and any other value treats it as a
 * list of strings. Both paths compare case-sensitively.
 */
package kotlin.text;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class b_2 implements Function2 {
    public final int a;
    public final Object b;

    public b_2(Object captured, int kind) {
        a = kind;
        b = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (a) {
            case 0: {
                // findAnyOf over a set of chars: a match always has length 1
                int index = StringsKt__StringsKt.indexOfAny((CharSequence) p1, (char[]) b, (Integer) p2, false);
                // A negative index from indexOfAny means no char matched, and that is mapped to
                // null.
                if (index < 0) {
                    return null;
                }
                return new Pair(index, 1);
            }
            default: {
                Collection strings = (List) b;
                CharSequence receiver = (CharSequence) p1;
                int startIndex = (Integer) p2;
                Pair found = null;
                // A single needle skips the scan below and is searched with StringsKt.t, passing
                // startIndex and false. A non-negative result becomes the match position paired
                // with that needle. An empty list falls to the scan, finds nothing at any position
                // and returns null.
                if (strings.size() == 1) {
                    Iterable iterable = strings;
                    Object single;
                    if (iterable instanceof List) {
                        // Lists go through CollectionsKt.single. Other collections are walked by
                        // hand and throw if empty or if they hold more than one element.
                        single = CollectionsKt.single((List) iterable);
                    } else {
                        Iterator it = iterable.iterator();
                        if (!it.hasNext()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        single = it.next();
                        if (it.hasNext()) {
                            throw new IllegalArgumentException("Collection has more than one element.");
                        }
                    }
                    String foundString = (String) single;
                    int first = StringsKt.t(receiver, foundString, startIndex, false, 4);
                    if (first >= 0) {
                        found = new Pair(first, foundString);
                    }
                } else {
                    // A negative start is clamped to 0, and the range runs up to receiver.length()
                    // inclusive, so an empty needle can match at the very end. For "ab" with
                    // needles ["", "x"] from 0, the empty string matches at 0 and gives (0, 0).
                    int index = startIndex < 0 ? 0 : startIndex;
                    IntProgression indices = new IntRange(index, receiver.length(), 1);
                    boolean isString = receiver instanceof String;
                    // The range's c and b values act as step and last in the manual loops. When
                    // the start lies past the end, for example 5 on "abc", the guard fails and the
                    // result stays null.
                    int step = indices.c;
                    int last = indices.b;
                    // Strings use String.regionMatches and other CharSequences use
                    // regionMatchesImpl with ignoreCase false, so both loops match case exactly.
                    if (isString) {
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                Iterator it = strings.iterator();
                                Object obj;
                                while (true) {
                                    if (!it.hasNext()) {
                                        obj = null;
                                        break;
                                    }
                                    // Needles are tried in list order, and the first one that
                                    // matches at this position ends the inner loop. With ["ab",
                                    // "abc"] on "xabc", index 1 matches "ab" first and the scan
                                    // stops with (1, "ab").
                                    obj = it.next();
                                    String str = (String) obj;
                                    if (str.regionMatches(0, (String) receiver, index, str.length())) {
                                        break;
                                    }
                                }
                                String foundString = (String) obj;
                                if (foundString != null) {
                                    found = new Pair(index, foundString);
                                    break;
                                }
                                // Checking index == last before adding step keeps the loop from
                                // moving past the range end.
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                        }
                    } else if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            Iterator it2 = strings.iterator();
                            Object obj;
                            while (true) {
                                if (!it2.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = it2.next();
                                String str2 = (String) obj;
                                if (StringsKt__StringsKt.regionMatchesImpl(str2, 0, receiver, index, str2.length(), false)) {
                                    break;
                                }
                            }
                            String foundString = (String) obj;
                            if (foundString != null) {
                                found = new Pair(index, foundString);
                                break;
                            }
                            if (index == last) {
                                break;
                            }
                            index += step;
                        }
                    }
                }
                // the caller expects (index, length of the matched string)
                if (found != null) {
                    // For the earlier example, (1, "ab") becomes (1, 2).
                    return new Pair(found.a, ((String) found.b).length());
                }
                return null;
            }
        }
    }
}
