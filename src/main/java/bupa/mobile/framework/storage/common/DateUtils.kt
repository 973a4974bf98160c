/*
 * Supplies the one pattern the storage code formats and parses dates with.
 */
package bupa.mobile.framework.storage.common

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The pattern keeps milliseconds and a numeric zone offset; for example, the epoch formatted in
 * UTC reads 1970-01-01T00:00:00.000+0000. Locale.US keeps the digits and separators the same on
 * every device.
 */
object DateUtils {
    /**
     * The one format dates are saved in and parsed from. A new formatter per use, since
     * SimpleDateFormat is not thread-safe and the stores run on a shared dispatcher.
     */
    val simpleDateFormat: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
}
