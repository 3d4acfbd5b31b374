/*
 * One optional flag; in the test, InvertedFlagFlow treats null as true.
 */
package site

data class SiteOptions(val flag: Boolean?)
