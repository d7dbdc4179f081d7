/*
 * Configures the work-hours field of each grid row added to accept only small unsigned decimals,
 * trims leading zeros as values change, and recomputes the total hours across all rows. Each field
 * gets an input filter that checks the edited text before it is applied and a change listener that
 * normalizes the value before calling updateTotalHours. Deleting a row also triggers the
 * recompute. The total goes to the parent fragment only when that parent is BTSCreate101M4Fragment
 * or BTSUpdate101M5Fragment.
 */
package com.belvalia.bts.android.ui

import android.text.InputFilter
import com.belvalia.bdd.R
import com.belvalia.codegen.widget.CgEditText
import com.belvalia.codegen.widget.CgGridItemView
import java.math.BigDecimal

open class BTSGrid101M11Fragment : BTSGrid101M11CoreFragment() {

    override fun onGridItemAdded(itemView: CgGridItemView?, index: Int) {
        super.onGridItemAdded(itemView, index)

        if (itemView != null) {
            itemView.findViewById<CgEditText>(R.id.bts_grid101m11_field_workhours)?.let {
                it.setKeyboardType(CgEditText.KeyboardType.UnsignedFloat)

                // Rejects input that is not a number or has more than two integer or two decimal digits
                it.editText.filters += InputFilter { source, start, end, dest, dstart, dend ->
                    val newString = dest.toString().toMutableList()

                    // Builds the text as it would read after the edit by replacing the range
                    // dstart..dend with the typed characters.
                    newString.subList(dstart, dend).clear()
                    newString.addAll(dstart, source.toList())

                    var newStringParsed = newString.joinToString(separator = "")

                    // Collapses runs of leading zeros to a single zero, so "007" is checked as
                    // "07".
                    while (newStringParsed.startsWith("00")) {
                        newStringParsed = newStringParsed.removeRange(0, 1)
                    }

                    val fp = newStringParsed.toFloatOrNull()

                    // Returning an empty string drops the typed characters, while returning null
                    // accepts the edit unchanged.
                    if (fp == null) {
                        ""
                    }
                    else {
                        // For "12.5", floor gives 12, which is two digits, so the integer part
                        // counts as two characters.
                        val intPart = Math.floor(fp.toDouble()).toInt()
                        val intPartLength = intPart.toString().length
                        var decPart = ""

                        // When the text is longer than its integer digits, everything after the
                        // separator character is the decimal part, so "12.345" gives "345", which
                        // is three digits and rejected. "123" is rejected for its three integer
                        // digits.
                        if (newStringParsed.length != intPartLength) {
                            decPart = newStringParsed.substring(intPartLength + 1)
                        }

                        if (decPart.length > 2 || intPartLength > 2) {
                            ""
                        }
                        else {
                            null
                        }
                    }
                }

                it.setOnValueChangeListener { oldValue, newValue ->
                    if (newValue == null) {
                        // An empty field still triggers a recompute, so the cleared row drops out
                        // of the total.
                        updateTotalHours()
                    }
                    else {
                        val newValueStr = newValue.toString()

                        if (newValueStr.isBlank()) {
                            updateTotalHours()
                        }
                        else {
                            // Strip redundant leading zeros; setting the new value fires this listener again
                            var newValueStrClone = newValueStr

                            // "007" becomes "7", but "0", "0.5" and "0,5" stay as typed.
                            while (newValueStrClone.startsWith("0") && newValueStrClone.length > 1
                                && !newValueStrClone.startsWith("0.") && !newValueStrClone.startsWith("0,")) {
                                newValueStrClone = newValueStrClone.removeRange(0, 1)
                            }

                            if (newValueStrClone != newValueStr) {
                                // Returning here avoids computing the total twice, because the
                                // second call, with the cleaned value, computes it.
                                it.value = newValueStrClone
                                return@setOnValueChangeListener
                            }

                            updateTotalHours()
                        }
                    }
                }
            }
        }
    }

    override fun onGridItemDeleted() {
        super.onGridItemDeleted()
        updateTotalHours()
    }

    private fun updateTotalHours() {
        val items = mutableListOf<BigDecimal>()

        // Walks every row currently shown and assumes itemList is set once rows exist.
        for (i in 0 until itemList!!.childCount) {
            val gridItem = itemList!!.getChildAt(i)
            val editText = gridItem.findViewById<CgEditText>(R.id.bts_grid101m11_field_workhours)

            var decimalValue: BigDecimal? = null

            if (editText != null) {
                val objValue = editText.value

                if (objValue != null) {
                    // The field value may be a BigDecimal or a String, and any other type or a
                    // missing field adds nothing.
                    val bigDecimalVal = objValue as? BigDecimal
                    if (bigDecimalVal == null) {
                        // Did not retrieve BigDecimal value, let's try to check String
                        val stringVal = objValue as? String
                        if (stringVal != null) {
                            decimalValue = BigDecimal(stringVal)
                        }
                    } else {
                        decimalValue = bigDecimalVal
                    }
                }
            }

            if (decimalValue != null) {
                items.add(decimalValue)
            }
        }

        // Starts from zero, so a grid with no filled rows reports a total of 0.
        var sum = BigDecimal.valueOf(0);

        for (item in items) {
            sum = sum.add(item);
        }

        // Any other parent, or none, receives no update.
        val parent = this.parentFragment

        if (parent is BTSCreate101M4Fragment) {
            parent.updateTotalHours(sum)
        }
        else if (parent is BTSUpdate101M5Fragment) {
            parent.updateTotalHours(sum)
        }
    }
}
