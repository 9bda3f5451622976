/*
 * Sends the request as an asynchronous JAX-WS call and polls the returned Response every 100 ms
 * until it is done, then returns the result. The port is built the same way as in the callback
 * variant, from the generated service's WSDL location and targetNS.
 */
package de.telberix.rman.controller;

import de.telberix.rman.model.ReturnDataModel;
import de.telberix.rman.model.SendDataModel;
import de.telberix.rman.ws.RManTransferWSService;
import de.telberix.rman.ws.ServiceInterface;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Response;
import javax.xml.ws.Service;

public class ExecuteWSPolling implements ModulInterface {
	
	SendDataModel sendDataModel;
	ReturnDataModel returnDataModel;
	private String targetNS = "http://org.jboss.ws/jaxws/asynchronous";
	
	public ReturnDataModel descriptiveStatistic(SendDataModel sendModel) throws Exception {
		
		sendDataModel = sendModel;
		
		ServiceInterface port = createProxy();
		Response<ReturnDataModel> response = port.setDataAndExecuteAsync(sendDataModel);
		// The poll loop has no time limit, so the caller waits as long as the call takes.
		while(!response.isDone()) {
			Thread.sleep(100);
		}
		// A failed call surfaces here as an ExecutionException thrown to the caller.
		returnDataModel = response.get();
		return returnDataModel;
	}
	
	public String getTargetNS() {
		return targetNS;
	}
	
	private ServiceInterface createProxy() throws MalformedURLException {
		RManTransferWSService s = new RManTransferWSService();
		String url = s.getWSDLDocumentLocation().toString();
		URL wsdlURL = new URL(url);
		QName serviceName = new QName(getTargetNS(), "RManTransferWSService");
		Service service = Service.create(wsdlURL, serviceName);
		return service.getPort(ServiceInterface.class);
	}
	
}
