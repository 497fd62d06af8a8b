// Stands for the Kotlin stdlib's EnumEntries (sealed there, so EnumEntriesList cannot implement it).
package app.enums

interface EnumList<E> : List<E>
