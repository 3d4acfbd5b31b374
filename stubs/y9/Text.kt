// Stand-in for Kotlin's text helpers: the float number pattern and trim.
package y9

import java.util.regex.Pattern

class FloatRegex private constructor() {
    @JvmField val pattern: Pattern = Pattern.compile("[+-]?(NaN|Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?[fFdD]?)")

    companion object {
        @JvmField val value = FloatRegex()
    }
}

object StringTrim {
    @JvmStatic fun trim(text: CharSequence) = text.trim()
}
