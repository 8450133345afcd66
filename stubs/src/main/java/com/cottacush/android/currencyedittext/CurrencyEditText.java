/*
 * Stand-in for the CurrencyEditText library (no registry here serves it): an EditText that
 * shows the amount typed with the currency symbol and the locale's grouped digits.
 */
package com.cottacush.android.currencyedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyEditText extends AppCompatEditText {
    private Locale locale = Locale.getDefault();
    private String currencySymbol = "";

    private final TextWatcher formatter = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override public void afterTextChanged(Editable s) {
            String formatted = format(s.toString());
            if (!formatted.equals(s.toString())) {
                removeTextChangedListener(this);
                s.replace(0, s.length(), formatted);
                addTextChangedListener(this);
            }
        }
    };

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(formatter);
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
        reformat();
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
        reformat();
    }

    private void reformat() {
        Editable text = getText();
        if (text != null) formatter.afterTextChanged(text);
    }

    private static String digits(String text) {
        return text.replaceAll("[^0-9]", "");
    }

    /** "15000" becomes "Rp15.000" for the id-ID locale and symbol "Rp"; no digits, no text. */
    private String format(String text) {
        String digits = digits(text);
        if (digits.isEmpty()) return "";
        return currencySymbol + NumberFormat.getIntegerInstance(locale).format(Long.parseLong(digits));
    }

    /** The amount shown, 0 when the field is empty. */
    public double getNumericValue() {
        Editable text = getText();
        String digits = text == null ? "" : digits(text.toString());
        return digits.isEmpty() ? 0 : Double.parseDouble(digits);
    }
}
