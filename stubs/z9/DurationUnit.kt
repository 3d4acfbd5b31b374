// Stand-in for Kotlin's DurationUnit: each unit with its TimeUnit.
package z9

import java.util.concurrent.TimeUnit

enum class DurationUnit {
    NANOSECONDS, MICROSECONDS, MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS;

    @JvmField val timeUnit: TimeUnit = TimeUnit.valueOf(name)
}
