/*
 * Maps each verification channel to the lowercase code held in type.
 */
package com.dorlatro.android.presentation.feature.phone

enum class VerificationType(val type: String) {
    Sms("sms"),
    PhoneCall("call")
}
