/*
 * Implements several single-method callback interfaces in one class, with the constructor's cmd
 * code choosing which branch each method runs. Callers create one instance per callback with a
 * fixed cmd, so every call on that instance takes the same branch. The deep-link handler copies
 * the click event's deep_link_value and deep_link_sub1 fields into a map and passes it to the
 * deeplink center obtained through ServiceLocator. The string-mapping branch turns a raw frame
 * into a StompMessage, which the predicate branch can then test for the CONNECTED command.
 */
package io.zalsarix.feature.remote.service.impl.data

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar

import io.zalsarix.feature.deeplink.api.di.DeeplinkApi
import io.zalsarix.feature.network.api.models.ListWrapper
import io.zalsarix.lib.analytics.Analytics
import io.zalsarix.lib.android.ServiceLocator
import io.intercom.android.sdk.activities.IntercomCarouselActivity
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import java.io.IOException
import java.io.StringReader
import java.util.Scanner

import timber.log.Timber

import ui.naiksoftware.stomp.HeartBeatTask
import ui.naiksoftware.stomp.dto.StompHeader
import ui.naiksoftware.stomp.dto.StompMessage

// One instance per callback; cmd selects which behaviour it performs.
class CallbackDispatcher(cmd:Int) : DeepLinkListener, HeartBeatTask.FailedListener, HeartBeatTask.SendCallback,
    Function<Any, Any>, Consumer<Throwable>, OnApplyWindowInsetsListener, ComponentFactory<Any>,
    BiFunction<Long, Any, Any>, Predicate<Any>
{
    /**
     * Set once in init and read by every dispatching method; a code no branch matches falls to
     * that method's else case.
     */
    val cmd:Int

    init{
        this.cmd = cmd
    }

    constructor(receiver: Any?, cmd: Int) : this(cmd)

    /**
     * Code 4 goes to IntercomCarouselActivity.m; every other code goes to OverlayPresenter.e with
     * the same view and insets.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat) = when (cmd) {
        4 -> IntercomCarouselActivity.m(view, windowInsets)
        else-> OverlayPresenter.e(view, windowInsets)

    }

    /**
     * Codes 10, 11 and 12 each select one registrar call; any other code, for example 0, falls
     * through to TransportRegistrar.a.
     */
    override fun create(container: ComponentContainer): Any = when (cmd) {
        10 -> AbtRegistrar.a(container)
        11 -> TransportRegistrar.c(container)
        12 -> TransportRegistrar.b(container)
        else -> TransportRegistrar.a(container)
    }

    /**
     * FOUND and any unlisted status go on to payload extraction; NOT_FOUND and ERROR only log and
     * return, so no payload is set for them.
     */
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> Timber.tag("sys_deeplink").a("Deep link found")
            DeepLinkResult.Status.NOT_FOUND -> {
                Timber.tag("sys_deeplink").a("Deep link not found")
                return
            }
            DeepLinkResult.Status.ERROR -> {
                Timber.tag("sys_deeplink").a("There was an error getting Deep Link data: " + deepLinkResult.error)
                return
            }
            else -> Timber.tag("sys_deeplink").a("Deep link subscription else case: $deepLinkResult")
        }

        val deepLink = deepLinkResult.deepLink

        // The == true comparison sends a null result to the direct branch.
        if(deepLink.isDeferred() == true) {
            Timber.tag("sys_deeplink").a("This is a deferred deep link");
        }else{
            Timber.tag("sys_deeplink").a("This is a direct deep link");
        }
        val jSon = deepLink.getClickEvent();
        // Only keys present in the click event are copied, so with neither key present the center
        // receives an empty map.
        val payload = mutableMapOf<String, String>();
        if (jSon.has("deep_link_value"))
            payload["deep_link_value"] = jSon.getString("deep_link_value")
        if (jSon.has("deep_link_sub1"))
            payload["deep_link_sub1"] = jSon.getString("deep_link_sub1")

        ServiceLocator.application.getFeature(DeeplinkApi::class.java).deeplinkCenter().setPayload(payload)
        Timber.tag("sys_deeplink").a("DeeplinkCenter.payload set $payload");
    }

    /**
     * Code 24 casts the value to Boolean and returns it; other codes cast to StompMessage and pass
     * only when its a field equals CONNECTED, and a value of another type throws
     * ClassCastException.
     */
    override fun test(value: Any):Boolean  = when (cmd){
        24->{
            value as Boolean
        }else -> {
            (value as StompMessage).a == "CONNECTED"
        }
    }

    override fun accept(throwable: Throwable) {
        when(cmd){
            23-> {
                Timber.tag("StompClient").d(throwable, "Error parsing message")
            }
            2-> {
                // The UndeliverableException wrapper is removed once, so an UndeliverableException
                // around an IllegalStateException is recorded as that IllegalStateException, while
                // one around an IOException or with a null cause is dropped.
                var error: Throwable? = throwable
                if (error is UndeliverableException) {
                    error = error.cause
                }
                // Only unexpected runtime failures are reported
                if (error is IOException || error is InterruptedException || error !is RuntimeException) {
                    error = null
                }
                if (error != null) {
                    // The kept error becomes the cause of a new Exception, so the recorded report
                    // still carries the original stack trace.
                    Analytics.recordError(Exception("\u041f\u043e\u0439\u043c\u0430\u043d\u0430 \u043d\u0435\u0434\u043e\u0441\u0442\u0430\u0432\u043b\u044f\u0435\u043c\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430 \u0432 Rx", error))
                }
            }

            // Code 14 swallows the throwable without logging.
            14 ->{}

            else->{
                Timber.tag("StompClient").d(throwable, "Disconnect error")
            }

        }
    }

    /**
     * Returns the second argument unchanged and drops the tick, whatever cmd is.
     */
    override fun apply(tick: Long, value: Any):Any{
        return value
    }

    override fun apply(value: Any): Any = when (cmd) {
        // Codes 0 and 1 both unwrap a ListWrapper to its list.
        0->{
            (value as ListWrapper<*>).list
        }
        1->{
            (value as ListWrapper<*>).list
        }else -> {
            // Parses a raw STOMP frame: command line, header lines, blank line, NUL-terminated body
            val message = value as String
            // Blank or whitespace-only input skips parsing and yields an UNKNOWN message that
            // carries the raw text as its body.
            if (message.trim { it <= ' ' }.isNotEmpty()) {
                val scanner = Scanner(StringReader(message))
                scanner.useDelimiter("\\n")
                val command = scanner.next()
                val headers = ArrayList<StompHeader>()
                // Each line is consumed only while it matches StompMessage.d, and groups 1 and 2
                // become the header key and value; the first line that does not match ends the
                // headers.
                while (scanner.hasNext(StompMessage.d)) {
                    val matcher = StompMessage.d.matcher(scanner.next())
                    matcher.find()
                    headers.add(StompHeader(matcher.group(1), matcher.group(2)))
                }
                // The scanner stops before the last header's trailing newline, so skipping two
                // newlines lands on the body; input that does not match there makes skip throw
                // NoSuchElementException.
                scanner.skip("\n\n")
                // With NUL as the delimiter, the body is everything up to the terminating NUL, and
                // an empty remainder gives a null body.
                scanner.useDelimiter("\u0000")
                val body = if (scanner.hasNext()) scanner.next() else null
                StompMessage(command, headers, body)
            } else {
                StompMessage("UNKNOWN", null, message)
            }
        }
    }
}
