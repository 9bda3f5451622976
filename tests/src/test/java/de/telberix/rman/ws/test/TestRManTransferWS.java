/*
 * JUnit test that builds a client proxy for the RMan transfer web service and sends one request
 * model through the asynchronous operation twice, first with a callback handler and then by
 * polling a Response. Each result must carry non-null correlation, picture, prognosis and residual
 * data. The test() method fills the sendDataModel field before either helper runs, and both
 * helpers read that field. The callback result reaches the caller through the retData field, which
 * the handler writes.
 */
package de.telberix.rman.ws.test;

import de.telberix.rman.model.DataPairs;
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

import javax.xml.namespace.QName;
import javax.xml.ws.AsyncHandler;
import javax.xml.ws.Response;
import javax.xml.ws.Service;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class TestRManTransferWS {
	/**
	 * Namespace that createProxy puts in the service QName; setTargetNS changes it for proxies
	 * created later.
	 */
	private String targetNS = "http://org.jboss.ws/jaxws/asynchronous";

	SendDataModel sendDataModel;
	ReturnDataModel returnDataModel;
	/**
	 * Written by the async handler and by the polling helper, then returned to test().
	 */
	ReturnDataModel retData;

	@Before
	public void setUp() throws Exception {

	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void test() {

		try {
			ServiceInterface port = createProxy();
			Assert.assertNotNull("Fehler - Port wurde nicht geöffnet", port);

			System.out.println("Porttest erfolgreich!\n");

			sendDataModel = new SendDataModel();
			// Four (x, y) pairs form the request data, with Kendall as the correlation method and
			// the other parameters below.
			sendDataModel.getDataPairs().add(new DataPairs(1.0, 2.0));
			sendDataModel.getDataPairs().add(new DataPairs(3.0, 4.0));
			sendDataModel.getDataPairs().add(new DataPairs(5.0, 6.0));
			sendDataModel.getDataPairs().add(new DataPairs(7.0, 8.0));
			sendDataModel.setCorrMethod("kendall");
			sendDataModel.setDim(512);
			sendDataModel.setSmoothFactor(0.25);
			sendDataModel.setFactor1("X");
			sendDataModel.setFactor2("Y");

			returnDataModel = descriptiveStatisticCallback();
			
			Assert.assertNotNull(
					"Fehler Callback-Methode - Keine Korrelation!\n",
					returnDataModel.getCorr());
			Assert.assertNotNull(
					"Fehler Callback-Methode - Keine Diagrammdaten!\n",
					returnDataModel.getPictures());
			Assert.assertNotNull(
					"Fehler Callback-Methode - Keine Prognose!\n",
					returnDataModel.getPrognose());
			Assert.assertNotNull(
					"Fehler Callback-Methode - Keine Residuen!\n",
					returnDataModel.getResiduen());
			
			System.out.println("Test 2. Callback-Methode erfolgreich!\n");
			
			returnDataModel = descriptiveStatisticPolling();
			
			Assert.assertNotNull(
					"Fehler Polling-Mathode - Keine Korrelation!\n",
					returnDataModel.getCorr());
			Assert.assertNotNull(
					"Fehler Polling-Mathode - Keine Diagrammdaten!\n",
					returnDataModel.getPictures());
			Assert.assertNotNull(
					"Fehler Polling-Mathode - Keine Prognose!\n",
					returnDataModel.getPrognose());
			Assert.assertNotNull(
					"Fehler Polling-Mathode - Keine Residuen!\n",
					returnDataModel.getResiduen());
			
			System.out.println("Test 2. Polling-Methode erfolgreich!\n");
			
		} catch (MalformedURLException e) {
			// Reached when the WSDL location string cannot be parsed into a URL inside
			// createProxy.
			Assert.fail("Fehler : " + e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail("Fehler : " + e);
		}
	}

	public ReturnDataModel descriptiveStatisticCallback() throws Exception {
		// Reset before each call, so if the handler catches an exception, this empty model is what
		// gets returned.
		retData = new ReturnDataModel();
		
		AsyncHandler<ReturnDataModel> handler = new AsyncHandler<ReturnDataModel>() {
			@Override
			public void handleResponse(Response<ReturnDataModel> res) {

				try {
					// Waits up to 60 seconds for the response; on interruption, failure or timeout
					// it only prints the message, and retData is not replaced.
					retData = res.get(60, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					System.out.println(e.getMessage());
				} catch (ExecutionException e) {
					System.out.println(e.getMessage());
				} catch (TimeoutException e) {
					System.out.println(e.getMessage());
				}
			}
		};

		ServiceInterface port = createProxy();
		Future<?> future = port.setDataAndExecuteAsync(sendDataModel, handler);

		// Blocks up to 60 seconds and throws TimeoutException to test() if the call has not
		// finished by then.
		future.get(60, TimeUnit.SECONDS);
		
		return retData;
	}

	public ReturnDataModel descriptiveStatisticPolling() throws Exception {
		ServiceInterface port = createProxy();

		Response<ReturnDataModel> response = port.setDataAndExecuteAsync(sendDataModel);

		// poll until the asynchronous call has finished
		while (response.isDone() == false) {
			// Checks every 100 ms with no overall limit, so this loop runs for as long as the
			// remote call does.
			Thread.sleep(100);
		}
		
		// A failed remote call surfaces here as ExecutionException and propagates to test().
		retData = response.get();
		return retData;
	}

	public String getTargetNS() {
		return targetNS;
	}

	public void setTargetNS(String targetNS) {
		this.targetNS = targetNS;
	}

	private ServiceInterface createProxy() throws MalformedURLException {
		RManTransferWSService s = new RManTransferWSService();

		// The WSDL location comes from the generated service class, so the proxy targets the
		// endpoint that class was built against.
		String url = s.getWSDLDocumentLocation().toString();

		URL wsdlURL = new URL(url);

		// Service.create looks this name up in the WSDL, so targetNS must match the namespace of
		// the service declared there.
		QName serviceName = new QName(getTargetNS(), "RManTransferWSService");

		Service service = Service.create(wsdlURL, serviceName);

		return service.getPort(ServiceInterface.class);
	}

}
