package com.lanrovo.cmp.utils.consent

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays
import java.util.Locale

class Language : Parcelable {

    private val code: String

    constructor(languageCode: String) {
        val formattedCode = languageCode.lowercase(Locale.ROOT)
        val letters = "abcdefghijklmnopqrstuvwxyz"
        var nonLetters = 0
        for (character in formattedCode.toCharArray()) {
            if (!letters.contains("$character")) {
                nonLetters++
            }
        }
        // Only exactly two characters, all in a to z after lowercasing (in the root locale, so that
        // "IT" gives "it" on a Turkish device too), are accepted. For example, "EN" becomes "en",
        // while "e1" and "eng" throw.
        if (!(formattedCode.length == 2 && nonLetters <= 0)) {
            throw IllegalArgumentException("Bad language naming.")
        }
        code = formattedCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val language = other as Language
        return code == language.code
    }

    override fun hashCode(): Int {
        // The hash is derived from code alone, matching equals.
        return Arrays.hashCode(arrayOf(code))
    }

    override fun toString(): String {
        return code
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
    }

    protected constructor(parcel: Parcel) {
        // This reads back the single string writeToParcel wrote, without repeating the letter
        // check.
        code = parcel.readString()!!
    }

    /**
     * Parcelable requires a static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
