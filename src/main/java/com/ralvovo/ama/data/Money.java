/*
 * Holds an amount as a BigDecimal with a currency code, and provides arithmetic, rounding,
 * comparison and display helpers. The numeric constructors and every arithmetic or rounding result
 * go through Money(BigDecimal, Currency), which rounds HALF_UP to two decimals and falls back to
 * the default locale's currency. The String constructor instead parses signed or parenthesised
 * text and keeps the scale as written. Each operation returns a new Money in this object's
 * currency and ignores the other operand's currency. The nested CurrencyText renders a currency
 * name with its symbol.
 */
package com.ralvovo.ama.data;

import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Money implements Serializable, Comparable<Money> {
	/**
	 * Group 1 is the unsigned amount with an optional fraction, and group 5 is an optional
	 * three-letter uppercase code after any spaces; the sign is stripped before matching, so
	 * "12.50 EUR" yields "12.50" and "EUR".
	 */
	private static final String pattern = "^((\\d+)(\\.\\d+)?)( *([A-Z]{3}))?$";
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(Money.class);
	private final BigDecimal value;
	/**
	 * getCurrentCurrency reads this field and getCurrencyCode reads currencyCode; every
	 * constructor sets both to the same value.
	 */
	private final String currency;

	/**
	 * Mutable copy of the code. For parsed values it is null when the text names no code.
	 */
	private String currencyCode;

	public Money() {
		// Starts at scale 2, so the amount reads 0.00.
		this(new BigDecimal(0).setScale(2, RoundingMode.HALF_UP));
	}

	public Money(BigDecimal value) {
		this(value, (Currency) null);
	}

	public Money(BigDecimal value, Currency currency) {
		// A null value becomes zero at scale 0 rather than 0.00; any other value is rounded
		// HALF_UP, so 1.005 becomes 1.01.
		this.value = (value == null ? new BigDecimal(0) : value.setScale(2, RoundingMode.HALF_UP));
		this.currency = currency == null ? getDefaultCurrency() : currency.getCurrencyCode();
		this.currencyCode = currency == null ? getDefaultCurrency() : currency.getCurrencyCode();
	}

	public Money(double value) {
		// Double.toString gives the short decimal text, so 2.675 is read as "2.675" and rounds to
		// 2.68 rather than following its binary expansion.
		this(new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP));
	}

	public Money(Money value) {
		// Shares the immutable BigDecimal and copies both codes as they are, including a null code
		// from parsed text.
		this.value = value.value;
		this.currency = value.currency;
		this.currencyCode = value.currencyCode;
	}

	private static String getDefaultCurrency() {
		return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
	}

	private Currency getCurrentCurrency() {
		// A null code, which comes from text without a code, falls back to the default locale's
		// currency.
		return currency == null ? Currency.getInstance(Locale.getDefault()) : Currency.getInstance(currency);
	}

	/**
	 * Example: "(1,234.50 USD)" loses its parentheses and sets isMinus, loses its comma to become
	 * "1234.50 USD", matches with "1234.50" and "USD", and ends as -1234.50.
	 */
	public Money(String value) throws Exception {
		boolean isMinus = false;

		if (value.startsWith("(") && value.endsWith(")")) {
			value = value.substring(1, value.length() - 1);
			isMinus = true;
		} else if (value.startsWith("-")) {
			value = value.substring(1, value.length());
			isMinus = true;
		}
		// Replacing "$" with a space and trimming turns "$12" into "12"; removing commas turns
		// "1,234.5" into "1234.5".
		value = value.replace('$', ' ');
		value = value.replace(",", "").trim();

		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(value);

		String currencyCode = getDefaultCurrency();

		// Text that does not match keeps the default code and goes to BigDecimal unchanged, so
		// "abc" throws NumberFormatException and "1e3" parses as 1000.
		if (m.matches()) {
			value = m.group(1);
			currencyCode = m.group(5);

			if (StringUtil.isNonEmpty(currencyCode)) {
				// Called only to check the code: an unknown code throws IllegalArgumentException,
				// and the returned Currency is discarded.
				Currency.getInstance(currencyCode);
			}
		}

		if (isMinus)
			value = "-" + value;

		// No rescaling is done here, so "12.345" keeps three decimals until an operation rounds
		// it.
		this.value = new BigDecimal(value);
		currency = currencyCode;
		this.currencyCode = currencyCode;

	}

	public Money add(Money value) {
		return new Money(this.value.add(value.value), getCurrentCurrency());
	}

	@Deprecated
	public Money add(int cents) {
		// Converts the cents to an amount first, so 150 adds 1.50.
		return add(new Money(cents2BigDecimal(cents), getCurrentCurrency()));
	}

	public Money subtract(Money value) {
		return new Money(this.value.subtract(value.value), getCurrentCurrency());
	}

	@Deprecated
	public Money subtract(int cents) {
		return subtract(new Money(cents2BigDecimal(cents), getCurrentCurrency()));
	}

	public Money multiply(BigDecimal value) {
		return new Money(this.value.multiply(value), getCurrentCurrency());
	}

	public Money multiply(double value) {
		BigDecimal bd = new BigDecimal(Double.toString(value));
		BigDecimal result = this.value.multiply(bd);
		return new Money(result, getCurrentCurrency());
	}

	public Money multiply(int value) {
		BigDecimal result = this.value.multiply(new BigDecimal(value));
		return new Money(result, getCurrentCurrency());
	}

	public Money divide(BigDecimal value) {
		// Rounds HALF_UP to two decimals, so 10.00 divided by 3 gives 3.33; a zero divisor throws
		// ArithmeticException.
		return new Money(this.value.divide(value, 2, RoundingMode.HALF_UP), getCurrentCurrency());
	}

	public Money divide(int value) {
		return new Money(this.value.divide(new BigDecimal(value), 2, RoundingMode.HALF_UP), getCurrentCurrency());
	}

	public Money divide(double value) {
		BigDecimal bd = new BigDecimal(Double.toString(value));
		return new Money(this.value.divide(bd, 2, RoundingMode.HALF_UP), getCurrentCurrency());
	}

	public Money floor(MoneyUnitEnum unit) {
		return round(unit, RoundingMode.FLOOR);
	}

	public Money ceil(MoneyUnitEnum unit) {
		return round(unit, RoundingMode.CEILING);
	}

	public Money round() {
		return round(MoneyUnitEnum.Dollar, RoundingMode.HALF_UP);
	}

	public Money round(MoneyUnitEnum unit) {
		return round(unit, RoundingMode.HALF_UP);
	}

	/**
	 * Example: 12.37 with Dime and FLOOR becomes 12.3, and with Dollar and CEILING becomes 13;
	 * FLOOR moves negatives down, so -12.37 with Dollar becomes -13.
	 */
	public Money round(MoneyUnitEnum unit, RoundingMode roundingMode) {
		int scale;
		switch (unit) {
		case Dollar:
			scale = 0;
			break;
		case Dime:
			scale = 1;
			break;
		case Cent:
		default:
			scale = 2;
			break;
		}

		BigDecimal bd = this.value.setScale(scale, roundingMode);

		// Restores two decimals, so 13 is stored as 13.00.
		bd = bd.setScale(2, RoundingMode.HALF_UP);

		return new Money(bd, getCurrentCurrency());
	}

	public static enum MoneyUnitEnum {
		Dollar, Dime, Cent
	};

	public String toString() {

		// Uses the default locale's currency layout with the stored currency's symbol, and
		// truncates extra decimals instead of rounding them.
		java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance();
		format.setRoundingMode(RoundingMode.DOWN);
		format.setCurrency(getCurrentCurrency());

		// With minimum fraction digits set to 1, 12.50 prints as 12.5; zero and whole amounts use
		// a minimum of 0, so 12.00 prints as 12.
		if (value.doubleValue() == 0) {

			format.setMinimumFractionDigits(0);
			return format.format(value);
		} else if (hasFraction()) {
			format.setMinimumFractionDigits(1);
			return format.format(value);
		} else {

			format.setMinimumFractionDigits(0);
			return format.format(value);
		}
	}

	public String formatString() {

		java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance();
		format.setRoundingMode(RoundingMode.DOWN);
		format.setCurrency(getCurrentCurrency());

		format.setMinimumFractionDigits(0);

		return format.format(value);
	}

	private boolean hasFraction() {
		// Removes the integer part truncated toward zero: 12.50 leaves 0.50, and -3.25 leaves
		// -0.25.
		BigDecimal bd = value.subtract(new BigDecimal(value.toBigInteger()));

		return bd.floatValue() != 0;
	}

	public int getCents() {
		BigDecimal hundred = new BigDecimal(100);
		// intValue truncates toward zero, so 12.345 gives 1234; beyond the int range it keeps only
		// the low 32 bits.
		return value.multiply(hundred).intValue();
	}

	public int getDollars() {
		return value.intValue();
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	@Override
	public int compareTo(Money another) {
		// Compares the full value, ignoring currency and scale, so 1.5 equals 1.50.
		return value.compareTo(another.value);
	}

	public BigDecimal getDigitalValue() {
		return value;
	}

	private BigDecimal cents2BigDecimal(int cents) {
		BigDecimal b = new BigDecimal(cents);
		b = b.setScale(2, RoundingMode.HALF_UP);
		return b.divide(new BigDecimal(100));
	}

	public boolean greaterThan(Money another) {
		// These helpers compare whole cents, so values that differ only below a cent count as
		// equal here, unlike compareTo.
		return getCents() > another.getCents();
	}

	public boolean greaterEqual(Money another) {
		return getCents() >= another.getCents();
	}

	public boolean lessEqual(Money another) {
		return getCents() <= another.getCents();
	}

	public double getDouble() {
		return value.doubleValue();
	}

	public String getNoCurrencyMoney() {
		// Truncates to at most two decimals with grouping: 1234.5 gives "1,234.5" and 1234.00
		// gives "1,234".
		DecimalFormat df = new DecimalFormat("#,###.##");
		df.setRoundingMode(RoundingMode.DOWN);
		return df.format(value);
	}

	public Money getValue() {
		return this;
	}

	/**
	 * Shows a currency as "name (symbol)", as the bare symbol when name is empty, or as the raw
	 * code when no Currency could be resolved.
	 */
	public static class CurrencyText {
		private String name = "";
		private String currencyCode;
		private Currency currency;
		private Money money;

		public CurrencyText(String currencyCode) {
			this.currencyCode = currencyCode;
			init(currencyCode);
		}

		public CurrencyText(String name, String currencyCode) {
			this.name = name;
			this.currencyCode = currencyCode;
			init(currencyCode);
		}

		private void init(String currencyCode) {
			// An unknown code is logged at debug level and leaves currency null; a null or empty
			// code uses the default locale's currency.
			if (StringUtil.isNonEmpty(currencyCode)) {
				try {
					this.currency = Currency.getInstance(currencyCode);
				} catch (IllegalArgumentException e) {
					logger.debug(e.getLocalizedMessage());
				}
			} else {
				this.currency = Currency.getInstance(Locale.getDefault());
			}
		}

		@Override
		public String toString() {
			if (currency != null) {
				java.text.NumberFormat format = java.text.NumberFormat.getCurrencyInstance();
				format.setRoundingMode(RoundingMode.DOWN);
				format.setCurrency(currency);
				format.setMinimumFractionDigits(0);

				// The symbol depends on the default locale, so USD may print as "$" in one locale
				// and as "US$" in another.
				String currencySymbol = ((DecimalFormat) format).getDecimalFormatSymbols().getCurrencySymbol();

				return !"".equals(name) ? currencyItemToString(this.name, currencySymbol) : currencySymbol;
			} else {
				return currencyCode;
			}
		}

		public static String currencyItemToString(String name, String currencySymbol) {
			return name + " (" + currencySymbol + ")";
		}
	}
}
