/*
 * Arquillian test that deploys a jar containing only the test bean and its model, then looks the
 * bean up through its portable global JNDI name. It sends a correlation of 0.5, four fitted values
 * and four residuals, then checks that the model returned is filled and prints its contents. A
 * failed lookup fails the test through the NamingException handler.
 */
package de.telberix.rman.ejb.test.EJBTest;

import java.util.ArrayList;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.jboss.arquillian.container.test.api.Deployment;
import org.jboss.arquillian.junit.Arquillian;
import org.jboss.shrinkwrap.api.ShrinkWrap;
import org.jboss.shrinkwrap.api.asset.EmptyAsset;
import org.jboss.shrinkwrap.api.spec.JavaArchive;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Arquillian.class)
public class TestRManTransferEJB {

	
	@Deployment
	public static JavaArchive createDeployment() {
		// The jar name becomes the module name in the java:global lookup below, so renaming the
		// jar breaks the lookup.
		return ShrinkWrap.create(JavaArchive.class,
				"TestRManTransferEJB.jar")
				.addClasses(RManTransferEJBTestClass.class, ReturnDataModel.class).setManifest(EmptyAsset.INSTANCE);
	}	
	@Test
	public void testTransferEJB() {
		try {
			final InitialContext ctx = new InitialContext();
			// The name follows java:global/<module>/<bean class>, here the jar name without .jar
			// and the simple class name.
			final RManTransferEJBTestClass rman = (RManTransferEJBTestClass) ctx.lookup("java:global/TestRManTransferEJB/RManTransferEJBTestClass");
			Assert.assertNotNull("Keine Referenz der EJB erhalten - Test fehlgeschlagen!\n", rman);
			System.out.println("Referenz der EJB erhalten - Test erfolgreich!\n");
			
			ArrayList<Double> prog = new ArrayList<Double>();
			prog.add(1.0);
			prog.add(3.0);
			prog.add(5.0);
			prog.add(7.0);
			
			ArrayList<Double> res = new ArrayList<Double>();
			res.add(2.0);
			res.add(4.0);
			res.add(6.0);
			res.add(8.0);
			
			// The expected printout is 0.5, then 1.0, 3.0, 5.0, 7.0 for the fitted values and 2.0,
			// 4.0, 6.0, 8.0 for the residuals.
			rman.setDataAndExecute(0.5, prog, res);
			
			Assert.assertNotNull("Keine Daten der Korrelation - Test fehlgeschlagen!\n", rman.getReturnData().getCorr());
			Assert.assertNotNull("Keine Daten der Korrelation - Test fehlgeschlagen!\n", rman.getReturnData().getPrognose());
			Assert.assertNotNull("Keine Daten der Korrelation - Test fehlgeschlagen!\n", rman.getReturnData().getResiduen());
			System.out.println("Ausgabe der Daten die von der EJB geholt werden.\n");
			System.out.println("Nach Test : " + rman.getReturnData().getCorr());
			for(double s:rman.getReturnData().getPrognose() ){
				System.out.println("Nach Test : " + s);
			}
			for(double s:rman.getReturnData().getResiduen() ){
				System.out.println("Nach Test : " + s);
			}
			System.out.println("Daten an EJB gesendet und aus Model geholt! - Test erfolgreich!\n");
		} catch (final NamingException e) {
			// Only naming errors are caught here; any other exception propagates and JUnit reports
			// it as an error.
			Assert.fail("ERROR : " + e.getMessage());
		}
	}
}
