// Stand-in for MPAndroidChart (not served by any registry here; JitPack only): the chart's Description; the stand-in draws none, so only whether it is enabled is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
