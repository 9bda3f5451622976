/*
 * Runs inside the server through Arquillian, which deploys only a small test jar next to the
 * deployed RManEE application. The jar's deployment-structure file adds the module of
 * RManTransferEJB.jar inside RManEE.ear as a dependency, so the test class can see the bean's
 * interface. The test looks up one bean instance and calls it twice, and each time it reads the
 * results of the latest call.
 */
package de.telberix.rman.ejb.test;

import de.telberix.rman.ejb.RManTransferEJB;

import javax.naming.InitialContext;

import org.jboss.arquillian.container.test.api.Deployment;
import org.jboss.arquillian.junit.Arquillian;
import org.jboss.shrinkwrap.api.ShrinkWrap;
import org.jboss.shrinkwrap.api.asset.StringAsset;
import org.jboss.shrinkwrap.api.spec.JavaArchive;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Runs inside the server and reaches the bean of the deployed RManEE by the JNDI name ExecuteEJB uses.
 */
@RunWith(Arquillian.class)
public class TestRManTransferEJBLookup {

	@Deployment
	public static JavaArchive createDeployment() {
		// The module name must match the deployed ear and jar names. If it does not,
		// RManTransferEJB cannot be loaded and the cast in the test fails.
		return ShrinkWrap.create(JavaArchive.class, "TestRManTransferEJBLookup.jar").addAsManifestResource(new StringAsset(
				"<jboss-deployment-structure><deployment><dependencies>"
						+ "<module name=\"deployment.RManEE.ear.RManTransferEJB.jar\"/>"
						+ "</dependencies></deployment></jboss-deployment-structure>"),
				"jboss-deployment-structure.xml");
	}

	@Test
	public void spearmanAndKendallThroughStatefulBean() throws Exception {
		// Portable global JNDI name in the form java:global/application/module/bean.
		RManTransferEJB rman = (RManTransferEJB) new InitialContext().lookup("java:global/RManEE/RManTransferEJB/RManTransferEJB");
		rman.setDataAndExecute(new double[] { 1, 2, 3, 4, 5 }, new double[] { 2, 4, 5, 4, 5 }, "spearman", 200, 0.5, "X", "Y");
		// ranks 1..5 against 1, 2.5, 4.5, 2.5, 4.5
		Assert.assertEquals(7 / Math.sqrt(90), rman.getReturnData().getCorr(), 1e-9);
		Assert.assertEquals(5, rman.getReturnData().getPrognose().size());
		// The line does not depend on the correlation method: y = 2.2 + 0.6x fits 3.4 at x = 2,
		// and 4 − 3.4 = 0.6.
		Assert.assertEquals(0.6, rman.getReturnData().getResiduen().get(1), 1e-9);
		Assert.assertEquals(9, rman.getReturnData().getPictures().size());

		rman.setDataAndExecute(new double[] { 1, 2, 3, 4, 5 }, new double[] { 2, 4, 5, 4, 5 }, "kendall", 200, 0.5, "X", "Y");
		// tau-b: 7 concordant, 1 discordant, 2 pairs tied in y
		Assert.assertEquals(6 / Math.sqrt(80), rman.getReturnData().getCorr(), 1e-9);
	}
}
