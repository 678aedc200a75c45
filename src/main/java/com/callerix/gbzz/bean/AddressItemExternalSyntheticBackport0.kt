/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.callerix.gbzz.bean

class `AddressItem$$ExternalSyntheticBackport0`
