/*
 * Enumerates three social networks, each holding the link it opens.
 */
package com.dorlatro.android.presentation.feature.home

enum class SocialMedia(val link: String) {
    Telegram("https://t.me/sample_channel"),
    Vk("https://vk.com/sample_group"),
    Ok("https://ok.ru/group/10000000000000")
}
