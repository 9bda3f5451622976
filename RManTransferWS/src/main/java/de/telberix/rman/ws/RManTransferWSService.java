/*
 * JAX-WS client that extends Service, ties the service name SERVICE to a WSDL and hands out
 * ServiceInterface proxies for the port named ServiceInterfacePort. Constructors without a URL use
 * WSDL_LOCATION, which the static block builds once; constructors without a QName use SERVICE. A
 * caller builds the service first, then calls getServiceInterfacePort and invokes
 * setDataAndExecute or one of its async forms on the proxy it returns.
 */
package de.telberix.rman.ws;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "RManTransferWSService", targetNamespace = "http://org.jboss.ws/jaxws/asynchronous", wsdlLocation = "http://localhost:8080/RManTransferWS/RManTransferWS?wsdl")
public class RManTransferWSService extends Service {

	public final static URL WSDL_LOCATION;
	public final static QName SERVICE = new QName(
			"http://org.jboss.ws/jaxws/asynchronous",
			"RManTransferWSService");
	public final static QName ServiceInterfacePort = new QName(
			"http://org.jboss.ws/jaxws/asynchronous",
			"ServiceInterfacePort");
	static {
		// If the URL cannot be parsed, this stays null and the failure is only logged at INFO
		// level, so WSDL_LOCATION then holds null.
		URL url = null;
		try {
			url = new URL(
					"http://localhost:8080/RManTransferWS/RManTransferWS?wsdl");
		} catch (MalformedURLException e) {
			Logger.getLogger(RManTransferWSService.class.getName()).log(
					Level.INFO,
					"Can not initialize the default wsdl from {0}",
					"http://localhost:8080/RManTransferWS/RManTransferWS?wsdl");
		}
		WSDL_LOCATION = url;
	}

	public RManTransferWSService(URL wsdlLocation) {
		super(wsdlLocation, SERVICE);
	}

	public RManTransferWSService(URL wsdlLocation, QName serviceName) {
		super(wsdlLocation, serviceName);
	}

	/**
	 * Uses the default WSDL_LOCATION and SERVICE, so it depends on the static block above.
	 */
	public RManTransferWSService() {
		super(WSDL_LOCATION, SERVICE);
	}

	public RManTransferWSService(WebServiceFeature... features) {
		super(WSDL_LOCATION, SERVICE, features);
	}

	public RManTransferWSService(URL wsdlLocation, WebServiceFeature... features) {
		super(wsdlLocation, SERVICE, features);
	}

	public RManTransferWSService(URL wsdlLocation, QName serviceName,
			WebServiceFeature... features) {
		super(wsdlLocation, serviceName, features);
	}

	/**
	 * 
	 * @return returns ServiceInterface
	 */
	@WebEndpoint(name = "ServiceInterfacePort")
	public ServiceInterface getServiceInterfacePort() {
		// Returns a proxy typed to ServiceInterface for this port, so each call goes through the
		// SOAP binding described in the WSDL.
		return super.getPort(ServiceInterfacePort, ServiceInterface.class);
	}

	/**
	 * 
	 * @param features
	 *            A list of {@link javax.xml.ws.WebServiceFeature} to configure
	 *            on the proxy. Supported features not in the
	 *            <code>features</code> parameter will have their default
	 *            values.
	 * @return returns ServiceInterface
	 */
	@WebEndpoint(name = "ServiceInterfacePort")
	public ServiceInterface getServiceInterfacePort(
			WebServiceFeature... features) {
		return super.getPort(ServiceInterfacePort, ServiceInterface.class,
				features);
	}

}
