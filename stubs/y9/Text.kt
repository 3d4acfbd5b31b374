// Stand-in for Kotlin's float number pattern.
package y9

import java.util.regex.Pattern

class FloatRegex private constructor() {
    /**
     * Takes no hexadecimal forms, unlike Kotlin's pattern.
     */
    @JvmField val pattern: Pattern = Pattern.compile("[+-]?(NaN|Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?[fFdD]?)")

    companion object {
        @JvmField val value = FloatRegex()
    }
}
