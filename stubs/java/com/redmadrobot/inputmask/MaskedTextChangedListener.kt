// Stand-in for redmadrobot input-mask (not the real com.redmadrobot library, which this build
// does not use). A TextWatcher that formats a field's text by a mask and writes
// the result back into the field. Mask syntax handled, as far as the app's formats need it:
// inside [] the characters 0 (required digit) and 9 (optional digit); {x} a fixed character that
// goes into both the formatted and the extracted value; any other character a literal that goes
// into the formatted value only. A typed character equal to the next literal is taken as that
// literal. No focus handling, no right-to-left masks, no letter or custom placeholders.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy

class MaskedTextChangedListener(
    val primaryFormat: String,
    val affineFormats: List<String> = emptyList(),
    val affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.PREFIX,
    val autocomplete: Boolean = true,
    private val field: EditText,
    var valueListener: ValueListener? = null
) : TextWatcher {

    constructor(format: String, field: EditText) : this(
        primaryFormat = format,
        field = field
    )

    /** Told the result after each edit of the field. */
    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private sealed class Token {
        class Literal(val char: Char) : Token()
        class Fixed(val char: Char) : Token()
        class Digit(val optional: Boolean) : Token()
    }

    private class Result(
        val formatted: String,
        val extracted: String,
        val complete: Boolean,
        val caret: Int
    )

    private val primaryMask = parse(primaryFormat)
    private val affineMasks = affineFormats.map { parse(it) }

    // Set while the listener writes into the field, so that edit is not formatted again.
    private var selfEdit = false
    private var deleting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!selfEdit) {
            // Literals are not completed after a deletion, so the user can delete them.
            deleting = before > 0 && count == 0
        }
    }

    override fun afterTextChanged(edit: Editable?) {
        if (selfEdit || edit == null) return
        val text = edit.toString()
        val selection = field.selectionEnd
        val caret = if (selection in 0..text.length) selection else text.length
        val result = pickMask(text).let { apply(it, text, caret, autocomplete && !deleting) }
        if (result.formatted != text) {
            selfEdit = true
            try {
                edit.replace(0, edit.length, result.formatted)
            } finally {
                selfEdit = false
            }
            field.setSelection(result.caret.coerceAtMost(field.length()))
        }
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted)
    }

    // The primary format comes first, so it wins ties.
    private fun pickMask(text: String): List<Token> {
        var best = primaryMask
        var bestAffinity = affinity(primaryMask, text)
        for (mask in affineMasks) {
            val value = affinity(mask, text)
            if (value > bestAffinity) {
                best = mask
                bestAffinity = value
            }
        }
        return best
    }

    private fun affinity(mask: List<Token>, text: String): Int = when (affinityCalculationStrategy) {
        AffinityCalculationStrategy.PREFIX ->
            apply(mask, text, text.length, autocomplete).formatted.commonPrefixWith(text).length
    }

    private fun apply(mask: List<Token>, text: String, caret: Int, complete: Boolean): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var caretOut = if (caret == 0) 0 else -1
        var i = 0
        var t = 0
        while (t < mask.size && i < text.length) {
            val c = text[i]
            when (val token = mask[t]) {
                is Token.Literal -> {
                    formatted.append(token.char)
                    if (c == token.char) i++
                    t++
                }
                is Token.Fixed -> {
                    formatted.append(token.char)
                    extracted.append(token.char)
                    if (c == token.char) i++
                    t++
                }
                is Token.Digit -> when {
                    c.isDigit() -> {
                        formatted.append(c)
                        extracted.append(c)
                        i++
                        t++
                    }
                    token.optional -> t++
                    // A character that fits no placeholder is dropped.
                    else -> i++
                }
            }
            if (caretOut < 0 && i >= caret) caretOut = formatted.length
        }
        if (complete) {
            while (t < mask.size && mask[t] !is Token.Digit) {
                when (val token = mask[t]) {
                    is Token.Literal -> formatted.append(token.char)
                    is Token.Fixed -> {
                        formatted.append(token.char)
                        extracted.append(token.char)
                    }
                    is Token.Digit -> {}
                }
                t++
            }
        }
        if (caretOut < 0 || caret >= text.length) caretOut = formatted.length
        val filled = mask.drop(t).none { it is Token.Digit && !it.optional }
        return Result(formatted.toString(), extracted.toString(), filled, caretOut)
    }

    private fun parse(format: String): List<Token> {
        val tokens = mutableListOf<Token>()
        var inBlock = false
        var inFixed = false
        for (c in format) {
            when {
                // Inside [] only 0 and 9 are taken, and any other character throws
                // IllegalArgumentException as soon as the listener is built; the library also
                // accepts A, a, _ and - there as letter and alphanumeric placeholders.
                inBlock -> when (c) {
                    ']' -> inBlock = false
                    '0' -> tokens.add(Token.Digit(optional = false))
                    '9' -> tokens.add(Token.Digit(optional = true))
                    else -> throw IllegalArgumentException("Unsupported mask character '$c' in $format")
                }
                inFixed -> if (c == '}') inFixed = false else tokens.add(Token.Fixed(c))
                c == '[' -> inBlock = true
                c == '{' -> inFixed = true
                else -> tokens.add(Token.Literal(c))
            }
        }
        return tokens
    }
}
