package de.telberix.rman.ws;

import javax.xml.ws.WebFault;

/**
 * The fault "Exception" of the SOAP service on the client side; its fault info holds the message.
 */
@WebFault(name = "Exception", targetNamespace = "http://org.jboss.ws/jaxws/asynchronous")
public class Exception_Exception extends java.lang.Exception {

	private static final long serialVersionUID = 1L;

	private Exception faultInfo;

	/**
	 * The message becomes the exception message; faultInfo is stored as passed, with no null
	 * check.
	 */
	public Exception_Exception(String message, Exception faultInfo) {
		super(message);
		this.faultInfo = faultInfo;
	}

	public Exception getFaultInfo() {
		return faultInfo;
	}

}
