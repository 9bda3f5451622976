// Stand-in for the statistics library's R session provider (not in the repository): it hands out one shared session object.
package de.telberix.mt.rman.ejb;

import javax.ejb.Singleton;

/**
 * Provides the session that DescriptiveStatistic.compute runs in; computations on it are serialised.
 */
@Singleton
public class RManProvider {

	private final Object session = new Object();

	public Object getRMSession() {
		return session;
	}
}
