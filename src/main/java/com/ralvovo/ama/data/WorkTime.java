/*
 * Parses and holds a work duration as a decimal amount tagged as days or hours. Text such as
 * "1.5d" or "-8H" is checked against a pattern, split into number and unit suffix, and stored with
 * two decimals. The converters turn days into hours or hours into days, given hours per day, and
 * reject a value already in the target unit. toString writes the amount back with at most one
 * decimal plus the suffix.
 */
package com.ralvovo.ama.data;

import com.ralvovo.ama.exception.ClientException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class WorkTime implements Serializable {
  private static final long serialVersionUID = 1L;

  public enum ValueTypeEnum {
    Day, Hour
  };

  /**
   * Accepts an optional sign, digits, at most two decimals, then 'd' or 'h', so "1.25h" passes and
   * "1.234h" fails.
   */
  private static final Pattern WORK_TIME_PATTERN = Pattern.compile("^[-+]?[0-9]*(\\.[0-9]{1,2})?[dh]$");

  private BigDecimal value;
  private ValueTypeEnum type;

  /**
   * Zero days is the default value.
   */
  public WorkTime() {
    this.value = new BigDecimal(0);
    this.type = ValueTypeEnum.Day;
  }

  public WorkTime(final BigDecimal value, final ValueTypeEnum type) {
    this.value = value;
    this.type = type;

    setDefaultScale();
  }

  public WorkTime(final String workTimeText) throws ClientException {
    // Lowercasing first lets "2D" and "2d" both match; null text throws NullPointerException here.
    final String text = workTimeText.toLowerCase();

    if (!WORK_TIME_PATTERN.matcher(text).matches())
      throw new ClientException(1412, text);

    // The pattern guarantees that the last character is the unit suffix and everything before it
    // is the number.
    final char typeValue = text.charAt(text.length() - 1);

    // An empty number part such as "d" passes the pattern but makes BigDecimal throw
    // NumberFormatException; it is reported as ClientException 1412 like other rejected text.
    try {
      this.value = new BigDecimal(text.substring(0, text.length() - 1));
    } catch (final NumberFormatException e) {
      throw new ClientException(1412, text);
    }

    switch (typeValue) {
      case 'd':
        this.type = ValueTypeEnum.Day;
        break;
      case 'h':
        this.type = ValueTypeEnum.Hour;
        break;

      default:
        throw new ClientException(1000, "Invalid WorkTime value type: " + typeValue);
    }

    // initial default scale
    setDefaultScale();
  }

  private void setDefaultScale() {
    // Rounds to two decimals HALF_UP, so a BigDecimal of 1.005 passed to the two-argument
    // constructor becomes 1.01.
    this.value = this.value.setScale(2, RoundingMode.HALF_UP);
  }

  public BigDecimal getDecimallValue() {
    // Goes through double, so the result takes the shortest double form: a stored 1.50 comes back
    // as 1.5.
    return BigDecimal.valueOf(this.value.doubleValue());
  }

  public BigDecimal getValue() {
    return this.value;
  }

  public ValueTypeEnum getType() {
    return this.type;
  }

  public BigDecimal convertToHour(final int conversion) throws ClientException {
    if (this.type == ValueTypeEnum.Hour)
      throw new ClientException(1410);

    // Days times hours per day, rounded to one decimal; 1.50d with 8 gives 12.0.
    return this.value.multiply(new BigDecimal(conversion)).setScale(1, RoundingMode.HALF_UP);
  }

  public BigDecimal convertToDay(final int conversion) throws ClientException {
    if (this.type == ValueTypeEnum.Day)
      throw new ClientException(1411);

    // Hours divided by hours per day, one decimal HALF_UP; 12.00h with 8 gives 1.5, and a
    // conversion of 0 throws ArithmeticException.
    return this.value.divide(new BigDecimal(conversion), 1, RoundingMode.HALF_UP);
  }

  @Override
  public String toString() {
    // Keeps at most one decimal and drops trailing zeros, so 2.00 prints "2" and 1.25 prints "1.2"
    // under DecimalFormat's default HALF_EVEN rounding.
    final DecimalFormat dformat = new DecimalFormat("#.#");

    final StringBuilder sb = new StringBuilder();

    sb.append(dformat.format(this.value));

    switch (this.type) {
      case Day:
        sb.append('d');
        break;

      case Hour:
        sb.append('h');
        break;
    }

    return sb.toString();
  }
}
