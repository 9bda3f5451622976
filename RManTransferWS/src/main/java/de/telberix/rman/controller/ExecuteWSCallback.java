/*
 * Sends the request to the statistics web service as an asynchronous JAX-WS call with a callback
 * handler. It then blocks on the returned future for up to 60 seconds and returns whatever the
 * handler stored. The handler and the method share the returnDataModel field. The handler is the
 * only writer of the computed result, and the method reads it after the wait. createProxy builds
 * the port from the WSDL location of the generated service class, under the namespace held in
 * targetNS.
 */
package de.telberix.rman.controller;

import de.telberix.rman.model.ReturnDataModel;
import de.telberix.rman.model.SendDataModel;
import de.telberix.rman.ws.RManTransferWSService;
import de.telberix.rman.ws.ServiceInterface;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.xml.namespace.QName;
import javax.xml.ws.AsyncHandler;
import javax.xml.ws.Response;
import javax.xml.ws.Service;

public class ExecuteWSCallback implements ModulInterface {
	
	SendDataModel sendDataModel;
	ReturnDataModel returnDataModel;
	/**
	 * Namespace of the service's QName in createProxy; it must match the service's WSDL for the
	 * port to be found.
	 */
	private String targetNS = "http://org.jboss.ws/jaxws/asynchronous";
	
	public ReturnDataModel descriptiveStatistic(SendDataModel sendModel) throws Exception {
		
		returnDataModel = new ReturnDataModel();

		sendDataModel = sendModel;
		// Captured here on the request thread so the handler can post errors to this request's
		// context.
		final FacesContext facesContext = FacesContext.getCurrentInstance();
		
		AsyncHandler<ReturnDataModel> handler = new AsyncHandler<ReturnDataModel>() {
			
			// Runs on the client's response thread, which has no faces context of its own; a
			// failure is posted to the request's context and returnDataModel stays the empty model.
			public void handleResponse(Response<ReturnDataModel> res) {
				try {
					returnDataModel = res.get(60, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", e.getMessage());
					facesContext.addMessage(null, msg);
				} catch (ExecutionException e) {
					FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", e.getMessage());
					facesContext.addMessage(null, msg);
				} catch (TimeoutException e) {
					FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", e.getMessage());
					facesContext.addMessage(null, msg);
				}
			}
		};
		
		ServiceInterface port = createProxy();
		Future<?> future = port.setDataAndExecuteAsync(sendDataModel, handler);
		// If the call takes longer than 60 seconds, a TimeoutException propagates to the caller,
		// and the stored model is never returned.
		future.get(60, TimeUnit.SECONDS);
		// The client runs the handler before it completes the future, so the handler has set
		// returnDataModel or posted its failure by now.
		return returnDataModel;
	}
	
	public String getTargetNS() {
		return targetNS;
	}
	
	private ServiceInterface createProxy() throws MalformedURLException {
		// The generated service is built only to read its WSDL location; the port itself comes
		// from Service.create below.
		RManTransferWSService s = new RManTransferWSService();
		String url = s.getWSDLDocumentLocation().toString();
		URL wsdlURL = new URL(url);
		// The local name must match a service in the WSDL under targetNS, or creating the service
		// fails.
		QName serviceName = new QName(getTargetNS(), "RManTransferWSService");
		Service service = Service.create(wsdlURL, serviceName);
		return service.getPort(ServiceInterface.class);
	}
	
}
