/*
 * Defers a call to one of HelpCenterWebViewInterface's static helpers so it can run later as a
 * Runnable, passing along the stored web view and parameter map.
 */
package app.helpcenter;

import io.intercom.android.sdk.helpcenter.webview.HelpCenterWebViewInterface;

import java.util.Map;

public final class HelpCenterWebViewTask implements Runnable {
    public final int mode;
    public final HelpCenterWebViewInterface webView;
    public final Map params;

    public HelpCenterWebViewTask(HelpCenterWebViewInterface webview, Map params, int i) {
        this.mode = i;
        this.webView = webview;
        this.params = params;
    }

    @Override
    public final void run() {
        // Mode 0 selects helper b; any other value selects helper a.
        switch (mode) {
            case 0:
                HelpCenterWebViewInterface.b(this.webView, this.params);
                return;
            default:
                HelpCenterWebViewInterface.a(this.webView, this.params);
                return;
        }
    }
}
