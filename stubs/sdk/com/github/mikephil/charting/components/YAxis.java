// Stand-in for MPAndroidChart (not served by any registry here; JitPack only): the chart's YAxis; the stand-in draws none, so only whether it is enabled is kept.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
