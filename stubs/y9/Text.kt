// Stand-in for Kotlin's text helpers: the float number pattern, isBlank and trim.
package y9

import java.util.regex.Pattern

class FloatRegex private constructor() {
    @JvmField val pattern: Pattern = Pattern.compile("[+-]?(NaN|Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?[fFdD]?)")

    companion object {
        @JvmField val value = FloatRegex()
    }
}

object StringChecks {
    @JvmStatic fun isBlank(text: CharSequence) = text.isBlank()
}

object StringTrim {
    @JvmStatic fun trim(text: CharSequence) = text.trim()
}
