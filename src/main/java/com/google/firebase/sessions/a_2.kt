/*
 * Plugs one class into many unrelated callback interfaces, including a Firebase component factory,
 * a Gson object constructor, insets, HTTP logging, Picasso, task failure and RxJava functions. In
 * the methods that branch on the constructor id, the id picks the behaviour; the other overrides
 * just delegate. The default branch of the two-argument apply builds a (Throwable, Int) pair, and
 * case 27 of the one-argument apply reads a pair of the same shape. The companion holds
 * StringBuilder helpers that build text in argument order.
 */
package com.google.firebase.sessions

import android.net.Uri
import android.util.Pair
import android.view.View
import androidx.compose.runtime.Composer
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.eltenix.push.internal.platform.repository.d_2
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.squareup.picasso.Picasso
import com.sumsub.sns.core.common.SNSEdgeToEdgeUtils
import com.sumsub.sns.internal.core.common.`O$b`
import com.sumsub.sns.internal.core.domain.`a_2$z`
import io.zalsarix.exception.RestException
import io.zalsarix.feature.aml.impl.presentation.history.HistoryCreationDispatcher
import io.zalsarix.feature.network.api.models.ListWrapper
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.flowable.FlowableError
import io.reactivex.internal.operators.flowable.FlowableTimer
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.math.BigDecimal
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Shared implementation of several callbacks; [classId] selects which one runs.
 */
class a_2(private val classId: Int) : ComponentFactory <Any>, ObjectConstructor<Any>,
        Realm.Transaction.OnError, OnApplyWindowInsetsListener, HttpLoggingInterceptor.Logger,
        Picasso.Listener, OnFailureListener, BiFunction<Any, Any, Any>, Function<Any, Any> {

    /**
     * Fixes the id at 28. With that id, apply(o) takes its else branch and returns a ListWrapper's
     * list, c() uses the last factory and d() builds an ArrayDeque.
     */
    constructor(dispatcher: HistoryCreationDispatcher) : this(28)

    /**
     * Forwards all three arguments unchanged, whatever the id.
     */
    override fun a(picasso: Picasso?, uri: Uri?, e: Exception?) = `a_2$z`.a(picasso, uri, e)

    /**
     * Id 27 expects an android.util.Pair and any other id expects a ListWrapper. Input of the
     * wrong type fails with a ClassCastException.
     */
    override fun apply(o: Any?): Any? {
        when (classId) {
            27 -> {
                // Fails on a repeated attempt or a RestException, otherwise retries after one second.
                val pair = o as Pair<*, *>
                val first = pair.first as Throwable
                val flowable: Flowable<Long>
                // For example, second = 2 gives the error stream at once. Second = 1 with a
                // RestException also gives the error. Second = 1 with any other throwable gives
                // the timer.
                if ((pair.second as Int) > 1) {
                    ObjectHelper.b(first, "throwable is null")
                    val callable = Functions.b(first)
                    flowable = FlowableError(callable)
                } else if (first is RestException) {
                    ObjectHelper.b(first, "throwable is null")
                    val callable = Functions.b(first)
                    flowable = FlowableError(callable)
                } else {
                    val unit = TimeUnit.MILLISECONDS
                    val scheduler: Scheduler = Schedulers.b
                    ObjectHelper.b(unit, "unit is null")
                    ObjectHelper.b(scheduler, "scheduler is null")
                    // Math.max clamps the delay to at least zero, and here it evaluates to 1000.
                    flowable = FlowableTimer(Math.max(0L, 1000L), scheduler)
                }
                // Returned as Any, so the caller gets either the error stream or the timer stream.
                return flowable
            }
            else -> return  (o as ListWrapper).list
        }
    }

    /**
     * Delegates directly, whatever the id.
     */
    override fun b(view: View, compat: WindowInsetsCompat): WindowInsetsCompat = SNSEdgeToEdgeUtils.a(view, compat)

    /**
     * Id 0 uses c and id 1 uses a. Every other id, such as 27 or 28, falls to b.
     */
    override fun c(container: ComponentContainer): Any {
        return when (classId) {
            0 -> FirebaseSessionsRegistrar.c(container)
            1 -> FirebaseSessionsRegistrar.a(container)
            else -> FirebaseSessionsRegistrar.b(container)
        }
    }

    /**
     * Each call returns a new, empty collection. Ids 3 to 7 give maps, 8 a list, 9 and 10 sets,
     * and any other id, such as 0 or 28, an ArrayDeque.
     */
    override fun d(): Any {
        return when (classId) {
            3 -> LinkedTreeMap<Any, Any>()
            4 -> LinkedHashMap<Any, Any>()
            5 -> TreeMap<Any, Any>()
            6 -> ConcurrentHashMap<Any, Any>()
            7 -> ConcurrentSkipListMap<Any, Any>()
            8 -> ArrayList<Any>()
            9 -> LinkedHashSet<Any>()
            10 -> TreeSet<Any>()
            else -> ArrayDeque<Any>()
        }
    }

    /**
     * Forwards each log line unchanged, whatever the id.
     */
    override fun log(s: String) {
        `O$b`.a(s)
    }

    /**
     * Forwards the exception unchanged, whatever the id.
     */
    override fun onFailure(e: Exception) {
        d_2.a(e)
    }

    /**
     * Id 24 ignores both inputs and returns false. Id 25 returns true only when u is at least t
     * and t is above zero. Any other id packs the inputs into a pair.
     */
    override fun apply(t: Any?, u: Any?): Any {
        return when (classId) {
            24 -> false
            25 -> {
                // For example, t=5 and u=10 gives true, t=10 and u=5 gives false, and t=0 gives
                // false. compareTo ignores scale, so 1.0 and 1.00 count as equal.
                val decimal = t as BigDecimal
                (u as BigDecimal).compareTo(decimal) >= 0 && decimal.compareTo(BigDecimal.ZERO) > 0
            }
            else -> Pair(t as Throwable, u as Int)
        }
    }

    companion object {
        /**
         * StringBuilder appends a null argument as the text "null". So ("x ", null, null) yields
         * "x nullnull".
         */
        @JvmStatic
        fun joinWithThrowable(prefix: String, suffix: String?, throwable: Throwable?) =
            StringBuilder(prefix).append(throwable).append(suffix).toString()

        /**
         * The boolean is written as "true" or "false" between prefix and suffix.
         */
        @JvmStatic
        fun joinWithBoolean(
            prefix: String,
            suffix: String?,
            value: Boolean
        ) = StringBuilder(prefix).append(value).append(suffix).toString()

        @JvmStatic
        fun appendBoolean(prefix: String, value: Boolean) = StringBuilder(prefix).append(value).toString()

        /**
         * Returns the StringBuilder itself rather than a String, so callers can keep appending.
         */
        @JvmStatic
        fun startWithTwoValues(
            prefix: String,
            first: CharSequence?,
            separator: String?,
            second: CharSequence?,
            suffix: String?
        ) = StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

        /**
         * Makes two calls on the composer, then returns a new exception rather than throwing it.
         */
        @JvmStatic
        fun noWhenBranch(composer: Composer, i: Int): NoWhenBranchMatchedException {
            composer.P(i)
            composer.J()
            return NoWhenBranchMatchedException()
        }

        /**
         * Builds the reference straight from ref, name, signature and i.
         */
        @JvmStatic
        fun propertyReference(
            factory: ReflectionFactory,
            ref: Class<*>,
            name: String,
            signature: String,
            i: Int
        ) = PropertyReference1Impl(ref, name, signature, i)

        /**
         * Builds s + l + s1 as one string first. For example, ("size ", 42, " b") appends "size 42
         * b", and a null s1 appends "null".
         */
        @JvmStatic
        fun appendLongText(s: String, l: Long, s1: String?, builder: StringBuilder) {
            builder.append(StringBuilder(s).append(l).append(s1).toString())
        }

        /**
         * Same order as startWithTwoValues but without a prefix. It writes into the caller's
         * builder and returns nothing.
         */
        @JvmStatic
        fun appendTwoValues(
            builder: StringBuilder,
            first: CharSequence?,
            separator: String?,
            second: CharSequence?,
            suffix: String?,
        ) {
            builder.append(first).append(separator).append(second).append(suffix)
        }
    }
}
