/*
 * Collects small extension helpers used across the app: null defaults, membership tests, number
 * and date formatting, view visibility and lifecycle checks, logging shortcuts and delayed tasks.
 * Most are stateless wrappers over Android, java.util and java.math calls. Three pieces of state
 * are shared at file level: a lazily built Handler used by postDelay and cancel, a lazily built
 * date formatter used by toDateTimeString, and a map of expiry times used by runOnceInTime. The
 * ToggleButton pair depends on call order, because setupOnCheckedChangeListener must store the
 * listener before setCheckedWithoutListener can restore it.
 */
package com.ralvovo.ama.util

import android.app.Activity
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralvovo.ama.AmaApplication
import com.ralvovo.ama.R
import com.ralvovo.ama.data.ImageSizeEnum
import com.ralvovo.ama.data.T3File
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor
import kotlinx.coroutines.channels.ReceiveChannel
import org.codehaus.jackson.type.TypeReference
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Returns the receiver unchanged, so a call such as flag.ifTrue { ... } can still be used as the
 * condition's value.
 */
inline fun Boolean.ifTrue(action: () -> Unit): Boolean {
    if (this) action.invoke();return this
}

fun Any?.isNotNull(): Boolean = !isNull()
fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

/**
 * Each parcel overload maps null to the type's zero value (0, 0f, 0L, false or the empty string)
 * and passes non-null values through.
 */
fun Double?.parcel(): Double = this ?: 0.0
fun Float?.parcel(): Float = this ?: 0f
fun Long?.parcel(): Long = this ?: 0L
fun Int?.parcel(): Int = this ?: 0
fun Boolean?.parcel(): Boolean = this ?: false
fun String?.parcel(): String = this ?: ""

/**
 * 把 Bean 转成 Json 字符串
 * @return Json 字符串
 */
fun Any?.toJson(): String? {
    // A null receiver gives null without building a JsonUtil; other values go to
    // JsonUtil.writeJson.
    return if (this == null) {
        null
    } else JsonUtil<Any>().writeJson(this)
}

/**
 * The TypeReference carries the full generic type, so a target like List<Foo> is parsed with its
 * element type.
 */
fun <T> String.fromJson(typeRef: TypeReference<T>): T {
    return JsonUtil<T>().parseJson(this, typeRef)
}

fun Any?.toNullOrString(): String? = this?.toString()
fun CharSequence?.toNotBlankOrNull(): String? =
        if (this.isNullOrBlank()) null else this.toString()

/**
 * obj.equalsAny(arr[0],arr[2]...)
 */
fun <T> T.equalsAny(vararg others: T): Boolean {
    // Unlike `in`, this accepts a nullable receiver and candidates, so null equalsAny(null) is
    // true; no candidates means false.
    for (other in others) {
        if (other == this) return true
    }
    return false
}

/**
 * These cast to java.lang.Object, so the caller must already hold the receiver's monitor, or Java
 * throws IllegalMonitorStateException.
 */
fun Any.wait() = (this as java.lang.Object).wait()
fun Any.notify() = (this as java.lang.Object).notify()
fun Any.notifyAll() =(this as java.lang.Object).notifyAll()

/**
 * Locks on the receiver itself and runs scope with it as this, returning scope's result.
 */
inline fun <reified T : Any, R> T.synchronized(scope: T.() -> R): R {
    return synchronized<R>(this) {
        scope()
    }
}

/**
 * Runs block while holding the monitor of lock, like kotlin.synchronized, under a name that the
 * extension above does not shadow.
 */
inline fun <R> synchronized_(lock: Any, block: () -> R): R = kotlin.synchronized(lock, block)

/**
 * Runs block with the receiver while holding the receiver's monitor.
 */
fun <T : Any, R> T.synchronized_(block: (T) -> R): R = kotlin.synchronized(this) { block(this) }


/**
 * Compares with ==, which calls equals; with no candidates the result is false, so notIn is then
 * true.
 */
fun <T : Any> T.`in`(vararg others: T): Boolean {
    return others.any { it == this }
}

fun <T : Any> T.notIn(vararg others: T): Boolean {
    return !this.`in`(*others)
}

/**
 * Infix forms of `in` and notIn for an array of candidates, e.g. x `in` arrayOf(a, b).
 */
@JvmName("inArray")
infix fun <T : Any> T.`in`(others: Array<out T>): Boolean {
    return others.any { it == this }
}

@JvmName("notInArray")
infix fun <T : Any> T.notIn(others: Array<out T>): Boolean {
    return !this.`in`(others)
}

/**
 * BigDecimal 转文本删除尾部的 0
 */
internal fun BigDecimal.toBeautyString(maxDigits: Int = -1): String {
    // An integral value such as 5.000 equals itself truncated to scale 0, so it prints as "5" with
    // no fraction.
    return if (this.compareTo(this.setScale(0, RoundingMode.DOWN)) == 0)
        this.toBigInteger().toString()
    else {
        var str = if (maxDigits >= 0) {
            // maxDigits caps the fraction places: 3.14159 with 2 becomes "3.14".
            setScale(maxDigits, RoundingMode.HALF_UP).toPlainString()
        } else {
            toString()
        }

        // Trailing zeros are trimmed only while a '.' is present, so "100" keeps its zeros;
        // "1.2500" becomes "1.25", and "2.0" becomes "2." and then "2".
        while (str.contains('.') && str.endsWith("0")) {
            str = str.substring(0, str.length - 1)
        }
        str.removeSuffix(".")
    }
}

internal fun Float.toBeautyString(maxDigits: Int = -1): String {
    return if (this == floor(this)) {
        this.toInt().toString()
    } else {
        // Float.format uses Locale.US, so the separator is always '.', which the trimming loop
        // below relies on.
        var str = if (maxDigits >= 0) {
            format(maxDigits)
        } else {
            toString()
        }

        while (str.contains('.') && str.endsWith("0")) {
            str = str.substring(0, str.length - 1)
        }
        str.removeSuffix(".")
    }
}

/**
 * DecimalFormat pads to exactly digits places with its default HALF_EVEN rounding and the default
 * locale's separator: with 2, 3.14159 gives "3.14" and 2.5 gives "2.50".
 */
fun BigDecimal.toString(digits: Int): String {
    val formatter = DecimalFormat("0.${"0".repeat(digits)}")
    return formatter.format(this)
}

/**
 * The receiver is a string resource id, resolved through the application instance with the given
 * format arguments.
 */
fun Int.asString(vararg formatArg: Any? = arrayOf()): String =
        AmaApplication.getInstance().getString(this, *formatArg)

fun String.formatUS(vararg args: Any?): String = String.format(Locale.US, this, *args)

internal fun Float.format(digits: Int) = String.format(Locale.US, "%.${digits}f", this)
fun Double.format(digits: Int) = String.format(Locale.US, "%.${digits}f", this)


/**
 * Set View visibility to VISIBLE or GONE
 */
fun View.show(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Set View visibility to VISIBLE or INVISIBLE
 */
fun View.showOrInvisible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}


fun View.hide() {
    visibility = View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Hides the view with GONE when text is null, empty or only whitespace, and still assigns that
 * text.
 */
fun TextView.showIfNotNullOrBlank(text: CharSequence?) {
    this.text = text
    show(text.isNotNullOrBlank())
}

fun View.removeFromParent() {
    (parent as ViewGroup?)?.removeView(this)
}

/**
 * The listener is also kept in the view tag R.id.listener so setCheckedWithoutListener can put it
 * back.
 */
fun ToggleButton.setupOnCheckedChangeListener(listener: (CompoundButton, Boolean) -> Unit) {
    setTag(R.id.listener, listener)
    setOnCheckedChangeListener { buttonView, isChecked ->
        listener.invoke(buttonView, isChecked)
    }
}

/**
 * A listener set directly with setOnCheckedChangeListener is not in the tag, so after this call
 * the button has no listener at all.
 */
fun ToggleButton.setCheckedWithoutListener(checked: Boolean) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    // restore the listener stored by setupOnCheckedChangeListener
    val listener = getTag(R.id.listener) as ((CompoundButton, Boolean) -> Unit)?
    setOnCheckedChangeListener(listener?.let {
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> it(buttonView, isChecked) }
    })
}

/**
 * A null activity makes both comparisons with false fail, so a fragment without an activity counts
 * as unavailable.
 */
fun Fragment?.isAvailable(): Boolean =
        this != null && this.isAdded && !this.isDetached && !this.isRemoving
                && (this.activity?.isDestroyed == false) && (this.activity?.isFinishing == false)

fun Activity?.isAvailable(): Boolean = this != null && !this.isDestroyed && !this.isFinishing
fun WeakReference<Activity>?.isAvailable(): Boolean = this?.get().isAvailable()
fun WeakReference<FragmentActivity>?.isFAAvailable(): Boolean = this?.get().isAvailable()
fun WeakReference<Fragment>?.isFAvailable(): Boolean = this?.get().isAvailable()

fun Activity?.whileAvailable(block: () -> Unit) {
    if (isAvailable()) {
        block()
    }
}

fun Fragment?.whileAvailable(block: () -> Unit) {
    if (isAvailable()) {
        block()
    }
}


/**
 * 视图尺寸确定的时候执行
 */
fun View.waitForLayout(f: () -> Unit) {
    // Unregisters on the first global layout, whatever the size, so f runs exactly once.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            f()
        }
    })
}

/**
 * Allow to get the dimension of an android [View] as soon as it is has been measured on the screen.
 *
 * @param f: Consumer expression that will be executed once the View has been measured successfully.
 */
fun <T : View> T.afterMeasured(f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Stays registered through layouts that leave both dimensions at zero, and
                    // runs f once on the first layout with a nonzero width or height.
                    if (measuredWidth > 0 || measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        f()
                    }
                }
            }
    )
}

/**
 * Turns off clicks now and posts the re-enable on the view's own queue after time ms.
 */
fun View.disableInAShortTime(time: Long = 1000L) {
    this.isEnabled = false
    this.postDelayed({ isEnabled = true }, time)
}


fun View.hitMotionEventLocation(e: MotionEvent): FloatArray? {
    val arr = IntArray(2)
    getLocationOnScreen(arr)
    val x = e.rawX - arr[0]
    val y = e.rawY - arr[1]
    // Raw screen coordinates minus the view's screen origin give view-local ones; a point exactly
    // on the left or top edge (x or y of 0) counts as outside and returns null.
    return if (x > 0 && y > 0 && x <= width && y <= height) floatArrayOf(x, y) else null
}


/**
 * T is the static type at the call site, so calling getLogger() inside a class names the logger
 * after that class.
 */
inline fun <reified T> T.getLogger(): Logger =
        LoggerFactory.getLogger(T::class.java)

/**
 * Logs the throwable with an empty message at the matching level.
 */
fun Logger.debug(t: Throwable) = debug("", t)
fun Logger.info(t: Throwable) = info("", t)
fun Logger.warn(t: Throwable) = warn("", t)
fun Logger.error(t: Throwable) = error("", t)

private val timerHandler: Handler by lazy(KotlinExtensionsTimerThreadHandlerFactory)

/**
 * postDelay and cancel share timerHandler, and removeCallbacks matches by Runnable identity, so
 * cancel needs the same instance that was posted.
 */
fun Runnable.postDelay(delayMs: Long) {
    timerHandler.postDelayed(this, delayMs)
}

fun Runnable.cancel() {
    timerHandler.removeCallbacks(this)
}

private val dateFormatter: SimpleDateFormat by lazy(KotlinExtensionsTimestampFormatterFactory)

/**
 * 计算 天数 偏移
 */
fun Date.plusDay(day: Int): Date {
    // Calendar.DATE addition rolls over months and years, so Jan 31 plus 1 gives Feb 1; a negative
    // day goes back.
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.DATE, day)
    return calendar.time
}

/**
 * 转换成日历类
 */
fun Date.toCalendar(): Calendar {
    return Calendar.getInstance().apply { time = this@toCalendar }
}

/**
 * 转成 HH:mm 格式的时间字符串
 */
fun Calendar.toSimpleTimeString(): String {
    // Hours are 0–23 and both fields are zero padded: 9:05 gives "09:05".
    val hour = get(Calendar.HOUR_OF_DAY)
    val minute = get(Calendar.MINUTE)
    return String.format("%02d:%02d", hour, minute)
}

/**
 * 按日历所在时区与默认时区的偏移差调整时间
 */
fun Calendar.toTimeZoneDate(): Date {
    val date = this.clone() as Calendar
    // rawOffset leaves out daylight saving; a calendar in UTC+8 with a UTC default moves forward
    // by 28,800,000 ms, i.e. 8 hours.
    date.add(Calendar.MILLISECOND, date.timeZone.rawOffset - TimeZone.getDefault().rawOffset)
    return date.time
}

fun Long.toDateTimeString(): String {
    return dateFormatter.format(this)
}

/**
 * If block throws, the exception propagates and no duration is returned.
 */
inline fun <T> measureTimeMillisWithResult(block: () -> T): Pair<T, Long> {
    val start = System.currentTimeMillis()
    val rs = block()
    return rs to System.currentTimeMillis() - start
}

/**
 * JSONObject.getString throws for a missing key; any failure here yields null.
 */
fun JSONObject.getStringOrNull(name: String): String? {
    return try {
        getString(name)
    } catch (e: Exception) {
        null
    }
}

/**
 * Holds, per tag, the time after which runOnceInTime may run its block again.
 */
private val taskTimeMap: MutableMap<String, Long> = mutableMapOf()
fun runOnceInTime(tag: String, duration: Long, block: () -> Unit) {
    val time = taskTimeMap[tag]
    // The expiry is set before block runs: duration 5000 at t=1000 stores 6000, so a call at 6000
    // is skipped and one at 6001 runs.
    if (time == null || System.currentTimeMillis() > time) {
        taskTimeMap[tag] = System.currentTimeMillis() + duration
        block()
    }
}

/**
 * 获取不同规格的文件链接
 */
fun T3File.getUrl(size: ImageSizeEnum): String? {
    // Sizes not listed fall back to the plain url.
    return when (size) {
        ImageSizeEnum.Large -> largeUrl
        ImageSizeEnum.Medium -> mediumUrl
        ImageSizeEnum.Small -> smallUrl
        ImageSizeEnum.Tiny -> tinyUrl
        else -> url
    }
}

/**
 * [a, b, c] with x gives [a, x, b, x, c]; an empty collection stays empty.
 */
fun <T> Collection<T>.intersperse(item: T): Collection<T> {
    return this.map { listOf(it, item) }.flatten().dropLast(1)
}

suspend fun <T> ReceiveChannel<T>.receiveAvailable(max: Int): List<T> {
    fun receiveUntilMax(list: List<T>, max: Int,channel: ReceiveChannel<T>): T? {
        return if (list.size >= max) null else channel.tryReceive().getOrNull()
    }

    // max of zero or less returns at once without touching the channel.
    if (max <= 0) {
        return listOf()
    }
    val list = ArrayList<T>()
    // Suspends for one element only when nothing is buffered, then drains whatever tryReceive can
    // take without suspending, up to max elements in all.
    if (isEmpty) {
        list.add(receive())
    }
    while (true) {
        list.add(receiveUntilMax(list, max,this) ?: break)
    }
    return list
}

/**
 * Used by isNotNull above.
 */
fun Any?.isNull(): Boolean = this == null
