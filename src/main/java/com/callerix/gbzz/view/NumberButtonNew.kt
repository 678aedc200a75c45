/*
 * A plus/minus counter around an editable number, whose text watcher is the one place that parses
 * the text into _number, sets the minus button's enabled state and notifies numberChangeListener.
 * Plus, minus and setMinNumber change the number by writing the text, so every change they make
 * ends in a notification from the watcher.
 */
package com.callerix.gbzz.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.callerix.gbzz.R
import com.callerix.gbzz.databinding.NumberButtonNewBinding

class NumberButtonNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Floor that the minus button stops at; typed text can still go below it.
     */
    private var minNumber = 0

    private val binding: NumberButtonNewBinding

    private var _number = 0
    val number: Int
        get() = _number

    init {

        binding = NumberButtonNewBinding.inflate(LayoutInflater.from(context), this)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_number_btn_stroke)
        binding.ivPlus.setOnClickListener {
            ++_number
            // setText runs the text watcher, which reparses the text and notifies the listener.
            binding.etNumber.setText(_number.toString())
            if (!binding.ivMinus.isEnabled && _number > minNumber) {
                binding.ivMinus.isEnabled = true
            }
        }
        // Example with minNumber 3 and number 4: a tap writes 3, the watcher disables minus
        // because 3 is not above 3, and the check below keeps it disabled; a further tap changes
        // nothing.
        binding.ivMinus.setOnClickListener {
            if (_number > minNumber) {
                --_number
                binding.etNumber.setText(_number.toString())
            }
            if (_number == minNumber) {
                binding.ivMinus.isEnabled = false
            }
        }

        binding.etNumber.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // 手动输入处理
                    if (s != null) {
                        // Empty text counts as 0. Typed values are not clamped to minNumber, and
                        // text outside Int range keeps the number as it was.
                        _number =
                            if (s.isNotEmpty()) s.toString().toIntOrNull() ?: _number else 0
                        // This line is what re-enables minus after a plus tap or a typed value
                        // above the floor.
                        binding.ivMinus.isEnabled = _number > minNumber
                        numberChangeListener?.onNumberChange(_number)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

            }
        )
    }

    /**
     * Writing the text resets _number to the new floor through the watcher, which notifies the
     * listener and leaves minus disabled.
     */
    fun setMinNumber(number: Int) {
        this.minNumber = number
        binding.ivMinus.isEnabled = false
        binding.etNumber.setText(number.toString())
    }

    /**
     * Called from the watcher for text written by code as well as typed text, so setMinNumber also
     * reaches it.
     */
    var numberChangeListener: NumberChange? = null

    interface NumberChange {

        fun onNumberChange(number: Int)

    }

}
