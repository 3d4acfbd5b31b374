// Stand-in for Koin's Qualifier: its value.
package rd

interface Qualifier {
    val value: String
}
