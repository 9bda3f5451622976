package de.telberix.rman.validator;

import de.telberix.rman.controller.RManConnect;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;

/**
 * The Class validator. Validates if a user has entered the generation invalid.
 */
public class Validator {

	/**
	 * Validate if the entered number is between 4 and 10000.
	 * @param ctx the ctx
	 * @param comp the comp
	 * @param val the value.
	 * @throws ValidatorException the validator exception
	 */
	public void minMaxValues(FacesContext ctx, UIComponent comp, Object val)
			throws ValidatorException {

		// JSF calls this with the converted value; anything not an Integer, including null from an
		// empty field, is rejected as "not a number" rather than passed through.
		if (val instanceof Integer) {
			int valueint = (Integer) val;
			// Bounds are inclusive: 4 and 10000 pass, 3 and 10001 fail.
			if (valueint < 4) {
				throw new ValidatorException(new FacesMessage(
						FacesMessage.SEVERITY_ERROR, "Error",
						"Es müssen mindestens 4 Werte generiert werden!"));
			} else {
				if (valueint > 10000) {
					throw new ValidatorException(new FacesMessage(
							FacesMessage.SEVERITY_ERROR, "Error",
							"Es dürfen maximal 10000 Werte generiert werden!"));
				}
			}
		} else {
			throw new ValidatorException(new FacesMessage(
					FacesMessage.SEVERITY_ERROR, "Error",
					"Der eingegebene Wert ist keine Zahl"));
		}

	}

	/**
	 * Validate if the number of table entries is between 4 and 10000.
	 * @param rManConnect the r man connect
	 * @throws ValidatorException the validator exception
	 */
	public void minMaxValuesTable(RManConnect rManConnect)
			throws ValidatorException {

		// Same 4..10000 rule as minMaxValues, applied to the table rows; assumes getSendData() and
		// getDataPairs() are non-null, otherwise this throws NullPointerException instead of a
		// ValidatorException.
		if (rManConnect.getSendData().getDataPairs().size() < 4) {
			throw new ValidatorException(new FacesMessage(
					FacesMessage.SEVERITY_ERROR, "Error",
					"Es müssen mindestens 4 Werte generiert werden!"));
		}
		if (rManConnect.getSendData().getDataPairs().size() > 10000) {
			throw new ValidatorException(new FacesMessage(
					FacesMessage.SEVERITY_ERROR, "Error",
					"Es dürfen maximal 10000 Werte generiert werden!"));
		}
	}

	/**
	 * Validate if the entered range is not below -500.
	 * @param ctx the ctx
	 * @param comp the comp
	 * @param val the val
	 * @throws ValidatorException the validator exception
	 */
	public void minRange(FacesContext ctx, UIComponent comp, Object val)
			throws ValidatorException {

		// Only the lower bound is checked here; the upper bound lives in maxRange, so each field
		// needs its own validator.
		if (val instanceof Integer) {
			int valueint = (Integer) val;
			// -500 itself is accepted.
			if (valueint < -500) {
				throw new ValidatorException(new FacesMessage(
						FacesMessage.SEVERITY_ERROR, "Error",
						"Der Bereich darf nicht kleiner als -500 sein!"));
			}
		} else {
			throw new ValidatorException(new FacesMessage(
					FacesMessage.SEVERITY_ERROR, "Error",
					"Der eingegebene Wert ist keine Zahl"));
		}
	}

	/**
	 * Validate if the entered range is not above 500.
	 * @param ctx the ctx
	 * @param comp the comp
	 * @param val the val
	 * @throws ValidatorException the validator exception
	 */
	public void maxRange(FacesContext ctx, UIComponent comp, Object val)
			throws ValidatorException {

		// A null or non-Integer value fails here, so the range fields are effectively required.
		if (val instanceof Integer) {
			int valueint = (Integer) val;
			if (valueint > 500) {
				throw new ValidatorException(new FacesMessage(
						FacesMessage.SEVERITY_ERROR, "Error",
						"Der Bereich darf nicht größer als 500 sein!"));
			}
		} else {
			throw new ValidatorException(new FacesMessage(
					FacesMessage.SEVERITY_ERROR, "Error",
					"Der eingegebene Wert ist keine Zahl"));
		}
	}

	/**
	 * Validate if the entered value is not above 500 or below -500.
	 * @param ctx the ctx
	 * @param comp the comp
	 * @param val the val
	 * @throws ValidatorException the validator exception
	 */
	public void manualValueValidate(FacesContext ctx, UIComponent comp,
			Object val) throws ValidatorException {

		// Unlike the range validators this expects a Double, so binding it to an Integer field
		// would always report "not a number".
		if (val instanceof Double) {
			double value = (Double) val;
			// Both ends are inclusive: -500.0 and 500.0 pass. NaN passes both comparisons and is
			// accepted.
			if (value > 500) {
				throw new ValidatorException(new FacesMessage(
						FacesMessage.SEVERITY_ERROR, "Error",
						"Der Bereich darf nicht größer als 500 sein!"));
			}
			if (value < -500) {
				throw new ValidatorException(new FacesMessage(
						FacesMessage.SEVERITY_ERROR, "Error",
						"Der Bereich darf nicht kleiner als -500 sein!"));
			}
		} else {
			throw new ValidatorException(new FacesMessage(
					FacesMessage.SEVERITY_ERROR, "Error",
					"Der eingegebene Wert ist keine Zahl"));
		}
	}

}
