/*
 * The section field of SectionCardResp is parsed into one of these two constants.
 */
package com.dorlatro.android.data.model.response.type

/**
 * Home screen section a banner belongs to. Gson reads the constant names as they are written here.
 */
enum class HomeSectionTypes {
    Coupons,
    Invite,
}
