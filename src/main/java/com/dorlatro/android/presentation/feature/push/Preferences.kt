/*
 * Keeps the app's small persistent settings in one private SharedPreferences file named after the
 * app name string: an auth token, a push token with a changed flag, two push switches, a card
 * number and two animation strings. Each save method opens an editor, writes one key and calls
 * apply(). Each fetch reads the same key, returning null for a missing string and false for a
 * missing boolean. The remove methods for strings write null, which SharedPreferences treats as
 * removing the key, so the matching check methods then return false.
 */
package com.dorlatro.android.presentation.feature.push

import android.content.Context
import android.content.SharedPreferences

import com.dorlatro.android.R

class Preferences(context: Context?) {
    companion object {
        const val TOKEN = "TOKEN"
        const val PUSH_TOKEN = "PUSH_TOKEN"
        const val PUSH_TOKEN_CHANGED = "PUSH_TOKEN_CHANGED"
        const val PUSH_SETTINGS = "PUSH_SETTINGS"
        const val MESSAGE_PUSH = "MESSAGE_PUSH"
        const val CARD_NUMBER = "CARD_NUMBER"
        const val ANIMATION = "ANIMATION"
        const val ANIMATION_DATE = "ANIMATION_DATE"
        /**
         * Typed Nothing? so it can stand as the default in every getString call, making absent
         * string keys read as null.
         */
        val DEFAULT: Nothing? = null

    }

    /**
     * The !! throws NullPointerException when a null context is passed, so the constructor needs a
     * real Context.
     */
    private val prefs: SharedPreferences =
        context?.getSharedPreferences(
            context.getString(R.string.app_name),
            Context.MODE_PRIVATE
        )!!

    fun saveToken(token: String) {
        val editor = prefs.edit()
        editor.putString(TOKEN, token)
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // fetch right after this already sees the new token.
        editor.apply()
    }

    fun fetchToken(): String {
        // With no stored token the template renders null, giving "Bearer null"; checkToken
        // distinguishes the two cases.
        return "Bearer ${prefs.getString(TOKEN, DEFAULT)}"
    }

    fun checkToken(): Boolean {
        return prefs.getString(TOKEN, DEFAULT) != null
    }

    fun savePushToken(token: String) {
        val editor = prefs.edit()
        editor.putString(PUSH_TOKEN, token)
        editor.apply()
    }

    fun fetchPushToken(): String? {
        return prefs.getString(PUSH_TOKEN, DEFAULT)
    }

    fun savePushTokenChanged(isPushTokenChanged: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean(PUSH_TOKEN_CHANGED, isPushTokenChanged)
        editor.apply()
    }

    fun fetchPushTokenChanged(): Boolean {
        return prefs.getBoolean(PUSH_TOKEN_CHANGED, false)
    }

    /**
     * Clears only TOKEN; PUSH_TOKEN and PUSH_TOKEN_CHANGED keep their values.
     */
    fun deleteTokens() {
        val editor = prefs.edit()
        editor.putString(TOKEN, DEFAULT)
        editor.apply()
    }

    fun savePushSettings() {
        val editor = prefs.edit()
        editor.putBoolean(PUSH_SETTINGS, true)
        editor.apply()
    }

    fun fetchPushSettings(): Boolean {
        return prefs.getBoolean(PUSH_SETTINGS, false)
    }

    /**
     * Writes false instead of removing the key, so fetchPushSettings returns false both after this
     * call and when nothing was ever saved.
     */
    fun removePushSettings() {
        val editor = prefs.edit()
        editor.putBoolean(PUSH_SETTINGS, false)
        editor.apply()
    }

    fun saveMessagePush() {
        val editor = prefs.edit()
        editor.putBoolean(MESSAGE_PUSH, true)
        editor.apply()
    }

    fun fetchMessagePush(): Boolean {
        return prefs.getBoolean(MESSAGE_PUSH, false)
    }

    fun removeMessagePush() {
        val editor = prefs.edit()
        editor.putBoolean(MESSAGE_PUSH, false)
        editor.apply()
    }

    fun saveCardNumber(cardNumber: String) {
        val editor = prefs.edit()
        editor.putString(CARD_NUMBER, cardNumber)
        editor.apply()
    }

    fun checkCardNumber(): Boolean {
        return prefs.getString(CARD_NUMBER, DEFAULT) != null
    }

    fun fetchCardNumber(): String? {
        return prefs.getString(CARD_NUMBER, DEFAULT)
    }

    /**
     * Writing null removes the key, so checkCardNumber returns false and fetchCardNumber returns
     * null afterwards.
     */
    fun removeCardNumber() {
        val editor = prefs.edit()
        editor.putString(CARD_NUMBER, DEFAULT)
        editor.apply()
    }

    fun saveAnimation(animation: String) {
        val editor = prefs.edit()
        editor.putString(ANIMATION, animation)
        editor.apply()
    }

    fun fetchAnimation(): String? {
        return prefs.getString(ANIMATION, DEFAULT)
    }

    fun removeAnimation() {
        val editor = prefs.edit()
        editor.putString(ANIMATION, DEFAULT)
        editor.apply()
    }

    /**
     * Stores the given string under ANIMATION_DATE, separately from the value saveAnimation writes
     * under ANIMATION.
     */
    fun saveAnimationDate(animation: String) {
        val editor = prefs.edit()
        editor.putString(ANIMATION_DATE, animation)
        editor.apply()
    }

    fun fetchAnimationDate(): String? {
        return prefs.getString(ANIMATION_DATE, DEFAULT)
    }

    fun removeAnimationDate() {
        val editor = prefs.edit()
        editor.putString(ANIMATION_DATE, DEFAULT)
        editor.apply()
    }
}
