// Stand-in for the consent SDK's TC string codec (the SDK can't be had): the IAB TCF v2 string,
// core segment and publisher TC segment, as bit fields written in base64url without padding.
package cmp.sdk.core.storage

/**
 * The fields of a TC string. Created and lastUpdated are in deciseconds, languages and country
 * codes two letters. The getters are named as CMPActivity calls them: in its vocabulary vendors
 * on legitimate interest are "purpose" ids and IAB purposes are "features".
 */
data class TcStringData(
    val created: Long, val lastUpdated: Long, val cmpId: Int, val cmpVersion: Int, val consentScreen: Int,
    val consentLanguage: String, val vendorListVersion: Int, val policyVersion: Int,
    val isServiceSpecific: Boolean, val specialFeatureOptIns: Set<Int>, val purposesConsent: Set<Int>,
    val purposesLITransparency: Set<Int>, val publisherCC: String, val vendorConsents: Set<Int>,
    val vendorLegitimateInterests: Set<Int>, val numCustomPurposes: Int, val customPurposesConsent: Set<Int>
) {
    class Ids(private val ids: Set<Int>) {
        fun getIds(): List<Int> = ids.sorted()
    }

    class Entry(val id: Int)

    fun getVendorIds() = Ids(vendorConsents)
    fun getPurposeIds() = Ids(vendorLegitimateInterests)
    fun getFeatureIds() = Ids(purposesConsent)
    fun getLegIntFeatureIds() = Ids(purposesLITransparency)
    fun getSpecialFeatureIds() = Ids(specialFeatureOptIns)
    fun getPurposeEntries() = customPurposesConsent.sorted().map { Entry(it) }

    /** The core segment, then the publisher TC segment when there are custom purposes. */
    fun encode(): String {
        val core = BitWriter()
        core.int(2, 6); core.long(created, 36); core.long(lastUpdated, 36)
        core.int(cmpId, 12); core.int(cmpVersion, 12); core.int(consentScreen, 6)
        core.letters(consentLanguage); core.int(vendorListVersion, 12); core.int(policyVersion, 6)
        core.bool(isServiceSpecific); core.bool(false) // UseNonStandardTexts
        core.set(specialFeatureOptIns, 12); core.set(purposesConsent, 24); core.set(purposesLITransparency, 24)
        core.bool(false) // PurposeOneTreatment
        core.letters(publisherCC)
        core.vendors(vendorConsents); core.vendors(vendorLegitimateInterests)
        core.int(0, 12) // NumPubRestrictions
        if (numCustomPurposes == 0) return core.toString()
        val publisher = BitWriter()
        publisher.int(3, 3) // SegmentType: publisher TC
        publisher.set(emptySet(), 24); publisher.set(emptySet(), 24) // PubPurposesConsent, PubPurposesLITransparency
        publisher.int(numCustomPurposes, 6)
        publisher.set(customPurposesConsent, numCustomPurposes); publisher.set(emptySet(), numCustomPurposes)
        return "$core.$publisher"
    }
}

object TcStringDecoder {
    /** Null when the string is not a TCF v2 string. */
    fun decode(tcString: String): TcStringData? = try {
        val segments = tcString.split('.')
        val r = BitReader(segments[0])
        if (r.int(6) != 2) null else {
            val data = TcStringData(
                created = r.long(36), lastUpdated = r.long(36), cmpId = r.int(12), cmpVersion = r.int(12),
                consentScreen = r.int(6), consentLanguage = r.letters(), vendorListVersion = r.int(12),
                policyVersion = r.int(6), isServiceSpecific = r.bool().also { r.bool() },
                specialFeatureOptIns = r.set(12), purposesConsent = r.set(24),
                purposesLITransparency = r.set(24).also { r.bool() }, publisherCC = r.letters(),
                vendorConsents = r.vendors(), vendorLegitimateInterests = r.vendors(),
                numCustomPurposes = 0, customPurposesConsent = emptySet())
            // Publisher restrictions follow; nothing here reads them. Later segments say their type.
            segments.drop(1).map { BitReader(it) }.firstOrNull { it.int(3) == 3 }?.let {
                it.set(24); it.set(24)
                val count = it.int(6)
                data.copy(numCustomPurposes = count, customPurposesConsent = it.set(count))
            } ?: data
        }
    } catch (e: RuntimeException) {
        null
    }
}

private const val BASE64URL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"

private class BitWriter {
    private val bits = StringBuilder()

    fun long(value: Long, size: Int) {
        for (i in size - 1 downTo 0) bits.append(if (value shr i and 1L == 1L) '1' else '0')
    }

    fun int(value: Int, size: Int) = long(value.toLong(), size)
    fun bool(value: Boolean) = int(if (value) 1 else 0, 1)
    fun letters(code: String) = code.uppercase().forEach { int(it - 'A', 6) }

    /** Bit i-1 tells whether id i is in the set. */
    fun set(ids: Set<Int>, size: Int) = (1..size).forEach { bool(it in ids) }

    /** MaxVendorId, then the bit field (IsRangeEncoding 0). */
    fun vendors(ids: Set<Int>) {
        val max = ids.maxOrNull() ?: 0
        int(max, 16); bool(false); set(ids, max)
    }

    /** Padded with zero bits to whole base64url characters. */
    override fun toString(): String {
        while (bits.length % 6 != 0) bits.append('0')
        return bits.chunked(6).map { BASE64URL[it.toInt(2)] }.joinToString("")
    }
}

private class BitReader(text: String) {
    private val bits = text.map { BASE64URL.indexOf(it).also { i -> require(i >= 0) } }
        .joinToString("") { it.toString(2).padStart(6, '0') }
    private var position = 0

    fun long(size: Int): Long {
        require(position + size <= bits.length) { "TC string too short" }
        return bits.substring(position, position + size).toLong(2).also { position += size }
    }

    fun int(size: Int) = long(size).toInt()
    fun bool() = int(1) == 1
    fun letters() = "${'A' + int(6)}${'A' + int(6)}"
    fun set(size: Int) = (1..size).filter { bool() }.toSet()

    /** A vendor section: a bit field or, with IsRangeEncoding, entries of single ids and ranges. */
    fun vendors(): Set<Int> {
        val max = int(16)
        if (!bool()) return set(max)
        val ids = HashSet<Int>()
        repeat(int(12)) {
            val range = bool()
            val start = int(16)
            ids.addAll(start..(if (range) int(16) else start))
        }
        return ids
    }
}
