/*
 * Represents one instant paired with the clock configuration's domain time zone, so times can be
 * read in that zone or in the device zone. Companion factories build instances from dates,
 * wall-clock day values or HH:mm strings. fromDomainHHMM can call fixCrossDay to move times before
 * the configured clock-in start onto the next day. A missing or failing zone id in the
 * configuration falls back to the device default.
 */
package com.belvalia.ccn.android.ui

import com.cydador.bdd.android.data.cache.ClockCfg
import com.ralvovo.ama.data.CalDate
import com.ralvovo.ama.util.warn

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

data class CCNDate(
  /**
   * Time in milliseconds. It **SHOULD** set by one of [fromDomainDate], [fromDomainHHMM]
   * or [fromTimezoneSetDate]. Never set it directly using the constructor.
   */
  val timeMillis: Long, val domainTimeZone: TimeZone
) {
  /**
   * A new Calendar is built on each read, so callers may change it without changing this object.
   */
  val domainCal: Calendar
    get() {
      val cal = Calendar.getInstance(domainTimeZone)
      cal.timeInMillis = timeMillis

      return cal
    }

  val localCal: Calendar
    get() {
      val cal = Calendar.getInstance()
      cal.timeInMillis = timeMillis

      return cal
    }

  fun plusDay(days: Long) : CCNDate {
    // Adds fixed 24-hour blocks, so across a daylight-saving change the domain wall-clock time
    // moves by an hour.
    val newTime = timeMillis + TimeUnit.DAYS.toMillis(days)
    return CCNDate(newTime, domainTimeZone)
  }

  /**
   * If this time comes before the clock-in start on the same domain day, it moves to the next day.
   * Example: start 22:00 and time 02:00 give 02:00 the next day.
   */
  fun fixCrossDay(clockCfg: ClockCfg) : CCNDate {
    val sArr = clockCfg.clockInTime.splitTimeRange()
    // fixCrossDay is false so this helper call cannot recurse.
    val newMin = fromDomainHHMM(sArr[0], this, clockCfg, fixCrossDay = false)

    return if (domainCal.before(newMin.domainCal)) plusDay(1L) else this
  }

  override fun toString() : String {
    val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz", Locale.US)
    val local = f.format(localCal.time)
    f.timeZone = domainTimeZone
    // Formats the same instant a second time, now in the domain zone.
    val domain = f.format(localCal.time)

    return "${CCNDate::class.java.simpleName}{local:$local, domain:$domain, " +
            "domainTimeZone:${domainTimeZone.id}}"
  }

  internal companion object {
    fun fromTimezoneSetDate(localDate: Date, clockCfg: ClockCfg) : CCNDate {
      val cal = Calendar.getInstance()
      cal.time = localDate
      return CCNDate(cal.timeInMillis, clockCfg.getTimeZone())
    }

    /**
     * month is the zero-based Calendar month, and the time of day comes from the current moment.
     */
    fun fromDomainDate(year: Int, month: Int, dayOfMonth: Int, clockCfg: ClockCfg) : CCNDate {
      val calendar = Calendar.getInstance()
      calendar[Calendar.YEAR] = year
      calendar[Calendar.MONTH] = month
      calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
      return fromNonTimezoneDate(CalDate(calendar.time), clockCfg)
    }

    fun fromNonTimezoneDate(nonTimezoneDate: Date, clockCfg: ClockCfg) : CCNDate {
      val domainTimeZone = clockCfg.getTimeZone()
      val deviceTimeZone = TimeZone.getDefault()

      val localCal = Calendar.getInstance()
      localCal.time = nonTimezoneDate
      // Shifts by the offset difference at that instant, including daylight saving. Example:
      // device UTC+8, domain UTC+0 adds 8 hours.
      localCal.add(Calendar.MILLISECOND,
              deviceTimeZone.getOffset(localCal.timeInMillis) -
                      domainTimeZone.getOffset(localCal.timeInMillis))
      return fromTimezoneSetDate(localCal.time, clockCfg)
    }

    fun fromDomainHHMM(hhMm: String, domainDate: CCNDate, clockCfg: ClockCfg, fixCrossDay: Boolean = true) : CCNDate {
      val calendar = domainDate.domainCal
      val hhMmInt = with(CCNUtils) { hhMm.splitHhMm() }
      // Adds the difference instead of setting the field. Example: hour 9 with target "14:30" adds
      // 5 hours. Seconds and milliseconds carry over from domainDate.
      calendar.add(Calendar.HOUR_OF_DAY, hhMmInt[0] - calendar.get(Calendar.HOUR_OF_DAY))
      calendar.add(Calendar.MINUTE, hhMmInt[1] - calendar.get(Calendar.MINUTE))

      val rv = CCNDate(calendar.timeInMillis, clockCfg.getTimeZone())
      return if (fixCrossDay) rv.fixCrossDay(clockCfg) else rv
    }

    private fun ClockCfg.getTimeZone() : TimeZone {
      // Any exception from the lookup is logged and treated like a missing zone id.
      return if (domainTimeZone != null) {
        try {
          TimeZone.getTimeZone(domainTimeZone)
        } catch (e: Exception) {
          logger.warn(e)
          TimeZone.getDefault()
        }
      } else {
        TimeZone.getDefault()
      }
    }
  }
}
