/*
 * Declares an empty class with no members or behaviour.
 */
package com.sellelor.pedometer.utils

class DateUtils {
}
