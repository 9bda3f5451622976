package de.telberix.rman.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The Class Exception. Holds the error message of a fault returned by the
 * SOAP service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Exception", propOrder = {
		"message"
})
public class Exception {

	// The only element in propOrder; renaming it changes the XML element name under FIELD access.
	protected String message;

	/**
	 * @return the error message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param value
	 *            the message to set
	 */
	public void setMessage(String value) {
		this.message = value;
	}

}
