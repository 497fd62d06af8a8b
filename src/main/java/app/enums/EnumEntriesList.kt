/*
 * Shows a fixed array of enum constants as a read-only list. Lookups use each constant's ordinal
 * as its index, so finding a constant or its position needs no scan.
 */
package app.enums

import java.io.Serializable

/**
 * Implementation of [EnumList] that is backed by an array.
 */
class EnumEntriesList<T : Enum<T>>(
    val entries: Array<T>
) : AbstractList<T>(), EnumList<T>, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        val entriesSize = entries.size
        if (index !in 0 until entriesSize) throw IndexOutOfBoundsException("index: $index, size: $entriesSize")
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // An element counts only if the array holds it at its own ordinal. For example, a constant
        // with ordinal 3 checked against a three-entry array fails the range test and gives false.
        return element.ordinal in 0 until entries.size && entries[element.ordinal] == element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (ordinal in 0 until entries.size && entries[ordinal] == element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }
}
